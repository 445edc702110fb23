/*
 * Shows Album items from the list held by MyBaseRA as RecyclerView rows with cover, title, intro
 * and track count. Each row's root view carries its position as a tag, so one shared click
 * listener can find the clicked album.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import library.base.MyBaseRA;

public class AlbumAdapter extends MyBaseRA<Album, AlbumAdapter.MyViewHolder> {
    View.OnClickListener mItemClickListener;
    Context context;

    /**
     * Must be set before rows are created, because onCreateViewHolder attaches it only to holders
     * made afterwards.
     */
    public void setClickListener(View.OnClickListener listener) {
        mItemClickListener = listener;
    }

    public AlbumAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_ting_album, parent, false));
        if (mItemClickListener!=null){
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Album chatter = mItemList.get(position);

        holder.albumTitle.setText(chatter.getAlbumTitle());
        holder.albumSecondTitle.setText(chatter.getAlbumIntro());
        // Adds 集 after the count; for example, 12 tracks shows as "12集".
        holder.albumCount.setText(chatter.getIncludeTrackCount() + "集");
        holder.cover.setImageURI(Uri.parse(chatter.getCoverUrlMiddle()));
        // The tag is reset on every bind, so a recycled row reports its current position to the
        // click listener.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @Bind(R.id.cover)
        SimpleDraweeView cover;

        @Bind(R.id.album_title)
        TextView albumTitle;
        @Bind(R.id.album_second_title)
        TextView albumSecondTitle;
        @Bind(R.id.album_count)
        TextView albumCount;

        /**
         * Keeps the row root for the click listener and the tag, then binds the four child views
         * through the generated binder.
         */
        MyViewHolder(View view) {
            super(view);
            parentView = (View) view;
            ButterKnife.bind(this, view);
        }

    }
}
