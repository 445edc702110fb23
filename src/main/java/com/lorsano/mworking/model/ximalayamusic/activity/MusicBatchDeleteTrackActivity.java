/*
 * Lets the user pick tracks from a list passed in by the caller and hands the chosen track data
 * ids back as a result. onCreate sets the shared batch-delete layout, binds views and calls
 * initData, which reads the Track list from the intent and wraps it, with a shared id list, in the
 * adapter. Row taps toggle one id, the select-all row fills or empties the id list, and the
 * confirm button returns the ids as strings under the same "TRACKLIST" key and finishes.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.ximalayamusic.adapter.MusicBatchDeleteTrackAdapter;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

public class MusicBatchDeleteTrackActivity extends BaseBackActionBar implements
    AdapterView.OnItemClickListener {

  @Bind(R.id.listView) ListView mListView;
  @Bind(R.id.choose_all_tv) TextView chooseAllTv;
  @Bind(R.id.music_selected_status_iv) ImageView musicSelectedStatusIv;
  @Bind(R.id.music_download_now_tv) TextView musicDownloadNowTv;
  @Bind(R.id.change_selected_status_ll) LinearLayout changeSelectedStatusLl;

  private List<Track> mDataList;
  private MusicBatchDeleteTrackAdapter mAdapter;
  /**
   * Holds track data ids, not positions. This list goes into the adapter's constructor, and each
   * change to it here is followed by notifyDataSetChanged.
   */
  private List<Long> mSelectedList;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_music_batch_delete);
    ButterKnife.bind(this);
    setActionbarTitle("批量删除");
    initData();
  }

  private void initData() {
    mDataList = getIntent().getParcelableArrayListExtra("TRACKLIST");
    if (mDataList == null) {
      finish();
    }
    mSelectedList = new ArrayList<>();
    // The adapter receives mSelectedList, the same list that the click handlers change.
    mAdapter = new MusicBatchDeleteTrackAdapter(mContext, mDataList, mSelectedList);
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(this);
    mAdapter.notifyDataSetChanged();
  }

  @OnClick({ R.id.music_download_now_tv, R.id.change_selected_status_ll })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.music_download_now_tv:
        List<String> tempList = new ArrayList<>();
        // Iterating mDataList keeps the output in list order. For example, with tracks 3, 4 and 8
        // where 8 and then 3 were tapped, the result is ["3", "8"].
        for (Track albumMs : mDataList) {
          if (mSelectedList.contains(albumMs.getDataId())) {
            tempList.add(String.valueOf(albumMs.getDataId()));
          }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("TRACKLIST", (ArrayList<String>) tempList);
        setResult(RESULT_OK, intent);
        finish();
        break;
      case R.id.change_selected_status_ll:
        // The label text holds the select-all state: "全选" sends this branch to select every track
        // and change the label, so the following click takes the else branch and clears the list.
        if (chooseAllTv.getText().toString().equals("全选")) {
          // Clearing before refilling avoids duplicate ids when some rows were already tapped.
          mSelectedList.clear();
          for (Track albumMs : mDataList) {
            mSelectedList.add(albumMs.getDataId());
          }
          musicSelectedStatusIv.setImageResource(R.drawable.music_selected);
          chooseAllTv.setText("取消全选");
        } else {
          mSelectedList.clear();
          musicSelectedStatusIv.setImageResource(R.drawable.music_no_selected);
          chooseAllTv.setText("全选");
        }
        mAdapter.notifyDataSetChanged();
        break;
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Track albumMs = mDataList.get(position);
    if (mSelectedList.contains(albumMs.getDataId())) {
      // The explicit Long makes this List.remove(Object), removing the matching id value instead
      // of an element at an index.
      mSelectedList.remove(Long.valueOf(albumMs.getDataId()));
    } else {
      mSelectedList.add(albumMs.getDataId());
    }
    mAdapter.notifyDataSetChanged();
  }
}
