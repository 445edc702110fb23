/*
 * Shows the progress of one performance evaluation, identified by the ppid extra. onCreate binds
 * views, sets the title and starts the progress request through the use case. On success, four
 * builders run in a fixed order and append to prgWrapper: the user's own status, the grader
 * segment, the checker segment, then one row per timeline entry. A null response body adds
 * nothing.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.evaluation.EvaluationProgressSegmentView;

import library.util.TimeUtil;

import mvp.model.bean.performance.PerfProgressEntity;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.PrgPerfResultU;
import mvp.usecase.net.UseCase;

public class EvaluationProgressActivity extends BaseBackActionBar {

    private UseCase useCase;
    private String ppid;
    @Bind(R.id.prg_wrapper)
    LinearLayout prgWrapper;
    @Bind(R.id.time_line_wrapper)
    LinearLayout timeLineWrapper;
    @Bind(R.id.activity_evaluation_progress)
    FrameLayout activityEvaluationProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_progress);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.text_progress);

        ppid = getIntent().getStringExtra("ppid");
        // The use case is built with ppid before loadData runs, since execute uses it.
        useCase = new PrgPerfResultU(ppid);
        loadData();
    }

    private void loadData() {

        useCase.execute(new BaseSubscriber<PerfProgressEntity>(mContext) {
            @Override
            public void onResponseSuccess(PerfProgressEntity data) {

                // A null body leaves the wrapper empty; the rows below are added only when data
                // arrives.
                if (data != null) {
                    createSelfPrgView(data);
                    createGradePrgView(data);
                    createCheckPrgView(data);
                    createTimeLineView(data);
                }
            }
        });


    }

    private void createSelfPrgView(PerfProgressEntity data) {

        EvaluationProgressSegmentView segmentSelf = new EvaluationProgressSegmentView(mContext);

        PerfProgressEntity.ParticipationStates ss = new PerfProgressEntity.ParticipationStates();
        // The user's own row is labelled with the signed-in user's name.
        ss.setName(UserInfo.getUserInfo().getName());
        // The status comes straight from the self field; the name is set separately from the
        // signed-in user.
        ss.setStatus(data.getSelf());

        segmentSelf.setData(ss);
        prgWrapper.addView(segmentSelf);
    }

    private void createGradePrgView(PerfProgressEntity data) {
        // The grader segment is added only when valuer data is present, so the wrapper may hold
        // fewer segments.
        if (data.getValuer() != null) {

            EvaluationProgressSegmentView segmentSelf = new EvaluationProgressSegmentView(mContext);

            segmentSelf.setData(data.getValuer(), getString(R.string.text_check_score));
            prgWrapper.addView(segmentSelf);
        }

    }

    private void createCheckPrgView(PerfProgressEntity data) {
        // Likewise the checker segment is skipped when no result_checker data exists.
        if (data.getResult_checker() != null) {

            EvaluationProgressSegmentView segmentSelf = new EvaluationProgressSegmentView(mContext);

            segmentSelf.setData(data.getResult_checker(), getString(R.string.text_check_check));
            prgWrapper.addView(segmentSelf);
        }

    }

    private void createTimeLineView(PerfProgressEntity data) {

        if (data.getTimeline() != null) {

            // The index counts rows so the first one can be styled apart from the rest.
            int index = 0;
            for (PerfProgressEntity.TimeLineEntity t : data.getTimeline()) {

                // With a null parent, the layout_ attributes on the row's root element are not
                // applied.
                View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu, null);

                TextView name = (TextView) view.findViewById(R.id.name);
                TextView time = (TextView) view.findViewById(R.id.time);
                ImageView icon = (ImageView) view.findViewById(R.id.iv);

                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.circle_grey);

                View iv0 = view.findViewById(R.id.line0);
                // The first row hides its top connector line and gets the finish icon; later rows
                // keep the grey circle. Example with three entries: row 0 shows the finish icon
                // without a top line, rows 1 and 2 show grey circles with top lines.
                if (index == 0) {
                    iv0.setVisibility(View.INVISIBLE);
                    icon.setImageResource(R.drawable.ic_time_finish);
                } else {
                    iv0.setVisibility(View.VISIBLE);
                }

                View iv1 = view.findViewById(R.id.line1);
                iv1.setVisibility(View.VISIBLE);
                View iv2 = view.findViewById(R.id.line2);
                iv2.setVisibility(View.VISIBLE);

                name.setText(t.getMsg());
                // The timestamp is multiplied into milliseconds using a long literal, so the
                // product is computed in long arithmetic. Example: 1,000,000,000 seconds becomes
                // 1,000,000,000,000 ms, which exceeds the int range.
                time.setText(TimeUtil.YMD_HMS(t.getTs() * 1000L));

                prgWrapper.addView(view);

                index++;
            }

        }


    }

}
