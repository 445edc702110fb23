/*
 * Shows one post as the header of a comment list and passes every user action to
 * PresenterChatterDetail, which calls back through the VChatterDetail methods here to fill the
 * header, replace or extend the comments, switch pull-up loading and report counts. onCreate must
 * finish building the header, the adapter and the pull-to-refresh handler before it creates and
 * attaches the presenter, since the listeners reach the presenter only when triggered. Comment
 * positions passed to and from the presenter index the comment adapter, while the list itself has
 * the header at position 0. Each update of the post or of its comment count rewrites the activity
 * result.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.lorsano.mworking.view.VChatterDetail;
import com.lorsano.mworking.widget.ChatterUrlView;
import com.lorsano.mworking.widget.TopicClickableSpan;
import com.lorsano.mworking.widget.VideoImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.util.DialogUtil;
import library.util.TimeUtil;
import library.util.UriUtil;
import library.widget.BottomSendMessage;
import library.widget.DividerItemDecoration;
import library.widget.HeaderRecyclerAdapter;
import library.widget.MultiImageShowGridView;
import library.widget.NoneResultView;
import library.widget.TextViewFixTouchConsume;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.comment.Comment;
import mvp.model.bean.user.UserInfo;

/**
 * One colleague-circle post with its comments: praise it or take the praise back, see who
 * praised it, comment or reply to a comment (tap it), delete one's own comments and post. The
 * result (RESULT_OK) carries the post's qid with its comment and praise counts, or KEY_DELETED
 * when it was deleted.
 */
public class ChatterDetail extends BaseBackActionBar implements VChatterDetail {
    /**
     * Carried both in the starting intent and in every result, so the caller can tell which post
     * the result is about.
     */
    public static final String KEY_QID = "qid";
    public static final String KEY_SPREAD = "spread";
    public static final String KEY_DELETED = "deleted";
    /**
     * Result extras: the comment total, the praise count and whether the user has praised
     * (getMyPraise()).
     */
    public static final String KEY_REPLY = "reply";
    public static final String KEY_PRAISE = "praise";
    public static final String KEY_MY_PRAISE = "mypraise";

    /**
     * The four layout fields are filled by ButterKnife.bind in onCreate and set to null again by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.bottom_send_message)
    BottomSendMessage mBottomSendMessage;

    /**
     * Holds the header's views; built once in onCreate and refilled by each setData(Chatter).
     */
    HeaderViewHolder mHeader;
    ChatterCommentAdapter mCommentAdapter;
    PresenterChatterDetail mPresenter;
    String qid;
    /**
     * Not 0 when the screen should open at the comments (the caller's reply count, or a negative
     * value from a message about the post); used on the first page of comments.
     */
    int spread;
    /**
     * Latest comment total from setCommentCount; 0 until the presenter sends one.
     */
    int allCount;
    /**
     * Created on the first setStore call and reused afterwards.
     */
    View mStoreView;

    /**
     * @param isSpread the post's reply count, or -1 / -2 when opened from a message about it;
     *                 not 0 opens the screen at the comments
     */
    public static Intent getIntent(Context context, String qid, int isSpread) {
        Intent intent = new Intent(context, ChatterDetail.class);
        intent.putExtra(KEY_QID, qid);
        intent.putExtra(KEY_SPREAD, isSpread);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_chatter_detail);
        setActionbarTitle(R.string.chatter_detail_title);
        ButterKnife.bind(this);
        // qid is the only key the presenter gets for the post.
        qid = mReceivedIntent.getStringExtra(KEY_QID);
        spread = mReceivedIntent.getIntExtra(KEY_SPREAD, 0);

        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with the list as parent for its layout params but not attached;
        // HeaderRecyclerAdapter adds it as the list's first row.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.h_chatter_detail, mContentListView, false);
        mHeader = new HeaderViewHolder(headerView);
        // Kept invisible until setData(Chatter) has a post to show, so an empty header never
        // appears.
        headerView.setVisibility(View.INVISIBLE);
        mHeader.mPraiseLayout.setOnClickListener(v -> mPresenter.praise());
        mHeader.mPraiseListTextView.setOnClickListener(v -> {
            Chatter chatter = mPresenter.getChatter();
            // With no praises there is no list to open; the count goes to PraiseList as a String.
            if (chatter != null && chatter.getPraiseNumber() > 0) {
                startActivity(new Intent(mContext, PraiseList.class)
                        .putExtra("qid", qid)
                        .putExtra("count", "" + chatter.getPraiseNumber()));
            }
        });
        // Deletion runs only after the dialog is confirmed, and the screen closes only once the
        // presenter reports success, returning KEY_DELETED instead of counts.
        mHeader.mDeleteTextView.setOnClickListener(v -> DialogUtil.d(mContext,
                getString(R.string.chatter_delete_post_confirm), false, 0, 0,
                () -> mPresenter.deleteChatter(() -> {
                    setResult(RESULT_OK, new Intent().putExtra(KEY_QID, qid).putExtra(KEY_DELETED, true));
                    finish();
                })));
        mHeader.mImageGridView.setOnMultilItemClickListener((view, list, position) ->
                startActivity(MultiPhoto.getIntentFromWeb(mContext, list, position)));

        // Arguments in order: row tap, show delete buttons, head tap, delete tap, show floors.
        mCommentAdapter = new ChatterCommentAdapter(mContext,
                v -> {
                    // The tag is the comment's adapter position set in onBindViewHolder, which
                    // does not count the header row.
                    int pos = (int) v.getTag();
                    mPresenter.onItemClick(mCommentAdapter.getItem(pos), pos);
                },
                true,
                v -> {
                    Comment comment = mCommentAdapter.getItem((int) v.getTag());
                    // The adapter makes the head clickable only when the comment has a writer id,
                    // so getWhom() is not empty here.
                    startActivity(ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), comment.getWhom()));
                },
                v -> {
                    int pos = (int) v.getTag();
                    // pos is taken at tap time and used when the dialog is confirmed.
                    DialogUtil.d(mContext, getString(R.string.chatter_delete_comment_confirm), false, 0, 0,
                            () -> mPresenter.deleteComment(pos));
                },
                true);
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(mCommentAdapter);
        headerRecyclerAdapter.addHeaderView(headerView);
        mContentListView.addItemDecoration(new DividerItemDecoration(mContext));
        mContentListView.setAdapter(headerRecyclerAdapter);

        // Pull down reloads, pull up asks for more; pull up works only while enablePullUp has set
        // mode BOTH.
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
        // Starts the input bar in plain comment mode; setBottomReply later switches it to a reply
        // hint.
        setBottomSend();
        mBottomSendMessage.setOnSubmitListener(content -> mPresenter.sendComment(content));

        // Created last, after every view, adapter and listener it can touch exists.
        mPresenter = new PresenterChatterDetail(mContext, qid);
        mPresenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released while the bound views still exist; unbind then clears them.
        mPresenter.destroy();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Tells the caller the post's current counts.
     */
    private void updateResult(Chatter chatter) {
        // Each call replaces the previous result, so finishing at any time returns the latest
        // counts. The reply count comes from allCount, not from the post object.
        setResult(RESULT_OK, new Intent()
                .putExtra(KEY_QID, qid)
                .putExtra(KEY_REPLY, allCount)
                .putExtra(KEY_PRAISE, chatter.getPraiseNumber())
                .putExtra(KEY_MY_PRAISE, chatter.getMyPraise()));
    }

    // ---------------------------------------------------------------- VChatterDetail

    @Override
    public void setData(Chatter chatter) {
        mHeader.parentView.setVisibility(View.VISIBLE);
        mHeader.mHeadImageView.setImageURI(UriUtil.getHttpUri(chatter.getHeadUrl()));
        // An anonymous post has no writer id, so no profile to open.
        if (TextUtils.isEmpty(chatter.getWhom())) {
            // Removing the listener alone would leave the view clickable, so clickability is
            // turned off too; this also undoes a listener set by an earlier call.
            mHeader.mHeadImageView.setOnClickListener(null);
            mHeader.mHeadImageView.setClickable(false);
        } else {
            mHeader.mHeadImageView.setOnClickListener(v -> startActivity(
                    ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), chatter.getWhom())));
        }
        mHeader.mNameTextView.setText(chatter.getName());
        mHeader.mTimeTextView.setText(TimeUtil.long2ChatterDetailData(mContext, chatter.getPublishTime()));
        TopicClickableSpan.setClickTopic(mContext, mHeader.mContentTextView, chatter.getContent(), Integer.MAX_VALUE);

        // A link preview takes precedence over a video, and a video over pictures.
        mHeader.mUrlContentView.setVisibility(View.GONE);
        // All three are hidden before one is chosen, so a refresh that changes the post leaves no
        // old block visible; a post with both a video and pictures shows only the video.
        mHeader.mVideoImageView.setVisibility(View.GONE);
        mHeader.mImageGridView.setVisibility(View.GONE);
        if (chatter.getUrlContent() != null && !TextUtils.isEmpty(chatter.getUrlContent().getUrl())) {
            mHeader.mUrlContentView.setVisibility(View.VISIBLE);
            mHeader.mUrlContentView.setData(chatter.getUrlContent());
        } else if (!TextUtils.isEmpty(chatter.getVideoUrl())) {
            mHeader.mVideoImageView.setVisibility(View.VISIBLE);
            mHeader.mVideoImageView.setData(chatter.getImgUrl(), chatter.getVideoUrl(), chatter.getQid());
        } else if (chatter.hasImageList()) {
            mHeader.mImageGridView.setVisibility(View.VISIBLE);
            mHeader.mImageGridView.setList(chatter.getPhotoUrls());
        }

        mHeader.mDeleteTextView.setVisibility(chatter.getDelop() == 1 ? View.VISIBLE : View.GONE);
        // getMyPraise() 1 shows the praised icon and text; any other value shows the prompt to
        // praise.
        if (chatter.getMyPraise() == 1) {
            mHeader.mPraiseImageView.setImageResource(R.drawable.zan_yes);
            mHeader.mPraiseTextView.setText(R.string.already_praised);
        } else {
            mHeader.mPraiseImageView.setImageResource(R.drawable.zan_not);
            mHeader.mPraiseTextView.setText(R.string.ask_praise);
        }
        mHeader.mPraiseListTextView.setText(getString(R.string.chatter_praise_list, chatter.getPraiseNumber()));
        updateResult(chatter);
    }

    /**
     * Shows content in place of the post and its comments, e.g. when the post no longer exists.
     */
    @Override
    public void toMessage(String content) {
        // The list and the input bar are hidden, so no further comments can be sent from this
        // screen.
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mBottomSendMessage.setVisibility(View.GONE);
        mNoneResultView.setContent(R.drawable.none_result_chatter, content);
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getAllCount() {
        return allCount;
    }

    /**
     * Shows whether the post is among the user's favourites, as a mark in the title bar.
     */
    @Override
    public void setStore(boolean isStore) {
        // The mark is added to the title bar once; later calls only show or hide it.
        if (mStoreView == null) {
            mStoreView = getDefaultImageView(mContext, R.drawable.chatter_stored);
            addTitleRightView(mStoreView, null);
        }
        mStoreView.setVisibility(isStore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCommentCount(int count) {
        // Set before updateResult, which reads it. With count 12 the adapter numbers the rows 12
        // down to 1 and the result carries 12 replies.
        allCount = count;
        mCommentAdapter.setAllCount(count);
        mHeader.mCommentCountTextView.setText(getString(R.string.chatter_comment_count, count));
        Chatter chatter = mPresenter.getChatter();
        // Before the post has loaded there is no object to update; setData(Chatter) later writes
        // the result with this allCount.
        if (chatter != null) {
            chatter.setReplyNumber(count);
            updateResult(chatter);
        }
    }

    @Override
    public boolean isAno() {
        return mBottomSendMessage.isNi();
    }

    @Override
    public void setBottomReply(String name) {
        mBottomSendMessage.setContent(getString(R.string.chatter_reply_hint, name), getString(R.string.button_send));
    }

    @Override
    public void setBottomSend() {
        // Leaves reply mode: the typed text is cleared, the keyboard closed and the plain comment
        // hint restored.
        mBottomSendMessage.clearContent();
        mBottomSendMessage.hideKeyboard();
        mBottomSendMessage.setContent(getString(R.string.comment_hint), getString(R.string.button_send));
    }

    // ---------------------------------------------------------------- VBaseList<Comment>

    @Override
    public void setItem(int pos, Comment item) {
        // Positions in these list methods index the comments only, without the header row.
        mCommentAdapter.setItem(pos, item);
    }

    @Override
    public Comment getItem(int pos) {
        return mCommentAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        mCommentAdapter.remove(pos);
    }

    @Override
    public void addData(List<Comment> data) {
        mCommentAdapter.addList(data);
    }

    @Override
    public void setData(List<Comment> data) {
        mCommentAdapter.setList(data);
        // Opened for the comments: the first page shows right under the title bar, once.
        if (spread != 0 && !data.isEmpty()) {
            spread = 0;
            mContentListView.scrollToPosition(1);
        }
    }

    @Override
    public void refreshComplete() {
        // After onDestroy's unbind the field is null, so late callbacks do nothing.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void disablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            // REFRESH allows pull down only; BOTH in enablePullUp adds pull up for loadMore.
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
    public void startRefreshing() {
        if (mPtrClassicFrameLayout != null) {
            // Shows the refresh state and starts onRefreshBegin, which asks the presenter to
            // refresh.
            mPtrClassicFrameLayout.autoRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout != null && mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void showNoneResult() {
        // The no-comment text is inside the header, so the post stays visible above it.
        mHeader.mNoneCommentTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mHeader.mNoneCommentTextView.setVisibility(View.GONE);
    }

    @Override
    public int getDataCount() {
        // Counts the comment adapter, so the header row is not included.
        return mCommentAdapter.getItemCount();
    }

    /**
     * The post above the comments.
     */
    public static class HeaderViewHolder {
        /**
         * Fields are filled by ButterKnife.bind in the constructor, searching only the header
         * view.
         */
        @Bind(R.id.head_image_view)
        SimpleDraweeView mHeadImageView;
        @Bind(R.id.name_text_view)
        TextView mNameTextView;
        @Bind(R.id.time_text_view)
        TextView mTimeTextView;
        @Bind(R.id.content_text_view)
        TextViewFixTouchConsume mContentTextView;
        @Bind(R.id.url_content_view)
        ChatterUrlView mUrlContentView;
        @Bind(R.id.video_image_view)
        VideoImageView mVideoImageView;
        @Bind(R.id.image_grid_view)
        MultiImageShowGridView mImageGridView;
        @Bind(R.id.delete_text_view)
        TextView mDeleteTextView;
        @Bind(R.id.praise_layout)
        View mPraiseLayout;
        @Bind(R.id.iv_praise)
        ImageView mPraiseImageView;
        @Bind(R.id.praise_text_view)
        TextView mPraiseTextView;
        @Bind(R.id.praise_list_text_view)
        TextView mPraiseListTextView;
        @Bind(R.id.comment_count_text_view)
        TextView mCommentCountTextView;
        @Bind(R.id.none_comment_text_view)
        TextView mNoneCommentTextView;
        /**
         * The header's root, not bound by ButterKnife; setData uses it to show the header.
         */
        View parentView;

        public HeaderViewHolder(View view) {
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
