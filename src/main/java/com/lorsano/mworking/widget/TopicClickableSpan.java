package com.lorsano.mworking.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.chatter.ChatterTopic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import library.widget.TextViewFixTouchConsume;

/**
 * A "#topic#" in a post's text, drawn in blue without underline; tapping it opens the topic's
 * post list (ChatterTopic).
 */
public class TopicClickableSpan extends ClickableSpan {
    private static final Pattern TOPIC_PATTERN = Pattern.compile("#([^#]+)#");

    private final Context mContext;
    private final String mTopic;

    public TopicClickableSpan(Context context, String topic) {
        mContext = context;
        mTopic = topic;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(mContext, ChatterTopic.class);
        intent.putExtra(ChatterTopic.KEY_TOPIC, mTopic);
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mContext.getResources().getColor(R.color.new_blue));
        ds.setUnderlineText(false);
    }

    /**
     * Shows content in the text view with every "#topic#" clickable. Content longer than
     * maxLength characters is cut to maxLength and ends in "...", so the shown text is then longer
     * than maxLength; a null content shows nothing.
     */
    public static void setClickTopic(Context context, TextViewFixTouchConsume textView, String content, int maxLength) {
        if (content == null) {
            content = "";
        }
        if (content.length() > maxLength) {
            content = content.substring(0, maxLength) + "...";
        }
        SpannableString text = new SpannableString(content);
        Matcher matcher = TOPIC_PATTERN.matcher(content);
        while (matcher.find()) {
            text.setSpan(new TopicClickableSpan(context, matcher.group(1)), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
