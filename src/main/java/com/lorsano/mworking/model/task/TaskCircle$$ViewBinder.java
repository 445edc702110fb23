/*
 * Connects a TaskCircle screen to its layout. bind looks up twelve views by id in the given source
 * and stores each in the target's matching field. It also routes clicks on the four option layouts
 * to the target's onClick, and unbind clears the same fields. Each lookup is required, so bind
 * must run after the layout holding these ids is in place, or it fails.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class TaskCircle$$ViewBinder<T extends TaskCircle> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of calls finds the view, then casts it
        // to the field's declared type, and the description string names the field in any error.
        View view;
        view = (View) finder.findRequiredView(source, R.id.circle1, "field 'circle1'");
        target.circle1 = (TextView) finder.castView(view, R.id.circle1, "field 'circle1'");
        view = (View) finder.findRequiredView(source, R.id.circle2, "field 'circle2'");
        target.circle2 = (TextView) finder.castView(view, R.id.circle2, "field 'circle2'");
        view = (View) finder.findRequiredView(source, R.id.circle3, "field 'circle3'");
        target.circle3 = (TextView) finder.castView(view, R.id.circle3, "field 'circle3'");
        view = (View) finder.findRequiredView(source, R.id.circle4, "field 'circle4'");
        target.circle4 = (TextView) finder.castView(view, R.id.circle4, "field 'circle4'");
        view = (View) finder.findRequiredView(source, R.id.circle1_iv, "field 'circle1Iv'");
        target.circle1Iv = (ImageView) finder.castView(view, R.id.circle1_iv, "field 'circle1Iv'");
        view = (View) finder.findRequiredView(source, R.id.circle2_iv, "field 'circle2Iv'");
        target.circle2Iv = (ImageView) finder.castView(view, R.id.circle2_iv, "field 'circle2Iv'");
        view = (View) finder.findRequiredView(source, R.id.circle3_iv, "field 'circle3Iv'");
        target.circle3Iv = (ImageView) finder.castView(view, R.id.circle3_iv, "field 'circle3Iv'");
        view = (View) finder.findRequiredView(source, R.id.circle4_iv, "field 'circle4Iv'");
        target.circle4Iv = (ImageView) finder.castView(view, R.id.circle4_iv, "field 'circle4Iv'");
        // The option layouts are both fields and click sources, so the description names the
        // method too, and the same found view receives the listener.
        view = (View) finder.findRequiredView(source, R.id.circle1_layout, "field 'circle1Layout' and method 'onClick'");
        target.circle1Layout = (FrameLayout) finder.castView(view, R.id.circle1_layout, "field 'circle1Layout'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled. A quick double tap therefore runs onClick once, which matters for the fourth
        // option because it opens another screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four layouts share this one handler, which tells them apart by the clicked
                // view's id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.circle2_layout, "field 'circle2Layout' and method 'onClick'");
        target.circle2Layout = (FrameLayout) finder.castView(view, R.id.circle2_layout, "field 'circle2Layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.circle3_layout, "field 'circle3Layout' and method 'onClick'");
        target.circle3Layout = (FrameLayout) finder.castView(view, R.id.circle3_layout, "field 'circle3Layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.circle4_layout, "field 'circle4Layout' and method 'onClick'");
        target.circle4Layout = (FrameLayout) finder.castView(view, R.id.circle4_layout, "field 'circle4Layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the target no longer holds the views; the click
        // listeners stay attached to the views themselves.
        target.circle1 = null;
        target.circle2 = null;
        target.circle3 = null;
        target.circle4 = null;
        target.circle1Iv = null;
        target.circle2Iv = null;
        target.circle3Iv = null;
        target.circle4Iv = null;
        target.circle1Layout = null;
        target.circle2Layout = null;
        target.circle3Layout = null;
        target.circle4Layout = null;
    }
}
