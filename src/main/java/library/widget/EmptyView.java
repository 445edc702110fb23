/*
 * Builds a hidden vertical LinearLayout for an empty-content state: a centered caption with an
 * icon above it, followed by a blank spacer. Both children have weight 1 and split the height
 * between them. The layout is returned as GONE, so the caller has to make it visible. The caption
 * is kept in emptyText so its text can be changed later through getEmptyText.
 */
package library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import library.util.ToolsUtil;

import my.library.R;

/**
 * 空缺页面
 */
public class EmptyView {

    /**
     * 空缺文段
     */
    protected TextView emptyText;

    /**
     * Returns null until getEmptyView has run; each call to getEmptyView replaces it.
     */
    public TextView getEmptyText() {
        return emptyText;
    }

    /**
     * 空缺页面
     */
    public View getEmptyView(Context context,int dr){
        LinearLayout layout = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 17.0f is the weight argument.
        LinearLayout.LayoutParams layoutParamsss = new LinearLayout.LayoutParams(-1,
                -1, 17.0f);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(layoutParamsss);

        emptyText = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 17.0f);
        layoutParams.weight = 1.0f;
        layoutParams.setMargins(5,ToolsUtil.dp2px(context,150),5,5);
        emptyText.setLayoutParams(layoutParams);
        emptyText.setText("这里是空的");
        emptyText.setTextSize(20f);
        emptyText.setTextColor(context.getResources().getColor(R.color.color_text_second));
        emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
        Drawable drawable1;

        // A dr of 0 means no drawable was given, so the launcher icon is used instead.
        if (dr!=0){
            drawable1 = context.getResources().getDrawable(dr);
        }else {
            drawable1 = context.getResources().getDrawable(R.drawable.ic_launcher);
        }
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height.
            drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
        emptyText.setCompoundDrawables(null,drawable1,null,null);
        emptyText.setCompoundDrawablePadding(30);

        layout.setVisibility(View.GONE);
        layout.addView(emptyText, layoutParams);
        /**
         * 占位View
         */
        View zhanwei = new View(context);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                200);
        // Same weight as the caption, so the spacer takes the remaining height in equal share.
        p.weight = 1.0f;
        layout.addView(zhanwei, p);
        return layout;
    }
}
