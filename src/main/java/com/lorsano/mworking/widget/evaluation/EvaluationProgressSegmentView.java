/*
 * Renders one assessment stage as a title, a completion percentage with a matching progress bar,
 * and a three-column grid of participant names. Each name's enabled state follows that
 * participant's status. The list overload works out the row count and percentage from the list and
 * then fills the grid row by row. The single-entry overload shows one participant with an
 * all-or-nothing percentage. Both overloads build the same styled TextView cells.
 */
package com.lorsano.mworking.widget.evaluation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsano.mworking.R;

import java.util.List;

import library.util.ToolsUtil;

import mvp.model.bean.performance.PerfProgressEntity;

/**
 * 考核过程和结果的进度条 和状态文字
 */
public class EvaluationProgressSegmentView extends LinearLayout {

    private Context mContext;

    private TextView titleName, percent;
    private ProgressBar progressBar;
    private GridLayout gridLayout;

    public EvaluationProgressSegmentView(Context context){
        this(context, null);
    }

    public EvaluationProgressSegmentView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public EvaluationProgressSegmentView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).
                inflate(R.layout.layout_evalutaion_prg_segment, this, true);
        gridLayout = (GridLayout) findViewById(R.id.grid_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        titleName = (TextView) findViewById(R.id.tv_evaluation_type);
        percent = (TextView) findViewById(R.id.tv_evaluation_percent);
        mContext = context;
    }

    public void setData(List<PerfProgressEntity.ParticipationStates> list, String title) {

        //计算行数
        int row = list.size()/3;
        // An empty list hides the grid, shows 0% and leaves the title unset.
        if(list.size() == 0){
            gridLayout.setVisibility(GONE);
            progressBar.setProgress(0);
            percent.setText("0%");
            return;
        }
        // Rows are the ceiling of size over 3: seven entries give 7/3 = 2, plus one for the
        // remainder, so 3 rows.
        if(list.size()%3 != 0){ //除不尽，多一行
            row += 1;
        }

        // The grid is sized before any cells are added and always has three columns.
        gridLayout.setRowCount(row);
        gridLayout.setColumnCount(3);
        titleName.setText(title);

        //计算进度
        float doneCount = 0;
        // doneCount is a float so the division below is not integer division; only status 1 counts
        // as done.
        for (PerfProgressEntity.ParticipationStates entity : list){
            if(entity.getStatus() == 1) {
                doneCount++;
            }
        }
        // The cast truncates: 2 done of 3 gives 66.67, shown as 66%.
        int donePercent = (int) ((doneCount / list.size()) * 100);
        percent.setText(donePercent + "%");
        progressBar.setProgress(donePercent);

        int index = 0;
        // 填充表格
        for(int i = 0; i < row; i++) {
            for(int j = 0; j < 3; j++) {
                // The last row may be partial; with seven entries the third row gets one cell and
                // the method returns here.
                if(index >= list.size()){
                    return;
                }
                PerfProgressEntity.ParticipationStates entity = list.get(index++);

                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.drawable.bg_blue_to_cc);
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.text_color_blue_to_cc));
                Drawable drawable = getResources().getDrawable(R.drawable.bg_check_enable_disable);
                // setCompoundDrawables draws the drawable at its own bounds, so they must be set
                // here or the check icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(ToolsUtil.dp2px(mContext, 7));
                textView.setPadding(ToolsUtil.dp2px(mContext, 15), 0, 0, 0);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(entity.getName());
                // Any status other than 0 enables the cell, while the percentage above counts only
                // status 1.
                textView.setEnabled(entity.getStatus() == 0 ? false: true);

                // Weight 1 on both specs lets the columns and rows share the grid's extra space.
                GridLayout.Spec rowSpec = GridLayout.spec(i, 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(j, 1.0f);
                GridLayout.LayoutParams itemLayoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                // Column 0 cells sit at the left of their column, column 1 cells in the middle and
                // column 2 cells at the right.
                switch (j){
                    case 0: itemLayoutParams.setGravity(Gravity.LEFT); break;
                    case 1: itemLayoutParams.setGravity(Gravity.CENTER); break;
                    case 2: itemLayoutParams.setGravity(Gravity.RIGHT); break;
                    default: itemLayoutParams.setGravity(Gravity.CENTER); break;
                }
                itemLayoutParams.bottomMargin = ToolsUtil.dp2px(mContext, 11.5f);
                itemLayoutParams.height = ToolsUtil.dp2px(mContext, 25);
                itemLayoutParams.width = ToolsUtil.dp2px(mContext, 90);

                gridLayout.addView(textView, itemLayoutParams);

            }
        }


    }
    /**
     * Shows a single participant under a fixed title; status 0 means 0% and any other status 100%.
     */
    public void setData(PerfProgressEntity.ParticipationStates self) {

        //计算行数
        gridLayout.setRowCount(1);
        gridLayout.setColumnCount(1);
        titleName.setText("考核自评");
        percent.setText(self.getStatus() == 0 ? "0%":"100%");
        progressBar.setProgress(self.getStatus() == 0 ? 0:100);
        // 填充表格
        for(int i = 0; i < 1; i++) {
            for(int j = 0; j < 1; j++) {
                // Builds the same styled cell as the list overload.
                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.drawable.bg_blue_to_cc);
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.text_color_blue_to_cc));
                Drawable drawable = getResources().getDrawable(R.drawable.bg_check_enable_disable);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(ToolsUtil.dp2px(mContext, 7));
                textView.setPadding(ToolsUtil.dp2px(mContext, 15), 0, 0, 0);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(self.getName());
                textView.setEnabled(self.getStatus() == 0 ? false: true);

                GridLayout.Spec rowSpec = GridLayout.spec(i, 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(j, 1.0f);
                GridLayout.LayoutParams itemLayoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                switch (j){
                    case 0: itemLayoutParams.setGravity(Gravity.LEFT); break;
                    case 1: itemLayoutParams.setGravity(Gravity.CENTER); break;
                    case 2: itemLayoutParams.setGravity(Gravity.RIGHT); break;
                    default: itemLayoutParams.setGravity(Gravity.CENTER); break;
                }
                itemLayoutParams.bottomMargin = ToolsUtil.dp2px(mContext, 11.5f);
                itemLayoutParams.height = ToolsUtil.dp2px(mContext, 25);
                itemLayoutParams.width = ToolsUtil.dp2px(mContext, 90);

                gridLayout.addView(textView, itemLayoutParams);

            }
        }


    }

}
