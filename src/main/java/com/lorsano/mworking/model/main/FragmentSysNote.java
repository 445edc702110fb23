/*
 * Shows the system notes stored through SPHelper as a pull-to-refresh list. onCreateView binds the
 * views, builds a SysNoteAdapter and loads it once through refresh1. A pull-down calls refresh1
 * again, which re-parses the stored JSON into SysNote objects, replaces the adapter's list,
 * toggles the empty view and ends the refresh indicator half a second later. Tapping a row opens
 * Web with that note's subject and URL.
 */
package com.lorsano.mworking.model.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.user.Web;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.home.SysNote;
import mvp.model.database.SPHelper;

public class FragmentSysNote extends BaseFragment {

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    SysNoteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.base_list_activity, container, false);
        ButterKnife.bind(this, root);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPtrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // If refresh1 throws before it posts its delayed completion, the indicator is
                // ended here instead.
                try {
                    refresh1();
                } catch (Exception e) {
                    e.printStackTrace();
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        mNoneResultView.setVisibility(View.GONE);
        mNoneResultView.setContent(R.drawable.none_result_pan, R.string.none_result_pan);

        mPtrClassicFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SysNoteAdapter(mContext);
        setAdapterAnim(mContentListView, adapter);

        // Reads the clicked view's tag as an int position and opens that note's URL in Web, with a
        // slide-in-from-right transition.
        adapter.setClickListener(v -> {
            int pos = (int) v.getTag();
            Intent intent = Web.getIntent(mContext, adapter.getItem(pos).getSubject(), adapter.getItem(pos).getUrl(), true);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });

        // The first load reuses refresh1; a failure here is only printed.
        try {
            refresh1();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return root;
    }

    public void refresh1() throws Exception {
        // Gson throws on malformed JSON and returns null for a null string. In the null case the
        // exception comes no later than dataType.size(), and either way it reaches the caller's
        // catch block.
        List<SysNote> dataType = new Gson().fromJson(SPHelper.getSysNote(), new TypeToken<List<SysNote>>() {
        }.getType());
        adapter.setList(dataType);

        if (dataType.size() > 0) {
            mNoneResultView.setVisibility(View.GONE);
        } else {
            mNoneResultView.setVisibility(View.VISIBLE);
        }

        // Waits 500 ms before ending the indicator. The null check covers the case where
        // onDestroyView has already unbound the view in the meantime.
        new Handler().postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.refreshComplete();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the delayed callback's null check relies on.
        ButterKnife.unbind(this);
    }
}
