/*
 * Binds a LocationAdapter row holder's name and address TextViews to ids in the row view, failing
 * through the finder when either is missing; unbind sets both fields to null.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class LocationAdapter$MyViewHolder$$ViewBinder<T extends LocationAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");

        // Uses the same lookup-then-cast steps as name, for the address id.
        view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.address = null;
    }
}
