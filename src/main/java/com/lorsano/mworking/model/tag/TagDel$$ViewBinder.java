/*
 * Binds the FlowLayout with id con into a TagDel screen, and clears that field again on unbind.
 */
package com.lorsano.mworking.model.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagDel$$ViewBinder<T extends com.lorsano.mworking.model.tag.TagDel> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.con, "field 'con'");
        target.con = finder.castView(view, R.id.con, "field 'con'");
    }

    @Override
    public void unbind(T target) {
        target.con = null;
    }
}
