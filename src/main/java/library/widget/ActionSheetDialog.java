/*
 * Builds a bottom-anchored dialog in code: a column of tappable text rows with one-pixel dividers
 * between them, and a separate cancel row below. builder() creates the dialog, the row container
 * and the cancel row, so it must run before setCanceledOnTouchOutside, addSheetItem, setCancelText
 * or show, which all use those fields. mItemCount is shared by addSheetItem: it decides whether a
 * divider goes before the new row and gives each row the index its listener receives.
 */
package library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.library.R;

/**
 * Bottom sheet of choices with a cancel row, built fluently:
 * <pre>
 * new ActionSheetDialog(context).builder()
 *         .setCanceledOnTouchOutside(true)
 *         .addSheetItem("First", SheetItemColor.Blue, which -&gt; ...)
 *         .show();
 * </pre>
 * Tapping an item closes the sheet and calls its listener with the item's index (0 for the first
 * item added).
 */
public class ActionSheetDialog {

    /**
     * Height of every item row and of the cancel row, turned into pixels by dp(); at density 3
     * this is 144 px.
     */
    private static final int ITEM_HEIGHT_DP = 48;

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mItemLayout;
    private TextView mCancelView;
    /**
     * Counts item rows only, not dividers, so it is both the next row's index and the test for
     * "not the first row".
     */
    private int mItemCount;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * Creates the empty sheet; call this first.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int gap = dp(8);
        // The 8dp padding on the sides and bottom, none on top, keeps the rows off the screen
        // edges; the transparent window background set below lets that gap show through.
        root.setPadding(gap, 0, gap, gap);

        mItemLayout = new LinearLayout(mContext);
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.wg_sheet_bg));
        root.addView(mItemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The listener reads mDialog, which is assigned further down in this method, before the
        // sheet can be shown or tapped.
        mCancelView = createRow(mContext.getString(R.string.wg_cancel),
                mContext.getResources().getColor(R.color.wg_text_black));
        mCancelView.setBackgroundColor(mContext.getResources().getColor(R.color.wg_sheet_bg));
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(ITEM_HEIGHT_DP));
        // The top margin separates the cancel row from the item block by the same 8dp gap.
        cancelParams.topMargin = gap;
        root.addView(mCancelView, cancelParams);

        mDialog = new Dialog(mContext);
        // Android needs window features to be requested before setContentView, so this order must
        // stay.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with the MATCH_PARENT width set below makes the sheet span the screen and
        // sit at its bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Clears the padding the decor view adds, so the root's own 8dp padding is the only
        // margin.
        window.getDecorView().setPadding(0, 0, 0, 0);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Appends a row below the ones added before.
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
                                          final OnSheetItemClickListener listener) {
        // A divider goes only between rows: n items give n - 1 dividers.
        if (mItemCount > 0) {
            View divider = new View(mContext);
            divider.setBackgroundColor(mContext.getResources().getColor(R.color.wg_divider));
            mItemLayout.addView(divider, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The index is taken per row before the increment: the first row gets 0 and the second 1.
        // Because dividers are also children, the second row is child 2 of mItemLayout, not child
        // 1.
        final int index = mItemCount++;
        TextView row = createRow(text, color.getColor());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes even when listener is null; otherwise it closes before the
                // listener runs.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(index);
                }
            }
        });
        mItemLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(ITEM_HEIGHT_DP)));
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Used by {@link ActionSheet} to rename the cancel row.
     */
    void setCancelText(String text) {
        // Replaces the default cancel string; it needs builder() to have created mCancelView.
        mCancelView.setText(text);
    }

    private TextView createRow(String text, int textColor) {
        TextView row = new TextView(mContext);
        row.setGravity(Gravity.CENTER);
        // Size in sp, so it follows the user's font-size setting.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(textColor);
        row.setText(text);
        return row;
    }

    /**
     * The cast truncates, e.g. 48dp at density 1.33125 is 63.9, which gives 63 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Text colours of sheet rows.
     */
    public enum SheetItemColor {
        /**
         * ARGB value that createRow passes to setTextColor.
         */
        Blue(0xFF037BFF);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which index of the tapped row, 0 for the first row added
         */
        void onClick(int which);
    }
}
