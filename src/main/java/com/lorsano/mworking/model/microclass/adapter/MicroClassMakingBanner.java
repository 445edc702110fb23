/*
 * Adapter that shows a list of local image file paths as banner pages, each loaded into a Fresco
 * image view. getView reuses the recycled row and its holder when one is passed in. Otherwise it
 * inflates the banner layout and binds a new holder. It then builds a Fresco request from the path
 * at that position and puts it on the holder's image view.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.net.Uri;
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

import java.io.File;

import library.base.MyBaseA;

/**
 * 制作微课Banner adapter
 */
public class MicroClassMakingBanner extends MyBaseA<String> {

    public MicroClassMakingBanner(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns null instead of throwing when the list is null or empty. Otherwise the position
        // must be within the list.
        return mItemList != null && mItemList.size() != 0
                ? mItemList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder = null;
        if (convertView == null) {
            holder = new BannerViewHolder();
            convertView = View.inflate(mContext, R.layout.micro_class_making_banner, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        String url = getItem(position);
        // Items are file system paths, so each one is wrapped as a file Uri rather than parsed as
        // a web address.
        File file = new File(url);
        Uri uri = Uri.fromFile(file);
        int width = (int)1000;
        int height = (int)1000;
        // Resize options make Fresco decode a large photo at a reduced size bounded by 1000 by
        // 1000 rather than at full resolution. Local thumbnail previews let a small thumbnail
        // appear first when one exists.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setLocalThumbnailPreviewsEnabled(true)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(holder.ivCover.getController())
                .build();
        holder.ivCover.setController(controller);
        return convertView;
    }
    class BannerViewHolder{

        @Bind(R.id.banner_image)
        SimpleDraweeView ivCover;
    }
}
