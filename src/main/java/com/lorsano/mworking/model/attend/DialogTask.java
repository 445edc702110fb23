/*
 * Shows a sign-in or sign-out result card for a KQSign record and lets the user share a snapshot
 * of that card. Callers construct it with an Activity, call setData and optionally setOn,
 * setFinish and setShareSuccess, then call toShow, which fills the texts from the record and shows
 * the dialog. The ikonw button closes the dialog and sets the activity result, finishing the
 * activity when finish is set. The share button closes it and opens a bottom sheet. generate
 * captures cardView into a bitmap saved under a timestamp name, and each share choice posts that
 * image or opens ChatterSubmit with it.
 */
package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.chatter.ChatterSubmit;

import java.util.HashMap;

import library.other.OnButtonClick;
import library.util.DimenUtil;
import library.util.FileUtil1;
import library.util.TimeUtil;
import library.util.ToastUtil;
import library.widget.BottomView;

import mvp.model.bean.attend.KQSign;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.net.MyConstants;

public class DialogTask extends Dialog {

    ImageView bg;
    TextView count;
    TextView time2;
    TextView secentce;
    /**
     * The view captured as the shared image in generate.
     */
    View cardView;
    TextView state;
    OnButtonClick onButtonClick;
    /**
     * Set by generate and used as the saved image's name. The share paths are built from it, so it
     * must be set before they are.
     */
    long timeMillis;

    KQSign task;
    /**
     * True selects the sign-in content in toShow; false selects the sign-out content with work
     * time.
     */
    boolean on = true;

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Share title, read from R.string.qiandao in init.
     */
    String name = "";

    /**
     * When true, the ikonw button also finishes the host activity.
     */
    boolean finish = true;

    public DialogTask(Context context) {
        super(context, R.style.dialog_white_style2);
        // context is stored before init because init reads it for strings, the inflater and the
        // width. It must be an Activity, since init and the click handlers cast it.
        this.context = context;
        init();
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setData(KQSign task) {
        this.task = task;
    }

    Context context;

    private void init() {
        name = context.getString(R.string.qiandao);
        // Not cancelable, so back presses and outside taps do not close it; only the buttons do.
        setCancelable(false);
        // The width is 80% of the screen width DimenUtil reports; for example, 720 px gives 576.
        setContentView(LayoutInflater.from(context).inflate(R.layout.d_kq, null), new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) this.context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        cardView = findViewById(R.id.card_view);
        bg = (ImageView) findViewById(R.id.bg_img);
        count = (TextView) findViewById(R.id.count);
        time2 = (TextView) findViewById(R.id.time);
        secentce = (TextView) findViewById(R.id.secentce);

        Button ikonw = (Button) findViewById(R.id.ikonw);
        ikonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((Activity) context).setResult(-1);
                if (finish) {
                    ((Activity) context).finish();
                }
            }
        });

        Button share = (Button) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card dialog is dismissed before the share sheet opens, and its card view is
                // still captured afterwards in dialog.
                dismiss();
                dialog();
            }
        });
    }

    /**
     * setData must be called first, since task is read without a null check. on must be set before
     * this call because it picks the branch.
     */
    public void toShow() {
        secentce.setText(task.getWord());
        if (on) {
            String text3 = context.getString(R.string.attend_nijintianshi);
            // The trailing space separates the rank from the following text, and both the rank and
            // the space fall inside the red span below.
            String text4 = "" + task.getRank() + " ";
            String text5 = context.getString(R.string.attend_geqiandaode);
            SpannableString span = new SpannableString(text3 + text4 + text5);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_text_second)), 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Span bounds follow the string lengths. With a text3 of 5 characters and rank 12,
            // text4 is "12 ", so red covers indices 5 to 8 and the rest keeps the secondary color.
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glb_red)), text3.length(), (text3 + text4).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_text_second)), (text3 + text4).length(), (text3 + text4 + text5).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            count.setText(span);


            String text1 = context.getString(R.string.attend_qiandaoshijian);
            String text2 = TimeUtil.HHmm2(task.getTime());
            SpannableString span2 = new SpannableString(text1 + text2);
            span2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_text_second)), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glb_blue)), text1.length(), (text1 + text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            time2.setText(span2);

            bg.setImageResource(R.drawable.kq_d1);
        } else {
            String text1 = context.getString(R.string.attend_gongzuoshichang);
            // The "min" suffix is colored red together with the number.
            String text2 = task.getWorktime() + "min";
            SpannableString span = new SpannableString(text1 + text2);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_text_second)), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glb_red)), text1.length(), (text1 + text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            count.setText(span);

            String text3 = context.getString(R.string.attend_qiantuishijian);
            String text4 = TimeUtil.HHmm2(task.getTime());
            SpannableString span3 = new SpannableString(text3 + text4);
            span3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_text_second)), 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glb_blue)), text3.length(), (text3 + text4).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            time2.setText(span3);

            bg.setImageResource(R.drawable.kq_d2);
        }
        // show runs last, after all the content is set.
        show();
    }

    /**
     * Builds the share sheet by capturing the card first, then wiring four share targets and a
     * cancel button on the BottomView, and finally showing it.
     */
    private void dialog() {
        final BottomView bottomView = new BottomView(context, R.layout.d_share);
        View view = bottomView.getView();


        // generate must run before path is built because it sets timeMillis, which path uses.
        final Bitmap bitmap = generate();
        final String path = FileUtil1.getRootPath() + timeMillis + ".JPEG";

        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v
            ) {
                // The WeChat targets check first that the app is installed. If it is not, they
                // show a long toast and leave the sheet open.
                if (MyConstants.isWeixinAvilible(context)) {
                    bottomView.dismissBottomView();
                    Wechat.ShareParams sp = new Wechat.ShareParams();
                    sp.setTitle(name);
                    // The share text is the account name, a newline and the value from
                    // SPHelper.getDpt. The title is name and the image is the saved card.
                    sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());
                    sp.setImagePath(path);
                    sp.setShareType(Platform.SHARE_IMAGE);
                    Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                    // Only completion is acted on, through shareSuccess; errors and cancels do
                    // nothing.
                    weixin.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(
                                Platform platform, int i, HashMap<String, Object>
                                hashMap
                        ) {
                            shareSuccess();
                        }

                        @Override
                        public void onError(
                                Platform platform, int i, Throwable
                                throwable
                        ) {

                        }

                        @Override
                        public void onCancel(
                                Platform platform, int i
                        ) {

                        }
                    });
                    weixin.share(sp);


                } else {
                    ToastUtil.s(context, "您的设备尚未安装微信。", Toast.LENGTH_LONG);
                }
            }
        });

        // Posts the same image and text to SinaWeibo, closing the sheet without any installed-app
        // check.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v
            ) {
                bottomView.dismissBottomView();
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                sp.setTitle(name);
                sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());
                sp.setImagePath(path);
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform weixin = ShareSDK.getPlatform(SinaWeibo.NAME);
                weixin.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(
                            Platform platform, int i, HashMap<String, Object>
                            hashMap
                    ) {
                        shareSuccess();
                    }

                    @Override
                    public void onError(
                            Platform platform, int i, Throwable
                            throwable
                    ) {

                    }

                    @Override
                    public void onCancel(
                            Platform platform, int i
                    ) {

                    }
                });
                weixin.share(sp);
            }
        });
        // Same flow as the first button, but the target is WechatMoments.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v
            ) {
                if (MyConstants.isWeixinAvilible(context)) {
                    bottomView.dismissBottomView();
                    WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                    sp.setTitle(name);
                    sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());
                    sp.setImagePath(path);
                    sp.setShareType(Platform.SHARE_IMAGE);
                    Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixin.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(
                                Platform platform, int i, HashMap<String, Object>
                                hashMap
                        ) {
                            shareSuccess();
                        }

                        @Override
                        public void onError(
                                Platform platform, int i, Throwable
                                throwable
                        ) {

                        }

                        @Override
                        public void onCancel(
                                Platform platform, int i
                        ) {

                        }
                    });
                    weixin.share(sp);
                } else {
                    ToastUtil.s(context, "您的设备尚未安装微信。", Toast.LENGTH_LONG);
                }
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v
            ) {
                bottomView.dismissBottomView();

                // getDrawingCache can return null, and in that case no ChatterSubmit screen opens,
                // though the sheet is still closed.
                if (bitmap != null) {
                    // Request code 9 is what the host activity's onActivityResult will see when
                    // ChatterSubmit returns.
                    Intent intent = ChatterSubmit.getIntent(context, FileUtil1.getRootPath() + timeMillis + ".JPEG");
                    ((Activity) context).startActivityForResult(intent, 9);
                }
            }
        });
        view.findViewById(R.id.cancel).

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        bottomView.dismissBottomView();
                    }
                });
        bottomView.showBottomView();

    }


    /**
     * Captures cardView through its drawing cache, stamps timeMillis with the current time, and
     * saves the bitmap under that number in FileUtil1's root path. The returned bitmap is the
     * cache bitmap itself.
     */
    private Bitmap generate() {
        cardView.setDrawingCacheEnabled(true);
        cardView.buildDrawingCache();
        final Bitmap b = cardView.getDrawingCache();
        timeMillis = System.currentTimeMillis();
        FileUtil1.saveBitmap(b, FileUtil1.getRootPath(), "" + timeMillis);
        return b;
    }

    /**
     * A null argument is ignored, so once a callback is set it cannot be cleared through this
     * method.
     */
    public void setShareSuccess(
            OnButtonClick onButtonClick
    ) {
        if (onButtonClick != null) {
            this.onButtonClick = onButtonClick;
        }
    }

    /**
     * Called from the three platform completion listeners. It does nothing when no callback is
     * set.
     */
    private void shareSuccess() {
        if (onButtonClick != null) {
            onButtonClick.buttonClick();
        }
    }
}
