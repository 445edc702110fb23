/*
 * Screen for deleting personal tags. It reads a TagBean list from the "data" intent extra and adds
 * one TagTv2 per tag to the flow layout. Each view's Boolean tag starts as true, and a tap flips
 * both that tag and the view's zan state. The finish action gathers the ids of views whose tag is
 * false and joins them with commas. After the user confirms, it sends them through TagDelU, and on
 * success it returns result -1 and closes.
 */
package com.lorsano.mworking.model.tag;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.LogUtil;
import library.widget.FlowLayout;

import mvp.model.bean.user.TagBean;
import mvp.usecase.domain.tag.TagDelU;
import mvp.usecase.net.BSubscriber3;

public class TagDel extends BaseBackActionBar {
  List<TagBean> list = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ui_tag_del);
    ButterKnife.bind(this);
    setActionbarTitle(getString(R.string.gerenbiaoqian));
    list = getIntent().getParcelableArrayListExtra("data");
    addTitleRightView(getDefaultTextView(mContext, R.string.finish), new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Nothing happens when the incoming list is empty.
        if (list != null && list.size() > 0) {
          String s = "";
          for (int i = 0; i < con.getChildCount(); i++) {
            TagTv2 tagTv = (TagTv2) con.getChildAt(i);
            // A false tag means the user tapped the view to deselect it, which marks that tag for
            // deletion.
            if (!(boolean) tagTv.getTag()) {
              s += (tagTv.getIds() + ",");
            }
          }
          LogUtil.l(s);
          // nothing deselected, nothing to delete
          if (s.length() == 0) {
            return;
          }
          // Drops the trailing comma. For example, ids 3 and 7 build "3,7," and become "3,7".
          s = s.substring(0, s.length() - 1);
          LogUtil.l(s);
          final String finalS = s;
          DialogUtil.d(mContext, mContext.getResources().getString(R.string.delete_confirm2), false, 0, 0, new
                  OnButtonClick() {
                    @Override
                    public void buttonClick() {
                      new TagDelU(finalS).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                          // -1 is the value of Activity.RESULT_OK.
                          TagDel.this.setResult(-1);
                          TagDel.this.finish();
                        }
                      });
                    }
                  });
        }
      }
    });
    for (final TagBean t : list) {
      final TagTv2 tagTv = new TagTv2(mContext);
      // The tag is set before setData, because setData reads it: true turns the background gray.
      // setZan(true) then switches it to blue, so every tag starts blue.
      tagTv.setTag(true);
      tagTv.setData(t);
      tagTv.setZan(true);
      tagTv.setNumGone();
      ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Margins are given in raw pixels.
      p.setMargins(8, 14, 8, 14);
      tagTv.setLayoutParams(p);
      tagTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Toggling the tag and zan together keeps them in step: deselected views show gray,
          // selected ones blue.
          v.setTag(!(boolean) v.getTag());
          tagTv.setZan(!tagTv.isZan());
        }
      });
      con.addView(tagTv);
    }
  }

  @Bind(R.id.con)
  FlowLayout con;
}
