package com.lorsano.mworking.model.tag;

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

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.user.TagBean;

/**
 * Adapter for a RecyclerView that shows one row per TagBean, with avatar, name and department.
 * Rows of anonymous users show a fixed name and a default avatar instead. A single click listener
 * passed to the constructor is attached to every row. The row's position is stored as the root
 * view's tag so that the listener can tell which row was clicked.
 */
public class TagAdapter extends MyBaseRA<TagBean, TagAdapter.MyViewHolder> {
  public TagAdapter(Context context, View.OnClickListener onItemClickListener) {
    super(context);
    // With a null listener the field stays null, and rows get no click handler.
    if (onItemClickListener != null) {
      this.mOnItemClickListener = onItemClickListener;
    }
  }

  View.OnClickListener mOnItemClickListener;

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.it_tag, parent, false);

    MyViewHolder viewHolder = new MyViewHolder(view);
    if (mOnItemClickListener != null) {
      // The same listener serves every row. It identifies the row through the position tag set in
      // onBindViewHolder.
      viewHolder.parentView.setOnClickListener(mOnItemClickListener);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, final int position) {
    TagBean doItem = getItem(position);
    holder.name.setText(doItem.getName());
    holder.dpt.setText(doItem.getDpt());
    // An anonymous value of 1 hides the department, replaces the name and uses the bundled default
    // avatar.
    if (doItem.getAnonymous() == 1) {
      holder.dpt.setVisibility(View.GONE);
      holder.name.setText("神秘的TA");
      holder.avatar.setImageURI(UriUtil.getResourceUri(R.drawable.icon_user_default));
    } else {
      // Visibility is restored here because recycled holders may still carry GONE from an earlier
      // anonymous row.
      holder.dpt.setVisibility(View.VISIBLE);
      holder.avatar.setImageURI(Uri.parse(doItem.getImg()));
    }
    // The tag is rewritten on every bind, so it follows the holder when it is reused for another
    // position.
    holder.parentView.setTag(position);
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    View parentView;

    MyViewHolder(View view) {
      super(view);
      this.parentView = view;
      ButterKnife.bind(this, view);
    }

    @Bind(R.id.avatar)
    SimpleDraweeView avatar;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.dpt)
    TextView dpt;
  }
}
