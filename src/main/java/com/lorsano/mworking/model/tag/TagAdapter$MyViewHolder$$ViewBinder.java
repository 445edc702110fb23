/*
 * Binds the avatar, name and dpt views of a TagAdapter row holder by resource id. findRequiredView
 * fails if the layout lacks any of the three ids. unbind clears the same three fields so the
 * holder no longer points at the views.
 */
package com.lorsano.mworking.model.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.tag.TagAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
        target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.dpt = null;
    }
}
