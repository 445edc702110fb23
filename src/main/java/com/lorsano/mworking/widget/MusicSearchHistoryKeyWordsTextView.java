/*
 * Search history keyword chip. Both constructors inflate one item layout into this RelativeLayout
 * and bind tv and ll. After that, setData fills the text and setOnItemListener handles clicks.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MusicSearchHistoryKeyWordsTextView extends RelativeLayout {

    Context mContext;

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.ll)
    View ll;

    public MusicSearchHistoryKeyWordsTextView(Context context) {
        super(context);
        initialize(context);
    }

    public MusicSearchHistoryKeyWordsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void initialize(Context context) {
        mContext = context;

        // Inflating with attach set to true makes the layout's views children of this one, which
        // must happen before ButterKnife.bind searches them for tv and ll.
        LayoutInflater.from(context).inflate(R.layout.widget_search_history_keywords_flowlayout_item, this, true);
        ButterKnife.bind(this, this);
    }


    /**
     * Clicks are taken on ll rather than on the text view tv.
     */
    public void setOnItemListener(OnClickListener headClickListener) {
        ll.setOnClickListener(headClickListener);
    }

    public void setData(String chatter) {
        tv.setText(chatter);
    }
}
