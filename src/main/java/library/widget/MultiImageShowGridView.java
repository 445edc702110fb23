/*
 * Shows a list of image URLs as a Fresco-loaded grid of one to three columns. setList picks the
 * column count, gives the grid LinearLayout params meant for a LinearLayout parent, and hands the
 * URLs to the inner adapter. The adapter sizes every cell from the screen width through
 * countImageSize. onMeasure lets the grid take its full content height so all rows show inside a
 * scrolling parent. Item clicks go, together with the whole URL list, to the listener set by
 * setOnMultilItemClickListener.
 */
package library.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.base.MyBaseA;
import library.util.DimenUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;

import my.library.R;

/**
 * 图片展示九宫格
 */
public class MultiImageShowGridView extends GridView {
    /**
     * 最多显示3列
     */
    private static final int MAX_COL = 3;
    private MultiImageShowAdapter mAdapter;
    /**
     * 只有一张图片的时候，控制图片显示比例
     */
    private static final float SINGLE_IMAGE_RATIO = 1.68f;

    /**
     * 计算图片的尺寸
     */

    private int countImageSize(final int imageCount) {
        /**
         * 获取屏幕宽度
         */
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        wm.getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        //1dp由于图片之间空隙
        int interval = DimenUtil.dip2px(getContext(), 1);

        // A single image keeps the full screen width. Otherwise the width is divided into thirds
        // even for two columns. For example, a 1080 px screen with a 3 px interval gives
        // (1080-3)/3-5 = 354 for three images and 1080/3-5 = 355 for two.
        if (imageCount > 1) {
            screenWidth = (screenWidth - (imageCount - 2) * interval) / 3 - 5;
        }
        return screenWidth;
    }

    public MultiImageShowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new MultiImageShowAdapter(context);
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored until a listener is set.
                if (onMultilItemClick != null) {
                    onMultilItemClick.onMultilItemClick(view, mAdapter.getItemList(), position);
                }
            }
        });
    }

    OnMultilItemClick onMultilItemClick;

    public void setOnMultilItemClickListener(OnMultilItemClick onMultilItemClick) {
        this.onMultilItemClick = onMultilItemClick;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and with AT_MOST the GridView
        // measures every row instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 根据图片个数确定gridview的参数
     */
    LinearLayout.LayoutParams countImagesLayoutParams(final int length) {
        LinearLayout.LayoutParams layoutParams;
        // Two or four images use two columns, so the width is two cells plus twice the left
        // padding. With 355 px cells and no padding that is 710 px. Every other count fills the
        // parent.
        if (length == 4 || length == 2) {
            layoutParams = new LinearLayout.LayoutParams(getPaddingLeft() * 2 + countImageSize(length) * 2
                    + 0, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.leftMargin = ToolsUtil.dp2px(getContext(), 10);
        layoutParams.rightMargin = ToolsUtil.dp2px(getContext(), 10);

        return layoutParams;
    }


    public void setList(List<String> imgUrlList) {
        // A null or empty list returns early, so the previous images and columns stay as they
        // were.
        if (imgUrlList == null || imgUrlList.size() == 0) {
            return;
        }
        final int count = imgUrlList.size();
        // Gives 1→1, 2→2 and 3 or more→3 columns, then four images are forced to 2 for a 2×2 grid.
        int column = Math.min(MAX_COL, count);
        if (count == 4) {
            column = 2;
        }
        setNumColumns(column);
        LinearLayout.LayoutParams layoutParams = countImagesLayoutParams(count);
        setLayoutParams(layoutParams);
        mAdapter.setList(imgUrlList);
    }

    /**
     * 图片适配器
     */
    class MultiImageShowAdapter extends MyBaseA<String> {
        /**
         * 图片使用Fresco展示
         */
        GenericDraweeHierarchy hierarchy;

        public MultiImageShowAdapter(Context context) {
            super(context);
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());

            hierarchy = builder.setPlaceholderImage(ContextCompat.getDrawable(context, R.drawable.icon_image_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String imgUrl = (String) getItem(position);

            float aspectRatio = 1.0f;
            int count = getCount();
            // Every cell is sized from the current item count, so all cells in one grid share a
            // width.
            int size = countImageSize(count);
            // With one image the width-to-height ratio is 1.68, so the height is about the width
            // divided by 1.68.
            if (count == 1) {
                aspectRatio = SINGLE_IMAGE_RATIO;
            }


            SimpleDraweeView imageView;
            // Only newly created views get a hierarchy, with a FIT_XY placeholder and a 100 ms
            // fade. Recycled views keep the hierarchy they already have.
            if (convertView == null) {

                imageView = new SimpleDraweeView(mContext);

                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
                GenericDraweeHierarchy hierarchy = builder.setPlaceholderImage(ContextCompat.getDrawable(mContext, R.drawable.icon_image_default),ScalingUtils.ScaleType.FIT_XY)
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setFadeDuration(100).build();
                imageView.setHierarchy(hierarchy);
            } else {
                imageView = (SimpleDraweeView) convertView;
            }
            // The cell width is fixed to the computed size. The height is then switched to
            // WRAP_CONTENT so the aspect ratio set below decides it.
            AbsListView.LayoutParams layoutP = new AbsListView.LayoutParams(size, size);
            imageView.setLayoutParams(layoutP);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);

            // A 5 dp padding on all sides leaves a gap between neighbouring images.
            int x = ToolsUtil.dp2px(mContext, 5);
            imageView.setPadding(x, x, x, x);
            imageView.setAspectRatio(aspectRatio);

            imageView.setImageURI(UriUtil.getHttpUri(imgUrl));
            return imageView;
        }


    }

    /**
     * Receives the clicked view, the adapter's full URL list and the clicked position.
     */
    public interface OnMultilItemClick {
        void onMultilItemClick(View view, List<String> imgUrl, int position);
    }
}
