/*
 * Shows a two-column grid of micro classes under a header that holds a tag cloud and a second grid
 * of hot items, all filled from one page-1 request. onCreateView binds the views and calls
 * initData, and MicroClassActivity also calls initData to reload. On success the main grid takes
 * new_list, the chips take tag_list and the header grid takes hot_list. mHeadView and mHeadRv
 * remember the attached header, so later loads refill it instead of adding another.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.microclass.adapter.MicroClassAdapter;
import com.lorsano.mworking.widget.GridDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import library.widget.FlowLayout;

import mvp.model.bean.category.WeikeChnMainWrapper;
import mvp.usecase.domain.category.GetMClassCHnListMainU;

public class FragmentPinDao extends BaseFragment {

    @Bind(R.id.micro_class_rv)
    XRecyclerView microClassRv;
    MicroClassAdapter mAdapter;
    private GridDecoration mDecoration;
    private View mHeadView;
    /**
     * The list the header was added to. If onCreateView has since bound a new list, the saved
     * header no longer matches and a fresh one is inflated.
     */
    private XRecyclerView mHeadRv;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_wk_pindao, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void initData() {
        final GetMClassCHnListMainU mChatterListU = new GetMClassCHnListMainU();
        mAdapter = new MicroClassAdapter(mContext);
        microClassRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        microClassRv.setPullRefreshEnabled(false);
        microClassRv.setLoadingMoreEnabled(false);
        // Removing the previous decoration first keeps repeated initData calls from stacking
        // spacing on the same list.
        if (mDecoration != null) microClassRv.removeItemDecoration(mDecoration);
        mDecoration = new GridDecoration(mContext);
        microClassRv.addItemDecoration(mDecoration);
        microClassRv.setAdapter(mAdapter);
        // The position comes from the tapped cell's tag, which must hold an Integer; a tag of 3
        // opens MicroClassDetailsActivity with item 3's mcid under the extra ID.
        mAdapter.setClickListener(v -> {
            int pos = (int) v.getTag();
            startActivity(new Intent(mContext, MicroClassDetailsActivity.class)
                    .putExtra("ID", mAdapter.getItem(pos).getMcid()));
        });
        mChatterListU.setPage_no(1);
        mChatterListU.execute(new BaseSubscriber<WeikeChnMainWrapper>(mContext) {
            @Override
            public void onResponseSuccess(WeikeChnMainWrapper data) {
                FragmentPinDao.this.mAdapter.setList(data.getResult().getNew_list());
                // With a null parent, the root layout_* attributes of h_pindao are not applied.
                // The header already on this list is reused, so repeated loads do not stack headers.
                final boolean reuse = mHeadView != null && mHeadRv == microClassRv;
                View headView = reuse ? mHeadView : LayoutInflater.from(mContext).inflate(R.layout.h_pindao,null);
                FlowLayout flowLayout = (FlowLayout) headView.findViewById(R.id.con);
                List<WeikeChnMainWrapper.ResultBean.TagListBean> tagList = data.getResult().getTag_list();
                // Clearing drops the chips of a reused header, so every child is a TagTvBlueSqure,
                // as the cast in the click handler expects.
                flowLayout.removeAllViews();
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // All chips share this one params object; the margins are in pixels: 30 left, 30
                // top, 20 right, 15 bottom.
                params.setMargins(30, 30, 20, 15);
                for (WeikeChnMainWrapper.ResultBean.TagListBean v:tagList) {
                    final TagTvBlueSqure tagTv = new TagTvBlueSqure(mContext);
                    tagTv.setLayoutParams(params);
                    tagTv.setData(v);
                    tagTv.setAdapter(false);
                    // The parameter is named v1 because a lambda parameter cannot reuse the loop
                    // variable v, which is still in scope. A tap calls setAdapter(false) on every
                    // chip and setAdapter(true) on the tapped one, then opens WeiKeListComment
                    // with that chip's getTag2 and data.
                    tagTv.setOnClickListener(v1 -> {
                        for (int i = 0;i<flowLayout.getChildCount();i++){
                            TagTvBlueSqure x = (TagTvBlueSqure) flowLayout.getChildAt(i);
                            x.setAdapter(false);
                        }
                        tagTv.setAdapter(true);
                        FragmentPinDao.this.startActivity(
                                WeiKeListComment.getIntent(mContext,""+tagTv.getTag2(),tagTv.getData(),false)
                        );
                    });
                    flowLayout.addView(tagTv);
                }
                RecyclerView list = (RecyclerView) headView.findViewById(R.id.list);
                // A fresh adapter is built on each load and replaces the previous one on the
                // header list.
                final MicroClassAdapter mAdapter2 = new MicroClassAdapter(mContext);
                list.setLayoutManager(new GridLayoutManager(mContext, 2));
                // A reused header keeps its earlier decoration, so adding another would stack the
                // spacing.
                if (!reuse) list.addItemDecoration(new GridDecoration(mContext));
                mAdapter2.setClickListener(v -> {
                    int pos = (int) v.getTag();
                    FragmentPinDao.this.startActivity(new Intent(mContext, MicroClassDetailsActivity.class)
                            .putExtra("ID", mAdapter2.getItem(pos).getMcid()));
                });
                mAdapter2.setList(data.getResult().getHot_list());
                list.setAdapter(mAdapter2);
                headView.requestFocus();
                // Only a newly inflated header is attached and remembered; a reused one is already
                // in the list and was refilled above.
                if (!reuse) {
                    microClassRv.addHeaderView(headView);
                    mHeadView = headView;
                    mHeadRv = microClassRv;
                }
            }
        });
    }
}
