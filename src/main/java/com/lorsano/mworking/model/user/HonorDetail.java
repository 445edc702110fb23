/*
 * Shows the detail card of one honor passed in an Intent, and lets its owner share a snapshot of
 * that card. onCreate reads the DoneBean extra, asks HonorDetailU for the full record, and fills
 * the card when the reply arrives. Only then, and only if both the me and done extras are true, is
 * a share button added to the title bar. dialog captures the card as a bitmap saved to a file
 * named after captureTime. It then offers WeChat, Weibo, WeChat Moments or an in-app post of that
 * file, and the three platform shares report completion through shareSuccess.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import library.util.FileUtil1;
import library.util.TimeUtil;
import library.widget.BottomView;

import mvp.model.bean.shop.DoneBean;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.shop.HonorDetailU;
import mvp.usecase.net.MyConstants;

public class HonorDetail extends BaseBackActionBar {

    @Bind(R.id.root)
    View cardView;
    @Bind(R.id.iv)
    SimpleDraweeView iv;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.credit)
    TextView credit;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.time)
    TextView time;

    DoneBean data;

    /**
     * Builds the launch Intent. me and done decide whether sharing is offered, and done1 travels
     * as the Parcelable "honor" extra that onCreate reads back.
     */
    public static Intent getIntent(Context context, boolean me, boolean done, DoneBean done1) {
        Intent intent = new Intent(context, HonorDetail.class);
        intent.putExtra("me", me);
        intent.putExtra("honor", done1);
        intent.putExtra("done", done);
        return intent;
    }

    /**
     * These defaults are replaced from the Intent only inside the success callback, so until a
     * reply arrives they hold true and false.
     */
    boolean me = true;
    boolean done = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_honor_d);
        ButterKnife.bind(this);
        data = getIntent().getParcelableExtra("honor");
        // Without the honor extra no request is made and the card stays unfilled.
        if (null != data) {
            // The timestamp is divided by 1000 with integer division before the request; for
            // example, 1500000000123 becomes 1500000000.
            HonorDetailU honorDU = new HonorDetailU(data.getHid(), data.getTs() / 1000l);
            honorDU.setEid(data.getEid());
            honorDU.execute(new BaseSubscriber<DoneBean>(mContext) {

                @Override
                public void onResponseSuccess(DoneBean doneBean) {
                    // Missing extras fall back to done true and me false, so me must be passed as
                    // true for sharing to appear.
                    done = getIntent().getBooleanExtra("done", true);
                    me = getIntent().getBooleanExtra("me", false);
                    setActionbarTitle(doneBean.getTitle());
                    iv.setImageURI(Uri.parse(doneBean.getImgurl()));
                    name.setText(doneBean.getTitle());
                    // Credit is shown only when positive, and manual 1 hides it again even then.
                    // Manual 0 is the only case that shows the condition text.
                    if(doneBean.getCredit() > 0){
                        credit.setVisibility(View.VISIBLE);
                        credit.setText(getString(R.string.honor_jifen_jiangli) + doneBean.getCredit());
                    }
                    if (doneBean.getManual()== 0) {
                        desc.setVisibility(View.VISIBLE);
                        desc.setText(getString(R.string.honor_huodetiaojian) + doneBean.getDesc());
                    }
                    if (doneBean.getManual() == 1) {
                        credit.setVisibility(View.GONE);
                    }
                    // The full ts from the response is formatted here, not the divided value sent
                    // in the request.
                    time.setText(getString(R.string.honor_huodeshijian) + TimeUtil.yyyyMMdd(doneBean.getTs()));
                    time.setVisibility(View.VISIBLE);
                    if (me && done) {
                        addTitleRightView(getDefaultTextViewColor(mContext,  R.string.share, getResources().getColor(R.color.glb_blue)),
                                v -> dialog());
                    }
                }
            });
        }
    }

    /**
     * Each call takes a fresh snapshot through generate before building the sheet, so all four
     * buttons share the path of the file just saved.
     */
    final void dialog() {
        BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        View view = bottomView.getView();
        Bitmap bitmaps = generate();
        // Built from captureTime, which generate has just set, so it refers to this snapshot.
        String path = FileUtil1.getRootPath() + captureTime + ".JPEG";
        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);
        button1.setOnClickListener((v1) -> {
            // WeChat must be installed; otherwise the sheet stays open and a toast is shown.
            if (MyConstants.isWeixinAvilible(mContext)) {
                //微信分享
                bottomView.dismissBottomView();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(getString(R.string.honor_fenxiang));
                // The share text is the account name, a line break, then the value of
                // SPHelper.getDpt().
                sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());
                sp.setImagePath(path);
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Only completion gives feedback; onError and onCancel do nothing.
                wechat.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onComplete(Platform plat, int action,
                                           HashMap<String, Object> res) {
                        HonorDetail.this.shareSuccess();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                wechat.share(sp);
            } else {
                showToast("您的设备尚未安装微信。", 1);
            }
        });
        // Weibo has no installed-app check, so the sheet closes at once.
        button2.setOnClickListener((v1) -> {
            //微博分享
            bottomView.dismissBottomView();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle(getString(R.string.honor_fenxiang));
            sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());
            sp.setImagePath(path);
            sp.setShareType(Platform.SHARE_IMAGE);
            Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
            wechat.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform plat, int action,
                                       HashMap<String, Object> res) {
                    HonorDetail.this.shareSuccess();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            wechat.share(sp);
        });
        button3.setOnClickListener((v1) -> {
            //朋友圈分享
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle(getString(R.string.honor_fenxiang));
                sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());
                sp.setImagePath(path);
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onComplete(Platform plat, int action,
                                           HashMap<String, Object> res) {
                        HonorDetail.this.shareSuccess();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                wechat.share(sp);
            } else {
                showToast("您的设备尚未安装微信。", 1);
            }
        });
        // Hands the snapshot path to ChatterSubmit, started for a result with request code 9.
        // Nothing is started if the drawing cache gave no bitmap.
        button4.setOnClickListener((v1) -> {
            //工作圈
            bottomView.dismissBottomView();
            if (bitmaps != null) {
                Intent intent = ChatterSubmit.getIntent(mContext, FileUtil1.getRootPath() + captureTime + ".JPEG");
                ((Activity) mContext).startActivityForResult(intent, 9);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener((v1) -> bottomView.dismissBottomView());
        bottomView.showBottomView();
    }

    private void shareSuccess() {
        showToast(getString(R.string.share_success), 1);
    }

    /**
     * Set by generate and read by dialog to name the saved snapshot file.
     */
    long captureTime;

    /**
     * Captures cardView's current drawing as a bitmap and saves it under the root path, with
     * captureTime as its name. captureTime must be set here before dialog builds its path from it.
     */
    private Bitmap generate() {
        cardView.setDrawingCacheEnabled(true);
        cardView.buildDrawingCache();
        // getDrawingCache can return null, for example for a view with no size, which is why
        // button4 checks the bitmap.
        Bitmap bitmap = cardView.getDrawingCache();
        captureTime = System.currentTimeMillis();
        FileUtil1.saveBitmap(bitmap, FileUtil1.getRootPath(), captureTime + "");
        return bitmap;
    }

}
