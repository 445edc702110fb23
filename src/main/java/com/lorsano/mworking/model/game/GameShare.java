/*
 * Shows a card with the user's avatar, account, date and the rewards returned by ShareInfoU, and
 * shares a picture of that card to WeChat Moments. onCreate fixes a timestamp y and builds path
 * from it, then requests the rewards. The callback counts the recognized reward keys and shows one
 * of three layouts, for two, three or four rewards. On a share click, generate saves the card
 * image named by y and the share points at path, so the two must stay in step. A completed share
 * closes the screen and records task "6" the first time.
 */
package com.lorsano.mworking.model.game;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

import library.util.FileUtil1;
import library.util.TimeUtil;
import library.widget.percent.PercentFrameLayout;

import mvp.model.bean.home.GameBox;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.game.ShareInfoU;
import mvp.usecase.net.MyConstants;
import mvp.usecase.net.Net;

public class GameShare extends BaseBackActionBar {
    @Bind(R.id.user)
    SimpleDraweeView user;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.layout3)
    LinearLayout layout3;
    @Bind(R.id.card_view)
    PercentFrameLayout cardView;

    /**
     * Image file handed to the share. It is built once in onCreate from the root path, y and
     * ".JPEG".
     */
    String path;
    /**
     * Creation time in milliseconds. It is used both for path and as the name passed to
     * saveBitmap, so a second share from the same screen reuses that name.
     */
    long y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_game_share);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_game_share));

        y = System.currentTimeMillis();
        path = FileUtil1.getRootPath() + y + ".JPEG";

        user.setImageURI(Uri.parse(SPHelper.getUserHead()));
        name.setText(SPHelper.getUserAccount());
        // Today's date from TimeUtil.yyyyMMdd, followed by a resource sentence.
        des.setText(TimeUtil.yyyyMMdd(System.currentTimeMillis()) + getString(R.string.game_has_yixia_jiangli));

        // Rewards arrive through the subscriber callback. Until onResponseSuccess runs, this code
        // shows none of the three reward layouts.
        new ShareInfoU().execute(
                new BaseSubscriber<List<GameBox.ContainBean>>(mContext) {


                    @Override
                    public void onResponseSuccess(List<GameBox.ContainBean> containBeans) {
                        // t counts the entries that match one of the four keys; others are
                        // skipped. A repeated key adds to t again and replaces its earlier text.
                        int t = 0;
                        String s1 = null;
                        String s2 = null;
                        String s3 = null;
                        String s4 = null;
                        // When both extra keys are present, is20 reflects whichever of the two
                        // came last in the list.
                        boolean is20 = false;
                        for (int i = 0; i < containBeans.size(); i++) {
                            GameBox.ContainBean bean = containBeans.get(i);
                            if (bean.getKey().equals("box")) {
                                t++;
                                s1 = bean.getName() + " X" + bean.getNum();
                            } else if (bean.getKey().equals("credit")) {
                                t++;
                                s2 = bean.getName() + " X" + bean.getNum();
                            } else if (bean.getKey().equals("a4114640c231c4dacd63c3e4ade12082")) {
                                t++;
                                s3 = bean.getName() + " X" + bean.getNum();
                                is20 = true;
                            } else if (bean.getKey().equals("190cd6697823a6639fb614dfbe1a8a53")) {
                                t++;
                                s4 = bean.getName() + " X" + bean.getNum();
                                is20 = false;
                            }
                        }

                        // The layout is picked by count alone. With t == 2 only s1 and s2 are
                        // shown, whichever two keys matched. A count of 0, 1 or more than 4 shows
                        // no layout.
                        if (t == 2) {
                            layout1.setVisibility(View.VISIBLE);
                            TextView title11 = (TextView) layout1.findViewById(R.id.title11);
                            TextView title12 = (TextView) layout1.findViewById(R.id.title12);
                            title11.setText(s1);
                            title12.setText(s2);
                        } else if (t == 3) {
                            layout2.setVisibility(View.VISIBLE);
                            TextView title11 = (TextView) layout2.findViewById(R.id.title21);
                            TextView title12 = (TextView) layout2.findViewById(R.id.title22);
                            TextView title13 = (TextView) layout2.findViewById(R.id.title23);
                            ImageView iv23 = (ImageView) layout2.findViewById(R.id.iv23);
                            title11.setText(s1);
                            title12.setText(s2);
                            // With three rewards only one extra slot exists. It shows s3 with the
                            // 20 image if is20 is set, otherwise s4 with the 100 image.
                            if (is20) {
                                title13.setText(s3);
                                iv23.setImageResource(R.drawable.game_suipian20);
                            } else {
                                title13.setText(s4);
                                iv23.setImageResource(R.drawable.game_suipian100);
                            }

                        } else if (t == 4) {
                            layout3.setVisibility(View.VISIBLE);
                            TextView title11 = (TextView) layout3.findViewById(R.id.title31);
                            TextView title12 = (TextView) layout3.findViewById(R.id.title32);
                            TextView title13 = (TextView) layout3.findViewById(R.id.title33);
                            TextView title14 = (TextView) layout3.findViewById(R.id.title34);
                            title11.setText(s1);
                            title12.setText(s2);
                            title13.setText(s3);
                            title14.setText(s4);
                        }
                    }

                }
        );
    }

    /**
     * Turns the card's current drawing into a bitmap and saves it under the root path with y as
     * its name. It is called right before the share parameters are built.
     */
    private void generate() {
        // Enables and builds the drawing cache, so getDrawingCache returns the card as it is laid
        // out now.
        cardView.setDrawingCacheEnabled(true);
        cardView.buildDrawingCache();
        Bitmap bitmap = cardView.getDrawingCache();

        PackageManager pm = getPackageManager();
        // Checks write-storage permission for the package named by Net.PACKAGE. If it is missing,
        // a toast asks the user to grant it, but saveBitmap is still called.
        boolean permission = (pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                Net.PACKAGE) == PackageManager.PERMISSION_GRANTED);
        if (!permission) {
            showToast("请前往系统设置中给予兜行文件存储权限", 1);
        }
        FileUtil1.saveBitmap(bitmap, FileUtil1.getRootPath(), "" + y);
    }

    @OnClick(R.id.share)
    public void onClick() {
        // If WeChat is not installed, only a toast appears: no image is saved and nothing is
        // shared.
        if (MyConstants.isWeixinAvilible(mContext)) {
            generate();
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setTitle(getString(R.string.game_jindu_share));
            sp.setText(UserInfo.getUserInfo().getAccount() + "\n" + SPHelper.getDpt());

            // Uses path, which must name the file generate just saved for the image to be found.
            sp.setImagePath(path);
            sp.setShareType(Platform.SHARE_IMAGE);
            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);

            // The listener is set on the platform before share, so the result of this share
            // reaches these callbacks.
            wechat.setPlatformActionListener(new PlatformActionListener() {
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                    showToast(getString(R.string.share_success), 1);
                    finish();
                    // The counter for task "6" goes from 0 to 1 on the first successful share, and
                    // only that step sets the hot value to 20. Later successes change neither.
                    if (SPHelper.getGameFinish("6") < 1) {
                        SPHelper.setGameFinish("6", SPHelper.getGameFinish("6") + 1);
                        if (SPHelper.getGameFinish("6") == 1) {
                            SPHelper.setGameHot(20);
                        }
                    }
                }

                // Errors and cancels leave the screen open and the counter unchanged, so the user
                // can try again.
                public void onError(Platform platform, int action, Throwable throwable) {

                }

                public void onCancel(Platform platform, int action) {
                }
            });
            wechat.share(sp);
        } else {
            showToast("您的设备尚未安装微信。", 1);
        }
    }
}
