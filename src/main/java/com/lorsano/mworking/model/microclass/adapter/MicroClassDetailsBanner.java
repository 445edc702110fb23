/*
 * Adapter for a banner of image URLs. Each page inflates micro_class_audio_details_banner, keeps
 * its holder in the view's tag for reuse, and loads the URL into the page's SimpleDraweeView
 * through a Fresco request with a 1000 by 2000 resize hint. getItem returns an empty string past
 * the end of the list. When UriUtil.getHttpUri returns null for a URL, the page shows a toast with
 * its index instead of an image.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import library.base.MyBaseA;
import library.util.ToastUtil;
import library.util.UriUtil;

/**
 * 微课详情banner
 */
public class MicroClassDetailsBanner extends MyBaseA<String> {

    public MicroClassDetailsBanner(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public String getItem(int position) {
        // An empty list or out-of-range position yields an empty string instead of an exception.
        // For example, with 3 URLs, position 5 gives "", which getView then passes to getHttpUri
        // like any other URL.
        if (mItemList == null || mItemList.size() == 0 ) {
            return  "";
        }
        if (mItemList.size() > position) {
            return mItemList.get(position);
        }
        return  "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder;
        // On a fresh view, a new holder is created and stored in the view's tag; a reused view
        // gives back the holder stored earlier.
        if (convertView == null) {
            holder = new BannerViewHolder();
            convertView = View.inflate(mContext, R.layout.micro_class_audio_details_banner, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        String url = getItem(position);
        // These values go to ResizeOptions so Fresco can decode a smaller bitmap than the source
        // image.
        int width = 1000;
        int height = 2000;

        if (UriUtil.getHttpUri(url) != null) {

            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(UriUtil.getHttpUri(url))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(holder.ivCover.getController())
                    .build();
            holder.ivCover.setController(controller);

        } else {
            // The position is zero-based, so a failure on the first page reports 0.
            ToastUtil.s(mContext, "第"+ position + "张图片加载失败，不完整微课！");
        }
        return convertView;
    }

    class BannerViewHolder {
        @Bind(R.id.banner_image)
        SimpleDraweeView ivCover;
    }
}
