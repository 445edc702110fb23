/*
 * Shows a pull-to-refresh ranking of colleagues with a header row for the user's own entry.
 * onCreateView binds the views, wraps HotPersonAdapter in a HeaderRecyclerAdapter whose header is
 * mSelfView, and starts a refresh. Each refresh runs ChatterHotU. On success the header is filled
 * by setSelf and the rows by the adapter, and on completion the pull indicator is ended.
 * onDestroyView unsubscribes the request and unbinds the views, so the callbacks check the bound
 * fields for null first. Tapping a row reads its position tag and opens ChatterUserInfo for that
 * row's employee id.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.UriUtil;
import library.widget.HeaderRecyclerAdapter;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.chatter.ChatterHot;
import mvp.model.bean.chatter.ChatterHotWrapper;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.chatter.ChatterHotU;

/**
 * The active-colleagues tab of ChatterHot: the ranking of the most active colleagues of the
 * circle, with the user's own place and counts above it. Pull to refresh; a row opens the
 * colleague's profile.
 */
public class FragmentChatterHot extends BaseFragment {
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    /**
     * Holds the ranking rows. The click listener reads it only when a row is tapped, by which time
     * it is assigned.
     */
    HotPersonAdapter mHotPersonAdapter;
    /**
     * Header row for the user's own entry. It stays INVISIBLE until setSelf receives a non-null
     * self.
     */
    View mSelfView;
    /**
     * Created on the first refresh and reused by later pulls. It is kept in a field so
     * onDestroyView can unsubscribe it.
     */
    ChatterHotU mChatterHotU;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_chatter_list, container, false);
        ButterKnife.bind(this, view);
        mNoneResultView.setContent(R.drawable.none_result_chatter, getString(R.string.chatter_no_hot));
        mHotPersonAdapter = new HotPersonAdapter(mContext, v -> {
            // The tag is the inner adapter's position, set in onBindViewHolder, so the header in
            // front of the rows does not shift it. For example, the first ranked row has tag 0 and
            // maps to getItem(0). The cast unboxes the Integer tag.
            ChatterHot hot = mHotPersonAdapter.getItem((int) v.getTag());
            startActivity(ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), hot.getEmployee_id()));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing the list as parent with attachToRoot false gives the header RecyclerView layout
        // params without attaching it. HeaderRecyclerAdapter adds it instead.
        mSelfView = inflater.inflate(R.layout.h_chatter_hot, mContentListView, false);
        mSelfView.setVisibility(View.INVISIBLE);
        // The RecyclerView gets the wrapper, while row data goes to mHotPersonAdapter through
        // setList.
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(mHotPersonAdapter);
        headerRecyclerAdapter.addHeaderView(mSelfView);
        mContentListView.setAdapter(headerRecyclerAdapter);
        // The ranking is one page: only pull to refresh.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        // The handler must implement both callbacks. Load-more stays empty because the mode above
        // allows refresh only.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        // Starts the first load through the same onRefreshBegin path as a manual pull, with the
        // indicator shown.
        mPtrClassicFrameLayout.autoRefresh();
        return view;
    }

    private void refresh() {
        if (mChatterHotU == null) {
            mChatterHotU = new ChatterHotU();
        }
        mChatterHotU.execute(new BaseSubscriber<ChatterHotWrapper>(mContext) {
            @Override
            public void onResponseSuccess(ChatterHotWrapper data) {
                // The views may already be unbound by onDestroyView.
                if (mContentListView == null) {
                    return;
                }
                // A null self hides the header. The rows below are replaced independently of it.
                setSelf(data.getSelf());
                mHotPersonAdapter.setList(data.getHotList());
                // getItemCount is the inner adapter's count, so the header is not counted. An
                // empty hot list shows the empty view even though the header may be visible.
                mNoneResultView.setVisibility(mHotPersonAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCompleted() {
                // onCompleted can arrive after onDestroyView has unbound the layout, so the field
                // is checked first.
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * The user's own place: head image, rank, level and what the activity is made of.
     */
    private void setSelf(ChatterHotWrapper.Self self) {
        // A response without self hides the header again, even if an earlier refresh had shown it.
        if (self == null) {
            mSelfView.setVisibility(View.INVISIBLE);
            return;
        }
        // An empty rank string shows chatter_no_rank. Otherwise the rank is formatted into
        // chatter_rank.
        mSelfView.setVisibility(View.VISIBLE);
        ((SimpleDraweeView) mSelfView.findViewById(R.id.head_image_view)).setImageURI(UriUtil.getHttpUri(self.getImgurl()));
        ((TextView) mSelfView.findViewById(R.id.rank_text_view)).setText(TextUtils.isEmpty(self.getRank())
                ? getString(R.string.chatter_no_rank) : getString(R.string.chatter_rank, self.getRank()));
        ((TextView) mSelfView.findViewById(R.id.level_text_view)).setText(getString(R.string.chatter_level, self.getCircle_lv()));
        ChatterHotWrapper.Self.Content detail = self.getDetail();
        // Without detail, the detail and total texts keep whatever they showed before, either from
        // an earlier refresh or from the layout.
        if (detail != null) {
            ((TextView) mSelfView.findViewById(R.id.detail_text_view)).setText(getString(R.string.chatter_self_detail,
                    detail.getTopicNumber(), detail.getPraiseNumber(), detail.getCommentNumber()));
            ((TextView) mSelfView.findViewById(R.id.total_text_view)).setText(getString(R.string.chatter_total, detail.getTotal()));
        }
    }

    @Override
    public void onDestroyView() {
        // mChatterHotU exists only after refresh has run at least once.
        if (mChatterHotU != null) {
            // Unsubscribing before unbinding stops a pending request from delivering results to
            // this view.
            mChatterHotU.unSubscribe();
        }
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the refresh callbacks check for.
        ButterKnife.unbind(this);
    }

    /**
     * Ranking rows: the first three places show a hot icon, the others their number. The row's
     * tag is its position.
     */
    public static class HotPersonAdapter extends MyBaseRA<ChatterHot, HotPersonAdapter.MyViewHolder> {
        /**
         * One listener is shared by every row. Rows are told apart only by the position tag.
         */
        View.OnClickListener mItemClickListener;

        public HotPersonAdapter(Context context, View.OnClickListener itemClickListener) {
            super(context);
            this.mItemClickListener = itemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_chatter_hot, parent, false));
            holder.parentView.setOnClickListener(mItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ChatterHot hot = getItem(position);
            // A switch on a null String throws, so a null rank is mapped to "". For example, "2"
            // shows icon_chatter_hot_2, "4" shows the text "4", and null falls to default and sets
            // a null text.
            switch (hot.getRank() == null ? "" : hot.getRank()) {
                case "1":
                    showRankIcon(holder, R.drawable.icon_chatter_hot_1);
                    break;
                case "2":
                    showRankIcon(holder, R.drawable.icon_chatter_hot_2);
                    break;
                case "3":
                    showRankIcon(holder, R.drawable.icon_chatter_hot_3);
                    break;
                default:
                    // Both views get their visibility on every bind, because a recycled holder may
                    // still carry the icon state of an earlier top-three row.
                    holder.mRankImageView.setVisibility(View.GONE);
                    holder.mRankTextView.setVisibility(View.VISIBLE);
                    holder.mRankTextView.setText(hot.getRank());
                    break;
            }
            holder.mHeadImageView.setImageURI(UriUtil.getHttpUri(hot.getImgurl()));
            holder.mNameTextView.setText(hot.getName());
            holder.mLevelTextView.setText(mContext.getString(R.string.chatter_level, hot.getCircle_lv()));
            holder.mTotalTextView.setText(mContext.getString(R.string.chatter_total, hot.getTotal()));
            // The tag is reset on every bind, because recycled holders move between positions.
            holder.parentView.setTag(position);
        }

        private void showRankIcon(MyViewHolder holder, int icon) {
            holder.mRankImageView.setVisibility(View.VISIBLE);
            holder.mRankImageView.setImageResource(icon);
            // Hiding the text keeps a recycled row from showing both the icon and a number.
            holder.mRankTextView.setVisibility(View.GONE);
        }

        public static class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.rank_image_view)
            ImageView mRankImageView;
            @Bind(R.id.rank_text_view)
            TextView mRankTextView;
            @Bind(R.id.head_image_view)
            SimpleDraweeView mHeadImageView;
            @Bind(R.id.name_text_view)
            TextView mNameTextView;
            @Bind(R.id.level_text_view)
            TextView mLevelTextView;
            @Bind(R.id.total_text_view)
            TextView mTotalTextView;
            View parentView;

            public MyViewHolder(View itemView) {
                super(itemView);
                parentView = itemView;
                // Fills the annotated fields from the row. It must run before onBindViewHolder
                // reads them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
