package com.lorsano.mworking.model.ask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.App;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.PresenterList;
import com.lorsano.mworking.view.VAskDetail;
import com.lorsano.mworking.view.VBaseView;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Ask;
import mvp.usecase.domain.ask.AskAnswerLU;
import mvp.usecase.domain.ask.AskAnswerU;
import mvp.usecase.domain.ask.AskDetailU;
import mvp.usecase.domain.ask.AskRePraiseU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.UseCase;

/**
 * Presenter of one question (AskDetail): loads the question and pages of its answers, sends
 * answers, praises answers or takes the praise back, and opens an answer
 * (AskAnswerSubmitDetail), whose changes it takes back.
 */
public class PresenterAskDetail extends PresenterList<Ask> {

    /**
     * Request code of the answer screen.
     */
    public static final int REQUEST_ANSWER = 7;
    /**
     * Results of the answer screen: the answer was changed (with the new one as "ask").
     */
    private static final int RESULT_ANSWER_CHANGED = 12;

    private VAskDetail mView;
    private String mAid;
    private AskDetailU.Response mQuestion;
    private AskDetailU mAskDetailU;
    private AskAnswerLU mAskAnswerLU;

    public PresenterAskDetail(Context context, String aid) {
        super(context);
        mAid = aid;
    }

    @Override
    public void attachView(VBaseView v) {
        mView = (VAskDetail) v;
        super.attachView(v);
    }

    /**
     * Reloads the question together with the first page of answers.
     */
    @Override
    public void refresh() {
        loadQuestion();
        super.refresh();
    }

    private void loadQuestion() {
        if (mAskDetailU == null) {
            mAskDetailU = new AskDetailU(mAid);
        }
        mAskDetailU.execute(new BaseSubscriber<AskDetailU.Response>(mContext) {
            @Override
            public void onResponseSuccess(AskDetailU.Response data) {
                mQuestion = data;
                mView.setData(data);
                mView.setReplyCount(data.getCount());
                mView.setStore(data.isStore());
            }
        });
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<Ask>>() {
        }.getType();
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        if (mAskAnswerLU == null) {
            mAskAnswerLU = new AskAnswerLU(mAid);
        }
        mAskAnswerLU.setPageNum(pageIndex);
        return mAskAnswerLU;
    }

    /**
     * Opens the answer with what it needs to know about the question: its title, asker, reward
     * and whether an answer was adopted already.
     */
    @Override
    public void toDetailPage(Ask answer) {
        if (mQuestion == null) {
            return;
        }
        boolean adopted = false;
        for (int i = 0; i < mView.getDataCount(); i++) {
            if (mView.getItem(i).getCredit() > 0) {
                adopted = true;
            }
        }
        Intent intent = new Intent(mContext, AskAnswerSubmitDetail.class)
                .putExtra("ask", answer)
                .putExtra("subject", mQuestion.getSubject())
                .putExtra("uid", mQuestion.getWhom())
                .putExtra("credit", mQuestion.getCredit())
                .putExtra("apply", adopted);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_ANSWER);
    }

    /**
     * Back from an answer: a deleted answer reloads the question and its answers, a changed one
     * takes the place of the old.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ANSWER) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            mVBaseL.startRefreshing();
        } else if (resultCode == RESULT_ANSWER_CHANGED) {
            mVBaseL.setItem(mClickPosition, (Ask) data.getSerializableExtra("ask"));
        }
    }

    /**
     * Sends content as an answer; onSent runs once the server took it, and the answers are
     * reloaded.
     */
    public void sendAnswer(String content, final Runnable onSent) {
        mView.showProgressDialog(R.string.progress_tips_send_ing);
        new AskAnswerU(mAid, content).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                onSent.run();
                mView.showToast(R.string.ask_detail_answer_sent, Toast.LENGTH_SHORT);
                mVBaseL.startRefreshing();
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }

    /**
     * Praises the answer at position, or takes the user's praise back.
     */
    public void praise(final int position) {
        final Ask answer = mView.getItem(position);
        mView.showProgressDialog();
        AskRePraiseU askRePraiseU = new AskRePraiseU(answer.getAid());
        askRePraiseU.setTs(answer.getCreateTime());
        askRePraiseU.setOff(answer.getMycredit());
        askRePraiseU.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                if (answer.getMycredit() == 0) {
                    answer.increaseCount();
                    answer.setMycredit(1);
                } else {
                    answer.decreaseCount();
                    answer.setMycredit(0);
                }
                mView.setItem(position, answer);
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }

    /**
     * Offers to copy the text of an answer.
     */
    public void copy(Ask answer) {
        App.showCopyDialog(mContext, answer.getContent());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mAskDetailU != null) {
            mAskDetailU.unSubscribe();
        }
    }
}
