package com.lorsano.mworking.widget;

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
 * EditText for text with "@name" mentions (a name runs up to the next space). Mentions are drawn
 * in the mention colour, a backspace right after a mention deletes the whole mention, and
 * getMentionList returns the mentions in the text.
 */
public class MentionEditText extends EditText {
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@]+");

    private int mMentionTextColor = Color.BLUE;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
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

    public void setMentionTextColor(int color) {
        mMentionTextColor = color;
        colorMentions(getText());
    }

    /**
     * The mentions in the text in order, e.g. "hi @ann and @bob" gives ["ann", "bob"] with
     * excludeMentionCharacter, or ["@ann", "@bob"] without.
     */
    public List<String> getMentionList(boolean excludeMentionCharacter) {
        List<String> list = new ArrayList<>();
        Matcher matcher = MENTION_PATTERN.matcher(getText().toString());
        while (matcher.find()) {
            String mention = matcher.group();
            list.add(excludeMentionCharacter ? mention.substring(1) : mention);
        }
        return list;
    }

    private void colorMentions(Editable text) {
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = MENTION_PATTERN.matcher(text.toString());
        while (matcher.find()) {
            text.setSpan(new MentionSpan(mMentionTextColor), matcher.start(), matcher.end(),
                    Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * With the cursor right after a mention, deletes the whole mention and returns true.
     */
    private boolean deleteMentionBeforeCursor() {
        int cursor = getSelectionStart();
        if (cursor != getSelectionEnd()) {
            return false;
        }
        Matcher matcher = MENTION_PATTERN.matcher(getText().toString());
        while (matcher.find()) {
            if (matcher.end() == cursor) {
                getText().delete(matcher.start(), matcher.end());
                return true;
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

    /** Colour span of this view's own, so only mention colouring is removed when redrawing. */
    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }
}
