package library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import my.library.R;

/**
 * Dialog with a horizontal progress bar and a percentage, for downloads and uploads. Typical use:
 * {@link #dialogInit(boolean)}, {@link #dialogShow()}, repeated {@link #dialogProgress(float)},
 * then {@link #dialogDismiss()}. The same instance can be shown again after dialogInit.
 */
public class DownloadDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mPercentView;

    public DownloadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wg_download_dialog);
        mProgressBar = (ProgressBar) findViewById(R.id.wg_download_progress);
        mPercentView = (TextView) findViewById(R.id.wg_download_percent);
    }

    /**
     * Resets the progress to 0.
     *
     * @param cancelable whether the back key and a touch outside close the dialog
     */
    public void dialogInit(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        dialogProgress(0);
    }

    /**
     * Makes the dialog impossible to close by the user (back key or touch outside), for work that
     * must not be abandoned.
     */
    public void setCan() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param percent progress from 0 to 100
     */
    public void dialogProgress(float percent) {
        mProgressBar.setProgress((int) percent);
        mPercentView.setText(String.format(Locale.US, "%d%%", (int) percent));
    }

    public void dialogShow() {
        if (!isShowing()) {
            show();
        }
    }

    public void dialogDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
