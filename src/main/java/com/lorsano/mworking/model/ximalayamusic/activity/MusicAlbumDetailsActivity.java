/*
 * Shows one album's details: a header, a favourite toggle stored in a local ORMLite table, a paged
 * track list and a grid of track-range chips for jumping between pages. initData reads the album
 * from the Intent, fills the header, loads page 1 through MusicUtils and builds the chips from the
 * album's track count. The fields mPageNum, mSort and mPageSize drive both the track fetch and
 * which chip is highlighted. The chip panel opens and closes through two fade animations, and
 * their callbacks keep isSelectTrackViewShowing and the header's clickability in step.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.ximalayamusic.adapter.MusicAlbumDetailsAdapter;
import com.lorsano.mworking.model.ximalayamusic.bean.Album2;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.lorsano.mworking.receiver.DBHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import library.util.AnimUtil;
import library.util.ToolsUtil;
import library.widget.MyListView;
import library.widget.NoneResultView;

/**
 * description :专辑详情
 */
public class MusicAlbumDetailsActivity extends BaseBackActionBar implements AdapterView.OnItemClickListener {


    /**
     * These non-private fields are assigned by the generated MusicAlbumDetailsActivity$$ViewBinder
     * during ButterKnife.bind.
     */
    @Bind(R.id.cover_iv)
    SimpleDraweeView coverIv;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.anchor_text)
    TextView anchorText;
    @Bind(R.id.play_times_text)
    TextView playTimesText;
    @Bind(R.id.classification_text)
    TextView classificationText;
    @Bind(R.id.music_collection_text)
    TextView musicCollectionText;
    @Bind(R.id.music_collection_iv)
    ImageView musicCollectionIv;
    @Bind(R.id.music_collection_ll)
    LinearLayout musicCollectionLl;
    @Bind(R.id.music_batch_download_text)
    TextView musicBatchDownloadText;
    @Bind(R.id.music_batch_download_ll)
    LinearLayout musicBatchDownloadLl;
    @Bind(R.id.total_tracks_num_text)
    TextView totalTracksNumText;
    @Bind(R.id.selections_text)
    TextView selectionsText;
    @Bind(R.id.sort_text)
    TextView sortText;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.main_scrollView)
    ScrollView mMainScrollView;
    @Bind(R.id.content_list_view)
    MyListView mContentListView;
    @Bind(R.id.select_tracks_list_ll)
    LinearLayout selectTracksListLl;
    @Bind(R.id.header_ll)
    LinearLayout headerLl;
    @Bind(R.id.gridView)
    GridView gridView;
    private DBHelper mDbHelper;
    /**
     * DAO over locally stored Album2 rows, looked up by the albumId column; it stays null if
     * getAlbums throws.
     */
    private Dao<Album2, Integer> mLandDao;
    private Album album;
    private MusicAlbumDetailsAdapter mAdapter;
    private List<Track> mDataList;
    /**
     * Current page, 1-based; the chip at index mPageNum - 1 is drawn as selected.
     */
    private int mPageNum = 1;
    /**
     * Page size for the track fetch and also the number of tracks each range chip covers.
     */
    private int mPageSize = 20;
    /**
     * The sort_text handler toggles this between 0 and 1, and it is passed unchanged to the track
     * fetch.
     */
    private int mSort = 0;//排序方式
    /**
     * Mirrors the like flag of this album's stored row; on leaving, RESULT_OK is set only while
     * this is false.
     */
    private boolean isCollected = false;
    private boolean isFromSearch = false;
    private MyAdapter myAdapter;
    private List<String> mSelectTracksList;
    private AlphaAnimation appearAnimation;
    private AlphaAnimation disappearAnimation;
    /**
     * Set true as soon as the panel starts to appear, but false only when the disappear animation
     * ends; while true, taps on the track list are ignored.
     */
    public boolean isSelectTrackViewShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_album_details);
        // Binding must come before initView, because initView and everything it calls use the
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setActionbarTitle(getString(R.string.music_album_details));

        setLeftImage(R.drawable.button_title_bar_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button applies the same result rule as onBackPressed, so both
                // exits report alike.
                if (!isCollected) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            mLandDao = mDbHelper.getAlbums();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        initData();
    }

    private void initData() {
        album = getIntent().getParcelableExtra("ALBUM");
        isFromSearch = getIntent().getBooleanExtra("from_search", false);
        // -1 when the extra is absent; the value then replaces the album's own category id.
        int categoryid = getIntent().getIntExtra("CATEGORYID", -1);
        // Without an album the screen cannot work, so it finishes and returns before any code
        // reads album.
        if (album != null) {
            album.setCategoryId(categoryid);
        } else {
            finish();
            return;
        }
        // The animations are built before the chips, because chip clicks start disappearAnimation.
        initAnimation();
        setHeaderData();

        mDataList = new ArrayList<>();
        mAdapter = new MusicAlbumDetailsAdapter(mContext, mDataList);
        mContentListView.setAdapter(mAdapter);
        // The first fetch uses page 1 with sort 0.
        getDataList(mSort, mPageNum, mPageSize);
        mContentListView.setOnItemClickListener(this);
        initListDialog();
    }

    private void initAnimation() {
        appearAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearAnimation.setDuration(300);
        // Appearing also slides the grid in, and the header becomes clickable only at the end, so
        // that tapping it can then close the panel.
        appearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animUpToDown(gridView);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                headerLl.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
        disappearAnimation.setDuration(300);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animDownToUp(gridView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // The hide is finished only here: the panel becomes GONE, the flag is cleared and
            // header taps stop being handled.
            @Override
            public void onAnimationEnd(Animation animation) {
                headerLl.setClickable(false);
                selectTracksListLl.setVisibility(View.GONE);
                isSelectTrackViewShowing = false;
            }
        });
    }


    private void setHeaderData() {
        coverIv.setImageURI(Uri.parse(album.getCoverUrlLarge()));
        titleText.setText(album.getAlbumTitle());
        anchorText.setText(getString(R.string.music_anchor_name, album.getAnnouncer().getNickname()));
        playTimesText.setText(getString(R.string.music_play_times, String.valueOf(album.getPlayCount())));

        // The category name arrives through a callback and is written when it comes; on error a
        // fixed placeholder is shown instead.
        MusicUtils.getCategoryNameById(album.getCategoryId(), new MusicUtils.getCategoryNameById() {
            @Override
            public void onSuccess(String category) {
                classificationText.setText(getString(R.string.music_classification_type,category));
            }

            @Override
            public void onError(int code, String message) {
                classificationText.setText(getString(R.string.music_classification_type, "未知"));
            }
        });

        // If a stored row exists, it is refreshed with the current album data and isCollected
        // takes its like flag; with no row, the album counts as not collected.
        List<Album2> albums = null;
        try {
            albums = mLandDao.queryBuilder().where().eq("albumId", album.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (albums != null && albums.size() > 0) {
            Album2 album2 = albums.get(0);
            album2.setData(album);
            try {
                mLandDao.createOrUpdate(album2);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            isCollected = album2.isLike();
        }

        if (isCollected) {
            musicCollectionIv.setImageResource(R.drawable.music_collectioned);
            musicCollectionText.setText("取消收藏");
        } else {
            musicCollectionIv.setImageResource(R.drawable.music_collection);
            musicCollectionText.setText("收藏");

        }

        totalTracksNumText.setText(getString(R.string.music_total_tracks_num, String.valueOf(album.getIncludeTrackCount())));

    }

    /**
     * Replaces the list with exactly one page: the result is shown on success, and the empty view
     * is shown when the result is null, empty or an error.
     */
    private void getDataList(int sort, int pageNum, int pageSize) {
        showProgressDialog();
        MusicUtils.getTrackListByAlbumId(String.valueOf(album.getId()), sort, pageNum, pageSize, new MusicUtils.getTrackListByAlbumId() {
            @Override
            public void onSuccess(TrackList trackList) {
                hideProgressDialog();
                // Cleared first, so each call shows only the requested page instead of appending
                // to the previous one.
                mDataList.clear();
                if (trackList == null || trackList.getTracks().size() == 0) {
                    mContentListView.setVisibility(View.GONE);
                    mNoneResultView.setVisibility(View.VISIBLE);
                } else {
                    mContentListView.setVisibility(View.VISIBLE);
                    mNoneResultView.setVisibility(View.GONE);
                    mDataList.addAll(trackList.getTracks());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                hideProgressDialog();
                mContentListView.setVisibility(View.GONE);
                mNoneResultView.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.music_collection_ll, R.id.music_batch_download_ll, R.id.selections_text, R.id.sort_text, R.id.select_tracks_list_ll, R.id.header_ll})
    public void onClick(View view) {
        // Most branches first close the chip panel if it is open, so an action never leaves it
        // hanging over the content.
        switch (view.getId()) {

            case R.id.music_collection_ll:
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                showProgressDialog();

                // Finds the existing row or starts a new one; either way it gets the current album
                // data and the opposite like flag.
                List<Album2> albums = null;
                try {
                    albums = mLandDao.queryBuilder().where().eq("albumId", album.getId()).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                Album2 album2;
                if (albums != null && albums.size() > 0) {
                    album2 = albums.get(0);
                } else {
                    album2 = new Album2();
                }
                album2.setData(album);
                album2.setLike(!isCollected);


                try {
                    mLandDao.createOrUpdate(album2);
                    // isCollected and the label flip only after createOrUpdate succeeds; if saving
                    // fails, the state is left unchanged and a toast is shown.
                    isCollected = !isCollected;
                    if (isCollected) {
                        musicCollectionIv.setImageResource(R.drawable.music_collectioned);
                        musicCollectionText.setText("取消收藏");
                    } else {
                        musicCollectionIv.setImageResource(R.drawable.music_collection);
                        musicCollectionText.setText("收藏");
                    }
                } catch (SQLException e) {
                    showToast("收藏失败", 1);
                    e.printStackTrace();
                }
                hideProgressDialog();
                break;

            case R.id.music_batch_download_ll:
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                Intent intent = new Intent(mContext, MusicBatchDownloadActivity.class);
                intent.putExtra("ALBUM", album);
                startActivity(intent);
                break;
            case R.id.selections_text:
                // Opening sets VISIBLE at once, while closing only starts the fade, whose end
                // callback sets GONE.
                if (selectTracksListLl.getVisibility() == View.GONE) {
                    selectTracksListLl.startAnimation(appearAnimation);
                    selectTracksListLl.setVisibility(View.VISIBLE);
                    isSelectTrackViewShowing = true;
                } else {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.sort_text:
                // Toggles the sort order and goes back to page 1, so after refetching the first
                // chip is highlighted.
                if (mSort == 0) {
                    mSort = 1;
                } else {
                    mSort = 0;
                }
                mPageNum = 1;
                getDataList(mSort, mPageNum, mPageSize);
                myAdapter.notifyDataSetChanged();
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                break;
            // Taps on the panel's background or on the header close the panel.
            case R.id.select_tracks_list_ll:
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                break;
            case R.id.header_ll:
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (!isCollected) {
            setResult(RESULT_OK);
        }
        finish();
        // finish() is already called before super, so the result set just above is what the caller
        // receives.
        super.onBackPressed();
    }

    /**
     * Builds one label per page. Example: 45 tracks and page size 20 give tabNum 2 and lastNum 5,
     * so the labels are "1 - 20", "21 - 40" and "41 - 45". With 0 tracks, no chips are built.
     */
    public void initListDialog() {
        mSelectTracksList = new ArrayList<>();
        myAdapter = new MyAdapter(mSelectTracksList);
        gridView.setAdapter(myAdapter);
        long trackCount = album.getIncludeTrackCount();
        long tabNum = trackCount / mPageSize;
        long lastNum = trackCount % mPageSize;
        int count = 1;
        for (int i = 0; i < tabNum; i++) {
            // Java evaluates left to right, so the first number is read before count += 19 moves
            // count to the end of the range; the next line then steps it to the next range's
            // start.
            mSelectTracksList.add(count + " - " + (count += mPageSize - 1));
            count += 1;
        }
        if (lastNum != 0) {
            mSelectTracksList.add(count + " - " + (count + lastNum - 1));
        }
        myAdapter.notifyDataSetChanged();
    }





    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDataList, which holds only the currently loaded page.
        if(!isSelectTrackViewShowing){
            Track track = mDataList.get(position);
            startActivity(TingPlay.getIntent(mContext, track).putExtra("CATEGORYID", album.getCategoryId()).putExtra("from_search", isFromSearch));
        }
    }



    class MyAdapter extends BaseAdapter {
        private List<String> mList;

        public MyAdapter(List<String> data) {
            this.mList = data;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public String getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Computed once per adapter from the screen width minus 30, and used to widen the chips so
         * they fill the row.
         */
        int mWidth = ToolsUtil.getWidth(mContext) - 30;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_music_album_details_select_track, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Spreads the leftover width across the chips. Example: mWidth 690 gives 690/140 = 4,
            // which fails the first test but passes "> 3", so w = 130/3 = 43 and each chip is 183
            // wide. Below 420, no width is set.
            if (mWidth / 140 > 4) {
                int w = mWidth % 140 / 4;
                holder.item.setWidth(140 + w);
            } else if (mWidth / 140 > 3) {
                int w = mWidth % 140 / 3;
                holder.item.setWidth(140 + w);
            } else if (mWidth / 140 > 2) {
                int w = mWidth % 140 / 2;
                holder.item.setWidth(140 + w);
            }

            holder.item.setText(mList.get(position));

            // The chip whose index matches the current page is drawn as selected.
            if (mPageNum - 1 == position) {
                holder.item.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.item.setBackgroundResource(R.drawable.item_music_album_select_tracks_selector_shape_pressed);
            } else {
                holder.item.setTextColor(mContext.getResources().getColor(R.color.text9));
                holder.item.setBackgroundResource(R.drawable.item_music_album_select_tracks_selector_shape_normal);
            }

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a chip loads that page with the current sort, redraws the highlight
                    // and closes the panel.
                    mPageNum = position + 1;
                    getDataList(mSort, mPageNum, mPageSize);
                    notifyDataSetChanged();
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
            });
            return convertView;
        }


        class ViewHolder {
            TextView item;

            public ViewHolder(View view) {
                item = (TextView) view.findViewById(R.id.item);

            }
        }
    }

    /*平移，由上到下*/
    private void animUpToDown(View targetView) {
        // Passing true makes the set share its interpolator, so the AccelerateInterpolator applies
        // to the translation. This runs when appearAnimation starts.
        AnimationSet aniSet = new AnimationSet(true);
        aniSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, -1, 0, 300));
        aniSet.setInterpolator(new AccelerateInterpolator());
        targetView.startAnimation(aniSet);
    }

    /*平移，由下到上*/
    private void animDownToUp(View targetView) {
        // Same setup with the translation reversed; it runs when disappearAnimation starts.
        AnimationSet aniSet = new AnimationSet(true);
        aniSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, 0, -1, 300));
        aniSet.setInterpolator(new AccelerateInterpolator());
        targetView.startAnimation(aniSet);
    }
}
