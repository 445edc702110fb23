/*
 * Lists the tracks whose stored Track2 row is flagged as played, opens a track when it is tapped,
 * and removes tracks from the history either by swipe or through a batch screen. initView binds
 * the views, gets the Track2 DAO from DBHelper and calls initData, which fills mDataList from the
 * database. Both removal paths go through deleteData. deleteData keeps the row but writes isPlayed
 * false, so the track drops out of the next load. The in-memory list is edited separately, and
 * each change is followed by notifyDataSetChanged.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.ximalayamusic.adapter.MusicPlayHistoryAdapter;
import com.lorsano.mworking.model.ximalayamusic.bean.Track2;
import com.lorsano.mworking.receiver.DBHelper;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.j256.ormlite.dao.Dao;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import library.util.ToolsUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

/**
 * 播放历史Activity
 *
 */
public class MusicPlayHistoryActivity extends BaseBackActionBar implements AdapterView.OnItemClickListener {

    private SwipeMenuListView mListView;
    private MusicPlayHistoryAdapter mAdapter;
    private List<Track> mDataList;
    private NoneResultView mNoneView;
    private PtrClassicFrameLayout mPtrFl;

    /**
     *  数据库操作类
     */
    private DBHelper mDbHelper;
    private Dao<Track2, Integer> mLandDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play_history);
        initView();
    }

    private void initView() {
        setActionbarTitle(getString(R.string.music_play_history));
        setRightImage(R.drawable.ic_bottom_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole current list as TRACKLIST. The cast holds because initData is
                // the only place mDataList is assigned, and it uses an ArrayList. Request code 1
                // is matched in onActivityResult.
                Intent intent = new Intent(mContext,MusicBatchDeleteTrackActivity.class);
                intent.putParcelableArrayListExtra("TRACKLIST", (ArrayList<? extends Parcelable>) mDataList);
                startActivityForResult(intent,1);
            }
        });
        mPtrFl = (PtrClassicFrameLayout) findViewById(R.id.ptr_fl);
        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mNoneView = (NoneResultView) findViewById(R.id.none_result_view);

        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            mLandDao = mDbHelper.getTracks();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        // mDataList is the list handed to the adapter, and later adds and removes on it are
        // followed by notifyDataSetChanged.
        mAdapter = new MusicPlayHistoryAdapter(mContext,mDataList);
        mListView.setAdapter(mAdapter);

        initSwipeMenu();

        mListView.setOnItemClickListener(this);

        List<Track2> x = null;
        try {
            // Loads only rows flagged as played. A failed query leaves the result null, which is
            // handled the same as an empty history.
            x = mLandDao.queryBuilder().where().eq("isPlayed", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(x != null && x.size() > 0){
            for(Track2 item : x){
                mDataList.add(item.getTrack());
            }
        }else{
            // With no rows, the refresh layout is hidden and the empty view is shown.
            mPtrFl.setVisibility(View.GONE);
            mNoneView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Each row's menu gets a single red, 60dp-wide delete item, so index 0 in the
                // click listener is that delete.
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.btn_text_red)));
                openItem.setWidth(ToolsUtil.dp2px(mContext,60));
                openItem.setTitle("删除");
                openItem.setTitleSize(14);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The track is read before it is removed, so deleteData still receives it once it
                // has left the list.
                Track item = mDataList.get(position);
                switch (index) {
                    case 0:
                        mDataList.remove(position);
                        deleteData(item);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TRACKLIST holds data ids as strings, so each track's id goes through String.valueOf
        // before the contains check; dataId 12345 matches "12345". Matches are removed after the
        // loop, because removing from mDataList while iterating it would throw
        // ConcurrentModificationException.
        if(requestCode == 1 && resultCode == RESULT_OK){
            List<String> list = data.getStringArrayListExtra("TRACKLIST");
            List<Track> tempList = new ArrayList<>();
            if(list != null){
                showProgressDialog();
                for(Track item : mDataList){
                    if(list.contains(String.valueOf(item.getDataId()))){
                        tempList.add(item);
                        deleteData(item);
                    }
                }
                mDataList.removeAll(tempList);
                hideProgressDialog();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reuses the first Track2 row with the same dataId, or a new Track2 when the query finds none
     * or fails. It stores the Track in that row, clears its played flag, and saves with
     * createOrUpdate, which inserts or updates as needed. A failed save shows a toast.
     */
    private void deleteData(Track item){
        List<Track2> y = null;
        try {
            y = mLandDao.queryBuilder().where().eq("dataId", item.getDataId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Track2 t;
        if (y != null && y.size() > 0) {
            t = y.get(0);
        } else {
            t = new Track2();
        }
        t.setData(item);
        t.setPlayed(false);
        try {
            mLandDao.createOrUpdate(t);
        } catch (SQLException e) {
            showToast("删除失败",1);
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDataList directly. The Track and its category id are passed to
        // TingPlay as the Track and CATEGORYID extras.
        Track track = mDataList.get(position);
        Intent intent = new Intent(mContext, TingPlay.class).putExtra("Track", track)
                .putExtra("CATEGORYID", track.getCategoryId());
        startActivity(intent);
    }
}
