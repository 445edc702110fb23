/*
 * Shows a RecyclerView list of reports with one row per Report, and the row body depends on the
 * report's format: 1 is text with finished and planned sections, 2 is voice, and 3 is video.
 * getItemViewType returns the format, so onCreateViewHolder builds the matching body once per
 * holder and onBindViewHolder only fills it, reaching the body as the first child of
 * contentLayout. mPeriod picks the day, week or month string set for captions and titles. isCaller
 * chooses between a time title with a delete view, and a name-and-type title with an unread badge.
 * Row and delete clicks go to the two listeners passed in, with the row position stored in each
 * view's tag.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.VideoImageView;
import com.lorsano.mworking.widget.VoiceImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.DimenUtil;
import library.util.TimeUtil;

import mvp.model.bean.task.Report;
import mvp.model.bean.task.ReportAppend;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 汇报
 */
public class ReportAdapter extends MyBaseRA<Report, ReportAdapter.MyViewHolder> {

    /**
     * Shared by the delete view of every holder; the clicked row's position is read from that
     * view's tag.
     */
    private View.OnClickListener mDeleteListener;
    /**
     * Set on each whole row view, which carries the position tag as well.
     */
    private View.OnClickListener mDetailListener;
    /**
     * Fixed for the adapter's life, and applied when each holder is created to hide either the
     * unread badge or the delete view.
     */
    private boolean isCaller;
    /**
     * Values 1, 2 and 3 select the string set used both for text-body captions at creation and for
     * titles at bind time.
     */
    private int mPeriod;

    public ReportAdapter(Context context, int period, boolean isCaller,
                         View.OnClickListener deleteListener, View.OnClickListener detailListener) {
        super(context);
        this.isCaller = isCaller;
        mPeriod = period;
        mDeleteListener = deleteListener;
        mDetailListener = detailListener;
    }

    /**
     * Because the format is the view type, a holder is only recycled for reports of the same
     * format, so child 0 of contentLayout always has the type that binding casts it to. For
     * example, a format 2 report only ever gets holders created with viewType 2, whose child is a
     * VoiceImageView.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFormat();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_report, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view, mDeleteListener, mDetailListener);

        // This visibility is set once per holder: binding never touches deleteImageView's
        // visibility, and it changes the unread badge only when isCaller is false.
        if (isCaller) {
            viewHolder.unreadTextView.setVisibility(View.GONE);
        } else {
            viewHolder.deleteImageView.setVisibility(View.GONE);
        }

        // The attachment icon and count are kept only for text rows; binding likewise sets the
        // count only for format 1.
        if (viewType != 1) {
            viewHolder.appendImageView.setVisibility(View.GONE);
            viewHolder.appendTextView.setVisibility(View.GONE);
        }

        // Each branch adds exactly one child, which binding later fetches with getChildAt(0) and
        // casts to the type added here. Formats other than 1 to 3 add nothing, and binding also
        // skips them.
        if (viewType == 3) { // video
            VideoImageView videoImageView = new VideoImageView(mContext);
            viewHolder.contentLayout.addView(videoImageView);

        } else if (viewType == 2) { // audio
            VoiceImageView voiceImageView = new VoiceImageView(mContext);
            // Full width with wrapped height, and the DimenUtil offset as the top and bottom
            // margins.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DimenUtil.getInstance().getOffsetLess(), 0, DimenUtil.getInstance().getOffsetLess());
            voiceImageView.setLayoutParams(lp);
            viewHolder.contentLayout.addView(voiceImageView);

        } else if (viewType == 1) { // text
            // Inflated with the parent only for layout params (attach is false), then added to
            // contentLayout as its single child.
            View contentView = mInflater.inflate(R.layout.it_report_text, parent, false);
            viewHolder.contentLayout.addView(contentView);

            TextView finishTipTextView = (TextView) contentView.findViewById(R.id.finishTipTextView);
            TextView planTipTextView = (TextView) contentView.findViewById(R.id.planTipTextView);

            // Captions are fixed at creation, which holds because mPeriod never changes. A value
            // outside 1 to 3 leaves the layout's own caption text.
            switch (mPeriod) {
                case 1:
                    finishTipTextView.setText(R.string.report_create_finish_day);
                    planTipTextView.setText(R.string.report_create_plan_day);
                    break;
                case 2:
                    finishTipTextView.setText(R.string.report_create_finish_week);
                    planTipTextView.setText(R.string.report_create_plan_week);
                    break;
                case 3:
                    finishTipTextView.setText(R.string.report_create_finish_month);
                    planTipTextView.setText(R.string.report_create_plan_month);
                    break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Report report = getItem(position);

        // When isCaller is true the title is only the formatted time. Otherwise it is the caller
        // name, the "de" string, the report type and the date.
        if (isCaller) {
            holder.timeTextView.setText(TimeUtil.long2StringDate(mContext, report.getTs()));
        } else {
            String reportType = "";
            SpannableStringBuilder builder = null;
            String caller = report.getCaller();
            switch (mPeriod) {
                case 1:
                    reportType = mContext.getString(R.string.de) + mContext.getString(R.string.report_ribao);
                    builder = new SpannableStringBuilder(caller + reportType + TimeUtil.yyyyMMdd(report.getTs()));
                    break;
                case 2:
                    reportType = mContext.getString(R.string.de) + mContext.getString(R.string.report_zhoubao);
                    builder = new SpannableStringBuilder((caller + reportType + TimeUtil.yyyyMMdd(report.getTs())));
                    break;
                case 3:
                    reportType = mContext.getString(R.string.de) + mContext.getString(R.string.report_yuebao);
                    builder = new SpannableStringBuilder(caller + reportType + TimeUtil.yyyyMMdd(report.getTs()));
                    break;
            }
            // Two spans split the title at the end of the name-and-type prefix. For a 2-character
            // caller and a 3-character type, indices 0 to 5 are blue and 5 to the end, the date,
            // are black.
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_blue)),
                    0, caller.length() + reportType.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)),
                    caller.length() + reportType.length(), builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.timeTextView.setText(builder);
        }
        // An empty or null location shows the no-address string instead.
        if (TextUtils.isEmpty(report.getLocation())) {
            holder.locationTextView.setText(R.string.no_address2);
        } else {
            holder.locationTextView.setText(report.getLocation());
        }

        // Index 0 of the content array is the finished text and index 1 the planned text. Both are
        // cleared first so a recycled holder cannot keep an earlier report's text if getString
        // throws. If only index 1 is missing, the finished text stays set.
        if (report.getFormat() == 1) {
            // Prefixing "" turns the count into a String, so setText does not treat the int as a
            // resource id.
            holder.appendTextView.setText("" + report.getAppendList().size());
            View contentView = holder.contentLayout.getChildAt(0);
            TextView finishContentTextView = (TextView) contentView.findViewById(R.id.finishContentTextView);
            TextView planContentTextView = (TextView) contentView.findViewById(R.id.planContentTextView);
            finishContentTextView.setText("");
            planContentTextView.setText("");
            try {
                JSONArray content = report.getContent();
                finishContentTextView.setText(content.getString(0));
                planContentTextView.setText(content.getString(1));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (report.getFormat() == 3) {
            // With no appends, the video view is hidden.
            holder.contentLayout.getChildAt(0).setVisibility(report.getAppendList().size() > 0 ? View.VISIBLE : View.GONE);
            // The first append is the video. A second append, when present, supplies the thumbnail
            // through its download URL; otherwise the video append's view URL is passed as the
            // image.
            if (report.getAppendList().size() > 0) {
                VideoImageView videoImageView = (VideoImageView) holder.contentLayout.getChildAt(0);
                ReportAppend videoAppend = report.getAppendList().get(0);
                String thumb = "";
                if(report.getAppendList().size() > 1) {
                    ReportAppend thumbAppend = report.getAppendList().get(1);
                    thumb = thumbAppend.getDownUrl();
                    videoImageView.setData(thumb, videoAppend.getDownUrl(), report.getId());
                }else {
                    videoImageView.setData(videoAppend.getViewUrl(), videoAppend.getDownUrl(), report.getId());
                }
            }
        } else if (report.getFormat() == 2) {
            // As with video, a voice report with no appends hides its body view instead of binding
            // it.
            holder.contentLayout.getChildAt(0).setVisibility(report.getAppendList().size() > 0 ? View.VISIBLE : View.GONE);
            if (report.getAppendList().size() > 0) {
                ReportAppend voiceAppend = report.getAppendList().get(0);
                VoiceImageView voiceImageView = (VoiceImageView) holder.contentLayout.getChildAt(0);
                // the append name carries the voice length
                int duration = 0;
                // A name that is not a number leaves duration at 0, and binding continues.
                try {
                    duration = Integer.parseInt(voiceAppend.getName());
                } catch (NumberFormatException e) {
                }
                voiceImageView.setData(voiceAppend.getDownUrl(), duration);
            }
        }

        // A read report hides the badge with INVISIBLE, which keeps its space so the row does not
        // shift. Unread reports show it. Caller holders skip this because their badge was removed
        // at creation.
        if (!isCaller) {
            if (report.isRead()) {
                holder.unreadTextView.setVisibility(View.INVISIBLE);
            } else {
                holder.unreadTextView.setVisibility(View.VISIBLE);
            }
        }

        // The comment count is also turned into a String so it is not read as a resource id.
        holder.commentTextView.setText("" + report.getCommentCount());

        // The tags are rewritten on every bind, so a recycled holder reports its current position
        // to the shared listeners.
        holder.deleteImageView.setTag(position);
        holder.parentView.setTag(position);
    }

    /**
     * Static, so each holder refers only to its views and not to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeTextView)
        TextView timeTextView;
        @Bind(R.id.deleteImageView)
        SimpleDraweeView deleteImageView;
        @Bind(R.id.unreadTextView)
        TextView unreadTextView;
        @Bind(R.id.contentLayout)
        FrameLayout contentLayout;                    //中间汇报内容控件的容器
        @Bind(R.id.locationTextView)
        TextView locationTextView;
        @Bind(R.id.appendImageView)
        SimpleDraweeView appendImageView;             //只有文字汇报格式的汇报体才有
        @Bind(R.id.appendTextView)
        TextView appendTextView;
        @Bind(R.id.commentTextView)
        TextView commentTextView;
        View parentView;

        /**
         * ButterKnife.bind must run before the listener calls, because the fields are null until
         * it fills them.
         */
        public MyViewHolder(View itemView, View.OnClickListener deleteListener, View.OnClickListener detailListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deleteImageView.setOnClickListener(deleteListener);
            parentView = itemView;
            parentView.setOnClickListener(detailListener);
        }
    }

}
