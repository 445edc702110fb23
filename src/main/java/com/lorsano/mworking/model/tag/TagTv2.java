/*
 * Compound view that shows one tag as a name label plus a count, on a rounded background that is
 * either blue or gray. It keeps a zan flag and the tag's id. setData fills the view from a TagBean
 * and picks the background from the bean's agree value. A Boolean view tag, if set, then overrides
 * that background. setZan sets the flag and the background directly, and setNumGone hides the
 * count.
 */
package com.lorsano.mworking.model.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import mvp.model.bean.user.TagBean;

public class TagTv2 extends RelativeLayout {
    public boolean isZan() {
        return zan;
    }

    /**
     * Read through isZan. It is set by both setZan and setData.
     */
    boolean zan = false;
    View.OnClickListener mHeadClickListener;
    Context mContext;

    /**
     * Stays an empty string until setData runs.
     */
    String id = "";
    public TagTv2(Context context) {
        super(context);
        initialize(context);
    }

    public TagTv2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.ll)
    View ll;

    public void setNumGone() {
        tv_num.setVisibility(GONE);
        // Hides the count, and the 18 px right padding keeps the label off the rounded edge.
        tv.setPadding(0, 0, 18, 0);
    }

    /**
     * Both constructors call this, so the views are bound before any setter is used. It gives the
     * label white 12sp text and a blue background by default.
     */
    public void initialize(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.wg_chatter_tag, this, true);
        ButterKnife.bind(this, this);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        tv.setTextSize(12);
        ll.setBackgroundResource(R.drawable.blue_cornor);
    }

    public void setZan(boolean chatter) {
        zan = chatter;
        // true gives a blue background and false a gray one.
        if (zan) {
            ll.setBackgroundResource(R.drawable.blue_cornor);
        } else {
            ll.setBackgroundResource(R.drawable.gray_cornor);
        }
    }

    public String getIds() {
        return id;
    }

    public void setData(TagBean chatter) {
        id = chatter.getId();
        tv.setText(chatter.getName());
        tv_num.setText(chatter.getNum() + "");
        // An agree value of 0 sets zan false with a blue background. Any other value sets zan true
        // with a gray one.
        if (chatter.getAgree() == 0) {//没赞
            zan = false;
            ll.setBackgroundResource(R.drawable.blue_cornor);
        } else {
            zan = true;
            ll.setBackgroundResource(R.drawable.gray_cornor);
        }
        // If a view tag is set, it must be a Boolean. It overrides the background chosen above:
        // true gives gray and false gives blue, while zan stays as set.
        Object c = getTag();
        if (c != null)
            if ((boolean) c) {
                ll.setBackgroundResource(R.drawable.gray_cornor);
            } else {
                ll.setBackgroundResource(R.drawable.blue_cornor);
            }
    }
}
