/*
 * Shows a tag as a RelativeLayout that inflates wg_wk_tag_main into itself, binds tv and ll, and
 * starts in a gray 12sp style. setAdapter switches between a white-on-blue style and that default
 * style. setFirst applies a blue-outline style. Both setters record the flag that isAdapter
 * returns, and setData keeps the tag bean and shows its name.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import mvp.model.bean.category.WeikeChnMainWrapper;

public class TagTvAddMicroClassTag extends RelativeLayout {


    Context mContext;
    @Bind(R.id.tv)
    TextView tv;
    private WeikeChnMainWrapper.ResultBean.TagListBean bean;

    @Bind(R.id.ll)
    View ll;

    boolean adapter = false;

    /**
     * Stores the given flag but applies the blue-outline style whatever its value.
     */
    public void setFirst(boolean adapter) {
        this.adapter = adapter;
        tv.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
        tv.setTextSize(12);
        ll.setBackgroundResource(R.drawable.stroke_blue2);
    }

    /**
     * Passing false restores the same style initialize() sets.
     */
    public void setAdapter(boolean adapter) {
        this.adapter = adapter;
        if (adapter) {
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(12);
            ll.setBackgroundResource(R.drawable.blue_cornor);
        } else {
            tv.setTextSize(12);
            tv.setTextColor(mContext.getResources().getColor(R.color.text6));
            ll.setBackgroundResource(R.drawable.gray_stroke_micro_class_tag);
        }
    }

    public TagTvAddMicroClassTag(Context context) {
        super(context);
        initialize(context);
    }

    public TagTvAddMicroClassTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public boolean isAdapter() {
        return adapter;
    }

    /**
     * Both constructors call this. setFirst, setAdapter and setData use tv, ll or mContext, so
     * they work only after it has run. ButterKnife.bind(this, this) uses this view as both target
     * and source.
     */
    public void initialize(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.wg_wk_tag_main, this, true);
        ButterKnife.bind(this, this);
        tv.setTextSize(12);
        tv.setTextColor(context.getResources().getColor(R.color.text6));
        ll.setBackgroundResource(R.drawable.gray_stroke_micro_class_tag);
    }

    /**
     * The bean is kept for getData(), and its name is shown as the tag text.
     */
    public void setData(WeikeChnMainWrapper.ResultBean.TagListBean chatter) {
        bean = chatter;
        tv.setText(bean.getName());
    }

    public WeikeChnMainWrapper.ResultBean.TagListBean getData() {
        return bean;
    }
}
