/*
 * Shows an honor ranking as a pull-to-refresh list, with the current user's own standing in a
 * separate panel. Pull-down and pull-up on the refresh layout call the presenter's refresh and
 * loadMore. The presenter reports back through the list-view callbacks, which fill or extend the
 * adapter, toggle the empty view and switch pull-up on or off. setDataMe fills the personal panel
 * and relies on onCreateView having already looked up most of its child views. A shared preference
 * flag, checked in onResume, forces one refresh when it has been set elsewhere.
 */
package com.lorsano.mworking.model.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.view.VBaseList;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.util.AnimUtil;
import library.util.UriUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.shop.HonorRankMe;
import mvp.model.bean.shop.HonorRankResult;
import mvp.model.database.SPHelper;

public class FragmentHonorRange extends BaseFragment implements VBaseList<HonorRankResult> {

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    /**
     * Assigned in onCreateView after initialize(); the pull handlers read this field only when a
     * pull starts.
     */
    PresenterHonorRange mPresenter;
    HonorRangeAdapter mChatterAdapter;


    /**
     * 用作显示我自己得分情况的布局
     */
    @Bind(R.id.view_my)
    View mView;
    /**
     * The rank views are looked up in setDataMe, and the remaining panel views in onCreateView.
     */
    TextView meTv;
    ImageView meIv;
    SimpleDraweeView meImg;
    TextView meName;

    TextView count;
    View dilivier;
    View bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.ui_honor_r, null);
        // Binding must come before initialize(), which uses the bound list, refresh layout and
        // empty view.
        ButterKnife.bind(this, rootView);
        initialize();
        mPresenter = new PresenterHonorRange(mContext);
        mPresenter.attachView(this);

        //投递到消息队列后加载动画
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AnimUtil.animDownToUp2(mView);

                mView.setVisibility(View.VISIBLE);
            }
        };

        // A zero delay still queues the runnable, so the slide-up animation and showing the panel
        // happen only after onCreateView has returned.
        handler.postDelayed(runnable, 0);

        // mView itself carries the id view_my, and View.findViewById returns the view itself when
        // its own id matches, so bg is the panel and it is the panel's background that turns
        // white.
        bg = mView.findViewById(R.id.view_my);
        dilivier = mView.findViewById(R.id.line);
        meImg = (SimpleDraweeView) mView.findViewById(R.id.head_image_view);
        meName = (TextView) mView.findViewById(R.id.name_text_view);
        count = (TextView) mView.findViewById(R.id.count);

        bg.setBackgroundColor(Color.parseColor("#ffffff"));
        dilivier.setVisibility(View.GONE);
        meName.setText(R.string.wenzi_me);
        // Tapping the panel opens the detail screen for the signed-in user's employee id, titled
        // with the "my" string.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(HonorListOther.getIntent(mContext,
                        SPHelper.getUserDetail().getEid(),getString(R.string.my)));
            }
        });
        return rootView;
    }

    private void initialize() {

        mNoneResultView.setContent(-1, getString(R.string.nodata));
        // Pull-down reloads and pull-up loads the next page; disablePullUp and enablePullUp decide
        // whether pull-up is offered.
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

        mChatterAdapter = new HonorRangeAdapter(mContext);
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        setAdapterAnim(mContentListView, mChatterAdapter);
        mChatterAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each clickable row with its Integer position; a null tag
                // would throw here on unboxing.
                int pos = (Integer) v.getTag();
                HonorRankResult hr = mChatterAdapter.getItem(pos);
                startActivity(HonorListOther.getIntent(mContext, hr.getEmployee_id(),hr.getName()));
                // The slide transition is applied right after starting the other screen so that it
                // animates that change.
                getActivity().overridePendingTransition(R.anim.slide_in_from_right
                        , R.anim.slide_out_to_left);
            }
        });
    }

    /**
     * Must run after onCreateView, because meImg, count and mView are only set there. A count of 5
     * displays as "x5".
     */
    public void setDataMe(HonorRankMe dataMe) {
        meImg.setImageURI(UriUtil.getHttpUri(dataMe.getImgurl()));
        count.setText("x"+ dataMe.getCnt());

        meTv = ((TextView) mView.findViewById(R.id.rank_text_view));
        meIv = ((ImageView) mView.findViewById(R.id.rank_image_view));
        // Ranks 1 to 3 show a medal icon instead of the number. For example, rank 2 shows
        // icon_chatter_hot_2 with the text hidden, while rank 0 or 7 falls to the else branch and
        // prints "0" or "7".
        if (dataMe.getRank() <=3 && dataMe.getRank()>=1 ) {
            meIv.setVisibility(View.VISIBLE);
            meTv.setVisibility(View.GONE);
            switch (dataMe.getRank()) {
                case 1:
                    meIv.setImageResource(R.drawable.icon_chatter_hot_1);
                    break;
                case 2:
                    meIv.setImageResource(R.drawable.icon_chatter_hot_2);
                    break;
                case 3:
                    meIv.setImageResource(R.drawable.icon_chatter_hot_3);
                    break;
            }
        } else {
            meIv.setVisibility(View.GONE);
            meTv.setVisibility(View.VISIBLE);
            meTv.setText(dataMe.getRank()+"");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the refresh, so each time it is set elsewhere it causes one
        // refresh on the next resume.
        if (SPHelper.getHonorRNeedRF()) {
            mPresenter.refresh();
            SPHelper.setHonorRNeedRF(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the callbacks below check for null before
        // touching them.
        ButterKnife.unbind(this);
    }

    @Override
    public void showNoneResult() {
        if (mNoneResultView != null) {
            mNoneResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNoneResult() {
        if (mNoneResultView != null) {
            // INVISIBLE keeps the empty view's layout space, unlike GONE.
            mNoneResultView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void disablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            // REFRESH mode leaves only pull-down; BOTH in enablePullUp adds pull-up load-more
            // back.
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void enablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void startRefreshing() {
        // Shows the refresh header and also asks the presenter directly for fresh data.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.autoRefresh();
        }
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        // Reports false once the views have been unbound.
        return mPtrClassicFrameLayout != null ? mPtrClassicFrameLayout.isRefreshing() : false;
    }

    @Override
    public void refreshComplete() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setData(List<HonorRankResult> data) {
        if (mChatterAdapter != null) {
            // setList is used for a full reload, while addData passes a further page to addList.
            mChatterAdapter.setList(data);
        }
    }

    @Override
    public void addData(List<HonorRankResult> data) {
        if (mChatterAdapter != null) {
            mChatterAdapter.addList(data);
        }
    }

    @Override
    public int getDataCount() {
        // Returns zero while the adapter has not been created.
        return mChatterAdapter != null ? mChatterAdapter.getItemCount() : 0;
    }

    @Override
    public void setItem(int index, HonorRankResult item) {

    }

	@Override
	public HonorRankResult getItem(int pos) {
		return null;
	}

	@Override
    public void removeItem(int index) {
        if (mChatterAdapter != null) {
            mChatterAdapter.remove(index);
        }
    }
}
