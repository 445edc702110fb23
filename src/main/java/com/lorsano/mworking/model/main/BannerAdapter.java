/*
 * Feeds a banner view with MainBanner rows, each showing a title and an image loaded through
 * Fresco. getCount reports an effectively endless length and getItem folds every position back
 * onto the item list, so the banner can keep scrolling in one direction. getView reuses recycled
 * rows through BannerViewHolder and hands the image URL to initDrawee.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.net.Uri;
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

import mvp.model.bean.home.MainBanner;

public class BannerAdapter extends MyBaseA<MainBanner> {
    ViewGroup.LayoutParams mLayoutParams = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // An effectively endless count means the banner never reaches a last row.
        return Integer.MAX_VALUE;
    }

    @Override
    public MainBanner getItem(int i) {
        // Wraps by modulo: with 3 banners, position 7 gives 7 % 3 = 1, the second banner. A null
        // or empty list yields null.
        return mItemList == null || mItemList.size() == 0 ? null : mItemList.get(i % mItemList.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BannerViewHolder mViewHolder;
        final MainBanner mMainBanner;
        // A new row inflates the layout once, binds its views and stores the holder as its tag; a
        // recycled row just reads the tag back.
        if (convertView == null) {
            mViewHolder = new BannerViewHolder();
            convertView = View.inflate(mContext, R.layout.it_banner, null);
            ButterKnife.bind(mViewHolder, convertView);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (BannerViewHolder) convertView.getTag();
        }
        mMainBanner = getItem(position);
        // With no item, the recycled row is returned as it was and keeps whatever title and image
        // it showed before.
        if (mMainBanner != null) {
            mViewHolder.tvTitle.setText(mMainBanner.getTitle());
            // Any exception while building the URI or the image request is caught; the title is
            // already set, and this row's image is cleared.
            try {
                initDrawee(mViewHolder.ivCover, UriUtil.getHttpUri(mMainBanner.getImg()), mContext.getResources().getDimensionPixelOffset(R.dimen.banner_blur_height));
            } catch (Exception e) {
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
