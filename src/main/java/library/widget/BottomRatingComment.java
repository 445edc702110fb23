/*
 * Compound view that inflates a bar with a rating area, a comment area and a time label. The
 * constructor inflates the layout, gives the time label an icon and a fixed width, and then reads
 * XML attributes to decide which areas show. Callers attach click listeners to the areas and push
 * counts through setData. The time label keeps a seconds total in number: setTimeLong sets it,
 * setTimePlus adds one, and each redraws the text as minutes and seconds.
 */
package library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import library.util.ToolsUtil;

import my.library.R;

/**
 * 底部评分评论按钮
 */

public class BottomRatingComment extends LinearLayout {


    RelativeLayout mRatingLayout;
    RelativeLayout mCommentLayout;
    ImageView mRatingImageView;
    TextView mRatingNumberTextView;
    TextView mCommentNumberTextView;
    TextView time_long;
    Context context;
    int number = 0;

    /**
     * Only this two-argument constructor is declared, and initAttr accepts a null attrs.
     */
    public BottomRatingComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wg_bcomment, this);
        mCommentNumberTextView = (TextView) findViewById(R.id.comment_number_text_view);
        mRatingNumberTextView = (TextView) findViewById(R.id.rating_number_text_view);
        mCommentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        mRatingLayout = (RelativeLayout) findViewById(R.id.rating_layout);
        mRatingImageView = (ImageView) findViewById(R.id.rating_image_view);
        time_long = (TextView) findViewById(R.id.time_long);
        Drawable d = getResources().getDrawable(R.drawable.ic_xuexi);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // intrinsic dimensions.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        time_long.setCompoundDrawablePadding(2);
        time_long.setCompoundDrawables(d, null, null, null);
        LayoutParams p ;
        // The cast assumes the label's parent is a LinearLayout. Weight 0 stops the parent from
        // stretching the label, so its width stays a quarter of ToolsUtil.getWidth(context), e.g.
        // 1080 gives 270, plus a 25 dp left margin.
        p = (LayoutParams) time_long.getLayoutParams();
        p.leftMargin = ToolsUtil.dp2px(context,25);
        p.width = ToolsUtil.getWidth(context)/4;
        p.weight = 0;
        time_long.setLayoutParams(p);
        initAttr(context, attrs);
    }

    /**
     * 依据xml属性进行显示
     */
    public void initAttr(Context context, AttributeSet attrs) {
        // With null attrs nothing is read, and both areas keep the visibility set in the layout
        // XML.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomRatingComment);
            // Both flags default to true, so an area whose attribute is unset is shown.
            boolean showRating = typedArray.getBoolean(
                    R.styleable.BottomRatingComment_showRating, true);

            boolean showComment = typedArray.getBoolean(
                    R.styleable.BottomRatingComment_showComment, true);

            // The TypedArray is recycled only after both values have been copied into locals.
            typedArray.recycle();

            setContent(showRating, showComment);

        }
    }

    /**
     * 设置显示内容
     *
     * @param showRating  是否显示评分
     * @param showComment 是否显示评论
     */
    public void setContent(boolean showRating, boolean showComment) {
        int count = 0;
        // A hidden area is set to GONE rather than INVISIBLE, so it frees its space in the bar.
        if (showRating) {
            count++;
            mRatingLayout.setVisibility(VISIBLE);
        } else {
            mRatingLayout.setVisibility(GONE);
        }

        if (showComment) {
            count++;
            mCommentLayout.setVisibility(VISIBLE);
        } else {
            mCommentLayout.setVisibility(GONE);
        }
    }

    /**
     * Listeners go on the whole area layouts, so a click anywhere inside a visible area fires
     * them.
     */
    public void setRatingClickListener(OnClickListener listener) {
        mRatingLayout.setOnClickListener(listener);
    }

    public void setCommentClickListener(OnClickListener listener) {
        mCommentLayout.setOnClickListener(listener);
    }

    /**
     * 手动修改评分和评论
     */
    public void setData(int rating, int comment) {
        setRatingData(rating);
        setCommentData(comment);
    }

    /**
     * 手动修改评分
     */
    public void setRatingData(int rating) {
        // The text is the string resource, a space, then the number, e.g. rating 5 ends in " 5".
        // String.format uses the default locale for the digits.
        mRatingNumberTextView.setText(context.getString(R.string.project_pingfen) + " " + String.format("%d", rating));
    }

    public int getNumber(){
        return number;
    }
    /**
     * Takes a total in seconds and stores it in number for getNumber and setTimePlus. It then
     * splits the total, so 125 gives 2 minutes and 5 seconds. Negative input gives negative parts
     * because Java division truncates toward zero.
     */
    public void setTimeLong(int time){
        number = time;
        int min = time/60;
        int sec = time%60;
        time_long.setVisibility(View.VISIBLE);
        time_long.setText(context.getString(R.string.yixuexi) + min + context.getString(R.string.fenzhong) + sec + context.getString(R.string.miao));
    }

    /**
     * Adds one second to the stored total and redraws in the same format as setTimeLong, making
     * the label visible each time. Starting from 0 with no setTimeLong call, the first call shows
     * 0 minutes and 1 second.
     */
    public void setTimePlus(){
        number++ ;
        int min = number/60;
        int sec = number%60;
        time_long.setVisibility(View.VISIBLE);
        time_long.setText(context.getString(R.string.yixuexi) + min + context.getString(R.string.fenzhong) + sec + context.getString(R.string.miao));
    }

    /**
     * 手动修改评论
     */
    public void setCommentData(int comment) {
        // Uses the same resource-space-number format as setRatingData, but with its own string
        // resource.
        mCommentNumberTextView.setText(context.getString(R.string.project_taolun) + " " + String.format("%d", comment));
    }


}
