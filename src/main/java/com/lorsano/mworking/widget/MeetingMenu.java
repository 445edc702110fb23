/*
 * Popup menu with three text entries whose fields are filled by MeetingMenu$$ViewBinder. The
 * constructor fixes the popup's size, background, animation and touch behaviour, and callers then
 * attach click listeners and a title to the bound views.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;

import library.util.ToolsUtil;

public class MeetingMenu extends PopupWindow {

    @Bind(R.id.member_manage)
    TextView memberManage;
    @Bind(R.id.slice)
    TextView slice;
    @Bind(R.id.quit)
    TextView quit;

    Context context;

    public MeetingMenu(Context context) {
        super(context);
        this.context = context;
        // Sizes are given in dp and converted to pixels: 120 high by 100 wide.
        setHeight(ToolsUtil.dp2px(context, 120));
        setWidth(ToolsUtil.dp2px(context, 100));
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        setOutsideTouchable(false);
        setAnimationStyle(R.style.dialog_anim2);
        setTouchable(true);
        setFocusable(true);
    }

    public void setMemberManageListener(View.OnClickListener memberManageListener) {
        // A null listener is skipped rather than passed on, so it never clears a listener set
        // earlier.
        if(memberManageListener != null){
            memberManage.setOnClickListener(memberManageListener);
        }
    }

    public void setSliceListener(View.OnClickListener sliceListener) {
        if(sliceListener != null){
            slice.setOnClickListener(sliceListener);
        }
    }

    public void setQuitListener(View.OnClickListener quitListener) {
        if(quitListener != null){
            quit.setOnClickListener(quitListener);
        }
    }
    String txt = "";

    /**
     * The title is shown on the slice entry and also kept in txt.
     */
    public void setTitle(String txt) {
        slice.setText(txt);
        this.txt = txt;
    }
}
