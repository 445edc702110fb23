/*
 * Binds a ChooseDoingActivity row holder to the four views of its row layout and clears them on
 * unbind. rl_choose_time and circle are kept as plain Views, so only title and check are cast to
 * their declared types.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChooseDoingActivity$ViewHolder$$ViewBinder<T extends ChooseDoingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'rl_choose_time'");
        target.rl_choose_time = view;
        view = finder.findRequiredView(source, R.id.circle, "field 'circle'");
        target.circle = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'check'");
        target.check = finder.castView(view, R.id.iv_check, "field 'check'");
    }

    /**
     * Drops all four references so the holder no longer keeps the row views.
     */
    @Override
    public void unbind(T target) {
        target.rl_choose_time = null;
        target.circle = null;
        target.title = null;
        target.check = null;
    }
}
