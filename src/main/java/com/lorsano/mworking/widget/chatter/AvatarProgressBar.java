/*
 * Shows a pill of up to three user avatars, an ellipsis icon when there are more users, and the
 * user count as text, then slides that count rightward as it nears a maximum. updateProgress
 * throws away all children and rebuilds the row from the given list. onLayout then widens the
 * count's left margin in proportion to how far num has gone from three toward maxNum. num and
 * maxNum start at zero, so onLayout does nothing before the first update.
 */
package com.lorsano.mworking.widget.chatter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import mvp.model.bean.user.TagBean;

/**
 * 头像进度条
 */
public class AvatarProgressBar extends FrameLayout {
    private static final int CAN_VISIBLE_NUM = 3;
    private int num;
    private int maxNum;
    LinearLayout viewContainer;
    ImageView    ellipsisDots;
    TextView     textView;
    ImageView[]  avatars;
    private List<TagBean> user;

    public AvatarProgressBar(Context context) {
        this(context, null);
    }

    public AvatarProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts density-independent pixels using the screen's metrics and truncates, e.g. 10dp at
     * density 2.0 gives 20.
     */
    public int dp2Px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Applies only when 3 < num <= maxNum; otherwise the count keeps the plain 10dp margin set
        // in initTextView.
        if (changed && maxNum >= num && maxNum > CAN_VISIBLE_NUM && num > CAN_VISIBLE_NUM) {
            // For num 5 and maxNum 7 this is (5-3)/(7-3) = 0.5; num equal to maxNum gives 1.
            float percent = (num - CAN_VISIBLE_NUM) * 1f / (maxNum - CAN_VISIBLE_NUM);
            LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // The margin beyond the base 10dp is the shift from an earlier layout; subtracting it
            // from the container's right edge gives where the row ends unshifted, so each pass
            // measures from the same point.
            int extraMargin = textViewParams.leftMargin - dp2Px(10);
            int lastAvatarRight = viewContainer.getRight() - extraMargin;
            int spanToRight = getMeasuredWidth() - lastAvatarRight;
            // E.g. width 300px, unshifted end 150px and percent 0.5 give a margin of 10dp plus
            // 75px.
            textViewParams.leftMargin = dp2Px(10) + (int) (spanToRight * percent);
            textView.setLayoutParams(textViewParams);
        }

    }

    public void updateProgress(int maxNum, @NonNull List<TagBean> user) {
        this.num = user.size();
        this.maxNum = maxNum;
        this.user = user;
        removeAllViews();
        init();

        // The dots appear only when some users have no avatar shown, i.e. more than three.
        if(num<=3){
            ellipsisDots.setVisibility(GONE);
        }else {
            ellipsisDots.setVisibility(VISIBLE);
        }
    }

    private void init() {
        // The container must exist before avatars and text are added to it, and the text goes last
        // so it ends the row after the dots.
        initContainer();
        initAvatar();
        initTextView();
    }

    private void initTextView() {
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams
                .WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER_VERTICAL;
        textViewParams.setMargins(dp2Px(10), 0, 0, 0);
        textView = new TextView(getContext());
        textView.setLayoutParams(textViewParams);
        // Shows the full count, e.g. 5, though at most three avatars are drawn.
        textView.setText(num + "");
        textView.setTextColor(Color.parseColor("#20a9ff"));
        viewContainer.addView(textView);
    }

    private void initAvatar() {
        Context context = getContext();
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(LayoutParams
                .WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        avatarParams.height = dp2Px(21);
        avatarParams.width = dp2Px(21);
        avatarParams.gravity = Gravity.CENTER_VERTICAL;
        avatarParams.setMargins(0, 0, dp2Px(6), 0);
        // Sized to num, but only the first min(num, 3) slots are filled; the rest stay null.
        avatars = new ImageView[num];
        for (int i = 0; i < num && i < CAN_VISIBLE_NUM; i++) {
            avatars[i] = new ImageView(getContext());
            avatars[i].setLayoutParams(avatarParams);
            // A non-anonymous user's image loads through Glide with the default icon as
            // placeholder, decoded as RGB_565 at two bytes per pixel and cached on disk; anonymous
            // users get the default icon directly.
            if(user.get(i).getAnonymous() == 0){
                Glide.with(context)
                        .load(user.get(i).getImg())
                        .asBitmap()
                        .placeholder(R.drawable.icon_user_default)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(avatars[i]);
            }else {
                avatars[i].setImageResource(R.drawable.icon_user_default);
            }
            viewContainer.addView(avatars[i]);
        }
        ellipsisDots = new ImageView(context);
        // Reuses the avatar params, so the dots take the same 21dp square and 6dp right gap.
        ellipsisDots.setLayoutParams(avatarParams);
        ellipsisDots.setImageResource(R.drawable.icon_more_3_dot);
        viewContainer.addView(ellipsisDots);
    }

    private void initContainer() {
        viewContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        params.height = dp2Px(28);
        params.weight = -2;
        params.gravity = Gravity.CENTER_VERTICAL;
        viewContainer.setLayoutParams(params);
        viewContainer.setOrientation(LinearLayout.HORIZONTAL);
        viewContainer.setBackgroundResource(R.drawable.bg_avatar_progress_bar);
        viewContainer.setPadding(dp2Px(6), 0, dp2Px(6), 0);
        addView(viewContainer);
    }

}
