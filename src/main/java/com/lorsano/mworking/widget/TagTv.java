/*
 * Tag label view. Construction inflates the tag layout, binds tv and ll and applies a default
 * orange text and stroked background. setFirstBlue or setAdapter can later restyle the text
 * colour, size and background.
 */
package com.lorsano.mworking.widget;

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

public class TagTv extends RelativeLayout {

    Context mContext;

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.ll)
    View ll;
    boolean adapter = false;
    /**
     * Both restyle methods record the flag in adapter and set the text size to 12 sp, replacing
     * the default look set in initialize.
     */
    public void setFirstBlue(boolean adapter){
        this.adapter = adapter;
        tv.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
        tv.setTextSize(12);
        ll.setBackgroundResource(R.drawable.stroke_blue2);
    }
    public void setAdapter(boolean adapter){
        this.adapter = adapter;
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        ll.setBackgroundResource(R.drawable.train_tag);
    }

    public TagTv(Context context) {
        super(context);
        initialize(context);
    }

    public TagTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    OnClickListener mHeadClickListener;

    public void initialize(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.wg_train_tag, this, true);
        // Binding must follow inflation, and the default styling below must follow binding because
        // it touches tv and ll.
        ButterKnife.bind(this, this);

        tv.setTextColor(Color.parseColor("#ff9600"));
        ll.setBackgroundResource(R.drawable.train_tag_stroke);
    }


    /**
     * Unlike the keyword chips, the click listener goes on tv, and it is also kept in
     * mHeadClickListener.
     */
    public void setHeadListener(OnClickListener headClickListener) {
        mHeadClickListener = headClickListener;
        tv.setOnClickListener(mHeadClickListener);
    }

    public void setData(String chatter) {
        tv.setText(chatter);
    }
}
