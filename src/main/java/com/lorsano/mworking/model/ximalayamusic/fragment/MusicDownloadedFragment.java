/*
 * Lists the tracks the download manager reports as downloaded and keeps the list current while
 * this page is visible. setUserVisibleHint gets the manager singleton and reloads the list when
 * the page is shown. Through toggleListener, it registers this fragment as a download listener
 * only while the page is visible and has a view, and onSuccess and onRemoved then reload the list.
 * Batch delete pauses all downloads and opens the batch screen; getReturnData then clears the
 * chosen tracks and resumes downloads, straight away on Wi-Fi and otherwise from a confirmation
 * dialog. The list view and an empty-state view switch visibility according to the list size.
 */
package com.lorsano.mworking.model.ximalayamusic.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicBatchDeleteTrackActivity;
import com.lorsano.mworking.model.ximalayamusic.activity.TingPlay;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.NetUtil;
import library.widget.NoneResultView;

public class MusicDownloadedFragment extends BaseFragment implements AdapterView.OnItemClickListener, IXmDownloadTrackCallBack {

    private View view;
    private MyAdapter mAdapter;
    /**
     * The same object as the adapter's mList.
     */
    public List<Track> mDataList;

    ListView mListView;
    NoneResultView noneResultView;

    /**
     * Set the first time setUserVisibleHint runs; toggleListener and every download call use it.
     */
    public XmDownloadManager downloadManager;
    /**
     * Holds the last value given to setUserVisibleHint and, together with view, decides whether
     * this fragment listens for download events.
     */
    private boolean isVisible = false;
    /**
     * Passed to getDownloadTracks on every reload; it is not changed anywhere in this class.
     */
    private boolean isDownloaded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_music_downloaded, container, false);
        // Registers only if the page was already marked visible before its view existed; otherwise
        // the listener is removed.
        toggleListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up here, after onCreateView has returned the view that getView()
        // now gives back.
        mListView = (ListView) getView().findViewById(R.id.listView);
        noneResultView = (NoneResultView) getView().findViewById(R.id.none_result_view);
        initData();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new MyAdapter(getActivity(), mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        getDownloadData();
    }

    /**
     * The guard covers calls from setUserVisibleHint and the download callbacks that arrive before
     * initData has created the list and adapter; such calls do nothing. Otherwise the list is
     * refilled from the manager, and then either the list or the empty view is shown; with zero
     * tracks, for example, the list is hidden and NoneResultView is shown.
     */
    private void getDownloadData() {
        if ((mDataList != null) && (mAdapter != null)) {
            mDataList.clear();
            mDataList.addAll(this.downloadManager.getDownloadTracks(isDownloaded));
            mAdapter.notifyDataSetChanged();
            if (mDataList.size() == 0) {
                mListView.setVisibility(View.GONE);
                noneResultView.setVisibility(View.VISIBLE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                noneResultView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (downloadManager == null) {
            downloadManager = XmDownloadManager.getInstance();
        }
        if (isVisibleToUser) {
            isVisible = true;
            getDownloadData();
        } else {
            isVisible = false;
        }
        toggleListener();
    }

    /**
     * Removes this listener when the page is hidden or has no view and adds it otherwise, so
     * onSuccess and onRemoved reload only a list that is on screen.
     */
    private void toggleListener() {
        if (!isVisible || view == null) {
            downloadManager.removeDownloadStatueListener(this);
        } else {
            downloadManager.addDownloadStatueListener(this);
        }
    }

    /**
     * returnList holds the chosen data ids as strings. The manager clears each matching track, and
     * then the list is reloaded from the manager instead of being edited in place. Afterwards the
     * downloads that startDeleteData paused are resumed.
     */
    public void getReturnData(List<String> returnList) {
        for (Track data : mDataList) {
            if (returnList.contains(String.valueOf(data.getDataId()))) {
                downloadManager.clearDownloadedTrack(data.getDataId());
            }
        }
        getDownloadData();

        // On Wi-Fi, downloads resume at once; otherwise the start-download notice dialog is shown,
        // and resumeAllDownloads is called only from its button callback.
        if (NetUtil.isWifi(mContext)) {
            downloadManager.resumeAllDownloads(new IDoSomethingProgress() {
                @Override
                public void begin() {
                    showProgressDialog();
                }

                @Override
                public void success() {
                    hideProgressDialog();
                }

                @Override
                public void fail(BaseRuntimeException e) {
                    hideProgressDialog();
                }
            });
        } else {
            DialogUtil.d(mContext, getResources().getString(R.string.music_start_download_notice), false,
                    R.string.music_start_download_notice_confirm, R.string.music_start_download_notice_cancel, new OnButtonClick() {
                        @Override
                        public void buttonClick() {
                            downloadManager.resumeAllDownloads(new IDoSomethingProgress() {
                                @Override
                                public void begin() {
                                    showProgressDialog();
                                }

                                @Override
                                public void success() {
                                    hideProgressDialog();
                                }

                                @Override
                                public void fail(BaseRuntimeException e) {
                                    hideProgressDialog();
                                }
                            });
                        }
                    });
        }
    }

    public void startDeleteData() {
        // Downloads are paused first, and the batch screen opens only after pausing succeeds. The
        // list is reloaded just before, so the screen gets the current tracks; if pausing fails,
        // only the dialog is hidden. Result code 101 goes to the hosting activity.
        downloadManager.pauseAllDownloads(new IDoSomethingProgress() {
            @Override
            public void begin() {
                showProgressDialog();
            }

            @Override
            public void success() {
                hideProgressDialog();
                getDownloadData();
                Intent intent = new Intent(getActivity(), MusicBatchDeleteTrackActivity.class);
                intent.putParcelableArrayListExtra("TRACKLIST", (ArrayList<? extends Parcelable>) mDataList);
                getActivity().startActivityForResult(intent, 101);
            }

            @Override
            public void fail(BaseRuntimeException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Track track = mDataList.get(position);
        Intent intent = new Intent(mContext, TingPlay.class)
                .putExtra("Track", track)
                .putExtra("CATEGORYID", track.getCategoryId());
        // Started with startActivity, so no result comes back for playback from this list.
        startActivity(intent);
    }

    @Override
    public void onWaiting(Track track) {
    }

    @Override
    public void onStarted(Track track) {
    }

    @Override
    public void onSuccess(Track track) {
        // Reloads the list so that a track that has just finished downloading appears.
        getDownloadData();
    }

    @Override
    public void onError(Track track, Throwable throwable) {
    }

    @Override
    public void onCancelled(Track track, Callback.CancelledException e) {
    }

    @Override
    public void onProgress(Track track, long l, long l1) {
    }

    @Override
    public void onRemoved() {
        // Reloads the list after the manager reports that a download was removed.
        getDownloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // view is cleared before toggleListener, so the listener is removed when the view is
        // destroyed, whatever the value of isVisible.
        view = null;
        toggleListener();
        ButterKnife.unbind(this);
    }

    /**
     * Adapter over the fragment's mDataList. It keeps the list reference, so removing an item
     * through mDataList also changes what getCount reports.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<Track> mList;

        public MyAdapter(Context mContext, List<Track> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Track track = mList.get(position);
            MyViewHolder holder;
            // Recycles rows: a holder is created and tagged only for a newly inflated row, and
            // every field below is rewritten on each call.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_music_search_result_track, null);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            // This uses the same row layout as the collection list, with this title block hidden.
            holder.musicSearchResultTrackItemTitleRl.setVisibility(View.GONE);

            holder.iconIv.setImageURI(Uri.parse(track.getCoverUrlMiddle()));
            holder.titleTv.setText(track.getTrackTitle());
            holder.anchorTv.setText(track.getAnnouncer().getNickname());
            holder.trackPlayTimesTv.setText(String.valueOf(track.getPlayCount()));
            holder.trackDurationTv.setText(String.valueOf(track.getDuration()));
            holder.trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));

            holder.deleteItem.setVisibility(View.VISIBLE);
            // A new listener is set on each bind so that a recycled row acts on its current track.
            // A click clears the downloaded track in the manager and then removes it from
            // mDataList at the position captured when the row was bound.
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadManager.clearDownloadedTrack(track.getDataId());
                    mDataList.remove(position);
                    // notify data changed
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Its field names and ids must match those in its view binder's bind and unbind;
         * ButterKnife.bind fills the fields from the row view in the constructor.
         */
        class MyViewHolder {

            @Bind(R.id.music_search_result_track_item_title_rl)
            RelativeLayout musicSearchResultTrackItemTitleRl;
            @Bind(R.id.icon_iv)
            SimpleDraweeView iconIv;
            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.anchor_tv)
            TextView anchorTv;
            @Bind(R.id.track_play_times_tv)
            TextView trackPlayTimesTv;
            @Bind(R.id.track_duration_tv)
            TextView trackDurationTv;
            @Bind(R.id.track_download_size_tv)
            TextView trackDownloadSizeTv;
            @Bind(R.id.delete_item)
            ImageView deleteItem;

            MyViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

}
