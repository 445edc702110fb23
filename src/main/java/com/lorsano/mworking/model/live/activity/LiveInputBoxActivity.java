/*
 * Full-screen input box that collects one chat message and hands it back to the caller as an
 * activity result. onCreate sets the layout, binds the views, fetches the input manager and then
 * runs initView. initView stretches the window, shows the keyboard, disables the send button and
 * installs a filter and a watcher on the edit box. The watcher enables sending only while the
 * trimmed text is non-empty. onViewClicked checks the UTF-8 byte length against mMaxText, then
 * returns the text under the extra key CONTENT with RESULT_OK. Tapping the reply area closes
 * without setting a result.
 */
package com.lorsano.mworking.model.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;

import java.io.UnsupportedEncodingException;

import library.util.ToastUtil;

public class LiveInputBoxActivity extends FragmentActivity {
    /**
     * Used in two units: the input filter compares it with a character position, and the send
     * check compares it with a UTF-8 byte count.
     */
    private int mMaxText = 160;
    /**
     * Minimum trimmed length at which the send button is enabled.
     */
    private int mMinText = 1;
    private Context mContext;
    private String mReplyContent;
    private InputMethodManager inputManager;
    @Bind(R.id.send_txt)
    TextView mSendTxt;
    @Bind(R.id.context_edit)
    EditText mContentEdit;
    @Bind(R.id.reply_rl)
    RelativeLayout mReplyRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_input_box);
        ButterKnife.bind(this);
        // Fetched before initView, because openKeybord uses it there.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = this;
        initView();
    }

    protected void initView() {

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        openKeybord();
        mContentEdit.requestFocus();
        // Starts disabled because the box begins empty; the watcher below turns it on once text is
        // present.
        mSendTxt.setEnabled(false);
        mContentEdit.setFilters(new InputFilter[]{
                new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {

                        // Rejects an edit whose start position is past mMaxText. With 160, typing
                        // at index 161 yields nothing, while index 160 is still accepted. A paste
                        // starting at an earlier position is kept whole.
                        if (dstart > mMaxText) {
                            return "";
                        }
                        // null keeps the source text as typed.
                        return null;
                    }
                }
        });
        mContentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as length 0, so send stays disabled.
                int length = mContentEdit.getText().toString().trim().length();
                if (length < mMinText) {
                    mSendTxt.setEnabled(false);
                } else {
                    mSendTxt.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.reply_rl, R.id.send_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            回到原来的activity
            case R.id.reply_rl:
                closeKeybord();
                finish();
                break;

            case R.id.send_txt:
                // The trimmed text is what gets checked and what is returned.
                mReplyContent = mContentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mReplyContent)) {
                    ToastUtil.s(mContext, "消息内容不能为空！");
                    return;
                } else {
                    try {
                        // Counts UTF-8 bytes, not characters. For example, 60 Chinese characters
                        // take 3 bytes each, 180 bytes in total, so they are rejected here even
                        // though the input filter let them in.
                        int byte_num = mReplyContent.getBytes("utf8").length;
                        if (byte_num > mMaxText) {
                            ToastUtil.s(mContext, "消息内容过长！");
                            return;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // The activity stays open and no result is set.
                        return;
                    }
                }
//                result data
                Intent intent = new Intent();
                intent.putExtra("CONTENT", mReplyContent);
                // The caller reads the text back from the CONTENT extra.
                setResult(Activity.RESULT_OK, intent);
                // The keyboard is hidden on both exit paths just before finish.
                closeKeybord();
                finish();
                break;
        }
    }

    private void openKeybord() {

        // Runs before the edit box requests focus. The toggle call is not tied to a view, so it
        // forces the keyboard up whichever view has focus.
        inputManager.showSoftInput(mContentEdit, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     */
    private void closeKeybord() {

        // Hides the keyboard using the edit box's window token, with no restricting flags.
        inputManager.hideSoftInputFromWindow(mContentEdit.getWindowToken(), 0);
    }


}
