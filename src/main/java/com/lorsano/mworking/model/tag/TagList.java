/*
 * Screen listing the people who endorsed a tag. The static getIntent packs a title and a TagBean
 * list into extras, and onCreate reads both back. It then shows the count line, sets up a vertical
 * RecyclerView with a TagAdapter, and shows the empty view when the list has no entries.
 */
package com.lorsano.mworking.model.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;
import java.util.List;

import library.widget.NoneResultView;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.user.TagBean;

public class TagList extends BaseBackActionBar {


  /**
   * The extra keys "title" and "data" must match the ones read back in onCreate. This static
   * method takes parameters, so it does not replace Activity's own getIntent().
   */
  public static Intent getIntent(Context context, String title, ArrayList<TagBean> list) {
    Intent mIntent = new Intent(context, TagList.class);
    mIntent.putExtra("title", title);
    mIntent.putParcelableArrayListExtra("data", list);
    return mIntent;
  }

  List<TagBean> list = new ArrayList<>();
  TagAdapter tagAdapter;
  @Bind(R.id.none_result_view)
  NoneResultView noneResultView;
  @Bind(R.id.content_list_view)
  RecyclerView contentListView;
  @Bind(R.id.ptr_classic_frame_layout)
  PtrClassicFrameLayout ptrClassicFrameLayout;
  @Bind(R.id.text)
  TextView text;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_list2);
    ButterKnife.bind(this);
    // This no-argument call is Activity's getIntent, not the static builder above.
    title = getIntent().getStringExtra("title");
    list = getIntent().getParcelableArrayListExtra("data");
    setActionbarTitle(title);
    text.setVisibility(View.VISIBLE);
    // Shows the total count. For example, 5 entries display "共5人认可此靠谱".
    text.setText("共" + list.size() + "人认可此靠谱");
    contentListView.setLayoutManager(new LinearLayoutManager(mContext));
    contentListView.addItemDecoration(new VerticalDecoration(4));

    // The listener is empty, so every row gets a click handler that does nothing.
    tagAdapter = new TagAdapter(mContext, new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });

    setAdapterAnim(contentListView, tagAdapter);
    tagAdapter.setList(list);
    // The empty view appears when the list has no entries and is hidden otherwise.
    if (list.size() <= 0) {
      noneResultView.setVisibility(View.VISIBLE);
    } else {
      noneResultView.setVisibility(View.GONE);
    }
  }

  /**
   * Filled from the "title" extra in onCreate.
   */
  String title;
}
