/*
 * Base screen for showing one report in text, voice or video form, with its comment list, a
 * comment input bar and, when opened without a caller, a grid of viewers. getIntent packs the
 * report id, period, format, time and caller, and picks the subclass by format; onCreate reads
 * these values back and sets the title. Subclasses supply their views through the abstract getters
 * and call init, which wires the lists and the input bar. refresh loads the report through
 * ReportDetailU and hands it to setData. sendComment posts a comment and then calls refresh, so
 * the new comment arrives with the reloaded data.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterCommentAdapter;
import com.lorsano.mworking.model.meet.MeetingAddMemberAdapter;

import java.util.ArrayList;
import java.util.List;

import library.util.DimenUtil;
import library.widget.BottomSendMessage;
import library.widget.DividerItemDecoration;
import library.widget.HeaderRecyclerAdapter;

import mvp.model.bean.chat.User;
import mvp.model.bean.comment.Comment;
import mvp.model.bean.task.ReportComment;
import mvp.model.bean.task.ReportDetail;
import mvp.model.bean.task.ReportUser;
import mvp.usecase.domain.task.ReportCommentU;
import mvp.usecase.domain.task.ReportDetailU;
import mvp.usecase.domain.task.ReportDotU;
import mvp.usecase.net.BSubscriber3;

/**
 * Holds the report id and caller read from the launching intent; every network use case here is
 * keyed by rpid.
 */
public abstract class ReportDetailBase extends BaseBackActionBar {

    public static final String KEY_RPID = "rpid";
    public static final String KEY_PERIOD = "period";
    public static final String KEY_FORMAT = "format";
    public static final String KEY_TIME = "time";
    public static final String KEY_CALLER = "caller";
    /**
     * Created by init only when caller is empty, and otherwise stays null; setData checks the same
     * condition before using it.
     */
    protected MeetingAddMemberAdapter reportAdapter;

    /**
     * Formats 1, 2 and 3 target the text, voice and video detail screens; any other format leaves
     * the intent without a target class, though the extras are still set. Example: format 2 with
     * period 3 opens ReportDetailVoice, which then titles itself with title_yuebao.
     */
    public static Intent getIntent(Context context, String rpid, int format, int period, long time, String caller){
        Intent intent = new Intent();
        intent.putExtra(KEY_RPID, rpid);
        intent.putExtra(KEY_PERIOD, period);
        intent.putExtra(KEY_FORMAT, format);
        intent.putExtra(KEY_TIME, time);
        intent.putExtra(KEY_CALLER, caller);
        switch (format){
            case 1:
                intent.setClass(context,ReportDetailText.class);
                break;
            case 2:
                intent.setClass(context,ReportDetailVoice.class);
                break;
            case 3:
                intent.setClass(context,ReportDetailVideo.class);
                break;
            default:
                break;
        }
        return intent;
    }

    protected ChatterCommentAdapter commentA;

    /**
     * Both use cases are created on first use and then reused, so later calls share one instance
     * per screen.
     */
    protected ReportCommentU reportCommentUseCase;
    protected ReportDetailU reportDetailUseCase;
    protected String rpid;
    protected int period;
    protected int format;
    protected String caller;
    protected ReportDetail reportDetail;
    /**
     * Subclasses return their own views from these getters; init and setData call them, so they
     * must return bound views by the time init runs.
     */
    protected abstract BottomSendMessage getBottomSendMessage();

    protected abstract RecyclerView getMemberList();

    protected abstract TextView getMemberTextView();

    protected abstract TextView getCommentTextView();

    protected abstract RecyclerView getCommentRecyclerView();

    protected abstract View getNoneResultView();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        rpid = intent.getStringExtra(KEY_RPID);
        // Missing extras fall back to period 1 and format 1.
        period = intent.getIntExtra(KEY_PERIOD, 1);
        format = intent.getIntExtra(KEY_FORMAT, 1);
        caller = intent.getStringExtra(KEY_CALLER);
        // The title depends only on period; a period outside 1 to 3 sets no title here.
        if (TextUtils.isEmpty(caller)) {
            switch (period) {
                case 1:
                    setActionbarTitle(getString(R.string.title_ribao));
                    break;
                case 2:
                    setActionbarTitle(getString(R.string.title_zhoubao));
                    break;
                case 3:
                    setActionbarTitle(getString(R.string.title_yuebao));
                    break;
            }
        }else {
            switch (period) {
                case 1:
                    setActionbarTitle(getString(R.string.title_ribao));
                    break;
                case 2:
                    setActionbarTitle(getString(R.string.title_zhoubao));
                    break;
                case 3:
                    setActionbarTitle(getString(R.string.title_yuebao));
                    break;
            }
        }
    }

    /**
     * Must run after the subclass has bound its views, because it reads them through the abstract
     * getters.
     */
    protected void init(){
        // Sent once per init for this report id; the success callback is empty, so the result has
        // no effect on the screen.
        new ReportDotU(rpid).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {

            }
        });
        BottomSendMessage sendMessageView = getBottomSendMessage();
        RecyclerView commentRecyclerView = getCommentRecyclerView();
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        commentA = new ChatterCommentAdapter(mContext,null,false,null,null, true);
        // The comment adapter is wrapped so that a fixed footer can sit after the last comment.
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(commentA);
        TextView nomoreTextView = new TextView(mContext);
        nomoreTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nomoreTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is the medium offset above and below the text. The text size is applied in
        // pixels because DimenUtil's value is passed with COMPLEX_UNIT_PX, and 0xFF666666 is an
        // opaque grey.
        nomoreTextView.setPadding(0, DimenUtil.getInstance().getOffsetMedium(),
                0, DimenUtil.getInstance().getOffsetMedium());
        nomoreTextView.setText(R.string.nomore);
        nomoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.getInstance().getTextSizeLess());
        nomoreTextView.setTextColor(0xFF666666);
        headerRecyclerAdapter.addFooterView(nomoreTextView);
        commentRecyclerView.setAdapter(headerRecyclerAdapter);
        sendMessageView.setOnSubmitListener(new BottomSendMessage.OnSubmitListener() {
            @Override
            public void onSubmit(String content) {
                // The bar is reset before the request starts, so the typed text is gone even if
                // sending then fails.
                setBottomSend();
                sendComment(content);
            }
        });

        // With no caller, viewers are shown in a five-column grid; with a caller, the member label
        // and grid are hidden and reportAdapter is never created.
        if (TextUtils.isEmpty(caller)) {
            reportAdapter = new MeetingAddMemberAdapter(mContext,null);
            getMemberList().setLayoutManager(new GridLayoutManager(mContext,5));
            getMemberList().setAdapter(reportAdapter);
        }else{
            getMemberTextView().setVisibility(View.GONE);
            getMemberList().setVisibility(View.GONE);
        }
    }


    /**
     * Called from refresh with each loaded report; it replaces the comment and viewer lists
     * instead of appending to them.
     */
    protected void setData(ReportDetail reportDetail){
        // The count goes inside full-width parentheses; e.g. three comments give the pinglun text
        // followed by （3）.
        getCommentTextView().setText(getString(R.string.pinglun)+"（"+reportDetail.getCommentList().size()+"）");
        // An empty comment list shows the none-result view in place of the list.
        if (reportDetail.getCommentList().size() <= 0){
            getNoneResultView().setVisibility(View.VISIBLE);
            getCommentRecyclerView().setVisibility(View.GONE);
        }else {
            getNoneResultView().setVisibility(View.GONE);
            getCommentRecyclerView().setVisibility(View.VISIBLE);
        }
        commentA.setAllCount(reportDetail.getCommentList().size());
        // Copies into a List<Comment> because the adapter takes that element type, adding each
        // ReportComment as a Comment.
        List<Comment> commentList = new ArrayList<>();
        for (ReportComment comment : reportDetail.getCommentList())
            commentList.add(comment);
        commentA.setList(commentList);

        if (TextUtils.isEmpty(caller)) {
            List<User> list = new ArrayList<>();
            // Each viewer becomes a User, with name as nick2, img as avatar and employee id as
            // username2, for display in the member adapter.
            for (ReportUser reportUser : reportDetail.getViewerList()) {
                User user = new User();
                user.setNick2(reportUser.getName());
                user.setAvatar(reportUser.getImg());
                user.setUsername2(reportUser.getEmployeeId());
                list.add(user);
            }
            reportAdapter.setList(list);
        }

    }

    /**
     * Loads the report and stores it in reportDetail before rendering, so subclasses can read the
     * latest data from that field.
     */
    protected void refresh() {
        if (reportDetailUseCase == null) {
            reportDetailUseCase = new ReportDetailU(rpid);
        }
        reportDetailUseCase.execute(new BaseSubscriber<ReportDetail>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onResponseSuccess(ReportDetail data) {
                reportDetail = data;
                setData(data);
            }
        });

    }

    /**
     * Also restores the hint and button labels, so the bar is ready for the next comment.
     */
    protected void setBottomSend() {
        getBottomSendMessage().clearContent();
        getBottomSendMessage().hideKeyboard();
        getBottomSendMessage().setContent(getResources().getString(R.string.comment_hint),getResources().getString(R.string.button_send));
    }

    /**
     * The progress dialog opened here is closed in onCompleted; on success, refresh runs so the
     * list shows the new comment after reloading.
     */
    protected void sendComment(String content) {
        showProgressDialog();
        if (reportCommentUseCase == null) {
            reportCommentUseCase = new ReportCommentU(rpid);
        }
        // The comment text is set on the shared use case on each call, replacing the previous
        // text.
        reportCommentUseCase.setComment(content);
        reportCommentUseCase.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                refresh();
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
            }
        });
    }
}
