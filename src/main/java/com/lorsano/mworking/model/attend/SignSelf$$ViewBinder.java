/*
 * Connects SignSelf's layout views to its fields after the parent binder has done the same for
 * LocationBaseActivity's fields, and clears them on unbind. bind looks up each id in source and
 * casts the views whose field type is narrower than View. It also routes clicks on cancel and daka
 * to the activity's onClick. unbind mirrors bind, so no view reference is kept once the activity
 * lets go of its views.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.RevealBackgroundView;

public class SignSelf$$ViewBinder<T extends com.lorsano.mworking.model.attend.SignSelf>
        extends com.lorsano.mworking.model.attend.LocationBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the inherited fields are filled before the subclass ones are attached.
        super.bind(finder, target, source);

        View view;
        // If the id is absent from source, findRequiredView fails with an error naming the quoted
        // field, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        // The debouncing listener drops a second click that arrives right after the first, so a
        // quick double tap on cancel or daka reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.daka, "field 'daka' and method 'onClick'");
        target.daka = finder.castView(view, R.id.daka, "field 'daka'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
        // These four fields are declared as plain View, so the found view is stored without a
        // cast.
        target.layout1 = view;
        view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
        target.layout2 = view;
        view = finder.findRequiredView(source, R.id.image_grid_view_layout, "field 'image_grid_view_layout'");
        target.image_grid_view_layout = view;
        view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = view;
        view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
        target.vRevealBackground = finder.castView(view, R.id.vRevealBackground, "field 'vRevealBackground'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.address = null;
        target.cancel = null;
        target.daka = null;
        target.layout1 = null;
        target.layout2 = null;
        target.image_grid_view_layout = null;
        target.tips = null;
        target.vRevealBackground = null;
    }
}
