package com.lorsano.mworking.model.chatter;

import android.content.Context;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.PresenterList;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VChatterDetail;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.chatter.ChatterComment;
import mvp.model.bean.comment.Comment;
import mvp.model.bean.comment.CommentWrapper;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.chatter.ChatterCommentLU;
import mvp.usecase.domain.chatter.ChatterCommentU;
import mvp.usecase.domain.chatter.ChatterDelU;
import mvp.usecase.domain.chatter.ChatterDetailU;
import mvp.usecase.domain.chatter.ChatterPraiseU;
import mvp.usecase.domain.other.CommentDU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.UseCase;

/**
 * Presenter of one post (ChatterDetail): loads the post and pages of its comments, and sends
 * comments, replies, praise and deletions. A tap on a comment (onItemClick) makes the next
 * comment a reply to its writer.
 */
public class PresenterChatterDetail extends PresenterList<Comment> {

    /**
     * Set when a post has been deleted, so lists that may show it reload when they come back
     * (FragmentTopic clears it).
     */
    public static boolean delete = false;

    VChatterDetail mView;
    String qid;
    Chatter chatter;
    ChatterDetailU chatterDetailU;
    ChatterCommentLU chatterCommentLU;
    /**
     * Employee id of the writer the next comment answers, or null for a plain comment.
     */
    String replyWhom;

    public PresenterChatterDetail(Context context, String qid) {
        super(context);
        this.qid = qid;
    }

    @Override
    public void attachView(VBaseView v) {
        mView = (VChatterDetail) v;
        super.attachView(v);
    }

    public Chatter getChatter() {
        return chatter;
    }

    /**
     * Reloads the post together with the first page of comments.
     */
    @Override
    public void refresh() {
        loadDetail();
        super.refresh();
    }

    private void loadDetail() {
        if (chatterDetailU == null) {
            chatterDetailU = new ChatterDetailU(qid);
        }
        chatterDetailU.execute(new BaseSubscriber<Chatter>(mContext) {
            @Override
            public void onResponseSuccess(Chatter data) {
                chatter = data;
                mView.setData(data);
            }

            @Override
            public void onErrorCode(int code) {
                // The post is gone (deleted by its writer) or cannot be seen.
                mView.toMessage(mContext.getString(R.string.chatter_post_gone));
            }
        });
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<ChatterComment>>() {
        }.getType();
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        if (chatterCommentLU == null) {
            chatterCommentLU = new ChatterCommentLU(qid);
        }
        chatterCommentLU.setPageNum(pageIndex);
        return chatterCommentLU;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean setData(Object data, int pageIndex) {
        CommentWrapper<ChatterComment> wrapper = (CommentWrapper<ChatterComment>) data;
        mView.setCommentCount(wrapper.getTotalCount());
        List<Comment> list = new ArrayList<>();
        if (wrapper.getResult() != null) {
            list.addAll(wrapper.getResult());
        }
        return setList(list, pageIndex);
    }

    /**
     * The next comment answers the writer of this one.
     */
    @Override
    public void toDetailPage(Comment data) {
        replyWhom = data.getWhom();
        mView.setBottomReply(data.getName());
    }

    /**
     * Sends content as a comment (a reply when a comment was tapped before), anonymous when the
     * view says so, then reloads the post and the comments.
     */
    public void sendComment(String content) {
        mView.showProgressDialog(R.string.progress_tips_send_ing);
        new ChatterCommentU(qid, content, replyWhom, mView.isAno()).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                SPHelper.addGameFinish("3", 3, 10);
                replyWhom = null;
                mView.setBottomSend();
                refresh();
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }

    /**
     * Praises the post, or takes the praise back when the user already praised it.
     */
    public void praise() {
        if (chatter == null) {
            return;
        }
        mView.showProgressDialog();
        new ChatterPraiseU(qid, chatter.getMyPraise()).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                if (chatter.getMyPraise() == 0) {
                    SPHelper.addGameFinish("2", 4, 10);
                    chatter.setMyPraise(1);
                    chatter.setPraiseNumber(chatter.getPraiseNumber() + 1);
                } else {
                    chatter.setMyPraise(0);
                    chatter.setPraiseNumber(chatter.getPraiseNumber() - 1);
                }
                mView.setData(chatter);
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }

    /**
     * Deletes one of the user's comments; the comment is known by the post and its time.
     */
    public void deleteComment(final int position) {
        Comment comment = mView.getItem(position);
        mView.showProgressDialog(R.string.progress_tips_delete_ing);
        new CommentDU(qid, comment.getTime() / 1000).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                mView.removeItem(position);
                mView.setCommentCount(mView.getAllCount() - 1);
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }

    /**
     * Deletes the post; onDeleted runs after the server has deleted it.
     */
    public void deleteChatter(final Runnable onDeleted) {
        mView.showProgressDialog(R.string.progress_tips_delete_ing);
        new ChatterDelU(qid).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                delete = true;
                mView.showToast(R.string.chatter_tip_delete_success, 1);
                onDeleted.run();
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }
}
