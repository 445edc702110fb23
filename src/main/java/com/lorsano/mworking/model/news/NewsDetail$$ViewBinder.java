/*
 * Connects a NewsDetail target's views to its fields and click handling. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it. For the three
 * title-bar images it also installs a debounced click listener that forwards to
 * target.onViewClicked. unbind clears the six view fields so the target no longer holds them.
 */
package com.lorsano.mworking.model.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class NewsDetail$$ViewBinder<T extends NewsDetail> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source. The quoted description names
        // the field in that failure, and castView uses it when the view is not of the field's
        // type.
        view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
        target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");

        view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
        target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");

        view = finder.findRequiredView(source, R.id.content_xrv, "field 'contentXrv'");
        target.contentXrv = finder.castView(view, R.id.content_xrv, "field 'contentXrv'");

        view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onViewClicked'");
        target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'");
        // Debouncing drops a second click that arrives right after the first, so one tap on a
        // title button cannot run onViewClicked twice. The clicked View v is passed through so the
        // target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.title_share_iv, "field 'titleShareIv' and method 'onViewClicked'");
        target.titleShareIv = finder.castView(view, R.id.title_share_iv, "field 'titleShareIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.title_add_fav_iv, "field 'titleAddFavIv' and method 'onViewClicked'");
        target.titleAddFavIv = finder.castView(view, R.id.title_add_fav_iv, "field 'titleAddFavIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.noneResultView = null;
        target.ptrClassicFrameLayout = null;
        target.contentXrv = null;
        target.titleLeftIv = null;
        target.titleShareIv = null;
        target.titleAddFavIv = null;
    }
}
