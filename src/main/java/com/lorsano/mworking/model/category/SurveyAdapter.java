/*
 * Draws the rows of the survey list on top of CategoryBaseAdapter: each row inflates it_survey,
 * and binding fills in the subject, a date formatted by TimeUtil, a pinned badge and a coloured
 * state text. The state is chosen from two flags of the survey, whether it is still unread and
 * whether it is offline, with the answered case checked first.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.util.TimeUtil;

import mvp.model.bean.category.Survey;

/**
 * Survey list: title, date, pinned badge and whether the user answered it (or it closed before
 * he did).
 */
public class SurveyAdapter extends CategoryBaseAdapter {

    public SurveyAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.it_survey, parent, false));
    }

    /**
     * The base adapter binds its shared part first; this method then fills the survey-specific
     * views.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Survey survey = (Survey) getItem(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.subject.setText(survey.getSubject());
        viewHolder.date.setText(TimeUtil.yyMMddhhmmToday(mContext, survey.getTime()));
        // GONE lets the row close up the badge's space when the survey is not pinned.
        viewHolder.top.setVisibility(survey.isTop() ? View.VISIBLE : View.GONE);
        // An answered survey shows as answered even after it closed.
        int text;
        int color;
        // Order of checks: a survey not unread is answered (green) whatever its offline flag; an
        // unread and offline one is closed (second text colour); an unread one still online is not
        // answered (orange). For example unread=false, offline=true gives answered.
        if (!survey.isUnread()) {
            text = R.string.category_survey_answered;
            color = R.color.glb_green;
        } else if (survey.isOffline()) {
            text = R.string.category_survey_closed;
            color = R.color.color_text_second;
        } else {
            text = R.string.category_survey_not_answered;
            color = R.color.glb_orange;
        }
        viewHolder.state.setText(text);
        // text and color are resource ids, so the colour is looked up from the resources before it
        // is set.
        viewHolder.state.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Looks up the four row views once per inflated row so binding does not search the layout
     * again.
     */
    static class MyViewHolder extends BaseViewHolder {
        ImageView top;
        TextView subject;
        TextView date;
        TextView state;

        MyViewHolder(View view) {
            super(view);
            top = (ImageView) view.findViewById(R.id.top_image_view);
            subject = (TextView) view.findViewById(R.id.tv_adapter_survey_subject);
            date = (TextView) view.findViewById(R.id.tv_adapter_survey_date);
            state = (TextView) view.findViewById(R.id.tv_adapter_survey_state);
        }
    }
}
