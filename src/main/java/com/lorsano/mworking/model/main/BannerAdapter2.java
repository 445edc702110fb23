/*
 * Feeds a banner view with shop BannerBean items, showing only the image and hiding the title. The
 * squre flag, set through setSqure, switches between two modes. In endless mode getCount is
 * effectively unbounded and getItem wraps positions onto the list. In square mode the count is the
 * list size and each image gets a fixed aspect ratio. getView reuses rows through BannerViewHolder
 * and passes non-empty image URLs to initDrawee.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import library.base.MyBaseA;
import library.util.UriUtil;

import mvp.model.bean.shop.ShopBean;

public class BannerAdapter2 extends MyBaseA<ShopBean.BannerBean> {
    /**
     * When true, the count is the real list size and images take a 1.5 aspect ratio. When false,
     * the list repeats endlessly.
     */
    boolean squre = false;

    public void setSqure(boolean squre) {
        this.squre = squre;
    }

    ViewGroup.LayoutParams mLayoutParams = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public BannerAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // In square mode the count is finite, so positions stay below the list size and getItem's
        // modulo leaves them unchanged.
        return squre ? mItemList.size() : Integer.MAX_VALUE;
    }

    @Override
    public ShopBean.BannerBean getItem(int i) {
        return mItemList == null || mItemList.size() == 0 ? null : mItemList.get(i % mItemList.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BannerViewHolder mViewHolder;
        final ShopBean.BannerBean mMainBanner;
        if (convertView == null) {
            mViewHolder = new BannerViewHolder();
            convertView = View.inflate(mContext, R.layout.it_banner2, null);
            ButterKnife.bind(mViewHolder, convertView);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (BannerViewHolder) convertView.getTag();
        }
        mMainBanner = getItem(position);
        if (mMainBanner != null) {
            // INVISIBLE hides the title yet keeps its space in the row layout.
            mViewHolder.tvTitle.setVisibility(View.INVISIBLE);
            // An empty image URL skips the request, so a recycled row keeps its previous image.
            if (!TextUtils.isEmpty(mMainBanner.getImg()))
                initDrawee(mViewHolder.ivCover, UriUtil.getHttpUri(mMainBanner.getImg()), mContext.getResources().getDimensionPixelOffset(R.dimen.banner_blur_height));
        }
        return convertView;
    }

    private void initDrawee(SimpleDraweeView ivCover, Uri httpUri, int blurHeight) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(httpUri)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(ivCover.getController())
                .build();
        ivCover.setController(controller);
        if (squre) {
            // Fresco keeps the height at width divided by the ratio; for example, a 300 px wide
            // image becomes 200 px tall.
            ivCover.setAspectRatio(1.5f);
        }
    }

    public class BannerViewHolder {
        @Bind(R.id.banner_txt)
        TextView tvTitle;
        @Bind(R.id.banner_image)
        SimpleDraweeView ivCover;
    }
}
