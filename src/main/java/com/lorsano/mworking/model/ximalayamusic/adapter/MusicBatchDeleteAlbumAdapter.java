/*
 * Supplies the rows for choosing albums to delete in bulk. Each row shows an album's cover, title,
 * intro and track count, with a selected or unselected mark. The adapter keeps the caller's list
 * of selected album ids by reference, so adding or removing ids there changes the marks the next
 * time rows are drawn.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class MusicBatchDeleteAlbumAdapter extends BaseAdapter {
    private Context mContext;
    private List<Album> mDataList;
    /**
     * The ids of the selected albums; this adapter only reads the list.
     */
    private List<Long> mSelectedList;

    public MusicBatchDeleteAlbumAdapter(Context mContext, List<Album> mDataList, List<Long> mSelectedList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mSelectedList = mSelectedList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Album getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Album album = mDataList.get(position);
        MyViewHolder myViewHolder ;
        if(null == convertView){
            convertView = View.inflate(mContext, R.layout.item_music_batch_delete_album, null);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // The album id is boxed for the contains lookup, so the list must hold Long values of the
        // same ids. Both branches set the mark, so a recycled row does not keep the previous
        // album's mark.
        if(mSelectedList.contains(album.getId())){
            myViewHolder.selectStatusIv.setImageResource(R.drawable.music_selected);
        }else {
            myViewHolder.selectStatusIv.setImageResource(R.drawable.music_no_selected);
        }

        myViewHolder.iconIv.setImageURI(Uri.parse(album.getCoverUrlMiddle()));
        myViewHolder.titleTv.setText(album.getAlbumTitle());
        myViewHolder.descTv.setText(album.getAlbumIntro());
        // The track count followed by a fixed suffix.
        myViewHolder.totalTracksIncludeTv.setText(album.getIncludeTrackCount() + "集");



        return convertView;
    }

     /**
      * Looks up the five views by ID once for each inflated row. findViewById gives null for any
      * ID the layout lacks.
      */
     class MyViewHolder {
        ImageView selectStatusIv;
        SimpleDraweeView iconIv;
        TextView titleTv;
        TextView descTv;
        TextView totalTracksIncludeTv;

        MyViewHolder(View view) {
            selectStatusIv = (ImageView)view.findViewById(R.id.select_status_iv);
            iconIv = (SimpleDraweeView)view.findViewById(R.id.icon_iv);
            titleTv = (TextView)view.findViewById(R.id.title_tv);
            descTv = (TextView)view.findViewById(R.id.desc_tv);
            totalTracksIncludeTv =(TextView)view.findViewById(R.id.total_tracks_include_tv);
        }
    }
}
