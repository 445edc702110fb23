/*
 * Shows exams as list rows: onCreateChildViewHolder inflates the it_exam layout into a
 * MyViewHolder, whose constructor binds its views through ButterKnife, and onBindViewHolder fills
 * that holder from the Exam at the position. The exam state picks the centre text, its text sizes,
 * one color shared by the text and the ring, and whether the ring shows a score percent. The my
 * flag, fixed at construction, hides the top marker on every row.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.util.TimeUtil;
import library.widget.CirclePercentView;

import mvp.model.bean.category.Exam;

/**
 * described：考试列表
 */
public class ExamAdapter extends CategoryBaseAdapter {
    /**
     * False unless the three-argument constructor passes true; when true, the top marker is hidden
     * whatever the exam says.
     */
    boolean my = false;

    public ExamAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    public ExamAdapter(Context context, View.OnClickListener listener, boolean my) {
        super(context, listener);
        this.my = my;
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.it_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Exam exam = (Exam) getItem(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        int color = mContext.getResources().getColor(R.color.glb_green);
        // Color starts green and scoreInfo null; a state matching none of the four cases keeps
        // both, so the text is set to null and green is used.
        SpannableString scoreInfo = null;
        switch (exam.getExamState()) {
            case EAnswered:
                scoreInfo = new SpannableString(mContext.getResources().getString(R.string.exam_unread));
                scoreInfo.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.exam_score_size1)), 0, scoreInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                color = mContext.getResources().getColor(R.color.glb_blue);
                // Every branch sets the ring, either resetting it or setting a percent, because
                // holders are reused across positions and would otherwise keep an earlier row's
                // ring.
                viewHolder.mScoreInfo.resetPercent();
                break;
            case EFinish:
                double score = exam.getScore();
                color = mContext.getResources().getColor(R.color.glb_green);
                // Compares the raw double while the text shows it truncated: a score of 59.9
                // against a pass score of 60 turns red yet reads 59.
                if (score < exam.getPassScore())
                    color = Color.parseColor("#f64747");
                else
                    color = mContext.getResources().getColor(R.color.glb_green);
                String scorestr = String.valueOf((int) score);
                scoreInfo = new SpannableString(String.valueOf((int) score) + mContext.getString(R.string.exam_score_unit));
                // The digits get size1 and the unit text size2; for a score of 85 the first span
                // covers 0 to 2 and the second runs from 2 to the end.
                scoreInfo.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.exam_score_size1)), 0, scorestr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                scoreInfo.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.exam_score_size2)), scorestr.length(), scoreInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The ring receives the total score and the truncated score.
                viewHolder.mScoreInfo.setPercent(exam.getTotalScore(), (int) exam.getScore());
                break;
            case EOffline:
                scoreInfo = new SpannableString(mContext.getResources().getString(R.string.exam_overdue));
                scoreInfo.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.exam_score_size1)), 0, scoreInfo.length(), Spanned.SPAN_POINT_MARK);
                color = Color.parseColor("#e5e5e5");
                viewHolder.mScoreInfo.resetPercent();
                break;
            case EUnDone:
                scoreInfo = new SpannableString(mContext.getResources().getString(R.string.exam_untaken));
                scoreInfo.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.exam_score_size1)), 0, scoreInfo.length(), Spanned.SPAN_POINT_MARK);
                color = Color.parseColor("#ffc15b");
                viewHolder.mScoreInfo.resetPercent();
                break;
        }
        viewHolder.mScoreInfo.setText(scoreInfo);
        viewHolder.mScoreInfo.setTextColor(color);
        viewHolder.mScoreInfo.setCircleLayer2Color(color);

        if (!my) {
            // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same layout
            // whether or not an exam is marked top.
            viewHolder.top.setVisibility(exam.isTop() ? View.VISIBLE : View.INVISIBLE);
        } else
            viewHolder.top.setVisibility(View.INVISIBLE);
        viewHolder.mExamName.setText(exam.getSubject());
        viewHolder.mExamTimeStart.setText(TimeUtil.yyMMddhhmmToday(mContext, exam.getTime()));

    }

    public static class MyViewHolder extends BaseViewHolder {

        @Bind(R.id.exam_name)
        TextView mExamName;

        @Bind(R.id.exam_start_time)
        TextView mExamTimeStart;

        @Bind(R.id.center_info)
        CirclePercentView mScoreInfo;

        @Bind(R.id.top_image_view)
        ImageView top;

        View parentView;

        public MyViewHolder(View view) {
            super(view);
            // Keeps the row root; bind then fills the four @Bind fields from views inside it.
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
