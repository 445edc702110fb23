/*
 * Shows one question above its answers in a single RecyclerView, whose first row is the question
 * header and whose other rows come from AskAnswerSubmitAdapter. onCreate builds the views, wires
 * the answer listeners, the pull gestures and the send bar, and only then creates
 * PresenterAskDetail and attaches this screen to it. From then on the presenter drives the screen
 * through the VAskDetail methods: setData(Ask) fills the header, setReplyCount and setStore update
 * it, and the list methods change the answer rows. Gestures, taps, sends and activity results all
 * go back to the presenter.
 */
package com.lorsano.mworking.model.ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.lorsano.mworking.view.VAskDetail;

import java.util.ArrayList;
import java.util.List;

import library.util.TimeUtil;
import library.util.UriUtil;
import library.widget.BottomSendMessage;
import library.widget.DividerItemDecoration;
import library.widget.HeaderRecyclerAdapter;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.Ask;

/**
 * One question with its answers: answer it from the bar at the bottom, praise an answer, copy
 * one (long press), or open one to adopt or delete it. The result (RESULT_OK) carries the
 * question as loaded last ("ask"), so the list shows its new answer count.
 */
public class AskDetail extends BaseBackActionBar implements VAskDetail {

    /**
     * getIntent writes the question's aid under this key and onCreate reads it back, so both must
     * use the same key.
     */
    private static final String KEY_AID = "aid";

    PtrClassicFrameLayout mPtrClassicFrameLayout;
    RecyclerView mContentListView;
    BottomSendMessage mBottomSendMessage;
    HeaderViewHolder mHeader;
    AskAnswerSubmitAdapter mAnswerAdapter;
    PresenterAskDetail mPresenter;
    View mStoreView;

    /**
     * The question aid.
     */
    public static Intent getIntent(Context context, String aid) {
        return new Intent(context, AskDetail.class).putExtra(KEY_AID, aid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_ask_detail);
        setActionbarTitle(R.string.ask_detail_title);
        // The same aid goes to both the answer adapter and the presenter, so both work on one
        // question.
        String aid = mReceivedIntent.getStringExtra(KEY_AID);
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_classic_frame_layout);
        mContentListView = (RecyclerView) findViewById(R.id.content_list_view);
        // the header is inflated against the list, which needs its layout manager first
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mBottomSendMessage = (BottomSendMessage) findViewById(R.id.bottom_send_message);

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.h_ask_detail, mContentListView, false);
        // The header stays invisible until setData(Ask) first fills it, so its empty fields are
        // never shown while the question loads.
        headerView.setVisibility(View.INVISIBLE);
        mHeader = new HeaderViewHolder(headerView);

        // Rows are tagged with their answer's time; the listeners are set before any row exists.
        mAnswerAdapter = new AskAnswerSubmitAdapter(mContext, aid);
        // Each listener maps the row's tag back to the answer's current position at tap time; a
        // negative position means no answer in the list has that time, and the tap is ignored.
        mAnswerAdapter.setmReplyListener(v -> {
            // The tag must be a Long; a tag of another type, or none, makes this cast throw.
            int pos = mAnswerAdapter.getItemPosByTs((long) v.getTag());
            if (pos >= 0) {
                // The presenter gets both the answer and its position, which are positions among
                // the answers only, not counting the header row.
                mPresenter.onItemClick(mAnswerAdapter.getItem(pos), pos);
            }
        });
        mAnswerAdapter.setmPraiseListener(v -> {
            int pos = mAnswerAdapter.getItemPosByTs((long) v.getTag());
            if (pos >= 0) {
                mPresenter.praise(pos);
            }
        });
        mAnswerAdapter.setmCopyListener(v -> {
            int pos = mAnswerAdapter.getItemPosByTs((long) v.getTag());
            if (pos >= 0) {
                mPresenter.copy(mAnswerAdapter.getItem(pos));
            }
            // Returning true consumes the long press, so no click is delivered to the row after
            // it.
            return true;
        });
        // The header view is added to the wrapping adapter, not to mAnswerAdapter, so
        // mAnswerAdapter's positions and counts cover only the answers.
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(mAnswerAdapter);
        headerRecyclerAdapter.addHeaderView(headerView);
        mContentListView.addItemDecoration(new DividerItemDecoration(mContext));
        mContentListView.setAdapter(headerRecyclerAdapter);

        // Pulling at the bottom asks the presenter for the next answers and pulling at the top
        // reloads; refreshComplete later ends the indicator of either gesture.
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
        mBottomSendMessage.setContent(getString(R.string.ask_detail_answer_hint), getString(R.string.button_send));
        // The presenter is handed a callback; only when it runs are the typed text cleared and the
        // keyboard hidden, so until then the text stays in the bar.
        mBottomSendMessage.setOnSubmitListener(content -> mPresenter.sendAnswer(content, () -> {
            mBottomSendMessage.clearContent();
            mBottomSendMessage.hideKeyboard();
        }));

        // The listeners above read mPresenter only when they fire, so assigning it here, after
        // them, works; attaching last means every view the presenter may touch already exists.
        mPresenter = new PresenterAskDetail(mContext, aid);
        mPresenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the presenter, whatever its request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity itself.
        mPresenter.destroy();
        super.onDestroy();
    }

    // ---------------------------------------------------------------- VAskDetail

    @Override
    public void setData(Ask ask) {
        // The first fill makes the header visible; later calls just overwrite its fields.
        mHeader.parentView.setVisibility(View.VISIBLE);
        mHeader.mHeadImageView.setImageURI(UriUtil.getHttpUri(ask.getUserHeadUrl()));
        mHeader.mNameTextView.setText(ask.getUserName());
        mHeader.mTimeTextView.setText(TimeUtil.long2StringDetailDate(mContext, ask.getCreateTime()));
        // A reward is shown only when the credit is above zero; a question with credit 0 hides the
        // line instead of showing a zero reward.
        if (ask.getCredit() > 0) {
            mHeader.mCreditTextView.setVisibility(View.VISIBLE);
            mHeader.mCreditTextView.setText(getString(R.string.ask_detail_reward, ask.getCredit()));
        } else {
            mHeader.mCreditTextView.setVisibility(View.GONE);
        }
        mHeader.mSubjectTextView.setText(ask.getSubject());
        mHeader.mContentTextView.setText(ask.getContent());
        // TextUtils.isEmpty is true for both null and an empty string, so either hides the content
        // text.
        mHeader.mContentTextView.setVisibility(TextUtils.isEmpty(ask.getContent()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(ask.getContentImageUrl())) {
            mHeader.mContentImageView.setVisibility(View.GONE);
        } else {
            mHeader.mContentImageView.setVisibility(View.VISIBLE);
            mHeader.mContentImageView.setImageURI(UriUtil.getHttpUri(ask.getContentImageUrl()));
            // The viewer is given a one-item list and told to start at index 0, the only image.
            mHeader.mContentImageView.setOnClickListener(v -> {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(ask.getContentImageUrl());
                startActivity(MultiPhoto.getIntentFromWeb(mContext, urls, 0));
            });
        }
        // Each fill replaces the previous result, so the caller receives the question from the
        // latest setData(Ask).
        setResult(RESULT_OK, new Intent().putExtra("ask", ask));
    }

    @Override
    public void setReplyCount(int count) {
        mHeader.mAnswerCountTextView.setText(getString(R.string.ask_detail_answer_count, count));
    }

    /**
     * Shows whether the user stored the question, as a mark in the title bar.
     */
    @Override
    public void setStore(boolean isStore) {
        // The mark is created and added to the title bar only on the first call; later calls just
        // toggle its visibility, so it is never added twice.
        if (mStoreView == null) {
            mStoreView = getDefaultImageView(mContext, R.drawable.category_stored);
            addTitleRightView(mStoreView, null);
        }
        mStoreView.setVisibility(isStore ? View.VISIBLE : View.GONE);
    }

    // ---------------------------------------------------------------- VBaseList<Ask>

    @Override
    public void setItem(int pos, Ask item) {
        // Positions in these list methods index mAnswerAdapter, so the header row is never
        // counted.
        mAnswerAdapter.setItem(pos, item);
    }

    @Override
    public Ask getItem(int pos) {
        return mAnswerAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        mAnswerAdapter.remove(pos);
    }

    @Override
    public void addData(List<Ask> data) {
        mAnswerAdapter.addList(data);
    }

    @Override
    public void setData(List<Ask> data) {
        mAnswerAdapter.setList(data);
    }

    @Override
    public void refreshComplete() {
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void disablePullUp() {
        // REFRESH mode leaves only pull-down refresh, so no more answers are requested;
        // enablePullUp restores load-more with BOTH.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void showNoneResult() {
        // The no-answer notice is part of the header, so it can show even when no answer row
        // exists.
        mHeader.mNoneAnswerTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mHeader.mNoneAnswerTextView.setVisibility(View.GONE);
    }

    @Override
    public int getDataCount() {
        // Counts answers only; the header row is not included.
        return mAnswerAdapter.getItemCount();
    }

    /**
     * The question above the answers.
     */
    static class HeaderViewHolder {
        View parentView;
        SimpleDraweeView mHeadImageView;
        TextView mNameTextView;
        TextView mTimeTextView;
        TextView mCreditTextView;
        TextView mSubjectTextView;
        TextView mContentTextView;
        SimpleDraweeView mContentImageView;
        TextView mAnswerCountTextView;
        TextView mNoneAnswerTextView;

        /**
         * Every view is looked up once here, so setData(Ask) and the other setters reuse the same
         * references.
         */
        HeaderViewHolder(View view) {
            parentView = view;
            mHeadImageView = (SimpleDraweeView) view.findViewById(R.id.head_image_view);
            mNameTextView = (TextView) view.findViewById(R.id.name_text_view);
            mTimeTextView = (TextView) view.findViewById(R.id.time_text_view);
            mCreditTextView = (TextView) view.findViewById(R.id.credit_text_view);
            mSubjectTextView = (TextView) view.findViewById(R.id.subject_text_view);
            mContentTextView = (TextView) view.findViewById(R.id.content_text_view);
            mContentImageView = (SimpleDraweeView) view.findViewById(R.id.content_image_view);
            mAnswerCountTextView = (TextView) view.findViewById(R.id.answer_count_text_view);
            mNoneAnswerTextView = (TextView) view.findViewById(R.id.none_answer_text_view);
        }
    }
}
