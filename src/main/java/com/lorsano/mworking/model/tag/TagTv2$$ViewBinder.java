/*
 * Binds the tv, tv_num and ll views of a TagTv2 by resource id. ll is kept as a plain View with no
 * cast. unbind clears all three fields.
 */
package com.lorsano.mworking.model.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagTv2$$ViewBinder<T extends com.lorsano.mworking.model.tag.TagTv2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = view;
    }

    @Override
    public void unbind(T target) {
        target.tv = null;
        target.tv_num = null;
        target.ll = null;
    }
}
