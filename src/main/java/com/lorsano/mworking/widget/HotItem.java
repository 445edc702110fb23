/*
 * A list item for one hot chatter post: it inflates and binds its layout once, then setData fills
 * it for a given post and list position. setData shows the name, the text with a full-text hint
 * when long, the time and avatar, then picks one of a link preview, a video, an image grid, a
 * data-saving notice or nothing, and ends with the heat count and a rank icon. Image and avatar
 * taps start other screens through the stored context.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.chatter.ChatterUserInfo;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.facebook.drawee.view.SimpleDraweeView;

import library.util.NetUtil;
import library.util.TimeUtil;
import library.util.UriUtil;
import library.widget.MultiImageShowGridView;
import library.widget.TextViewFixTouchConsume;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;

/**
 * 热门说 Item
 */
public class HotItem extends RelativeLayout{

    @Bind(R.id.head_image_view) SimpleDraweeView mHeadImageView;
    @Bind(R.id.name_text_view) TextView mNameTextView;
    @Bind(R.id.content_text_view) TextViewFixTouchConsume mContentTextView;
    @Bind(R.id.full_content_text_view) TextView mFullContentTextView;
    @Bind(R.id.video_image_view) VideoImageView mVideoImageView;
    @Bind(R.id.image_grid_view) MultiImageShowGridView mImageGridView;
    @Bind(R.id.url_content_view) ChatterUrlView mUrlContentView;
    @Bind(R.id.save_internet_text_view) TextView mSaveInternetTextView;
    @Bind(R.id.time_text_view) TextView mTimeTextView;
    @Bind(R.id.hot_iv) ImageView hotIv;
    @Bind(R.id.hot_tv) TextView hotTv;
    Context mContext;

    public HotItem(Context context) {
        super(context);
        initialize(context);
    }

    public HotItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * The layout is attached to this view itself, so ButterKnife can find the children from this;
     * both constructors route here.
     */
    public void initialize(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(
                R.layout.wg_hot,
                this,
                true);
        ButterKnife.bind(this,this);

    }

    public void setData(Chatter data,int position) {
        // getName() must not be null, since split is called on it; it splits on each single space.
        String names[] = data.getName().split(" ");

        // A name with no space is shown as is; otherwise only the first two parts are kept, joined
        // by two spaces, the first at 14dp in the black text colour and the second at 12dp in the
        // secondary colour, e.g. "Ann Lee" becomes "Ann  Lee" with spans 0..3 and 5..8, and any
        // third part is dropped.
        if (names.length<2) {
            mNameTextView.setText(data.getName());
        } else {
            String name = names[0] + "  " + names[1];
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, names[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), 0, names[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), names[0].length()+2, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), names[0].length()+2, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNameTextView.setText(spannableString);
        }


        String chatterContent = data.getContent();
        TopicClickableSpan.setClickTopic(mContext, mContentTextView, chatterContent, 100);
        // The check reads the text the view holds after setClickTopic, not the raw content, so the
        // hint depends on what that call put there.
        if (mContentTextView.getText().length() > 100) {
            mFullContentTextView.setVisibility(VISIBLE);
        } else {
            mFullContentTextView.setVisibility(GONE);
        }

        mTimeTextView.setText(TimeUtil.long2ChatterDetailData(mContext,data.getPublishTime()));
        mHeadImageView.setImageURI(UriUtil.getHttpUri(data.getHeadUrl()));

        // position1 is the tapped index within the grid's list, not the item's position.
        mImageGridView.setOnMultilItemClickListener((view, list, position1) -> {
            Intent intent = MultiPhoto.getIntentFromWeb(mContext,list,position1);
            mContext.startActivity(intent);
        });

        // A link with a non-empty URL wins over any media: the preview shows and the video, grid
        // and data-saving notice are all hidden.
        if (data.getUrlContent() != null && !TextUtils.isEmpty(data.getUrlContent().getUrl())) {
            mUrlContentView.setVisibility(View.VISIBLE);
            mVideoImageView.setVisibility(View.GONE);
            mImageGridView.setVisibility(View.GONE);
            mSaveInternetTextView.setVisibility(View.GONE);
            mUrlContentView.setData(data.getUrlContent());
        } else {
            mUrlContentView.setVisibility(View.GONE);
            // Media is only shown on wifi or when data saving is off
            if (NetUtil.isWifi(mContext) || !SPHelper.getSaveInternetOption()) {
                mSaveInternetTextView.setVisibility(View.GONE);

                // A video takes precedence over images when both are present.
                if (!TextUtils.isEmpty(data.getVideoUrl())) {
                    mVideoImageView.setVisibility(View.VISIBLE);
                    mVideoImageView.setData(data.getImgUrl(), data.getVideoUrl(), data.getQid());
                    mImageGridView.setVisibility(View.GONE);
                } else if (data.hasImageList()) {
                    mImageGridView.setVisibility(View.VISIBLE);
                    mImageGridView.setList(data.getPhotoUrls());
                    mImageGridView.setFocusable(false);
                    mVideoImageView.setVisibility(View.GONE);
                } else {
                    mImageGridView.setVisibility(View.GONE);
                    mVideoImageView.setVisibility(View.GONE);
                }
            } else {
                // Media is held back here; the notice shows only when there was a video or images
                // to hold back.
                mVideoImageView.setVisibility(View.GONE);
                mImageGridView.setVisibility(View.GONE);

                if (TextUtils.isEmpty(data.getVideoUrl()) && !data.hasImageList()) {
                    mSaveInternetTextView.setVisibility(View.GONE);
                } else {
                    mSaveInternetTextView.setVisibility(View.VISIBLE);
                }
            }
        }

        mHeadImageView.setOnClickListener(v -> {
            Intent intent = ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), data.getWhom());
            mContext.startActivity(intent);
        });

        hotTv.setText(getResources().getString(R.string.chatter_hot_number) + "\n" + data.getHot());

        // Only the top three positions set an icon. For any other position, the ImageView is
        // cleared.
        switch (position){
            case 0:hotIv.setImageResource(R.drawable.hot_red);
                break;
            case 1:hotIv.setImageResource(R.drawable.hot_orange);
                break;
            case 2:hotIv.setImageResource(R.drawable.hot_yellow);
                break;
            // Clearing matters because a later setData call on the same view would otherwise keep
            // an earlier icon.
            default:hotIv.setImageDrawable(null);
                break;
        }

        // The avatar's tag holds the last bound position and is overwritten on every setData call.
        mHeadImageView.setTag(position);

    }

}
