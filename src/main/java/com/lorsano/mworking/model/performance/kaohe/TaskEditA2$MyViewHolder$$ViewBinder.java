/*
 * Fills the three row views of a TaskEditA2.MyViewHolder from a source view. bind looks up each
 * required id through the Finder and casts it into the matching holder field. unbind nulls those
 * same three fields so the holder stops referencing the row views.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskEditA2$MyViewHolder$$ViewBinder<T extends TaskEditA2.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description is passed so that ButterKnife can name the holder field when the
        // id is missing. castView then converts the view to the type that field declares.
        view = finder.findRequiredView(source, R.id.name_dpt, "field 'name_dpt'");
        target.name_dpt = finder.castView(view, R.id.name_dpt, "field 'name_dpt'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
        target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    }

    @Override
    public void unbind(T target) {
        target.name_dpt = null;
        target.image = null;
        target.clear = null;

    }
}
