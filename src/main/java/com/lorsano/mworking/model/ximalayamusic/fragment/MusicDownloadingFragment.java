/*
 * Lists the download manager's tracks for a false isDownloaded flag. Users can pause or resume
 * every download with one button, toggle a single track by tapping its row, or cancel it with its
 * delete icon. The manager is fetched in setUserVisibleHint, the views are found in onCreateView,
 * and the adapter is built in onActivityCreated. The fragment registers itself as the manager's
 * status listener only while it is visible and has a view. Status callbacks either redraw rows or
 * reload the list, and isDoNotifi mutes most of them during a bulk pause or resume.
 * startDeleteData and getReturnData drive batch deletion through a separate activity.
 */
package com.lorsano.mworking.model.ximalayamusic.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicBatchDeleteTrackActivity;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.NetUtil;
import library.util.ToastUtil;
import library.widget.NoneResultView;

public class MusicDownloadingFragment extends BaseFragment implements AdapterView.OnItemClickListener, IXmDownloadTrackCallBack {

    /**
     * These five views are found by id in onCreateView; unlike the row holder, they are not bound
     * with ButterKnife.
     */
    LinearLayout changeDownloadStatusLl;
    ImageView changeStatusIv;
    TextView changeStatusTv;
    ListView mListView;
    NoneResultView noneResultView;
    private MyAdapter mAdapter;
    private View view;
    /**
     * Mirrors the last setUserVisibleHint value; toggleListener registers the status listener only
     * while it is true.
     */
    private boolean isVisible = false;
    /**
     * Passed to every getDownloadTracks call; nothing shown changes it from false.
     */
    private boolean isDownloaded = false;
    /**
     * Per-track callbacks other than onSuccess and onProgress refresh only while this is true. It
     * starts true. It is false while a bulk pause or resume is running.
     */
    private boolean isDoNotifi = true;//是不是可以更新了
    /**
     * Set lazily in setUserVisibleHint. onCreateView, initData and onDestroyView dereference it
     * without a null check, so setUserVisibleHint must run before them.
     */
    private XmDownloadManager downloadManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_music_downloading, null);
        changeDownloadStatusLl = (LinearLayout) view.findViewById(R.id.change_download_status_ll);
        changeStatusIv = (ImageView) view.findViewById(R.id.change_status_iv);
        changeStatusTv = (TextView) view.findViewById(R.id.change_status_tv);
        mListView = (ListView) view.findViewById(R.id.listView);
        noneResultView = (NoneResultView) view.findViewById(R.id.none_result_view);
        // Runs after view is assigned, so the listener is added here if the fragment was already
        // marked visible before its view existed.
        toggleListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // Uses the manager's list directly as the adapter's backing list; getDownloadData later
        // replaces this reference instead of refilling it.
        mAdapter = new MyAdapter(getActivity(), downloadManager.getDownloadTracks(isDownloaded));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        changeDownloadStatusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause branch is taken only when the label equals this literal.
                // updateButtonContent sets the label from string resources, and any other text,
                // including the resume label, falls through to the resume branch.
                if (changeStatusTv.getText().toString().equals("全部暂停")) {
                    downloadManager.pauseAllDownloads(new IDoSomethingProgress() {
                        @Override
                        public void begin() {
                            // Clearing isDoNotifi stops the waiting, started, error, cancelled and
                            // removed callbacks from reloading or redrawing mid-operation. Both
                            // success and fail set it back and do one redraw plus a label update.
                            isDoNotifi = false;
                            showProgressDialog();
                        }

                        @Override
                        public void success() {
                            isDoNotifi = true;
                            mAdapter.notifyDataSetChanged();
                            hideProgressDialog();
                            updateButtonContent();
                        }

                        @Override
                        public void fail(BaseRuntimeException e) {
                            isDoNotifi = true;
                            ToastUtil.s(mContext, "暂停下载失败。。。");
                            Log.e("pauseAllDownloads", " Exception ==> " + e.toString());
                            mAdapter.notifyDataSetChanged();
                            hideProgressDialog();
                            updateButtonContent();
                        }
                    });
                } else {
                    // Resumes at once on Wi-Fi; otherwise the same resume, with the same
                    // isDoNotifi handling, runs only from the notice dialog's buttonClick.
                    if (NetUtil.isWifi(mContext)) {
                        downloadManager.resumeAllDownloads(new IDoSomethingProgress() {
                            @Override
                            public void begin() {
                                isDoNotifi = false;
                                showProgressDialog();
                            }

                            @Override
                            public void success() {
                                isDoNotifi = true;
                                mAdapter.notifyDataSetChanged();
                                hideProgressDialog();
                                updateButtonContent();
                            }

                            @Override
                            public void fail(BaseRuntimeException e) {
                                isDoNotifi = true;
                                ToastUtil.s(mContext, "恢复下载失败。。。");
                                mAdapter.notifyDataSetChanged();
                                hideProgressDialog();
                                updateButtonContent();
                            }
                        });
                    } else {
                        DialogUtil.d(mContext, getResources().getString(R.string.music_start_download_notice), false, 
                                R.string.music_start_download_notice_confirm,
                                R.string.music_start_download_notice_cancel,
                                new OnButtonClick() {
                                    @Override
                                    public void buttonClick() {
                                        downloadManager.resumeAllDownloads(new IDoSomethingProgress() {
                                            @Override
                                            public void begin() {
                                                isDoNotifi = false;
                                                showProgressDialog();
                                            }

                                            @Override
                                            public void success() {
                                                isDoNotifi = true;
                                                mAdapter.notifyDataSetChanged();
                                                hideProgressDialog();
                                                updateButtonContent();
                                            }

                                            @Override
                                            public void fail(BaseRuntimeException e) {
                                                isDoNotifi = true;
                                                ToastUtil.s(mContext, "恢复下载失败。。。");
                                                Log.e("resumeAllDownloads", " Exception ==> " + e.toString());
                                                mAdapter.notifyDataSetChanged();
                                                hideProgressDialog();
                                                updateButtonContent();
                                            }
                                        });
                                    }
                                });
                    }
                }
            }
        });
        // Sets the label from the manager's current state, so the first click picks the matching
        // branch.
        updateButtonContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Obtained here because this hint can arrive before onCreateView, whose toggleListener
        // call needs the manager.
        if (downloadManager == null) {
            downloadManager = XmDownloadManager.getInstance();
        }
        if (isVisibleToUser) {
            isVisible = true;
            updateButtonContent();
            // mAdapter is null until onActivityCreated, so a visible hint arriving earlier skips
            // the reload; initData loads the list itself later.
            if (mAdapter != null) {
                getDownloadData();
            }
        } else {
            isVisible = false;
        }
        // Re-evaluated on every hint, so the fragment stops receiving status callbacks as soon as
        // it is hidden.
        toggleListener();
    }

    /**
     * Reloads tracks from the manager. On a null or empty result it shows the empty view and
     * clears the adapter's list. Otherwise it swaps in the new list
     * reference.
     */
    private void getDownloadData() {
        List<Track> tracks = downloadManager.getDownloadTracks(isDownloaded);
        if (tracks == null || tracks.size() == 0) {
            mListView.setVisibility(View.GONE);
            noneResultView.setVisibility(View.VISIBLE);
            // Substituting an empty list keeps the later iteration in getReturnData and the
            // removal in the delete listener from hitting null.
            mAdapter.mList = tracks == null ? new ArrayList<Track>() : tracks;
            mAdapter.notifyDataSetChanged();
        } else {
            mListView.setVisibility(View.VISIBLE);
            noneResultView.setVisibility(View.GONE);
            mAdapter.mList = tracks;
            mAdapter.notifyDataSetChanged();
        }
    }

    // 处理正在下载返回的数据
    public void getReturnData(List<String> list) {
        // list holds data ids as decimal strings. Each adapter track whose id appears is
        // cancelled, so a list of "42" cancels the row whose getDataId() is 42, and ids not in the
        // adapter are ignored. The list is then reloaded.
        for (Track item : mAdapter.mList) {
            if (list.contains(String.valueOf(item.getDataId()))) {
                downloadManager.cancelDownloadSingleTrack(item.getDataId());
            }
        }
        getDownloadData();

        // Unlike the button's resume, this one leaves isDoNotifi set, so status callbacks keep
        // refreshing rows while it runs.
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
                    R.string.music_start_download_notice_confirm,
                    R.string.music_start_download_notice_cancel,
                    new OnButtonClick() {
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

    /**
     * Pauses every download, and only after the pause succeeds reloads the list and passes it to
     * the batch-delete screen as the TRACKLIST extra. On failure it just hides the dialog and
     * opens nothing.
     */
    public void startDeleteData() {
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
                intent.putParcelableArrayListExtra("TRACKLIST", (ArrayList) mAdapter.mList);
                // Started through the activity with request code 102, so the result arrives in the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 102);
            }

            @Override
            public void fail(BaseRuntimeException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With view cleared, toggleListener removes rather than adds the listener if a visible
        // hint comes before a new view exists.
        view = null;
        downloadManager.removeDownloadStatueListener(this);
    }

    /**
     * 假如是显示状态添加监听器，移除状态移除监听器
     */
    private void toggleListener() {
        if (isVisible && view != null) {
            downloadManager.addDownloadStatueListener(this);
        } else {
            downloadManager.removeDownloadStatueListener(this);
        }
    }

    /**
     * 更新按钮内容
     */
    private void updateButtonContent() {
        // The null checks let this run from setUserVisibleHint before onCreateView has found the
        // views.
        if (downloadManager != null && changeStatusIv != null && changeStatusTv != null) {
            if (downloadManager.haveDowningTask()) {//假如有正在下载的任务显示全部暂停
                changeStatusIv.setImageResource(R.drawable.music_download_status_pause);
                changeStatusTv.setText(getString(R.string.music_pause_all_downloads));
            } else {
                //假如没有正在下载的任务显示全部开始
                changeStatusIv.setImageResource(R.drawable.music_download_status_download);
                changeStatusTv.setText(getString(R.string.music_resume_all_downloads));

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the track's current state to the opposite action: STOPPED, FINISHED and ERROR
        // resume it, while STARTED, WAITING and any other state pause it. A tap on a STARTED row
        // pauses that one track, and a later tap, once the manager reports STOPPED, resumes it.
        Track track = mAdapter.getItem(position);
        DownloadState singleTrackDownloadStatus = downloadManager.getSingleTrackDownloadStatus(track.getDataId());
        if (singleTrackDownloadStatus.equals(DownloadState.STOPPED)) {
            downloadManager.resumeDownloadSingleTrack(track.getDataId());
        } else if (singleTrackDownloadStatus.equals(DownloadState.STARTED)) {
            downloadManager.pauseDownloadSingleTrack(track.getDataId());
        } else if (singleTrackDownloadStatus.equals(DownloadState.WAITING)) {
            downloadManager.pauseDownloadSingleTrack(track.getDataId());
        } else if (singleTrackDownloadStatus.equals(DownloadState.FINISHED)) {
            downloadManager.resumeDownloadSingleTrack(track.getDataId());
        } else if (singleTrackDownloadStatus.equals(DownloadState.ERROR)) {
            downloadManager.resumeDownloadSingleTrack(track.getDataId());
        } else {
            downloadManager.pauseDownloadSingleTrack(track.getDataId());
        }
        // Redraws rows at once; the status callbacks that follow refresh them again.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWaiting(Track track) {
        //添加到等待中
        if (isDoNotifi) {
            // Reloads the list from the manager rather than only redrawing rows, so the adapter
            // picks up any change in the manager's track list.
            getDownloadData();
            updateButtonContent();
        }
    }

    @Override
    public void onStarted(Track track) {
        //添加正在开始
        if (isDoNotifi) {
            mAdapter.notifyDataSetChanged();
            updateButtonContent();
        }
    }

    @Override
    public void onSuccess(Track track) {
        //添加下载成功
        getDownloadData();
        updateButtonContent();
    }

    @Override
    public void onError(Track track, Throwable ex) {
        //添加出错
        if (isDoNotifi) {
            Log.e("DownloadActivity", " :  出错了  " + ex);
            mAdapter.notifyDataSetChanged();
            updateButtonContent();
        }
    }

    @Override
    public void onCancelled(Track track, Callback.CancelledException cex) {
        //添加取消
        if (isDoNotifi) {
            mAdapter.notifyDataSetChanged();
            updateButtonContent();
        }
    }

    @Override
    public void onProgress(Track track, long total, long current) {
        //更新进度
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoved() {
        //移除
        if (isDoNotifi) {
            getDownloadData();
            updateButtonContent();
        }
    }

    /**
     * Adapts the fragment's track list to rows. The fragment reads and replaces mList directly, so
     * every change to it must be followed by notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Formats each track's update time as year-month-day for the row's date text.
         */
        private SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd");
        private Context mContext;
        private List<Track> mList;

        public MyAdapter(Context mContext, List<Track> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Track getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they shift when a track is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The track is read before choosing between a new or reused row, so both branches show
            // the track at this position.
            Track downloadInfo = mList.get(position);
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_music_download_status_downloading, null);
                MyViewHolder holder = new MyViewHolder(convertView, downloadInfo);
                convertView.setTag(holder);
                // The holder's constructor has already called refresh, so a new row is filled
                // twice.
                holder.refresh();
            } else {
                MyViewHolder holder = (MyViewHolder) convertView.getTag();
                // A recycled row's holder is pointed at the new track and refilled, so nothing
                // from the previous track stays shown.
                holder.update(downloadInfo);
            }
            return convertView;
        }

        public class MyViewHolder {
            @Bind(R.id.icon_iv)
            SimpleDraweeView iconIv;
            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.anchor_tv)
            TextView anchorTv;
            @Bind(R.id.track_play_times_tv)
            TextView trackPlayTimesTv;
            @Bind(R.id.track_download_size_tv)
            TextView trackDownloadSizeTv;
            @Bind(R.id.download_status_iv)
            ImageView downloadStatusIv;
            @Bind(R.id.download_status_tv)
            TextView downloadStatusTv;
            @Bind(R.id.download_pb)
            ProgressBar progressBar;
            @Bind(R.id.download_size_tv)
            TextView downloadSizeTv;
            @Bind(R.id.delete_item)
            ImageView deleteItem;
            @Bind(R.id.track_create_time)
            TextView trackCreateTime;

            /**
             * Reassigned by update when the row is recycled. The delete listener reads this field
             * at click time, so it acts on the row's current track.
             */
            private Track track;

            public MyViewHolder(View view, Track track) {
                // Binding must come before setMax and refresh, which both use the bound views.
                ButterKnife.bind(this, view);
                // With a maximum of 100, the value set in refresh is a whole percent.
                progressBar.setMax(100);
                this.track = track;
                refresh();
            }

            public void update(Track track) {
                this.track = track;
                refresh();
            }

            /**
             * Fills every view from track and asks the manager for the track's live state, so it
             * must run again whenever the track or its status changes.
             */
            public void refresh() {
                iconIv.setImageURI(Uri.parse(track.getCoverUrlMiddle()));
                titleTv.setText(track.getTrackTitle());
                anchorTv.setText(track.getAnnouncer().getNickname());
                trackPlayTimesTv.setText(String.valueOf(track.getPlayCount()));
                trackCreateTime.setText(ss.format(track.getUpdatedAt()));
                trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));
                deleteItem.setVisibility(View.VISIBLE);
                // Each refresh attaches a new listener in place of the old one. The listener
                // cancels the track, removes it from the shared list by equality and redraws the
                // adapter.
                deleteItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadManager.cancelDownloadSingleTrack(track.getDataId());
                        mAdapter.mList.remove(track);
                        notifyDataSetChanged();
                    }
                });
                //设置下载显示
                downloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadedSize()) + "/" + MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));
                // Only STARTED shows the downloading icon. WAITING gets its own label, and STOPPED
                // and every other state show the paused icon and label.
                DownloadState singleTrackDownloadStatus = downloadManager.getSingleTrackDownloadStatus(track.getDataId());
                if (singleTrackDownloadStatus.equals(DownloadState.STARTED)) {
                    downloadStatusIv.setImageResource(R.drawable.music_download_status_download);
                    downloadStatusTv.setText(R.string.music_download_status_downloading);
                } else if (singleTrackDownloadStatus.equals(DownloadState.STOPPED)) {
                    downloadStatusIv.setImageResource(R.drawable.music_download_status_pause);
                    downloadStatusTv.setText(R.string.music_download_status_pause);
                } else if (singleTrackDownloadStatus.equals(DownloadState.WAITING)) {
                    downloadStatusIv.setImageResource(R.drawable.music_download_status_pause);
                    downloadStatusTv.setText(R.string.music_download_status_waitting);
                } else {
                    downloadStatusIv.setImageResource(R.drawable.music_download_status_pause);
                    downloadStatusTv.setText(R.string.music_download_status_pause);
                }
                // A total size of 0 skips the division, and the bar is reset to 0.
                if (track.getDownloadSize() != 0) {
                    // For example, 2500000 of 10000000 bytes gives 0.25 times 100, truncated to
                    // 25. The float division keeps the fraction that integer division would drop
                    // to 0.
                    int curr = (int) ((((float) track.getDownloadedSize()) / ((float) track.getDownloadSize())) * 100);
                    progressBar.setProgress(curr);
                } else {
                    progressBar.setProgress(0);
                }
            }
        }
    }
}
