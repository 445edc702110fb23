/*
 * Binds LocationBaseActivity's image grid and address TextView by id, and wires a click on the
 * address view to the activity's address method. unbind clears both fields but leaves the click
 * listener on the view.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.MultiImageEditGridView;

public class LocationBaseActivity$$ViewBinder<T extends LocationBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image_grid_view, "field 'imageGridView'");
        target.imageGridView = (MultiImageEditGridView) finder.castView(view, R.id.image_grid_view, "field 'imageGridView'");

        // The address id serves both a field and a click method, so this one lookup feeds both.
        view = (View) finder.findRequiredView(source, R.id.address, "field 'address' and method 'address'");
        ((LocationBaseActivity) target).address = (TextView) finder.castView(view, R.id.address, "field 'address'");
        // DebouncingOnClickListener drops rapid repeated clicks; the clicks that remain reach
        // doClick and the activity's address method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.imageGridView = null;
        ((LocationBaseActivity) target).address = null;
    }
}
