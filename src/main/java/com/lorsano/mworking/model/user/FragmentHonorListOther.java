/*
 * Shows honor items in a three-column grid, loaded through HonorListU and fed to HonorAdapter.
 * onCreateView binds the views, sets up the adapter and its click handler, and calls refresh.
 * Tapping an item opens HonorDetail for a result with request code 5, and when that result arrives
 * refresh reloads the list. refresh also shows the empty-state view when the loaded list has no
 * items.
 */
package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import library.widget.NoneResultView;

import mvp.model.bean.shop.DoneBean;
import mvp.model.bean.shop.Honor;
import mvp.usecase.domain.shop.HonorListU;

public class FragmentHonorListOther extends BaseFragment {
    @Bind(R.id.choujiang)
    XRecyclerView undoListView;
    @Bind(R.id.none_result_view)
    NoneResultView none_result_view;
    HonorAdapter undoA;
    HonorListU getGoodsU;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_honor_m, container, false);
        ButterKnife.bind(this, view);
        // Pull-to-refresh is turned off, so the list reloads only in onCreateView and after
        // HonorDetail returns.
        undoListView.setPullRefreshEnabled(false);
        undoListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        undoA = new HonorAdapter(mContext);
        undoA.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view's tag must hold the item's Integer position; the cast unboxes
                // it, so a null tag throws NullPointerException.
                int pos = (int) view.getTag();
                DoneBean done = undoA.getItem(pos);
                startActivityForResult(HonorDetail.getIntent(mContext, true, true, done), 5);
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        });

        undoListView.setAdapter(undoA);

        // Created before refresh, which executes it.
        getGoodsU = new HonorListU();
        refresh();
        return view;
    }

    private void refresh() {
        getGoodsU.execute(new BaseSubscriber<Honor>(mContext) {
            @Override
            public void onResponseSuccess(Honor honor) {
                // The adapter gets the list first; the empty view is then hidden when the list has
                // at least one item and shown when it has none.
                undoA.setList(honor.getDone());
                if (honor.getDone().size() > 0) {
                    none_result_view.setVisibility(View.GONE);
                } else {
                    none_result_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 5 triggers a reload whatever resultCode is, for example
        // after the user simply backs out of HonorDetail.
        if (requestCode == 5) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
