/*
 * Binds the four child views of one tag row onto a YinXiangHotAdapter.MyViewHolder, and clears
 * them again. ButterKnife calls bind from the holder's constructor and calls unbind when the
 * holder is released.
 */
package com.lorsano.mworking.model.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.chatter.AvatarProgressBar;

public class YinXiangHotAdapter$MyViewHolder$$ViewBinder<T extends YinXiangHotAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView names its field, so a row layout that lacks iv, tv, layout1 or pro
     * fails with that name. castView then checks that the view has the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
        view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
        view = (View) finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
        target.layout1 = (LinearLayout) finder.castView(view, R.id.layout1, "field 'layout1'");
        view = (View) finder.findRequiredView(source, R.id.pro, "field 'pro'");
        target.pro = (AvatarProgressBar) finder.castView(view, R.id.pro, "field 'pro'");
    }

    /**
     * Nulls every bound field so the holder no longer refers to the row's views.
     */
    @Override public void unbind(T target) {
        target.iv = null;
        target.tv = null;
        target.layout1 = null;
        target.pro = null;
    }
}
