/*
 * Lets the user pick tracks of one album for batch download, one page of up to 50 tracks at a
 * time. onCreate reads the album from the Intent, and initView loads the ids already downloaded or
 * downloading, the first page through MusicUtils, and the 50-track range labels shown in a grid
 * panel. Row clicks and the select-all toggle add or remove ids in the shared MusicSelectUtils
 * selection, while tempList and currentData track the current page so the toggle's icon and label
 * stay in step. Picking a range reloads the list, and the download button hands the selection to
 * DownloadMusicUtils and opens MusicDownloadStatusActivity.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.ximalayamusic.adapter.MusicBatchDownloadAdapter;
import com.lorsano.mworking.model.ximalayamusic.utils.DownloadMusicUtils;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicSelectUtils;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.NetUtil;
import library.util.ToolsUtil;

/**
 * 功能： 批量下载
 */
public class MusicBatchDownloadActivity extends BaseBackActionBar implements AdapterView.OnItemClickListener {

    @Bind(R.id.total_track_num_tv)
    TextView totalTrackNumTv;
    @Bind(R.id.choose_tracks_set_tv)
    TextView chooseTracksSetTv;
    @Bind(R.id.choose_tracks_set_ll)
    LinearLayout chooseTracksSetLl;
    @Bind(R.id.content_lv)
    ListView contentLv;
    @Bind(R.id.music_selected_status_iv)
    ImageView musicSelectedStatusIv;
    @Bind(R.id.choose_all_tv)
    TextView chooseAllTv;
    @Bind(R.id.change_selected_status_ll)
    LinearLayout changeSelectedStatusLl;
    @Bind(R.id.selected_track_num_tv)
    TextView selectedTrackNumTv;
    @Bind(R.id.music_download_now_tv)
    TextView musicDownloadNowTv;
    @Bind(R.id.select_tracks_list_ll)
    LinearLayout selectTracksListLl;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.bottom_ll)
    LinearLayout mBottomLl;

    /**
     * Read from the "ALBUM" extra; its id selects the tracks to load and its track count sizes the
     * range labels.
     */
    private Album album;
    private MusicBatchDownloadAdapter mAdapter;
    private List<Track> mDataList;
    /**
     * Ids of tracks already downloaded or downloading; rows with these ids cannot be toggled.
     */
    private List<Long> alreadyDownloadList;

    /**
     * Range labels such as "1 - 50" shown in gridView, one per page of 50.
     */
    private List<String> mSelectTracksList;
    private MyAdapter myAdapter;
    /**
     * Holds the ids the select-all toggle last added to the shared selection.
     */
    private ArrayList<Long> currentData = new ArrayList<>();//当前页面的音频集合
    /**
     * Ids of every track on the loaded page, rebuilt on each successful load; isPageAllSelected
     * and the select-all branch walk it.
     */
    private ArrayList<Long> tempList = new ArrayList<>();//每更新一次，清空此集合，
    // 如果当前页面的跟此集合都相等，则说明全选了,item, 如果当前集合size为0，则说明没有选中任何

    private int mPageNum = 1;
    /**
     * Matches the 50-number width of each range label, so the label at position p and page p + 1
     * cover the same track numbers.
     */
    private int mPageSize = 50;
    private int mSort = 0;

    /**
     * Set true as soon as the picker starts to appear and false only when its fade-out ends, so
     * row clicks are ignored for the whole time the picker is on screen.
     */
    private boolean isSelectTrackViewShowing = false;

    /**
     * 300 ms fades for the range picker; their listeners also slide gridView and switch
     * mBottomLl's clickability, see initSelectTrackListData.
     */
    private AlphaAnimation appearAnimation;
    private AlphaAnimation disappearAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView and precede initView, because initView uses
        // the bound views; initView also dereferences album, so the Intent must carry an "ALBUM"
        // Parcelable.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_batch_download);
        ButterKnife.bind(this);
        album = getIntent().getParcelableExtra("ALBUM");
        initView();
    }

    private void initView() {
        setActionbarTitle(getString(R.string.music_batch_download));

        // The download list is filled before the adapter is built around it, so the first rows
        // already know which tracks cannot be picked.
        alreadyDownloadList = new ArrayList<>();
        getDownloadingAndDownloadedList();

        mDataList = new ArrayList<>();
        mAdapter = new MusicBatchDownloadAdapter(mContext, mDataList, alreadyDownloadList);
        contentLv.setAdapter(mAdapter);
        contentLv.setOnItemClickListener(this);

        // Requests page mPageNum with sort mSort; the result arrives through the callback in
        // getDataList, which refills mDataList and tempList.
        getDataList(mSort, mPageNum, mPageSize);

        initData();
        initSelectTrackListData();
    }


    private void initData() {
        totalTrackNumTv.setText(getString(R.string.music_total_tracks_num, String.valueOf(album.getIncludeTrackCount())));
        // Clearing the shared selection makes each opening of this screen start with nothing
        // picked.
        MusicSelectUtils.getInstance().clear();
    }

    private void initSelectTrackListData() {
        mSelectTracksList = new ArrayList<>();
        myAdapter = new MyAdapter(mSelectTracksList);
        gridView.setAdapter(myAdapter);
        // Each label covers 50 track numbers. With 120 tracks, tabNum is 2 and lastNum is 20: the
        // loop adds "1 - 50" and "51 - 100" and leaves count at 101, and the remainder step adds
        // "101 - 120". With 100 tracks no remainder label is added, and with 0 the list stays
        // empty.
        long trackCount = album.getIncludeTrackCount();
        long tabNum = trackCount / 50;
        long lastNum = trackCount % 50;

        int count = 1;
        for (int i = 0; i < tabNum; i++) {
            int start = count;
            count += 49;
            mSelectTracksList.add(start + " - " + count);
            count++;
        }

        if (lastNum != 0) {
            mSelectTracksList.add(count + " - " + (count + lastNum - 1));
        }

        myAdapter.notifyDataSetChanged();

        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(300);
        // On fade-in the grid slides via animUpToDown, and mBottomLl becomes clickable only when
        // the fade ends.
        appearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animUpToDown(gridView);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottomLl.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        disappearAnimation = new AlphaAnimation(1, 0);
        disappearAnimation.setDuration(300);
        // The panel stays VISIBLE during the fade-out and is set GONE, with the flag cleared, only
        // in onAnimationEnd; mBottomLl stops taking clicks at that same point.
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animDownToUp(gridView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottomLl.setClickable(false);
                selectTracksListLl.setVisibility(View.GONE);
                isSelectTrackViewShowing = false;
            }
        });
    }


    /**
     * Runs a 300 ms translation built by AnimUtil from the arguments (0, 0, -1, 0, 300) with an
     * accelerating interpolator; it starts together with the picker's fade-in.
     */
    private void animUpToDown(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, -1, 0, 300));
        animationSet.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animationSet);
    }

    /**
     * Same as animUpToDown with the third and fourth arguments swapped; it starts with the
     * picker's fade-out.
     */
    private void animDownToUp(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, 0, -1, 300));
        animationSet.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animationSet);
    }

    /**
     * 获取下载列表
     */
    private void getDownloadingAndDownloadedList() {
        // Clearing first lets the method run again after a download without doubling ids. The list
        // object is refilled in place, so the reference given to MusicBatchDownloadAdapter in
        // initView sees the update; a null result from either query is skipped.
        alreadyDownloadList.clear();

        List<Track> downloadedTracks = DownloadMusicUtils.getDownloadedTracks();
        if (downloadedTracks != null) {
            for (Track item : downloadedTracks) {
                alreadyDownloadList.add(item.getDataId());
            }
        }

        List<Track> downloadingTracks = DownloadMusicUtils.getDownloadingTracks();
        if (downloadingTracks != null) {
            for (Track item : downloadingTracks) {
                alreadyDownloadList.add(item.getDataId());
            }
        }
    }

    @OnClick({R.id.choose_tracks_set_ll, R.id.change_selected_status_ll, R.id.music_download_now_tv,
            R.id.select_tracks_list_ll, R.id.bottom_ll})
    public void onClick(View view) {
        // All five bound click sources arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.choose_tracks_set_ll:
                // The picker toggles on visibility: when GONE it is shown at once and fades in;
                // otherwise it fades out and is hidden only when that animation ends.
                if (selectTracksListLl.getVisibility() == View.GONE) {
                    selectTracksListLl.startAnimation(appearAnimation);
                    selectTracksListLl.setVisibility(View.VISIBLE);
                    isSelectTrackViewShowing = true;
                } else {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                break;

            case R.id.select_tracks_list_ll:
                // Tapping the picker background or the bottom bar only closes the picker, and only
                // while it is showing.
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                break;

            case R.id.bottom_ll:
                if (isSelectTrackViewShowing) {
                    selectTracksListLl.startAnimation(disappearAnimation);
                }
                break;

            case R.id.change_selected_status_ll:
                ArrayList<Long> selectedList = MusicSelectUtils.getInstance().getSelectedList();
                // An empty page counts as fully selected, so with no tracks loaded this branch
                // runs and deselects nothing.
                if (isPageAllSelected()) {//已经全部选中了
                    // Removes every id on the page from the selection, including any the user
                    // picked one by one.
                    for (Long item : tempList) {//从选中列表中删除
                        MusicSelectUtils.getInstance().deleteSelect(item);
                    }

                    musicSelectedStatusIv.setImageResource(R.drawable.music_no_selected);
                    chooseAllTv.setText("全选");
                } else {//没有全部选中
                    // Ids that this page's row clicks or a prior select-all recorded are removed
                    // first. currentData then becomes the whole page, and each id for which
                    // selected(alreadyDownloadList, id) is false is put. For example, on page {1,
                    // 2, 3} with only 2 clicked, 2 is removed, then 1, 2 and 3 are put unless
                    // already downloaded.
                    for (Long item : currentData) {
                        MusicSelectUtils.getInstance().deleteSelect(item);
                    }

                    currentData.clear();
                    currentData.addAll(tempList);
                    for (Long item : currentData) {
                        if (!MusicSelectUtils.getInstance().selected(alreadyDownloadList, item)) {
                            MusicSelectUtils.getInstance().putSelect(item);
                        }
                    }

                    musicSelectedStatusIv.setImageResource(R.drawable.music_selected);
                    chooseAllTv.setText("取消全选");
                }
                // The count covers the whole shared selection, so picks from other pages are
                // included; mAdapter is refreshed so every row icon matches.
                selectedTrackNumTv.setText(getString(R.string.music_tracks_num, String.valueOf(MusicSelectUtils.getInstance().getSelectedList().size())));
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.music_download_now_tv:
                // On Wi-Fi the download starts at once; otherwise a confirmation dialog is shown
                // and its OnButtonClick callback starts it.
                if (NetUtil.isWifi(mContext)) {
                    startBatchDownload();
                } else {
                    DialogUtil.d(mContext, getResources().getString(R.string.music_start_download_notice), false,
                            R.string.music_start_download_notice_confirm, R.string.music_start_download_notice_cancel, new OnButtonClick() {
                                @Override
                                public void buttonClick() {
                                    startBatchDownload();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Returns false at the first page id that neither selected(alreadyDownloadList, id) nor
     * isSelected(id) accepts; if every id passes one of the checks, the page counts as fully
     * selected.
     */
    private boolean isPageAllSelected() {
        for (Long item : tempList) {
            if (!MusicSelectUtils.getInstance().selected(alreadyDownloadList, item)
                    && !MusicSelectUtils.getInstance().isSelected(item)) {
                return false;
            }
        }
        return true;
    }

    private void startBatchDownload() {
        Intent intent = new Intent();
        // 选中列表
        ArrayList<Long> selectedList = MusicSelectUtils.getInstance().getSelectedList();
        // With nothing selected, the status screen opens on tab 0. Otherwise the ids are queued,
        // the downloaded and downloading ids are reloaded so this screen's rows reflect them, and
        // tab 1 is opened.
        if (selectedList == null || selectedList.size() == 0) { //没有选中任何音频
            intent.setClass(mContext, MusicDownloadStatusActivity.class);
            intent.putExtra("CURRENTTAB", 0);
        } else {
            DownloadMusicUtils.BatchDownload(selectedList);
            getDownloadingAndDownloadedList();
            intent.setClass(mContext, MusicDownloadStatusActivity.class);
            intent.putExtra("CURRENTTAB", 1);
        }
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row clicks are ignored while the range picker is showing or fading out.
        if (!isSelectTrackViewShowing) {
            // At 50 selected ids a new pick is refused with a toast, but a selected row can still
            // be deselected, because isSelected is true for it and the check passes.
            if (MusicSelectUtils.getInstance().getSelectedList().size() >= 50
                    && !MusicSelectUtils.getInstance().isSelected(mDataList.get(position).getDataId())) {
                showToast("批量下载音频，批量数目不能超过50", Toast.LENGTH_LONG);
                return;
            }
            MusicBatchDownloadAdapter.MyViewHolder holder = (MusicBatchDownloadAdapter.MyViewHolder) view.getTag();
            // Rows without a MyViewHolder tag and rows already downloaded or downloading are left
            // unchanged.
            if (holder == null) return;
            if (MusicSelectUtils.getInstance().selected(alreadyDownloadList, mDataList.get(position).getDataId())) {
                return;
            }
            // Toggles the id in the shared selection, sets this row's icon directly instead of
            // redrawing the list, and mirrors the change in currentData.
            if (MusicSelectUtils.getInstance().isSelected(mDataList.get(position).getDataId())) {
                MusicSelectUtils.getInstance().deleteSelect(mDataList.get(position).getDataId());
                holder.selectStatusIv.setImageResource(R.drawable.music_no_selected);
                currentData.remove(mDataList.get(position).getDataId());
            } else {
                MusicSelectUtils.getInstance().putSelect(mDataList.get(position).getDataId());
                holder.selectStatusIv.setImageResource(R.drawable.music_selected);
                currentData.add(mDataList.get(position).getDataId());
            }

            // Full selection means every track on the page that is not downloaded is selected.
            if (isPageAllSelected()) {//全部都选中的情况下
                musicSelectedStatusIv.setImageResource(R.drawable.music_selected);
                chooseAllTv.setText("取消全选");
            } else {
                musicSelectedStatusIv.setImageResource(R.drawable.music_no_selected);
                chooseAllTv.setText("全选");
            }

            selectedTrackNumTv.setText(getString(R.string.music_tracks_num, String.valueOf(MusicSelectUtils.getInstance().getSelectedList().size())));
        }
    }

    /********************************************************获取数据***********************************************************/

    /**
     * 获取数据
     *
     * @param sort     排序方式
     * @param mPageNum 第几页
     * @param mPageSize 每页的条数
     */
    private void getDataList(int sort, int mPageNum, int mPageSize) {
        // 获取专辑下的声音列表 MusicUtils.getTrackListByAlbumId
        MusicUtils.getTrackListByAlbumId(String.valueOf(album.getId()), sort, mPageNum, mPageSize, new MusicUtils.getTrackListByAlbumId() {
            // The parameters shadow the fields of the same name, so the page requested is the one
            // passed in. On success the new page replaces mDataList, and tempList is rebuilt from
            // its ids for isPageAllSelected.
            @Override
            public void onSuccess(TrackList trackList) {
                // Both lists are cleared before refilling, so a page load replaces the previous
                // page rather than appending to it; the picks of the previous page stay selected.
                mDataList.clear();
                tempList.clear();
                currentData.clear();
                mDataList.addAll(trackList.getTracks());
                mAdapter.notifyDataSetChanged();

                // tempList is filled after the adapter refresh and holds exactly the ids of the
                // tracks now shown.
                for (Track item : mDataList) {
                    tempList.add(item.getDataId());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // On error the list shows empty and tempList is emptied, so isPageAllSelected then
                // reports true.
                mDataList.clear();
                tempList.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Grid adapter for the range labels: it sizes each label to the screen, highlights the current
     * page's label, and on tap loads that page.
     */
    class MyAdapter extends BaseAdapter {
        private List<String> mList;
        /**
         * Computed once per adapter from the width ToolsUtil.getWidth reports, less 30.
         */
        int mWidth = ToolsUtil.getWidth(mContext) - 30;

        public MyAdapter(List<String> list) {
            mList = list;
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

            // mWidth / 140 picks a divisor of 4, 3 or 2, and the leftover mWidth % 140 split by it
            // is added to 130. For mWidth 690, 690 / 140 is 4, so the second branch gives 130 / 3
            // = 43 and width 173; for 1050, 1050 / 140 is 7, giving 70 / 4 = 17 and width 147. At
            // 2 or fewer the width is not set.
            if (mWidth / 140 > 4) {
                int i = mWidth % 140 / 4;
                holder.item.setWidth(i + 130);
            } else if (mWidth / 140 > 3) {
                int i = mWidth % 140 / 3;
                holder.item.setWidth(i + 130);
            } else if (mWidth / 140 > 2) {
                int i = mWidth % 140 / 2;
                holder.item.setWidth(i + 130);
            }

            holder.item.setText(mList.get(position));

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
                    // The label at position p maps to page p + 1; the header text takes the label,
                    // the grid redraws to move the highlight, and the picker fades out.
                    mPageNum = position + 1;
                    getDataList(mSort, mPageNum, mPageSize);
                    chooseTracksSetTv.setText(getString(R.string.choose_tracks_set, mList.get(position)));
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


}
