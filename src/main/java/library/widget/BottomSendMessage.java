package library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.library.R;

/**
 * Input bar at the bottom of a screen: an "anonymous" check box, a text field and a send button.
 * The send button passes the typed text to {@link OnSubmitListener}; clearing the field and
 * hiding the keyboard afterwards is left to the caller.
 */
public class BottomSendMessage extends LinearLayout {

    private final CheckBox mAnonymousCheckBox;
    private final EditText mEditText;
    private final TextView mSendButton;
    private OnSubmitListener mOnSubmitListener;

    public BottomSendMessage(Context context) {
        this(context, null);
    }

    public BottomSendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.wg_bottom_send, this);
        mAnonymousCheckBox = (CheckBox) findViewById(R.id.wg_send_anonymous);
        mEditText = (EditText) findViewById(R.id.wg_send_edit);
        mSendButton = (TextView) findViewById(R.id.wg_send_button);
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString().trim();
                // Nothing is sent for an empty field.
                if (content.length() > 0 && mOnSubmitListener != null) {
                    mOnSubmitListener.onSubmit(content);
                }
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        mOnSubmitListener = listener;
    }

    /**
     * @param hint       hint of the empty text field
     * @param buttonText label of the send button
     */
    public void setContent(String hint, String buttonText) {
        mEditText.setHint(hint);
        mSendButton.setText(buttonText);
    }

    public void clearContent() {
        mEditText.setText("");
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        mEditText.clearFocus();
    }

    /**
     * Whether the "anonymous" (匿名) box is ticked.
     */
    public boolean isNi() {
        return mAnonymousCheckBox.isChecked();
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
