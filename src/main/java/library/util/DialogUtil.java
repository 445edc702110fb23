package library.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import library.other.OnButtonClick;
import my.library.R;

/**
 * Message dialogs with one or two buttons.
 * <p>
 * positiveText and negativeText are string resource ids; 0 (or any value not above 0) takes the
 * default text, OK or Cancel. With single set only the positive button is shown. A null
 * OnButtonClick makes its button just close the dialog; every button closes it.
 */
public class DialogUtil {

    /**
     * Cancelable dialog without a title.
     */
    public static void d(Context context, String message, boolean single, int positiveText,
                         int negativeText, OnButtonClick positiveClick) {
        show(context, message, single, positiveText, negativeText, positiveClick, null,
                true, null, 0, 0);
    }

    /**
     * @param cancelable false keeps the dialog up on back and outside touches until a button is
     *                   pressed
     * @param showTitle  shows the default title "Notice"
     */
    public static void d(Context context, String message, boolean single, int positiveText,
                         int negativeText, OnButtonClick positiveClick, OnButtonClick negativeClick,
                         boolean cancelable, boolean showTitle) {
        show(context, message, single, positiveText, negativeText, positiveClick, negativeClick,
                cancelable, showTitle ? context.getString(R.string.util_dialog_title) : null, 0, 0);
    }

    /**
     * As above, with title as the title when showTitle is set.
     */
    public static void d(Context context, String message, boolean single, int positiveText,
                         int negativeText, OnButtonClick positiveClick, OnButtonClick negativeClick,
                         boolean cancelable, boolean showTitle, String title) {
        show(context, message, single, positiveText, negativeText, positiveClick, negativeClick,
                cancelable, showTitle ? title : null, 0, 0);
    }

    /**
     * As above, with the default title and the button texts drawn in the given colours.
     */
    public static void d(Context context, String message, boolean single, int positiveText,
                         int negativeText, OnButtonClick positiveClick, OnButtonClick negativeClick,
                         boolean cancelable, boolean showTitle, int positiveColor, int negativeColor) {
        show(context, message, single, positiveText, negativeText, positiveClick, negativeClick,
                cancelable, showTitle ? context.getString(R.string.util_dialog_title) : null,
                positiveColor, negativeColor);
    }

    /**
     * Colours of 0 keep the theme's button colours.
     */
    private static void show(Context context, String message, boolean single, int positiveText,
                             int negativeText, final OnButtonClick positiveClick,
                             final OnButtonClick negativeClick, boolean cancelable, String title,
                             int positiveColor, int negativeColor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText > 0 ? positiveText : android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (positiveClick != null) {
                                    positiveClick.buttonClick();
                                }
                            }
                        });
        if (!single) {
            builder.setNegativeButton(negativeText > 0 ? negativeText : android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (negativeClick != null) {
                                negativeClick.buttonClick();
                            }
                        }
                    });
        }
        if (title != null) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.show();
        if (positiveColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
        }
        if (negativeColor != 0 && !single) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
        }
    }
}
