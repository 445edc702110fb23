/*
 * Fills a news feed row holder's image, switch row, switch, two text fields and divider from the
 * views with matching ids inside a row view, and clears them again on unbind. Every view is
 * required, so a row layout that lacks any of these ids fails at bind time rather than later with
 * a null field.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class NewsFeedAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.news.NewsFeedAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.check_ll, "field 'checkLl'");
        target.checkLl = finder.castView(view, R.id.check_ll, "field 'checkLl'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
        target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
        // The divider field is declared as a plain View, so the found view is stored without a
        // cast.
        target.diliver = finder.findRequiredView(source, R.id.diliver, "field 'diliver'");
    }

    @Override
    public void unbind(T target) {
        // Clears all six fields that bind set, in the same order.
        target.img = null;
        target.checkLl = null;
        target.checkbox = null;
        target.title = null;
        target.title2 = null;
        target.diliver = null;
    }
}
