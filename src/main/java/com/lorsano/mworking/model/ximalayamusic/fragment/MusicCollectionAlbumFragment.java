/*
 * Lists the albums marked as liked, read from the Album2 table through an ORMLite DAO, and lets
 * the user open or remove them. onCreateView obtains the DAO, and onActivityCreated then builds
 * the list and the adapter; the public methods rely on both existing. Removing an album never
 * deletes its row: deleteData rewrites it with isLike false, which keeps it out of later queries.
 */
package com.lorsano.mworking.model.ximalayamusic.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicAlbumDetailsActivity;
import com.lorsano.mworking.model.ximalayamusic.activity.MusicBatchDeleteAlbumActivity;
import com.lorsano.mworking.model.ximalayamusic.bean.Album2;
import com.lorsano.mworking.receiver.DBHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MusicCollectionAlbumFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View view;
    private ListView mListView;
    private MyAdapter mAdapter;
    private List<Album> mDataList;
    private DBHelper mDbHelper;
    /**
     * Stays null if getAlbums throws in onCreateView, since that exception is only printed.
     */
    private Dao<Album2, Integer> mLandDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_music_collection_album, container, false);
        mListView = (ListView) view.findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);
        //实例化数据库管理类
        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            mLandDao = mDbHelper.getAlbums();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
    }

    /**
     * Takes album ids as strings from the batch-delete screen and compares them with
     * String.valueOf(item.getId()), so album 123 matches only "123". Matches are collected first
     * and removed after the loop, because removing from mDataList inside the for-each would throw
     * ConcurrentModificationException. Each match is also unliked in the database.
     */
    public void getReturnData(List<String> list) {
        showProgressDialog();
        List<Album> tempList = new ArrayList<>();
        for (Album item : mDataList) {
            if (list.contains(String.valueOf(item.getId()))) {
                tempList.add(item);
                deleteData(item);
            }
        }
        mDataList.removeAll(tempList);

        hideProgressDialog();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the whole current list to the batch-delete screen; the cast works because initData
     * always makes mDataList an ArrayList. Since it starts through getActivity(), the result
     * arrives in the activity's onActivityResult under request code 103.
     */
    public void startDeleteData() {
        Intent intent = new Intent(getActivity(), MusicBatchDeleteAlbumActivity.class);
        intent.putParcelableArrayListExtra("ALBUMLIST", (ArrayList) mDataList);
        // 批量删除专辑的请求码
        getActivity().startActivityForResult(intent, 103);
    }

    /**
     * Creates the list and the adapter that shares it, then loads every Album2 row with isLike
     * true and converts each one with getAlbum. If the query throws, x stays null and the list
     * stays empty.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new MyAdapter(mContext, mDataList);
        mListView.setAdapter(mAdapter);

        List<Album2> x = null;
        try {
            x = mLandDao.queryBuilder().where().eq("isLike", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (x != null && x.size() > 0) {
            for (Album2 item : x) {
                mDataList.add(item.getAlbum());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the first row whose albumId matches; if there is none, a new Album2 is made, so
     * unliking an unknown album inserts a row. setData copies the current album values before
     * isLike is cleared, and createOrUpdate then updates or inserts the row. A failed write shows
     * a toast.
     */
    private void deleteData(Album item) {
        List<Album2> y = null;
        try {
            y = mLandDao.queryBuilder().where().eq("albumId", item.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Album2 t;
        if (y != null && y.size() > 0) {
            t = y.get(0);
        } else {
            t = new Album2();
        }
        t.setData(item);
        t.setLike(false);
        try {
            mLandDao.createOrUpdate(t);
        } catch (SQLException e) {
            showToast("删除失败", Toast.LENGTH_LONG);
            e.printStackTrace();
        }
    }

    /**
     * The clear sits after the query inside the try, so if the query throws, the old list stays on
     * screen instead of going blank.
     */
    public void refreshItem() {
        List<Album2> x = null;
        try {
            x = mLandDao.queryBuilder().where().eq("isLike", true).query();
            mDataList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (x != null && x.size() > 0) {
            for (Album2 item : x) {
                mDataList.add(item.getAlbum());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the album and its category id; the host activity receives the result under request
     * code 107.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = mDataList.get(position);
        Intent intent = new Intent(getActivity(), MusicAlbumDetailsActivity.class);
        intent.putExtra("ALBUM", album);
        intent.putExtra("CATEGORYID", album.getCategoryId());
        // 专辑详情的请求码
        getActivity().startActivityForResult(intent, 107);
    }

    /**
     * Holds the same list object as mDataList, so the fragment's changes to that list appear after
     * notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<Album> mList;

        public MyAdapter(Context context, List<Album> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Album getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final Album album = mList.get(position);
            MyViewHolder holder;
            // Reuses a recycled row view and its holder when one is given, so findViewById runs
            // only once per inflated view.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_music_search_result_album, null);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            holder.iconIv.setImageURI(Uri.parse(album.getCoverUrlLarge()));
            holder.titleTv.setText(album.getAlbumTitle());
            holder.descTv.setText(album.getAlbumIntro());
            // Appends 集 to the count, so 12 tracks shows as 12集.
            holder.totalTracksIncludeTv.setText(album.getIncludeTrackCount() + "集");
            holder.deleteItem.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind. After a removal, notifyDataSetChanged
            // rebinds the rows, so the shifted rows capture their new positions.
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteData(album);
                    mDataList.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class MyViewHolder {
            TextView totalAlbumNum;
            SimpleDraweeView iconIv;
            TextView titleTv;
            TextView descTv;
            TextView totalTracksIncludeTv;
            ImageView deleteItem;

            MyViewHolder(View v) {
                totalAlbumNum = (TextView) v.findViewById(R.id.total_album_num);
                iconIv = (SimpleDraweeView) v.findViewById(R.id.icon_iv);
                titleTv = (TextView) v.findViewById(R.id.title_tv);
                descTv = (TextView) v.findViewById(R.id.desc_tv);
                totalTracksIncludeTv = (TextView) v.findViewById(R.id.total_tracks_include_tv);
                deleteItem = (ImageView) v.findViewById(R.id.delete_item);
            }
        }
    }
}
