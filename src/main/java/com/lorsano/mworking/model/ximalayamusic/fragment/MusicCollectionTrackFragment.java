/*
 * Shows the tracks marked as liked in a local ORMLite table, and lets the user play one or unlike
 * it. onCreateView gets the DAO from DBHelper, and onActivityCreated then fills mDataList with the
 * rows whose isLike is true. The adapter reads that same list, so each change to mDataList is
 * followed by notifyDataSetChanged. A track is removed either by a row's delete icon or by the ids
 * returned from the batch screen, and both paths go through deleteData, which clears the row's
 * like flag instead of deleting the row. Playback and batch deletion are started through the
 * hosting activity's startActivityForResult.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicBatchDeleteTrackActivity;
import com.lorsano.mworking.model.ximalayamusic.activity.TingPlay;
import com.lorsano.mworking.model.ximalayamusic.bean.Track2;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.lorsano.mworking.receiver.DBHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MusicCollectionTrackFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View view;
    private ListView mListView;
    private MyAdapter mAdapter;
    /**
     * Shown by mAdapter, which holds this same list object, so edits here appear after
     * notifyDataSetChanged.
     */
    private List<Track> mDataList;

    private DBHelper mDbHelper;
    /**
     * Set once in onCreateView from the DBHelper singleton; every read and write of liked tracks
     * goes through it.
     */
    private Dao<Track2, Integer> mLandDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_music_collection_track, container, false);
        mListView = (ListView) view.findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);

        // getTracks may throw SQLException, which is only logged, and in that case mLandDao is not
        // set.
        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            mLandDao = mDbHelper.getTracks();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, which has already set the mListView and mLandDao that initData
        // needs.
        initData();
    }

    /**
     * Passes the current list to the batch delete screen under the TRACKLIST key. The cast holds
     * because initData creates mDataList as an ArrayList. Because the activity starts the screen,
     * the result with code 104 goes to the activity, not to this fragment.
     */
    public void startDeleteData() {
        Intent intent = new Intent(getActivity(), MusicBatchDeleteTrackActivity.class);
        intent.putParcelableArrayListExtra("TRACKLIST", (ArrayList<? extends Parcelable>) mDataList);
        getActivity().startActivityForResult(intent, 104);
    }

    /**
     * returnList holds data ids as strings, so each track's id is converted to a string before
     * matching; for example, a track with dataId 123 matches the entry "123". Matches are
     * collected in tempList and removed after the loop, because removing from mDataList while
     * iterating over it would throw ConcurrentModificationException. deleteData also unlikes each
     * match in the database.
     */
    public void getReturnData(List<String> returnList) {
        List<Track> tempList = new ArrayList<Track>();
        for (Track data : mDataList) {
            if (returnList.contains(String.valueOf(data.getDataId()))) {
                tempList.add(data);
                deleteData(data);
            }
        }
        mDataList.removeAll(tempList);
        hideProgressDialog();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the list and adapter before querying, so the list view has an adapter even when the
     * query fails and nothing is added.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new MyAdapter(mContext, mDataList);
        mListView.setAdapter(mAdapter);

        List<Track2> list = null;
        try {
            // Only rows whose isLike column is true are listed; unliked rows stay in the table.
            list = mLandDao.queryBuilder().where().eq("isLike", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // list is still null if the query threw, and empty if nothing is liked; either way the
        // list stays empty.
        if (list != null && list.size() > 0) {
            for (Track2 track : list) {
                mDataList.add(track.getTrack());
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unlikes the track instead of deleting it. It finds the row by dataId, takes the first row if
     * several match or builds a new Track2 if none do, stores the track in it, clears the like
     * flag, and writes it with createOrUpdate, so the next isLike query leaves it out. A failed
     * write shows a long toast, and the caller still removes the track from the list.
     */
    private void deleteData(Track data) {
        List<Track2> list = null;
        try {
            list = mLandDao.queryBuilder().where().eq("dataId", data.getDataId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Track2 completedTrack;

        if (list != null && list.size() > 0) {
            completedTrack = list.get(0);
        } else {
            completedTrack = new Track2();
        }

        completedTrack.setData(data);
        completedTrack.setLike(false);

        try {
            mLandDao.createOrUpdate(completedTrack);
        } catch (SQLException e) {
            showToast("删除失败", Toast.LENGTH_LONG);
            e.printStackTrace();
        }
    }

    /**
     * Reloads the liked tracks and replaces the list contents. mDataList is cleared only after the
     * query returns, so a failing query leaves the old rows on screen.
     */
    public void refreshItem() {
        List<Track2> list = null;
        try {
            list = mLandDao.queryBuilder().where().eq("isLike", true).query();
            mDataList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (list != null && list.size() > 0) {
            for (Track2 track : list) {
                mDataList.add(track.getTrack());
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDataList directly, because the adapter shows that list in order.
        Track track = mDataList.get(position);
        Intent intent = new Intent(getActivity(), TingPlay.class)
                .putExtra("Track", track)
                .putExtra("CATEGORYID", track.getCategoryId());

        getActivity().startActivityForResult(intent, 108);
    }

    /**
     * Adapter over the fragment's mDataList. The constructor keeps the list reference without
     * copying it, so mList and mDataList are the same object.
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
            // Ids are row positions, so an id changes when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Track track = mList.get(position);
            MyViewHolder holder;
            // Rows are recycled. A row is inflated and its holder stored in the tag only when no
            // convertView is passed; otherwise the stored holder is reused, and every field below
            // is overwritten.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_music_search_result_track, null);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            holder.iconIv.setImageURI(Uri.parse(track.getCoverUrlLarge()));
            holder.titleTv.setText(track.getTrackTitle());
            holder.anchorTv.setText(track.getAnnouncer().getNickname());
            holder.trackPlayTimesTv.setText(String.valueOf(track.getPlayCount()));
            holder.trackDurationTv.setText(String.valueOf(track.getDuration()));
            holder.trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));

            holder.deleteItem.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so that a recycled row acts on the track it now
            // shows, using this call's track and position. A click unlikes the track in the
            // database, removes it from mDataList (which is mList), and redraws the list.
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteData(track);
                    mDataList.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Its field names and ids must match those in its view binder's bind and unbind;
         * ButterKnife.bind fills the fields in the constructor.
         */
        class MyViewHolder {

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
