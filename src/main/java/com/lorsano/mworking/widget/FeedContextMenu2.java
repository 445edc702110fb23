/*
 * The same kind of ListView popup as FeedContextMenu, but 120dp wide and inflating
 * wg_context_menu2 rows that always carry an icon. setData installs a new adapter, and clicks go
 * to the listener from setOnFeedMenuItemClickListener. dismiss removes the view from its parent,
 * so the view must be attached when dismiss runs.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.List;

import library.base.MyBaseLA;
import library.base.MyViewHolder;
import library.util.ToolsUtil;

/**
 * 作为多条目右键菜单
 */
public class FeedContextMenu2 extends ListView {
  List<ContextMenu> list = new ArrayList<>();
  private AdapterView.OnItemClickListener onItemClickListener;
  Tadapter tadapter;

  public FeedContextMenu2(Context context) {
    super(context);
    init();
  }

  /**
   * A new adapter is made on every call, replacing any earlier one.
   */
  void setData(List<ContextMenu> list){
    tadapter=new Tadapter(list);
    setAdapter(tadapter);
  }
  private void init() {
    setBackgroundResource(R.drawable.pop_tips);
    setLayoutParams(new AbsListView.LayoutParams(ToolsUtil.dp2px(getContext(), 120), ViewGroup.LayoutParams.WRAP_CONTENT));
    setDividerHeight(1);
    setDivider(getResources().getDrawable(R.drawable.divider));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  public void dismiss() {
    ((ViewGroup) getParent()).removeView(this);
  }

  public void setOnFeedMenuItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
    super.setOnItemClickListener(onItemClickListener);
  }


  class Tadapter extends MyBaseLA<ContextMenu> {
    public Tadapter(List<ContextMenu> list) {
      super(FeedContextMenu2.this.getContext(), list, R.layout.wg_context_menu2);
    }

    @Override
    protected void convert(MyViewHolder viewHolder, ContextMenu bean) {
      TextView button = viewHolder.getView(R.id.t10);
      ImageView v = viewHolder.getView(R.id.image);
      ImageView ic = viewHolder.getView(R.id.ic);
      ImageView unread = viewHolder.getView(R.id.unread);
      button.setText(bean.getName());
      // Unchecked rows hide the mark with INVISIBLE, which keeps its space in the row.
      if (bean.isChecked()){
        v.setVisibility(VISIBLE);
      }else{
        v.setVisibility(INVISIBLE);
      }
      // Unlike FeedContextMenu, the image flag is ignored here. The icon view's visibility is
      // never changed, and it always gets getIcSrc, including the default -1 when no id was set.
      ic.setImageResource(bean.getIcSrc());
      // The unread dot is GONE unless the row is flagged.
      if (bean.isUnread()){
        unread.setVisibility(VISIBLE);
      }else{
        unread.setVisibility(GONE);
      }

    }
  }
}
