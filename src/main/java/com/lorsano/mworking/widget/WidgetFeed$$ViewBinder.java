/*
 * Copies the views with ids zhanwei, menu and con from the given source into the matching
 * WidgetFeed fields, casting each to its field's type; unbind sets the same three fields back to
 * null so the target stops holding them.
 */
package com.lorsano.mworking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class WidgetFeed$$ViewBinder<T extends WidgetFeed> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used only in the error findRequiredView raises when the id is
        // absent.
        view = finder.findRequiredView(source, R.id.zhanwei, "field 'zhanwei'");
        target.zhanwei = finder.castView(view, R.id.zhanwei, "field 'zhanwei'");
        view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
        target.menu = finder.castView(view, R.id.menu, "field 'menu'");
        view = finder.findRequiredView(source, R.id.con, "field 'con'");
        target.con = finder.castView(view, R.id.con, "field 'con'");
    }

    @Override
    public void unbind(T target) {
        target.zhanwei = null;
        target.menu = null;
        target.con = null;
    }
}
