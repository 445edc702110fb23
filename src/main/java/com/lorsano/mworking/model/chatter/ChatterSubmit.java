package com.lorsano.mworking.model.chatter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.view.VChatterSubmit;
import com.lorsano.mworking.widget.ChatterUrl;
import com.lorsano.mworking.widget.ChatterUrlView;
import com.lorsano.mworking.widget.VideoImageView;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

import library.other.VideoThumbnail;
import library.util.BitmapUtil;
import library.util.FileUtil2;
import library.util.NetUtil;
import library.util.ToastUtil;
import library.widget.MultiImageEditGridView;
import library.widget.ShSwitchView;

import mvp.model.bean.chatter.UrlContent;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.chatter.ChatterPubConU;
import mvp.usecase.domain.chatter.ChatterPubU;
import mvp.usecase.domain.main.UserDetailU;
import mvp.usecase.net.BSubscriber3;

/**
 * New colleague-circle post: text with up to 9 pictures (picked from the gallery) or one video
 * (VideoTake), or text with a link handed in by another screen (a shared news item, live,
 * micro class ...; the link is sent as the last line of the text). Other screens may also hand
 * in a picture file to share. The anonymous switch shows when the user may post anonymously.
 */
public class ChatterSubmit extends BaseBackActionBar implements VChatterSubmit, PictureConfig.OnSelectResultCallback {
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_RETURN_RESULT = "return_result";
    private static final int REQUEST_VIDEO = 18;
    /** Pictures are decoded down to about this size. */
    private static final int IMAGE_SIZE = 720;

    @Bind(R.id.content_edit_text)
    EditText mContentEditText;
    @Bind(R.id.url_content_view)
    ChatterUrlView mUrlContentView;
    @Bind(R.id.image_grid_view)
    MultiImageEditGridView mImageGridView;
    @Bind(R.id.video_layout)
    View mVideoLayout;
    @Bind(R.id.video_image_view)
    VideoImageView mVideoImageView;
    @Bind(R.id.delete_video_text_view)
    TextView mDeleteVideoTextView;
    @Bind(R.id.tips)
    TextView mTips;
    @Bind(R.id.video_text_view)
    TextView mVideoTextView;
    @Bind(R.id.layout1)
    View layout1;
    @Bind(R.id.ano)
    ShSwitchView check;

    /** The shared link, or null for a post of its own. */
    UrlContent mUrlContent;
    /** The recorded video, or null. */
    String mVideoPath;
    /**
     * true: the caller waits for RESULT_OK; false: after posting the circle tab of MainTabs opens.
     */
    boolean returnResult;
    ChatterPubConU mContentUseCase;

    /**
     * @param url          a link to share, or null for a post of its own
     * @param returnResult true when started for a result (RESULT_OK once posted); false opens the
     *                     circle tab after posting
     */
    public static Intent getIntent(Context context, String url, boolean returnResult) {
        Intent intent = new Intent(context, ChatterSubmit.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_RETURN_RESULT, returnResult);
        return intent;
    }

    /**
     * A post sharing the picture file at imagePath; RESULT_OK once posted.
     */
    public static Intent getIntent(Context context, String imagePath) {
        Intent intent = new Intent(context, ChatterSubmit.class);
        intent.putExtra(KEY_IMAGE, imagePath);
        intent.putExtra(KEY_RETURN_RESULT, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_chatter_submit);
        setActionbarTitle(R.string.chatter_submit_title);
        ButterKnife.bind(this);
        returnResult = mReceivedIntent.getBooleanExtra(KEY_RETURN_RESULT, true);
        addTitleRightView(getDefaultTextView(mContext, R.string.button_submit), view -> send());

        mImageGridView.setAddOnClickListener(view -> takeImage());
        // The grid's own delete buttons change its pictures too.
        mImageGridView.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                setImageMode(!mImageGridView.getImages().isEmpty());
            }
        });
        mVideoTextView.setOnClickListener(view -> startActivityForResult(
                new Intent(mContext, VideoTake.class).putExtra(VideoTake.KEY_TIME, 60), REQUEST_VIDEO));
        mDeleteVideoTextView.setOnClickListener(view -> {
            mVideoPath = null;
            mVideoImageView.clear();
            setModeNormal();
        });

        String url = mReceivedIntent.getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            setModeUrl();
            setUrlContent(new UrlContent(url, null, null));
        } else {
            setModeNormal();
        }
        String imagePath = mReceivedIntent.getStringExtra(KEY_IMAGE);
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(imagePath, IMAGE_SIZE, IMAGE_SIZE);
            if (bitmap != null) {
                addImage(bitmap);
            }
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(imagePath)) {
            offerCopiedLink();
        }

        new UserDetailU(UserInfo.getUserInfo().getUid()).execute(new BaseSubscriber<UserDetail>(mContext) {
            @Override
            public void onResponseSuccess(UserDetail data) {
                // swt_anonymous 1 takes anonymous posting away from this user.
                setAnonymousCheckBox(data.getSwt_anonymous() != 1);
            }
        });
    }

    /**
     * A link the user copied is offered for a post of its own (ChatterUrl opens the link post).
     */
    private void offerCopiedLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text != null && Patterns.WEB_URL.matcher(text.toString().trim()).matches()) {
            ChatterUrl dialog = new ChatterUrl(this);
            dialog.setUrl(text.toString().trim());
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            String path = FileUtil2.getChatterVideoDir(mContext);
            int size = getResources().getDimensionPixelSize(R.dimen.icon_size_xlarge);
            addVideo(VideoThumbnail.getVideoThumbnail(path, size, size, MediaStore.Video.Thumbnails.MINI_KIND), path);
        }
    }

    // ---------------------------------------------------------------- sending

    private void send() {
        if (!NetUtil.isNetConnected(mContext)) {
            ToastUtil.s(mContext, R.string.error_service, 3);
            return;
        }
        String content = mContentEditText.getText().toString().trim();
        final List<Bitmap> bitmapList = getCurrentBitmap();
        if (mUrlContent == null && TextUtils.isEmpty(content) && bitmapList.isEmpty() && mVideoPath == null) {
            ToastUtil.s(mContext, getString(R.string.please_pic_or_text), 2);
            return;
        }
        // A shared link goes on a line of its own after the text.
        if (mUrlContent != null) {
            content = TextUtils.isEmpty(content) ? mUrlContent.getUrl() : content + "\n" + mUrlContent.getUrl();
        }
        showProgressDialog(R.string.progress_tips_send_ing);
        new ChatterPubU(content, null, check.isOn()).execute(new BaseSubscriber<ChatterPubU.Response>(mContext) {
            @Override
            public void onResponseSuccess(ChatterPubU.Response data) {
                SPHelper.addGameFinish("4", 1, 15);
                // The post exists now; its media are attached to it by its qid.
                if (mVideoPath != null) {
                    publicVideo(data.getQid());
                } else if (!bitmapList.isEmpty()) {
                    publicImage(data.getQid(), 1, bitmapList);
                } else {
                    finishSubmit();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int errorCode) {
                super.onErrorCode(errorCode);
                hideProgressDialog();
            }
        });
    }

    /**
     * Uploads the pictures one after another (type 1); index is 1-based.
     */
    private void publicImage(final String qid, final int index, final List<Bitmap> bitmapList) {
        String filePath = FileUtil2.getChatterDir(mContext) + "tmp.jpg";
        BitmapUtil.saveBitmap(bitmapList.get(index - 1), filePath);
        if (index == 1) {
            mContentUseCase = new ChatterPubConU(1, qid, filePath);
        } else {
            mContentUseCase.next(filePath);
        }
        mContentUseCase.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                if (index >= bitmapList.size()) {
                    finishSubmit();
                } else {
                    publicImage(qid, index + 1, bitmapList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                hideProgressDialog();
            }
        });
    }

    /**
     * Uploads the video (type 2, index 1), then its cover image (index 2) when there is one.
     */
    private void publicVideo(final String qid) {
        mContentUseCase = new ChatterPubConU(2, qid, mVideoPath);
        mContentUseCase.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                String thumbPath = FileUtil2.getChatterImageDir(mContext);
                if (new File(thumbPath).exists()) {
                    mContentUseCase.next(thumbPath);
                    mContentUseCase.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            finishSubmit();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgressDialog();
                        }

                        @Override
                        public void onErrorCode(int code) {
                            super.onErrorCode(code);
                            hideProgressDialog();
                        }
                    });
                } else {
                    finishSubmit();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                hideProgressDialog();
            }
        });
    }

    private void finishSubmit() {
        hideProgressDialog();
        showToast(R.string.tongShiQuan_submit_success, 1);
        if (returnResult) {
            setResult(RESULT_OK);
        } else {
            startActivity(MainTabs.getIntent(mContext, "post"));
        }
        finish();
    }

    // ---------------------------------------------------------------- VChatterSubmit

    /**
     * With pictures the tip and the video button go away: a post has pictures or a video.
     */
    @Override
    public void setImageMode(boolean hasImage) {
        mTips.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        mVideoTextView.setVisibility(hasImage ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearBitmap() {
        mImageGridView.clear();
    }

    @Override
    public List<Bitmap> getCurrentBitmap() {
        return mImageGridView.getImages();
    }

    @Override
    public int getMaxImageCount() {
        return mImageGridView.getMaxImageCount();
    }

    /**
     * Shows the recorded video in place of the pictures, which it replaces. Its frame is kept as
     * the cover image to upload.
     */
    @Override
    public void addVideo(Bitmap bitmap, String path) {
        clearBitmap();
        mVideoPath = path;
        mVideoImageView.setData(bitmap, path);
        if (bitmap != null) {
            BitmapUtil.saveBitmap(bitmap, FileUtil2.getChatterImageDir(mContext));
        } else {
            new File(FileUtil2.getChatterImageDir(mContext)).delete();
        }
        mVideoLayout.setVisibility(View.VISIBLE);
        mImageGridView.setVisibility(View.GONE);
        mTips.setVisibility(View.GONE);
        mVideoTextView.setVisibility(View.GONE);
    }

    /**
     * A shared link: its preview instead of pictures and video.
     */
    @Override
    public void setModeUrl() {
        mUrlContentView.setVisibility(View.VISIBLE);
        mImageGridView.setVisibility(View.GONE);
        mVideoLayout.setVisibility(View.GONE);
        mTips.setVisibility(View.GONE);
        mVideoTextView.setVisibility(View.GONE);
    }

    @Override
    public void setModeNormal() {
        mUrlContentView.setVisibility(View.GONE);
        mVideoLayout.setVisibility(View.GONE);
        mImageGridView.setVisibility(View.VISIBLE);
        setImageMode(!getCurrentBitmap().isEmpty());
    }

    /**
     * Picks pictures from the gallery, as many as the grid still takes.
     */
    @Override
    public void takeImage() {
        if (mImageGridView.isMax()) {
            ToastUtil.s(mContext, R.string.chatter_submit_max_image, 2);
            return;
        }
        FunctionOptions options = new FunctionOptions.Builder()
                .setType(1)
                .setSelectMode(1)
                .setMaxSelectNum(getMaxImageCount() - getCurrentBitmap().size())
                .setCheckNumMode(true)
                .create();
        PictureConfig.getInstance().init(options).openPhoto(mActivity, this);
    }

    @Override
    public void setUrlContent(UrlContent content) {
        mUrlContent = content;
        mUrlContentView.setData(content);
    }

    @Override
    public void addImage(Bitmap bitmap) {
        mImageGridView.addImage(bitmap);
    }

    /**
     * Shows the anonymous switch when ano, else hides it and posts under the user's name.
     */
    @Override
    public void setAnonymousCheckBox(boolean ano) {
        layout1.setVisibility(ano ? View.VISIBLE : View.GONE);
        if (!ano) {
            check.setOn(false);
        }
    }

    // ---------------------------------------------------------------- PictureConfig.OnSelectResultCallback

    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        for (LocalMedia media : resultList) {
            onSelectSuccess(media);
        }
    }

    @Override
    public void onSelectSuccess(LocalMedia media) {
        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(media.getPath(), IMAGE_SIZE, IMAGE_SIZE);
        if (bitmap != null && !mImageGridView.isMax()) {
            addImage(bitmap);
        }
    }
}
