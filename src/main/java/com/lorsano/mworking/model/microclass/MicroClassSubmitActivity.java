/*
 * Runs the last step of creating or editing a micro class, where the user sets a title, picks tags
 * and a cover image, and toggles the teaching-guide switch. onCreate reads the intent to pick edit
 * mode (mcid, title, cover) or create mode (a MicroClassMakingBean). It also loads the tag list,
 * and refreshTag then draws the tag chips. On submit, edit mode sends one update request. Create
 * mode chains the requests: publish returns an mcid, an audio upload runs when the info's s value
 * is 0, and publicImage then uploads the images one at a time. A progress dialog tracks the chain,
 * and the last success returns FINISH=true. coverFilePath, the two tag lists, mcid and
 * mContentUseCase are shared between callbacks.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.tag.DialogAddMicroClassTags;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.BitmapUtil;
import library.util.DialogUtil;
import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;
import library.widget.DownloadDialog;
import library.widget.FlowLayout;
import library.widget.ShSwitchView;

import mvp.model.bean.category.ContentBean;
import mvp.model.bean.category.MicroClassContentInfoBean;
import mvp.model.bean.category.MicroClassMakingBean;
import mvp.model.bean.category.WeikeChnMainWrapper;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.DelMClassTagU;
import mvp.usecase.domain.category.WKAddTagU;
import mvp.usecase.domain.category.WKGetTagLU;
import mvp.usecase.domain.category.WKPubImgU;
import mvp.usecase.domain.category.WKPublishU;
import mvp.usecase.domain.category.WKSetClassU;

public class MicroClassSubmitActivity extends BaseActivity implements PictureConfig.OnSelectResultCallback {


    @Bind(R.id.title_left_tv)
    TextView titleLeftTv;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.title_input_edit)
    EditText titleInputEdit;
    @Bind(R.id.tag)
    FlowLayout tag;
    @Bind(R.id.notice_tv)
    TextView noticeTv;
    @Bind(R.id.open_notice_ssv)
    ShSwitchView check;
    @Bind(R.id.cover_sdv)
    SimpleDraweeView coverSdv;//封面图片

    private DownloadDialog mHorizontalProgressDialog;// 进度条
    /**
     * One upload use case carried across the create chain. Each new chain builds a fresh instance
     * for its first image, and later images reuse it through next.
     */
    private WKPubImgU mContentUseCase;

    /**
     * Tags selected for this class, in the order they were picked. contains and remove match
     * elements through TagListBean equality.
     */
    private List<WeikeChnMainWrapper.ResultBean.TagListBean> thisClassTags = new ArrayList<>();
    /**
     * All tags shown as chips. It is filled by the tag-list request and grows when the user
     * creates a new tag.
     */
    private List<WeikeChnMainWrapper.ResultBean.TagListBean> tagsData = new ArrayList<>();

    private MicroClassContentInfoBean infoBean;
    private MicroClassMakingBean microClassBean;
    /**
     * Set only by the picker callbacks. A cover is required in create mode but optional in edit
     * mode.
     */
    private String coverFilePath;

    private boolean isEdit;
    /**
     * In edit mode this comes from the intent. In create mode it is filled from the publish
     * response and then used for every upload.
     */
    private String mcid;

    /**
     * Put in front of the base64 cover so the server receives a data-URI string.
     */
    private static final String base64Title = "data:image/png;base64,";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class_submit);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);

        // A missing extra gives false, so the default is create mode.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        if (isEdit) {
            mcid = getIntent().getStringExtra("mcid");
            String title = getIntent().getStringExtra("TITLE");
            String cover = getIntent().getStringExtra("COVER");

            titleInputEdit.setText(title);
            if (!TextUtils.isEmpty(cover))
                coverSdv.setImageURI(UriUtil.getHttpUri(cover));
            // Puts the caret at the end of the prefilled title.
            titleInputEdit.setSelection(titleInputEdit.getText().toString().length());
        } else {
            // infoBean is set only when the ITEM extra is present.
            microClassBean = (MicroClassMakingBean) getIntent().getSerializableExtra("ITEM");
            if (microClassBean != null) {
                infoBean = microClassBean.getInfo();
            }
        }

        // The stored flag is kept as the inverse of the switch. Turning the switch on saves false.
        check.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (!isOn) {
                    noticeTv.setText("关闭教学引导");
                } else {
                    noticeTv.setText("关闭教学引导");
                }
                SPHelper.setWKYD(!isOn);
            }
        });
        // The switch starts as the inverse of the stored flag. For example, a stored true shows
        // the switch off.
        check.setOn(!SPHelper.getWKYD());
        noticeTv.setText("关闭教学引导");
        WKGetTagLU usercase = new WKGetTagLU();
        tagsData.clear();
        // refreshTag runs in onCompleted, after every loaded tag has been added. The chips,
        // including the add chip, appear only then.
        usercase.execute(new BaseSubscriber<List<WeikeChnMainWrapper.ResultBean.TagListBean>>(mContext) {
            @Override
            public void onResponseSuccess(List<WeikeChnMainWrapper.ResultBean.TagListBean> data) {
                tagsData.addAll(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshTag();
            }
        });
    }

    /**
     * Rebuilds the whole FlowLayout. The add chip goes first, then every tag in tagsData, and
     * chips found in thisClassTags are drawn as selected. It is called after loading and after
     * each new tag.
     */
    private void refreshTag() {
        tag.removeAllViews();            //删除原有的所有标签
        // -2 is WRAP_CONTENT for both width and height. Both margin values come from dp2px of 4,
        // so every side gets 4dp.
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(-2, -2);
        int dp8 = ToolsUtil.dp2px(mContext, 4);
        int dp14 = ToolsUtil.dp2px(mContext, 4);
        p.setMargins(dp8, dp14, dp8, dp14);

        // A made-up chip with tag id -1 that is not stored in tagsData. Tapping it opens the
        // add-tag dialog.
        final TagTvAddMicroClassTag tagTv1 = new TagTvAddMicroClassTag(mContext);
        tagTv1.setLayoutParams(p);
        tagTv1.setFirst(true);
        WeikeChnMainWrapper.ResultBean.TagListBean tagListBean = new WeikeChnMainWrapper.ResultBean.TagListBean();
        tagListBean.setName("+ 添加标签");
        tagListBean.setTag(-1);
        tagTv1.setData(tagListBean);
        tagTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogAddMicroClassTags dialogAddTag = new DialogAddMicroClassTags(mContext, R.style.dialog_white_style3);
                dialogAddTag.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is closed before its text is read. Input that is blank after
                        // trimming only shows a toast and sends no request.
                        dialogAddTag.dismiss();
                        final String s = dialogAddTag.getData().trim();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.t(mContext, "请输入内容");
                        } else {
                            WKAddTagU usercase = new WKAddTagU(s, 30);
                            usercase.execute(new BaseSubscriber<WKAddTagU.Response>(mContext) {
                                @Override
                                public void onResponseSuccess(WKAddTagU.Response data) {
                                    WeikeChnMainWrapper.ResultBean.TagListBean tagListBean = new WeikeChnMainWrapper.ResultBean.TagListBean();
                                    tagListBean.setName(s);
                                    tagListBean.setTag(data.getTag());
                                    // The new tag goes into both lists, so after the rebuild it
                                    // appears and is already selected. Its id comes from the
                                    // server response.
                                    tagsData.add(tagListBean);
                                    thisClassTags.add(tagListBean);
                                    refreshTag();
                                }

                            });
                        }
                    }
                });
                dialogAddTag.show();
            }
        });
        tag.addView(tagTv1);

        // Loops backwards so the newest tags come first. For example, tagsData [A,B,C] gives the
        // chips add, C, B, A.
        for (int i = tagsData.size() - 1; i >= 0; i--) {//使用自定义标签布局，把标签文字添加进去，并标出已选中的标签
            final TagTvAddMicroClassTag tagTv = new TagTvAddMicroClassTag(mContext);
            tagTv.setLayoutParams(p);
            tagTv.setData(tagsData.get(i));
            if (thisClassTags.contains(tagsData.get(i))) {
                tagTv.setAdapter(true);
            }
            // A tap toggles only the chip's own state and the selection list. Nothing is rebuilt.
            tagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagTv.isAdapter()) {
                        tagTv.setAdapter(false);
                        thisClassTags.remove(tagTv.getData());
                    } else {
                        tagTv.setAdapter(true);
                        thisClassTags.add(tagTv.getData());
                    }
                }
            });
            tag.addView(tagTv);
        }
    }

    @OnClick({R.id.title_left_tv, R.id.title_right_tv, R.id.cover_sdv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_tv:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                // Checks run in order: title, then at least one tag, then a cover (create mode
                // only). The first check that fails shows a toast and stops the submit.
                String title = titleInputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast("微课标题不能为空！", 1);
                    return;
                }
                if (thisClassTags.size() == 0) {
                    showToast("选择标签，微课更容易被看到哦！", 1);
                    return;
                }
                if (!isEdit && TextUtils.isEmpty(coverFilePath)) {
                    showToast("选择封面图，微课更丰富哦！", 1);
                    return;
                }
                if (isEdit) {
                    showProgressDialog();
                    // The selected tag ids, in selection order.
                    int[] tags = new int[thisClassTags.size()];
                    for (int i = 0; i < thisClassTags.size(); i++) {
                        tags[i] = thisClassTags.get(i).getTag();
                    }
                    // The cover becomes an empty string when no new cover was picked or the base64
                    // encoding came back empty.
                    StringBuilder rawdata = new StringBuilder();
                    if (!TextUtils.isEmpty(coverFilePath)) {
                        String data = BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(coverFilePath));
                        if (TextUtils.isEmpty(data)) {
                            rawdata.append("");
                        } else {
                            rawdata.append(base64Title);
                            rawdata.append(data);
                        }
                    } else {
                        rawdata.append("");
                    }
                    // On success, the mcid and the trimmed title go back to the caller with
                    // RESULT_OK.
                    WKSetClassU usercase = new WKSetClassU(mcid, title, tags, rawdata.toString());
                    usercase.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(DelMClassTagU.Response data) {
                            hideProgressDialog();
                            showToast("微课修改成功！", 1);
                            Intent intent = new Intent();
                            intent.putExtra("mcid", mcid);
                            intent.putExtra("TITLE", titleInputEdit.getText().toString().trim());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            showToast("微课修改失败，请重试！", 1);
                            super.onError(e);
                        }
                    });
                } else {
                    showProgressBar();
                    // The total step count is the number of images plus 2 when s is 0 (publish,
                    // audio, then each image), or plus 1 otherwise. For example, 3 images with s
                    // == 0 gives 5 steps, so a successful publish shows 1/5, which is 20%.
                    setProgress(0, infoBean.getS() == 0 ? microClassBean.getImages().size() + 2 : microClassBean.getImages().size() + 1);
                    int[] tags = new int[thisClassTags.size()];
                    for (int i = 0; i < thisClassTags.size(); i++) {
                        tags[i] = thisClassTags.get(i).getTag();
                    }
                    ContentBean contentBean = new ContentBean();
                    // The content carries the making info and the selected tag ids.
                    contentBean.setInfo(microClassBean.getInfo());
                    contentBean.setTag(tags);

                    StringBuilder rawdata = new StringBuilder();
                    if (!TextUtils.isEmpty(coverFilePath)) {
                        String data = BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(coverFilePath));
                        if (TextUtils.isEmpty(data)) {
                            rawdata.append("");
                        } else {
                            rawdata.append(base64Title);
                            rawdata.append(data);
                        }
                    } else {
                        rawdata.append("");
                    }

                    WKPublishU publishU = new WKPublishU(title, microClassBean.getMp3Desc(), contentBean, rawdata.toString());
                    publishU.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(DelMClassTagU.Response data) {
                            // The mcid from the publish response identifies the class for every
                            // later upload.
                            mcid = data.getMcid();
                            setProgress(1, infoBean.getS() == 0 ? microClassBean.getImages().size() + 2 : microClassBean.getImages().size() + 1);
                            if (infoBean.getS() == 0) {
                                // The audio upload uses type 2 and the mp3 path. After it
                                // succeeds, the image uploads start at index 1.
                                mContentUseCase = new WKPubImgU(2, mcid, microClassBean.getMp3Path());
                                mContentUseCase.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
                                    @Override
                                    public void onResponseSuccess(DelMClassTagU.Response data) {
                                        setProgress(2, infoBean.getS() == 0 ? microClassBean.getImages().size() + 2 : microClassBean.getImages().size() + 1);
                                        publicImage(mcid, 1, microClassBean.getImages());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideProgressBar();
                                        showToast("微课音频上传失败，请重试！", 1);
                                        super.onError(e);
                                    }
                                });
                            } else {
                                // When s is not 0 there is no audio step, and the image uploads
                                // start right away.
                                publicImage(mcid, 1, microClassBean.getImages());
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressBar();
                            showToast("微课创建失败，请重试！", 1);
                            super.onError(e);
                        }
                    });
                }
                break;
            case R.id.cover_sdv:
                // Opens the picker for a single image with cropping turned on. The result arrives
                // in onSelectSuccess.
                FunctionOptions options = new FunctionOptions.Builder()
                        .setType(1)
                        .setMaxSelectNum(1)                             //可选择图片的数量
                        .setSelectMode(1)
                        .setShowCamera(false)                           //是否显示拍照按钮
                        .setEnablePreview(true)                         //是否打开预览选项
                        .setEnableCrop(true)                            //是否打开剪切选项
                        .setCropMode(169)
                        .setCheckNumMode(true)
                        .create();
                PictureConfig.getInstance().init(options).openPhoto(mActivity, this);
                break;
        }
    }

    /**
     * index starts at 1 and uploads image index-1. Each success calls this method again with
     * index+1. A null list, or an index past the end, hides the progress, shows a toast and
     * finishes without setting a result; an empty image list ends here on the first call.
     */
    private void publicImage(final String qid, final int index, final List<String> bitmapList) {
        if (bitmapList == null || index - 1 >= bitmapList.size()) {
            hideProgressBar();
            showToast("图片找不到。", 1);
            finish();
            return;
        }
        String filePath = bitmapList.get(index - 1);

        // The first image builds a new type-1 use case for qid. Later images call next on that
        // same instance, so mContentUseCase must not be replaced while the chain is running.
        if (index == 1)
            mContentUseCase = new WKPubImgU(1, qid, filePath);
        else
            mContentUseCase.next(filePath);
        mContentUseCase.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
            @Override
            public void onResponseSuccess(DelMClassTagU.Response data) {
                // Progress is index+2 out of size+2 when s is 0, or index+1 out of size+1
                // otherwise. For example, 3 images with s == 0 gives 3/5 after the first image and
                // 5/5 after the third.
                setProgress(infoBean.getS() == 0 ? index + 2 : index + 1, infoBean.getS() == 0 ? microClassBean.getImages().size() + 2 : microClassBean.getImages().size() + 1);
                // When index equals the list size, the last image has been uploaded, and the
                // screen returns FINISH=true.
                if (index >= bitmapList.size()) {
                    hideProgressBar();
                    showToast("微课发布成功！", 1);
                    Intent intent = new Intent();
                    intent.putExtra("FINISH", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    publicImage(qid, index + 1, bitmapList);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressBar();
                // The chain stops at the first failed image. The number in the toast starts at 1.
                showToast("微课第" + index + "张图片上传失败，请重试！", 1);
                super.onError(e);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only asks for confirmation; nothing happens until the user confirms. Create mode
        // then returns RESULT_OK with FINISH=false, so the caller can tell a cancel from a
        // publish. Edit mode finishes without setting a result here.
        DialogUtil.d(mContext, getString(R.string.cancel_this_time_making), false, R.string.confirm, R.string.cancel, new OnButtonClick() {
            @Override
            public void buttonClick() {
                hideProgressBar();
                if (isEdit) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("FINISH", false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * The dialog is created once and reused by later submits.
     */
    public void showProgressBar() {
        if (mHorizontalProgressDialog == null)
            mHorizontalProgressDialog = new DownloadDialog(mContext);
        mHorizontalProgressDialog.dialogInit(true);
        mHorizontalProgressDialog.setCan();
        mHorizontalProgressDialog.dialogShow();
    }

    public void hideProgressBar() {
        if (mHorizontalProgressDialog != null)
            mHorizontalProgressDialog.dialogDismiss();
    }

    /**
     * Turns a step count into a percentage. The float cast avoids integer division: 1 of 5 gives
     * 20, not 0.
     */
    private void setProgress(long bytesWritten, long totalSize) {
        if (mHorizontalProgressDialog != null) {
            mHorizontalProgressDialog.dialogProgress(100 * (bytesWritten / (float) totalSize));
        }
    }

    /**
     * Takes the first result's cropped path, so the list must not be empty. The path is kept as
     * coverFilePath and shown as a file URI.
     */
    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        String cutPath = resultList.get(0).getCutPath();
        coverSdv.setImageURI(Uri.fromFile(new File(cutPath)));
        coverFilePath = cutPath;
    }

    @Override
    public void onSelectSuccess(LocalMedia media) {
        String cutPath = media.getCutPath();
        coverSdv.setImageURI(Uri.fromFile(new File(cutPath)));
        coverFilePath = cutPath;
    }
}
