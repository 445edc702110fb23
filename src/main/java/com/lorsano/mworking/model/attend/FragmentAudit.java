/*
 * Shows a pull-to-refresh list of Audit2 items whose adapter depends on the role argument. Role 1
 * uses AuditFaqiAdapter, and role 2 uses AuditShenpiAdapter with reject and approve buttons. A
 * PresenterAuditList built from role and type loads the pages and calls back through the VBaseList
 * methods, which forward to whichever adapter was made. onCreateView creates the adapter before
 * attaching the presenter. Reject opens another screen and reloads when it returns OK; approve
 * sends an update and reloads on success.
 */
package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.user.AuditFaqiAdapter;
import com.lorsano.mworking.model.user.AuditShenpiAdapter;
import com.lorsano.mworking.model.user.BoHui;
import com.lorsano.mworking.view.VBaseList;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.attend.Audit2;
import mvp.usecase.domain.setting.SetProgressU;
import mvp.usecase.net.BSubscriber3;

public class FragmentAudit extends BaseFragment implements VBaseList<Audit2> {

    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    AuditShenpiAdapter findA;
    AuditFaqiAdapter findA1;

    PresenterAuditList mPresenter;
    int role;
    String type;

    /**
     * Role and type travel in the arguments bundle so they are still available when the fragment
     * is recreated; onCreate reads them back.
     */
    public static FragmentAudit newInstance(int role, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("role", role);
        bundle.putString("type", type);
        FragmentAudit fragment = new FragmentAudit();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Role defaults to 1 when absent; type may be null if it was never put.
        role = getArguments().getInt("role", 1);
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.base_list2, container, false);
        ButterKnife.bind(this, view);

        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only roles 1 and 2 create an adapter, and only the field for the chosen role is set.
        switch (role) {
            case 1:
                findA1 = new AuditFaqiAdapter(mContext);
                setAdapterAnim(mContentListView, findA1);
                break;
            case 2:
                findA = new AuditShenpiAdapter(mContext);
                setAdapterAnim(mContentListView, findA);

                // Reject: open the rejection screen, refresh on its result
                findA.setBohuiClick(v -> {
                    // The row position is read from the clicked view's tag, which must hold an
                    // Integer.
                    int pos = (int) v.getTag();
                    Audit2 x = findA.getItem(pos);
                    // Request code 5 is the one onActivityResult checks before reloading.
                    startActivityForResult(BoHui.getIntent(mContext, x.getPid()), 5);
                    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                });
                // Approve: mark the item as passed, then refresh
                findA.setPassiClick(v -> {
                    int pos = (int) v.getTag();
                    Audit2 x = findA.getItem(pos);
                    // Sends the item's pid with the value 1; only a successful response triggers
                    // the reload.
                    new SetProgressU(x.getPid(), 1).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            startRefreshing();
                        }
                    });
                });
                break;
        }


        // Pulling down reloads from the start and pulling up asks for the next page; both only
        // delegate to the presenter.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });
        mPresenter = new PresenterAuditList(mContext, role, type);
        mPresenter.attachView(this);


        return view;
    }


    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            // REFRESH mode allows only pull-down, which turns off load-more; the null check covers
            // calls made while the layout field is unset.
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void enablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            // BOTH mode turns pull-up load-more back on alongside pull-down refresh.
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    @Override
    public void startRefreshing() {
        if (mPtrClassicFrameLayout != null) {
            // Shows the refresh header and also asks the presenter to reload the list.
            mPtrClassicFrameLayout.autoRefresh();
            mPresenter.refresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout != null && mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        if (mPtrClassicFrameLayout != null) {
            // Also closes any progress dialog opened through showProgressBar, so one call ends
            // both indicators.
            mPtrClassicFrameLayout.refreshComplete();
        }
        hideProgressDialog();
    }

    @Override
    public void setData(List data) {
        switch (role) {
            case 1:
                findA1.setList(data);
                break;
            case 2:
                findA.setList(data);
                break;
        }
    }

    @Override
    public void addData(List data) {
        switch (role) {
            case 1:
                findA1.addList(data);
                break;
            case 2:
                findA.addList(data);
                break;
        }
    }

    @Override
    public int getDataCount() {
        // Stays 0 when the role matched neither case, since no adapter was asked.
        int size = 0;
        switch (role) {
            case 1:
                size = findA1.getItemCount();
                break;
            case 2:
                size = findA.getItemCount();
                break;
        }
        return size;
    }

    @Override
    public void setItem(int index, Audit2 t) {
        switch (role) {
            case 1:
                findA1.setItem(index, t);
                break;
            case 2:
                findA.setItem(index, t);
                break;
        }
    }

    @Override
    public Audit2 getItem(int index) {
        // Returns null when the role matched neither case.
        Audit2 audit2 = null;
        switch (role) {
            case 1:
                audit2 = findA1.getItem(index);
                break;
            case 2:
                audit2 = findA.getItem(index);
                break;
        }
        return audit2;
    }

    @Override
    public void removeItem(int index) {
        switch (role) {
            case 1:
                findA1.remove(index);
                break;
            case 2:
                findA.remove(index);
                break;
        }
    }

    @Override
    public void showProgressBar() {
        showProgressDialog();
    }

    @Override
    public void hideProgressBar() {
        hideProgressDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5:
                // Only RESULT_OK from the reject screen reloads the list; a cancelled screen
                // leaves it as it is.
                if (resultCode == Activity.RESULT_OK) {
                    startRefreshing();
                }
                break;
        }
        // The base class still receives every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
