/*
 * Feeds a banner view with WeikeBanner items, showing each one's image through Fresco while hiding
 * the title. getCount reports an effectively endless length, and getItem wraps each position onto
 * the item list so scrolling never runs out. getView reuses rows through BannerViewHolder. It
 * builds the image request in initDrawee and catches any failure there, logging it and clearing
 * the image.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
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

import mvp.model.bean.category.WeikeBanner;

public class BannerWeiKeAdapter extends MyBaseA<WeikeBanner> {
    ViewGroup.LayoutParams mLayoutParams = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public BannerWeiKeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public WeikeBanner getItem(int i) {
        // Positions wrap by modulo: with 4 banners, position 9 maps to 9 % 4 = 1. A null or empty
        // list yields null, and getView then returns the row untouched.
        return mItemList == null || mItemList.size() == 0 ? null : mItemList.get(i % mItemList.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BannerViewHolder mViewHolder;
        final WeikeBanner mMainBanner;
        // A new row inflates the layout once and keeps its holder as the view's tag; recycled rows
        // read the holder back instead of binding again.
        if (convertView == null) {
            mViewHolder = new BannerViewHolder();
            convertView = View.inflate(mContext, R.layout.it_banner, null);
            ButterKnife.bind(mViewHolder, convertView);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (BannerViewHolder) convertView.getTag();
        }
        mMainBanner = getItem(position);
        if (mMainBanner != null) {
            // The title is hidden with INVISIBLE, keeping its space, so only the image shows.
            mViewHolder.tvTitle.setVisibility(View.INVISIBLE);
            try {
                initDrawee(mViewHolder.ivCover, UriUtil.getHttpUri(mMainBanner.getImgurl()), mContext.getResources().getDimensionPixelOffset(R.dimen.banner_blur_height));
            } catch (Exception e) {
                Log.w("BannerWeiKeAdapter", "Could not load banner image", e);
                mViewHolder.ivCover.setController(null);
            }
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
    }

    public class BannerViewHolder {

        @Bind(R.id.banner_txt)
        TextView tvTitle;
        @Bind(R.id.banner_image)
        SimpleDraweeView ivCover;
    }
}
