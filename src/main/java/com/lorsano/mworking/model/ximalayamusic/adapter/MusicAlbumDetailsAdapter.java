/*
 * Supplies the rows of an album's track list. Each row shows one Track's cover, title, play count,
 * download size and update date. Each row also has a download icon whose picture and click action
 * depend on whether the track may be downloaded and on its current download state. Rows are
 * recycled through a MyViewHolder kept in the row's tag. Every click action first checks the host
 * activity's isSelectTrackViewShowing flag and does nothing while it is set, so the context passed
 * in must be a MusicAlbumDetailsActivity.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicAlbumDetailsActivity;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicDownloadStatusActivity;
import com.lorsano.mworking.model.ximalayamusic.utils.DownloadMusicUtils;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;

import java.text.SimpleDateFormat;
import java.util.List;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.NetUtil;
import library.util.ToastUtil;

/**
 * 专辑详情adapter
 * */
public class MusicAlbumDetailsAdapter extends BaseAdapter{

    private Context mContext;
    private List<Track> mDataList;

    /**
     * The same object as mContext, cast once so that the click handlers can read
     * isSelectTrackViewShowing.
     */
    private MusicAlbumDetailsActivity mActivity;
    /**
     * A single formatter shared by every row.
     */
    private SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd");

    public MusicAlbumDetailsAdapter(Context mContext, List<Track> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        // This cast throws ClassCastException if the context is any other kind of Context.
        mActivity = (MusicAlbumDetailsActivity)mContext;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Track getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Track item = mDataList.get(i);
        final MyViewHolder itemHolder;
        View myView = view;

        // A null view means there is no row to reuse, so one is inflated and its holder is stored
        // in the tag; a recycled row gets its holder back from the tag.
        if(null == view){
            myView = View.inflate(mContext, R.layout.item_music_album_details, null);
            itemHolder = new MyViewHolder(myView);
            myView.setTag(itemHolder);
        }else {
            itemHolder = (MyViewHolder) myView.getTag();
        }
        // Every field is rewritten on each call, because a recycled row still shows the previous
        // track's data.
        itemHolder.iconIv.setImageURI(Uri.parse(item.getCoverUrlMiddle()));

        itemHolder.titleTv.setText(item.getTrackTitle());
        itemHolder.playTimesTv.setText(String.valueOf(item.getPlayCount()));
        itemHolder.musicDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(item.getDownloadSize()));

        // The updated-at value is passed to format as a count of milliseconds and printed as
        // year-month-day in the device's time zone.
        itemHolder.creatTimesTv.setText(ss.format(item.getUpdatedAt()));
        // The state is looked up by the track's data id each time a row is bound.
        DownloadState status = DownloadMusicUtils.getSingleTrackDownloadStatus(
                item.getDataId());
        // Five cases follow: not downloadable, not yet added, error, finished, and any other
        // state. Each case sets both the icon and a new click listener, so a recycled row never
        // keeps the previous track's action.
        if (item.isCanDownload()) {
            if (status.equals(DownloadState.NOADD)) {
                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_download);
                itemHolder.downloadMusicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mActivity.isSelectTrackViewShowing) {
                            // On Wi-Fi the download starts at once; otherwise startBatchDownload
                            // runs only from the dialog's button callback.
                            if (NetUtil.isWifi(mContext)) {
                                startBatchDownload();
                            } else {

                                DialogUtil.d(mContext , mContext.getResources().getString(R.string.music_start_download_notice), false , R.string.music_start_download_notice_confirm ,R.string.music_start_download_notice_cancel, new OnButtonClick() {
                                    @Override
                                    public void buttonClick() {
                                        startBatchDownload();
                                    }
                                });
                            }
                        }
                    }

                    // Queues this one track by its data id. The callbacks switch the icon to
                    // downloading on begin and on success, and to disabled on fail.
                    private void startBatchDownload(){
                        DownloadMusicUtils.DownloadTrack(item.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
                            @Override
                            public void begin() {
                                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_downloading);
                                ToastUtil.s(mContext ,"开始下载");
                            }
                            @Override
                            public void success() {
                                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_downloading);
                            }
                            @Override
                            public void fail(AddDownloadException e) {
                                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_download_disabled);
                            }
                        });
                    }
                });


            } else if (status.equals(DownloadState.ERROR)) {
                // A track in the error state gets the disabled icon, and a click only shows a
                // toast.
                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_download_disabled);
                itemHolder.downloadMusicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mActivity.isSelectTrackViewShowing) {
                            ToastUtil.s(mContext.getApplicationContext(),"当前资源无法下载。");
                        }
                    }
                });

            } else if (status.equals(DownloadState.FINISHED)) {
                // A finished track opens the download status screen on its finished tab.
                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_downloading);
                itemHolder.downloadMusicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mActivity.isSelectTrackViewShowing) {
                            Intent intent = new Intent(mContext,MusicDownloadStatusActivity.class);
                            // Sent as CURRENTTAB to MusicDownloadStatusActivity: 0 for finished
                            // tracks, 1 for in-progress ones (see below).
                            intent.putExtra("CURRENTTAB", 0);
                            mContext.startActivity(intent);
                        }
                    }
                });

            } else {
                // Any other state, such as a download still running, opens the status screen on
                // tab 1.
                itemHolder.downloadMusicIv.setImageResource(R.drawable.music_downloading);
                itemHolder.downloadMusicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mActivity.isSelectTrackViewShowing) {
                            Intent intent = new Intent(mContext,MusicDownloadStatusActivity.class);
                            intent.putExtra("CURRENTTAB", 1);
                            mContext.startActivity(intent);
                        }
                    }
                });

            }
        } else {
            // A track that may not be downloaded shows the disabled icon whatever its state.
            itemHolder.downloadMusicIv.setImageResource(R.drawable.music_download_disabled);
            itemHolder.downloadMusicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mActivity.isSelectTrackViewShowing) {
                        ToastUtil.s(mContext.getApplicationContext(),"当前资源无法下载。");
                    }
                }
            });
        }


        return myView;
    }




    /**
     * ButterKnife fills these annotated fields from the row view when the constructor runs.
     */
    static class MyViewHolder {
        @Bind(R.id.icon_iv)
        SimpleDraweeView iconIv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.play_times_tv)
        TextView playTimesTv;
        @Bind(R.id.music_download_size_tv)
        TextView musicDownloadSizeTv;
        @Bind(R.id.creat_times_tv)
        TextView creatTimesTv;
        @Bind(R.id.download_music_iv)
        ImageView downloadMusicIv;

        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
