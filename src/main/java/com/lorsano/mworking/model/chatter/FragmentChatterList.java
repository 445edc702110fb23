/*
 * Shows a paged colleague-circle feed whose filter comes from the fragment arguments. The static
 * factories fill a Bundle, onCreate copies it into fields, and onCreateView builds a
 * ChatterAdapter inside a HeaderRecyclerAdapter, plus a ListPresenter around a ChatterListU made
 * from topic, changjing and eid. Pull gestures on the PtrClassicFrameLayout call the presenter's
 * refresh or loadMore. The presenter answers through the VBaseList methods, which fill the adapter
 * and switch pull-up and the empty view. Taps open ChatterDetail for a result, and
 * onActivityResult finds the row again by qid to patch or drop it.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.PresenterList;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.lorsano.mworking.view.VBaseList;
import com.lorsano.mworking.widget.ChatterUrlView;
import com.lorsano.mworking.widget.TopicClickableSpan;
import com.lorsano.mworking.widget.VideoImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import library.base.MyBaseRA;
import library.util.NetUtil;
import library.util.TimeUtil;
import library.util.UriUtil;
import library.widget.HeaderRecyclerAdapter;
import library.widget.MultiImageShowGridView;
import library.widget.NoneResultView;
import library.widget.TextViewFixTouchConsume;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.chatter.ChatterListU;
import mvp.usecase.net.UseCase;

/**
 * Paged list of colleague-circle posts, newest first, with pull to refresh and pull up for more.
 * The arguments filter it: all posts, the posts of one #topic#, of one work scenario (changjing)
 * or of one colleague (with his head image and activity rank above the list). A tap opens the
 * post (ChatterDetail); what the post screen changed (counts, deletion) is applied to the row.
 */
public class FragmentChatterList extends BaseFragment implements VBaseList<Chatter> {
    /**
     * Argument keys. A factory leaves the keys of the other kind unset, so onCreate reads null for
     * them, which TextUtils.isEmpty treats like an empty string.
     */
    public static final String KEY_TOPIC = "topic";
    public static final String KEY_CHANGJING = "changjing";
    public static final String KEY_UID = "uid";
    public static final String KEY_HEAD_URL = "head_url";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_EID = "eid";
    /** Request code of the post screen. 5 is the post / topic submit screens of FragmentChatter. */
    private static final int REQUEST_DETAIL = 6;
    private static final int REQUEST_SUBMIT = 5;

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    /**
     * Created in onCreateView. The positions used by onActivityResult come from getItemPosByQid,
     * so they index this adapter's own list, not the header wrapper.
     */
    ChatterAdapter mChatterAdapter;
    ListPresenter mPresenter;
    /**
     * Filter values copied from the arguments in onCreate; changjing can later change through
     * setChangjing. uid, headUrl and level are used only for the user header.
     */
    String topic;
    String changjing;
    String uid;
    String headUrl;
    String level;
    String eid;

    /**
     * All posts, or with a non-empty topic or changjing (work scenario id) only those.
     */
    public static FragmentChatterList getFragment(String topic, String changjing) {
        // Both values are stored even when empty. An empty or null value means no filter of that
        // kind, since onCreateView and setChangjing test each with TextUtils.isEmpty.
        Bundle args = new Bundle();
        args.putString(KEY_TOPIC, topic);
        args.putString(KEY_CHANGJING, changjing);
        FragmentChatterList fragment = new FragmentChatterList();
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentChatterList getTopicFragment(String topic) {
        // The empty changjing leaves the topic as the only filter.
        return getFragment(topic, "");
    }

    /**
     * The posts of the colleague eid. uid is the current user's, headUrl and level (activity
     * rank) are shown above the list.
     */
    public static FragmentChatterList getUserFragment(String uid, String headUrl, String level, String eid) {
        // Topic and changjing stay unset, so the list is filtered by eid alone, and a non-empty
        // eid also adds the user header.
        Bundle args = new Bundle();
        args.putString(KEY_UID, uid);
        args.putString(KEY_HEAD_URL, headUrl);
        args.putString(KEY_LEVEL, level);
        args.putString(KEY_EID, eid);
        FragmentChatterList fragment = new FragmentChatterList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to come from one of the factories: without setArguments,
        // getArguments returns null and the reads below would throw.
        Bundle args = getArguments();
        topic = args.getString(KEY_TOPIC);
        changjing = args.getString(KEY_CHANGJING);
        uid = args.getString(KEY_UID);
        headUrl = args.getString(KEY_HEAD_URL);
        level = args.getString(KEY_LEVEL);
        eid = args.getString(KEY_EID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_chatter_list, container, false);
        ButterKnife.bind(this, view);
        mNoneResultView.setContent(R.drawable.none_result_chatter, getString(R.string.chatter_no_post));
        // The shared row listener reads the position that onBindViewHolder stored as the row's
        // tag, so a tap maps to the post bound last to that row. REQUEST_DETAIL routes the post
        // screen's answer to onActivityResult.
        mChatterAdapter = new ChatterAdapter(mContext, v -> {
            Chatter chatter = mChatterAdapter.getItem((int) v.getTag());
            startActivityForResult(ChatterDetail.getIntent(mContext, chatter.getQid(), 0), REQUEST_DETAIL);
            // Called right after starting the activity, so the slide animation applies to that
            // transition.
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The wrapper is installed for every filter; only a non-empty eid adds a header, the
        // colleague's head and rank from getUserHeader.
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(mChatterAdapter);
        if (!TextUtils.isEmpty(eid)) {
            headerRecyclerAdapter.addHeaderView(getUserHeader());
        }
        mContentListView.setAdapter(headerRecyclerAdapter);
        // Pull-up can be switched off by disablePullUp, which sets the REFRESH mode, and switched
        // back on by enablePullUp.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // mPresenter is assigned a few lines below; the handler only runs on a gesture,
                // after onCreateView has finished.
                mPresenter.loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });
        // cached is true only when no filter is set. With getFragment("", "") topic, changjing and
        // eid are all empty, so getCacheKey returns "tongshiquan"; with topic "x" it is false and
        // getCacheKey returns null.
        mPresenter = new ListPresenter(mContext, new ChatterListU(topic, changjing, eid),
                TextUtils.isEmpty(topic) && TextUtils.isEmpty(changjing) && TextUtils.isEmpty(eid));
        mPresenter.attachView(this);
        return view;
    }

    /**
     * The colleague's head image (opens his profile) and activity rank.
     */
    private View getUserHeader() {
        // Inflated with the RecyclerView as parent but not attached, so its layout params suit the
        // list; the HeaderRecyclerAdapter places it above the rows.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.h_chatter_user, mContentListView, false);
        SimpleDraweeView headImageView = (SimpleDraweeView) headerView.findViewById(R.id.head_image_view);
        TextView rankTextView = (TextView) headerView.findViewById(R.id.rank_text_view);
        headImageView.setImageURI(UriUtil.getHttpUri(headUrl));
        // Opens the profile with the current user's uid and the colleague's eid, the same pair
        // that the rows pass to ChatterUserInfo.
        headImageView.setOnClickListener(v -> startActivity(ChatterUserInfo.getIntent(mContext, uid, eid)));
        // An empty rank hides the line rather than showing the rank text with a blank value.
        if (TextUtils.isEmpty(level)) {
            rankTextView.setVisibility(View.GONE);
        } else {
            rankTextView.setText(getString(R.string.chatter_rank, level));
        }
        return headerView;
    }

    /**
     * Shows the posts of another work scenario (changjing id) instead.
     */
    public void setChangjing(String changjing) {
        // Must run after onCreateView, which creates mPresenter. The same ChatterListU is kept and
        // only its tag changes, so the new filter also applies to later pages. cached is
        // recomputed by the rule of onCreateView: for example, a non-empty changjing turns the
        // cache key off. startRefreshing then reloads page one, but only while the view exists.
        this.changjing = changjing;
        mPresenter.chatterListU.setTag(changjing);
        mPresenter.cached = TextUtils.isEmpty(topic) && TextUtils.isEmpty(changjing) && TextUtils.isEmpty(eid);
        startRefreshing();
    }

    @Override
    public void onDestroyView() {
        // mPresenter is null when onCreateView never ran. The presenter is destroyed before
        // ButterKnife.unbind clears the view fields.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data changes a row; a cancelled post screen leaves the list as it
        // was.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // The row is found by qid rather than by the tapped position, so a list that was
            // refreshed meanwhile still gets the right row. -1 means the post is no longer listed.
            int pos = mChatterAdapter.getItemPosByQid(data.getStringExtra(ChatterDetail.KEY_QID));
            if (pos < 0) {
                return;
            }
            if (data.getBooleanExtra(ChatterDetail.KEY_DELETED, false)) {
                // A deleted post is dropped; when it was the last row, the empty view is shown.
                mChatterAdapter.remove(pos);
                if (mChatterAdapter.getItemCount() == 0) {
                    showNoneResult();
                }
            } else {
                Chatter chatter = mChatterAdapter.getItem(pos);
                // Each extra defaults to the row's current value, so a missing extra keeps that
                // count. For example, KEY_PRAISE 4 with no KEY_REPLY changes only the praise
                // count.
                chatter.setReplyNumber(data.getIntExtra(ChatterDetail.KEY_REPLY, chatter.getReplyNumber()));
                chatter.setPraiseNumber(data.getIntExtra(ChatterDetail.KEY_PRAISE, chatter.getPraiseNumber()));
                chatter.setMyPraise(data.getIntExtra(ChatterDetail.KEY_MY_PRAISE, chatter.getMyPraise()));
                // Redraws only this row, which rebinds its comment and praise texts and the praise
                // color.
                mChatterAdapter.notifyItemChanged(pos);
            }
        } else if (requestCode == REQUEST_SUBMIT && resultCode == Activity.RESULT_OK) {
            // A new post: reload, so it shows at the top.
            startRefreshing();
        }
    }

    // ---------------------------------------------------------------- VBaseList<Chatter>

    @Override
    public void setItem(int pos, Chatter item) {
        mChatterAdapter.setItem(pos, item);
    }

    @Override
    public Chatter getItem(int pos) {
        return mChatterAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        mChatterAdapter.remove(pos);
    }

    @Override
    public void addData(List<Chatter> data) {
        // addList appends to the rows already shown; setData's setList replaces them.
        mChatterAdapter.addList(data);
    }

    @Override
    public void setData(List<Chatter> data) {
        mChatterAdapter.setList(data);
    }

    @Override
    public void refreshComplete() {
        // The null checks in these view methods make them no-ops after onDestroyView, when
        // ButterKnife.unbind has cleared the fields.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void disablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            // REFRESH allows only pull-down; BOTH also allows pull-up, which reaches loadMore
            // through the handler set in onCreateView.
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void enablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    /**
     * Reloads the first page, with the pull-down indicator shown. Does nothing while the view
     * does not exist.
     */
    @Override
    public void startRefreshing() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.autoRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        // False while there is no view.
        return mPtrClassicFrameLayout != null && mPtrClassicFrameLayout.isRefreshing();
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
            mNoneResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public int getDataCount() {
        // Counts posts only; the user header lives in the HeaderRecyclerAdapter, not in this
        // adapter.
        return mChatterAdapter.getItemCount();
    }

    /**
     * Pages of ChatterListU. Only the unfiltered list keeps its first page for the next start.
     */
    static class ListPresenter extends PresenterList<Chatter> {
        /**
         * The one ChatterListU of this list: setChangjing changes its tag, and getRefreshUseCase
         * changes its page number.
         */
        ChatterListU chatterListU;
        /**
         * True only for the unfiltered list; onCreateView and setChangjing set it by the same
         * test.
         */
        boolean cached;

        ListPresenter(Context context, ChatterListU chatterListU, boolean cached) {
            super(context);
            this.chatterListU = chatterListU;
            this.cached = cached;
        }

        @Override
        protected String getCacheKey() {
            return cached ? "tongshiquan" : null;
        }

        @Override
        protected Type getType() {
            // The anonymous TypeToken subclass keeps the generic List<Chatter> type at run time,
            // which Gson needs in order to parse a list.
            return new TypeToken<List<Chatter>>() {
            }.getType();
        }

        @Override
        protected UseCase getRefreshUseCase(int pageIndex) {
            // The same instance is returned for every page with only its page number changed, so
            // the topic, changjing and eid filters stay in place.
            chatterListU.setPageNum(pageIndex);
            return chatterListU;
        }

        @Override
        public void toDetailPage(Chatter data) {
        }
    }

    /**
     * Post rows: writer, time, text with clickable #topics#, its link, video or pictures, and
     * the comment and praise counts. The row's tag is its position.
     */
    public static class ChatterAdapter extends MyBaseRA<Chatter, ChatterAdapter.MyViewHolder> {
        View.OnClickListener mItemClickListener;

        public ChatterAdapter(Context context, View.OnClickListener itemClickListener) {
            super(context);
            this.mItemClickListener = itemClickListener;
        }

        /**
         * Position of the first post with this qid, or -1.
         */
        public int getItemPosByQid(String qid) {
            // A linear scan over the loaded posts. TextUtils.equals accepts null on either side,
            // so a null qid matches the first post whose qid is also null.
            for (int i = 0; i < getListCount(); i++) {
                if (TextUtils.equals(mItemList.get(i).getQid(), qid)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_chatter, parent, false));
            // Listeners are set once per holder; the item listener finds its post through the tag
            // that onBindViewHolder sets.
            holder.parentView.setOnClickListener(mItemClickListener);
            // Opens the picture viewer on the tapped picture, with the whole list of the post.
            holder.mImageGridView.setOnMultilItemClickListener((view, list, position) ->
                    mContext.startActivity(MultiPhoto.getIntentFromWeb(mContext, list, position)));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Chatter chatter = getItem(position);
            holder.mHeadImageView.setImageURI(UriUtil.getHttpUri(chatter.getHeadUrl()));
            // An anonymous post has no writer id, so no profile to open.
            if (TextUtils.isEmpty(chatter.getWhom())) {
                // A recycled holder may still carry the listener of an earlier post, so it is
                // cleared and clicks are switched off. setOnClickListener in the else branch makes
                // the view clickable again.
                holder.mHeadImageView.setOnClickListener(null);
                holder.mHeadImageView.setClickable(false);
            } else {
                holder.mHeadImageView.setOnClickListener(v -> mContext.startActivity(
                        ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), chatter.getWhom())));
            }
            holder.mNameTextView.setText(chatter.getName());
            holder.mTimeTextView.setText(TimeUtil.long2ChatterDetailData(mContext, chatter.getPublishTime()));
            TopicClickableSpan.setClickTopic(mContext, holder.mContentTextView, chatter.getContent(), 100);
            // The work scenario shows as "-name-", as the post screen wrote it; a tap lists its posts.
            holder.mChangjingTextView.setVisibility(TextUtils.isEmpty(chatter.getTag()) ? View.GONE : View.VISIBLE);
            // The text is set even when hidden; with the tag name "Sales" it reads "-Sales-".
            holder.mChangjingTextView.setText("-" + chatter.getTagName() + "-");
            holder.mChangjingTextView.setOnClickListener(v -> mContext.startActivity(
                    ChatterChangJing.getIntent(mContext, chatter.getTag(), chatter.getTagName())));

            // All four media views are hidden first, so a recycled row never keeps the media of
            // the post bound before it; the chain below shows at most one of them.
            holder.mUrlContentView.setVisibility(View.GONE);
            holder.mVideoImageView.setVisibility(View.GONE);
            holder.mImageGridView.setVisibility(View.GONE);
            holder.mSaveInternetTextView.setVisibility(View.GONE);
            // A link preview takes precedence over a video, and a video over pictures. Video and
            // pictures are only loaded on wifi or when saving data is off.
            if (chatter.getUrlContent() != null && !TextUtils.isEmpty(chatter.getUrlContent().getUrl())) {
                holder.mUrlContentView.setVisibility(View.VISIBLE);
                holder.mUrlContentView.setData(chatter.getUrlContent());
            } else if ((!TextUtils.isEmpty(chatter.getVideoUrl()) || chatter.hasImageList())
                    && !NetUtil.isWifi(mContext) && SPHelper.getSaveInternetOption()) {
                // The save-data note replaces video or pictures when the phone is not on wifi and
                // the option is on. For example, a post with pictures on mobile data with saving
                // on shows the note, and on wifi shows the grid.
                holder.mSaveInternetTextView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(chatter.getVideoUrl())) {
                holder.mVideoImageView.setVisibility(View.VISIBLE);
                holder.mVideoImageView.setData(chatter.getImgUrl(), chatter.getVideoUrl(), chatter.getQid());
            } else if (chatter.hasImageList()) {
                holder.mImageGridView.setVisibility(View.VISIBLE);
                holder.mImageGridView.setList(chatter.getPhotoUrls());
                // Not focusable, so the grid does not take focus from the row around it.
                holder.mImageGridView.setFocusable(false);
            }

            holder.mCommentTextView.setText(mContext.getString(R.string.chatter_comment_count, chatter.getReplyNumber()));
            holder.mPraiseTextView.setText(mContext.getString(R.string.chatter_praise_count, chatter.getPraiseNumber()));
            // getMyPraise 1 marks the current user's own praise in blue; any other value uses the
            // secondary text color.
            holder.mPraiseTextView.setTextColor(mContext.getResources().getColor(
                    chatter.getMyPraise() == 1 ? R.color.new_blue : R.color.color_text_second));
            // Stored last, so the shared click listener reads this post's position.
            holder.parentView.setTag(position);
        }

        public static class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.head_image_view)
            SimpleDraweeView mHeadImageView;
            @Bind(R.id.name_text_view)
            TextView mNameTextView;
            @Bind(R.id.time_text_view)
            TextView mTimeTextView;
            @Bind(R.id.content_text_view)
            TextViewFixTouchConsume mContentTextView;
            @Bind(R.id.changjing_text_view)
            TextView mChangjingTextView;
            @Bind(R.id.url_content_view)
            ChatterUrlView mUrlContentView;
            @Bind(R.id.video_image_view)
            VideoImageView mVideoImageView;
            @Bind(R.id.image_grid_view)
            MultiImageShowGridView mImageGridView;
            @Bind(R.id.save_internet_text_view)
            TextView mSaveInternetTextView;
            @Bind(R.id.comment_text_view)
            TextView mCommentTextView;
            @Bind(R.id.praise_text_view)
            TextView mPraiseTextView;
            /**
             * The item root, which carries the position tag and the row click listener.
             */
            View parentView;

            public MyViewHolder(View itemView) {
                super(itemView);
                parentView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
