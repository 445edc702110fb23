package library.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu of text items with a cancel row, shown from the bottom of the screen. Items are added with
 * {@link #addItems(String...)}; a tap closes the menu and reports the item's position (0 for the
 * first item) to the {@link MenuItemClickListener}.
 */
public class ActionSheet {

    private final Context mContext;
    private final List<String> mItems = new ArrayList<>();
    private String mCancelTitle;
    private boolean mCancelableOnTouchOutside;
    private MenuItemClickListener mItemClickListener;

    public ActionSheet(Context context) {
        mContext = context;
    }

    public void setCancelButtonTitle(String title) {
        mCancelTitle = title;
    }

    public void addItems(String... titles) {
        for (String title : titles) {
            mItems.add(title);
        }
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void showMenu() {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext).builder()
                .setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        if (mCancelTitle != null) {
            dialog.setCancelText(mCancelTitle);
        }
        for (String item : mItems) {
            dialog.addSheetItem(item, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemClick(which);
                            }
                        }
                    });
        }
        dialog.show();
    }

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
