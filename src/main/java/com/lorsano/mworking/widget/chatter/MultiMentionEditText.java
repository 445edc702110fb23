package com.lorsano.mworking.widget.chatter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText that treats every match of its patterns (added with addPattern, e.g. "@name" mentions
 * or "-tag-" tags) as one unit: matches are drawn in the mention colour, and a backspace right after
 * a match deletes the whole match and tells the OnMentionDelListener.
 */
public class MultiMentionEditText extends EditText {
    private final List<Pattern> mPatterns = new ArrayList<>();
    private int mMentionTextColor = Color.BLUE;
    private OnMentionDelListener mOnMentionDelListener;

    public MultiMentionEditText(Context context) {
        super(context);
        init();
    }

    public MultiMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colorMentions(s);
            }
        });
    }

    /**
     * Adds a regular expression whose matches are treated as mentions.
     */
    public void addPattern(String regex) {
        mPatterns.add(Pattern.compile(regex));
        colorMentions(getText());
    }

    public void setMentionTextColor(int color) {
        mMentionTextColor = color;
        colorMentions(getText());
    }

    public void setOnMentionDelListener(OnMentionDelListener listener) {
        mOnMentionDelListener = listener;
    }

    private void colorMentions(Editable text) {
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            text.removeSpan(span);
        }
        for (Pattern pattern : mPatterns) {
            Matcher matcher = pattern.matcher(text.toString());
            while (matcher.find()) {
                text.setSpan(new MentionSpan(mMentionTextColor), matcher.start(), matcher.end(),
                        Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * With the cursor right after a match, deletes the whole match, tells the listener and
     * returns true.
     */
    private boolean deleteMentionBeforeCursor() {
        int cursor = getSelectionStart();
        if (cursor != getSelectionEnd()) {
            return false;
        }
        String text = getText().toString();
        for (Pattern pattern : mPatterns) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                if (matcher.end() == cursor) {
                    String mention = matcher.group();
                    getText().delete(matcher.start(), matcher.end());
                    if (mOnMentionDelListener != null) {
                        mOnMentionDelListener.onMentionDel(mention.startsWith("@") ? mention.substring(1) : mention);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteMentionBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deleteMentionBeforeCursor()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    public interface OnMentionDelListener {
        /**
         * Called after a whole mention was deleted, with its text minus a leading '@' (so "@ann"
         * gives "ann").
         */
        void onMentionDel(String mentionString);
    }

    /** Colour span of this view's own, so only mention colouring is removed when redrawing. */
    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }
}
