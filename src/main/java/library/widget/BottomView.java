package library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a layout as a full-width dialog that slides up from the bottom of the screen. The layout
 * is inflated at construction, so its views can be looked up through {@link #getView()} before
 * {@link #showBottomView()}. Touching outside the layout dismisses it.
 */
public class BottomView {

    private final Dialog mDialog;
    private final View mView;

    public BottomView(Context context, int layoutResId) {
        mView = LayoutInflater.from(context).inflate(layoutResId, null);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A dialog window has side padding from its background; the transparent background above
        // removes it, this removes what the decor view still adds.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * The inflated layout.
     */
    public View getView() {
        return mView;
    }

    public void showBottomView() {
        mDialog.show();
    }

    public void dismissBottomView() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
