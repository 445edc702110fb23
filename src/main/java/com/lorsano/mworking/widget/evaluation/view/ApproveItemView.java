/*
 * Builds one approver entry from the item_right_approve layout, showing a name, an avatar and a
 * dashed arrow whose direction is fixed at construction. ARROW_LEFT picks the left arrow image and
 * any other value picks the right one. fillData and arrowState each return this, so the calls can
 * be chained. getRootView then hands the inflated view to the caller, which adds it to a parent.
 */
package com.lorsano.mworking.widget.evaluation.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import mvp.model.bean.performance.KaoHeDataChecker;

public class ApproveItemView {

    public static final int ARROW_LEFT = -1;
    public static final int ARROW_RIGHT = 1;

    private View rootView;
    private TextView userName;
    private ImageView arrow;
    private ImageView avatar;
    private Context context;

    public ApproveItemView(Context context, int arrowState) {
        init(context, arrowState);
    }

    private void init(Context context, int arrowState) {
        this.context = context;
        // The view is inflated with a null parent, so the root's layout params only take effect
        // once the caller adds it to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_right_approve, null);
        userName = (TextView) rootView.findViewById(R.id.tv_user_name);
        arrow = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
        avatar = (ImageView) rootView.findViewById(R.id.avatar);
        if (arrowState == ARROW_LEFT) {
            arrow.setImageResource(R.drawable.selector_dashed_left_arrow);
        } else {
            arrow.setImageResource(R.drawable.selector_dashed_right_arrow);
        }
    }

    public ApproveItemView fillData(KaoHeDataChecker kaoHeDataChecker) {
        userName.setText(kaoHeDataChecker.getName());
        // Status 0 and 1 load the avatar from getImg and set a name colour. Status 2 only turns
        // the name red and leaves the avatar as inflated. Any other value leaves the default text
        // colour.
        switch (kaoHeDataChecker.getCheck()) {
            case 0:
                avatar.setImageURI(Uri.parse(kaoHeDataChecker.getImg()));
                userName.setTextColor(context.getResources().getColor(R.color.color_33));
                break;
            case 1:
                userName.setTextColor(context.getResources().getColor(R.color.new_blue));
                avatar.setImageURI(Uri.parse(kaoHeDataChecker.getImg()));
                break;
            case 2:
                userName.setTextColor(Color.parseColor("#fd5e5e"));
                break;
        }
        return this;
    }


    /**
     * @param arrowState 0 -1 1
     * @return this
     */
    public ApproveItemView arrowState(int arrowState) {
        // These codes are separate from the constructor's direction constants. Here -1 hides the
        // arrow rather than pointing it left. 0 shows it disabled, so the selector draws its
        // disabled state, and 1 shows it enabled. Other values change nothing.
        switch (arrowState) {
            case 0:
                arrow.setVisibility(View.VISIBLE);
                arrow.setEnabled(false);
                break;
            case 1:
                arrow.setEnabled(true);
                arrow.setVisibility(View.VISIBLE);
                break;
            case -1:
                arrow.setVisibility(View.GONE);
                break;
        }
        return this;
    }

    public View getRootView() {
        return rootView;
    }
}
