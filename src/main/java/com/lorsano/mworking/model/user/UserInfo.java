/*
 * Shows the signed-in user's profile as a list of rows (avatar, signature, birthday, sex, phone,
 * password change, log out) and hands every tap to PresenterUserI. After binding, initData fills
 * each row's label and icon and creates the presenter. The presenter pushes the profile back
 * through setData and edits through the update methods, which also refresh the cached sign, date,
 * sex and phone values passed to it on the next tap. Results from child screens arrive in
 * onActivityResult: resultCode 20 goes to the presenter, RESULT_OK to the image chooser.
 */
package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.view.VUserC;
import com.lorsano.mworking.widget.ImageChooser;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Date;
import java.util.HashMap;

import library.util.UriUtil;
import library.widget.percent.PercentRelativeLayout;

import mvp.model.bean.user.UserDetail;
import mvp.model.database.DaDian;

public class UserInfo extends BaseBackActionBar implements VUserC {

    /**
     * Each of the four row fields holds a whole row; its label, icon and value views are looked up
     * inside it in initData because every row reuses the same left_info, left_img and right_info
     * ids.
     */
    @Bind(R.id.my_qianming)
    View myQianmingLayout;

    private TextView myQianmingLeft;
    /**
     * The right-hand value views are filled by setData and by the update methods below.
     */
    public TextView myQianmingRight;

    @Bind(R.id.my_birthday)
    View myBirthdayLayout;

    private TextView myBirthdayLeft;
    public TextView myBirthdayRight;

    @Bind(R.id.my_sex)
    View mySexLayout;

    private TextView mySexLeft;
    public TextView mySexRight;

    @Bind(R.id.my_phone)
    View myPhoneLayout;

    private TextView myPhoneLeft;
    public TextView myPhoneRight;

    @Bind(R.id.head_image_view)
    SimpleDraweeView headImageView;

    @Bind(R.id.change_password)
    View changePassword;

    @Bind(R.id.head_iv)
    PercentRelativeLayout headIv;

    @Bind(R.id.quit_login)
    Button quitLogin;

    /**
     * Created on the first takeImage call and reused afterwards.
     */
    ImageChooser mImageChooser;

    /**
     * Last known profile values, handed to the presenter when the matching row is tapped; setData
     * stores null for an empty value, so these starting values only last until the profile
     * arrives.
     */
    String sign = "";
    String phone = "";
    int sex = -1;//-1为保密
    Date date = null;

    /**
     * Holds uid and company, filled in onCreate, and sent with each clicked event.
     */
    HashMap<String, String> map = new HashMap<>();

    PresenterUserI mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initData, which
        // reads the bound row views.
        setContentView(R.layout.ui_userinfo);
        setActionbarTitle(R.string.title_name_account);
        ButterKnife.bind(this);
        initData();
        // Both values are read from the signed-in user record once at creation and are not
        // refreshed later in this class.
        map.put("uid", mvp.model.bean.user.UserInfo.getUserInfo().getAccount());
        map.put("company", mvp.model.bean.user.UserInfo.getUserInfo().getCompany());
    }

    private void initData() {
        // The lookups are scoped to each row view, since a lookup on the whole activity would
        // return the first row's left_info every time.
        myQianmingLeft = (TextView) myQianmingLayout.findViewById(R.id.left_info);
        myBirthdayLeft = (TextView) myBirthdayLayout.findViewById(R.id.left_info);
        mySexLeft = (TextView) mySexLayout.findViewById(R.id.left_info);
        myPhoneLeft = (TextView) myPhoneLayout.findViewById(R.id.left_info);

        myQianmingLeft.setText(R.string.user_info_sign);
        myBirthdayLeft.setText(R.string.user_info_birthday);
        mySexLeft.setText(R.string.user_info_sexy);
        myPhoneLeft.setText(R.string.user_info_phone);

        ((ImageView) myQianmingLayout.findViewById(R.id.left_img)).setImageResource(R.drawable.user_qianming);
        ((ImageView) myBirthdayLayout.findViewById(R.id.left_img)).setImageResource(R.drawable.user_birthday);
        ((ImageView) mySexLayout.findViewById(R.id.left_img)).setImageResource(R.drawable.user_sex);
        ((ImageView) myPhoneLayout.findViewById(R.id.left_img)).setImageResource(R.drawable.user_phone);

        myQianmingRight = (TextView) myQianmingLayout.findViewById(R.id.right_info);
        myBirthdayRight = (TextView) myBirthdayLayout.findViewById(R.id.right_info);
        mySexRight = (TextView) mySexLayout.findViewById(R.id.right_info);
        myPhoneRight = (TextView) myPhoneLayout.findViewById(R.id.right_info);

        // The presenter is built with this activity and then attached as its view; the click
        // handlers assume it exists, so initData must run before any tap.
        mPresenter = new PresenterUserI(this);
        mPresenter.attachView(this);
    }

    /**
     * Slides each view in from 400 pixels to the right over 200 ms, with staggered start delays:
     * 150 for the avatar, 225 password, 300 signature, 375 birthday, 450 sex, 525 phone and 675
     * (4.5 × 150) for log out, leaving a wider gap before the last button.
     */
    public void doit() {
        int duration = 200;
        int delay = 150;

        ObjectAnimator moveIn = ObjectAnimator.ofFloat(headIv, "translationX", 400F, 0F);
        moveIn.setDuration(duration);
        moveIn.setStartDelay(delay);
        moveIn.start();
        // Visibility is switched on when the slide begins, so a hidden view appears already
        // shifted to the right rather than at its final place.
        moveIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                headIv.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(changePassword, "translationX", 400F, 0F);
        moveIn2.setDuration(duration);
        moveIn2.setStartDelay((long) (delay * 1.5f));
        moveIn2.start();
        moveIn2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Anonymous users get no password row, the same check setData makes.
                if (mvp.model.bean.user.UserInfo.getUserInfo().isAnonymous()) {
                    changePassword.setVisibility(View.GONE);
                } else {
                    changePassword.setVisibility(View.VISIBLE);
                }
            }
        });

        ObjectAnimator moveIn3 = ObjectAnimator.ofFloat(myQianmingLayout, "translationX", 400F, 0F);
        moveIn3.setDuration(duration);
        moveIn3.setStartDelay(300);
        moveIn3.start();
        moveIn3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                myQianmingLayout.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator moveIn4 = ObjectAnimator.ofFloat(myBirthdayLayout, "translationX", 400F, 0F);
        moveIn4.setDuration(duration);
        moveIn4.setStartDelay((long) (delay * 2.5f));
        moveIn4.start();
        moveIn4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                myBirthdayLayout.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator moveIn5 = ObjectAnimator.ofFloat(mySexLayout, "translationX", 400F, 0F);
        moveIn5.setDuration(duration);
        moveIn5.setStartDelay(450);
        moveIn5.start();
        moveIn5.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mySexLayout.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator moveIn6 = ObjectAnimator.ofFloat(myPhoneLayout, "translationX", 400F, 0F);
        moveIn6.setDuration(duration);
        moveIn6.setStartDelay((long) (delay * 3.5f));
        moveIn6.start();
        moveIn6.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                myPhoneLayout.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator moveIn8 = ObjectAnimator.ofFloat(quitLogin, "translationX", 400F, 0F);
        moveIn8.setDuration(duration);
        moveIn8.setStartDelay((long) (delay * 4.5f));
        moveIn8.start();
        moveIn8.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                quitLogin.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each row handler records a named click with map, then hands the presenter the value cached
     * from the last setData or update call, which may be null when nothing is known.
     */
    @OnClick(R.id.change_password)
    void toChangePassword() {
        clicked("changePassword", map);
        mPresenter.toChangePassword();
    }

    @OnClick(R.id.my_qianming)
    void toSign() {
        clicked("changeSign", map);
        mPresenter.toSign(sign);
    }

    @OnClick(R.id.my_birthday)
    void toMyBirthday() {
        clicked("changeBirthday", map);
        mPresenter.toBirthday(date);
    }

    @OnClick(R.id.my_sex)
    void toMySex() {
        clicked("changeSex", map);
        mPresenter.toSex(sex);
    }

    @OnClick(R.id.my_phone)
    void toMyPhone() {
        clicked("changePhone", map);
        mPresenter.toPhone(phone);
    }

    @OnClick(R.id.quit_login)
    void quitLogin() {
        // Log out is reported through DaDian with a fixed code instead of through clicked.
        DaDian.daDian("00010029");
        mPresenter.logout();
    }

    @OnClick(R.id.head_iv)
    void imageClicked() {
        clicked("changeHeader", map);
        mPresenter.changeUserHead();
    }

    /**
     * Fills every row from the server profile, then makes all rows visible at once without the
     * doit animation.
     */
    @Override
    public void setData(UserDetail userDetail) {

        // An empty head image URL leaves the avatar view showing whatever it already shows.
        if (!TextUtils.isEmpty(userDetail.getHeadimg())) {
            setHeadImage(userDetail.getHeadimg());
        }

        if (!TextUtils.isEmpty(userDetail.getSign())) {
            myQianmingRight.setText(userDetail.getSign());
            sign = userDetail.getSign();
        } else {
            myQianmingRight.setText(R.string.user_info_no_sign);
            sign = null;
        }

        if (!TextUtils.isEmpty(userDetail.getBirthday())) {
            // Expects at least eight characters and inserts dashes after the fourth and sixth, so
            // 19900215 is shown as 1990-02-15; the raw string is also parsed by
            // PresenterUserI.getDate for the birthday tap.
            myBirthdayRight.setText(userDetail.getBirthday().substring(0, 4) + "-" + userDetail.getBirthday().substring(4, 6) +
                    "-" + userDetail.getBirthday().substring(6, 8));
            date = PresenterUserI.getDate(userDetail.getBirthday());
        } else {
            myBirthdayRight.setText(R.string.user_info_no_birthday);
            date = null;
        }

        // Only 0 and 1 are accepted, 0 showing the woman string and 1 the man string; any other
        // value shows the not-set text and stores -1.
        if (userDetail.getGender() == 0 || userDetail.getGender() == 1) {
            mySexRight.setText(userDetail.getGender() == 0 ? getString(R.string.woman) : getString(R.string.man));
            sex = userDetail.getGender();
        } else {
            mySexRight.setText(R.string.user_info_no_sexy);
            sex = -1;
        }

        if (!TextUtils.isEmpty(userDetail.getPhone())) {
            myPhoneRight.setText(userDetail.getPhone());
            phone = userDetail.getPhone();
        } else {
            myPhoneRight.setText(R.string.user_info_no_phone);
            phone = null;
        }

        headIv.setVisibility(View.VISIBLE);
        myQianmingLayout.setVisibility(View.VISIBLE);
        myBirthdayLayout.setVisibility(View.VISIBLE);
        mySexLayout.setVisibility(View.VISIBLE);
        myPhoneLayout.setVisibility(View.VISIBLE);
        quitLogin.setVisibility(View.VISIBLE);

        if (mvp.model.bean.user.UserInfo.getUserInfo().isAnonymous()) {
            changePassword.setVisibility(View.GONE);
        } else {
            changePassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void takeImage() {
        if (mImageChooser == null) {
            mImageChooser = new ImageChooser(mContext, true, true, true, 1);
            mImageChooser.setOnImageChosenListener((Bitmap bitmap, int type) -> mPresenter.onImageSelected(bitmap));
        }
        mImageChooser.takeImage(getString(R.string.uc_dialog_title_settingHead));
    }

    @Override
    public void setHeadImage(String url) {
        // The URL's entry is evicted from Fresco's cache first, so a new avatar stored at the same
        // address is fetched again instead of the cached image being shown.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromCache(UriUtil.getHttpUri(url));
        headImageView.setImageURI(UriUtil.getHttpUri(url));
    }

    @Override
    public void setHeadImage(Bitmap bitmap) {
        // The bitmap becomes the placeholder of the view's hierarchy, so it shows right away
        // without loading any URI.
        GenericDraweeHierarchy hierarchy = headImageView.getHierarchy();
        hierarchy.setPlaceholderImage(new BitmapDrawable(mContext.getResources(), bitmap));
        headImageView.setHierarchy(hierarchy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 20 is the code UserSign returns after saving a signature, with the text in an extra;
        // such results go to the presenter.
        if (resultCode == 20) {
            if (mPresenter != null) {
                mPresenter.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == RESULT_OK) {//选择图片
            // Any other successful result is treated as an image pick: the chooser processes it,
            // the same data is passed on as this screen's result, and result is set.
            mImageChooser.onActivityResult(requestCode, resultCode, data);
            setResult(RESULT_OK, data);
            result = true;
        }
        // The base class still receives every result, after the branches above have run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    boolean result = false;//用来标识有没有更换过头像，更换过，回传一个参数

    public void updateSign(String text) {
        myQianmingRight.setText(text);
        sign = text;
    }

    public void updatePhone(String text) {
        myPhoneRight.setText(text);
        phone = text;
    }

    /**
     * 0 shows the woman string and any other value the man string.
     */
    public void updateSex(int gender) {
        mySexRight.setText(gender == 0 ? getString(R.string.woman) : getString(R.string.man));
        sex = gender;
    }

    public void updateBirthday(Date date) {
        // The text is formatted by PresenterUserI.getTime2 rather than by the substring split used
        // in setData.
        myBirthdayRight.setText(PresenterUserI.getTime2(date));
        this.date = date;
    }

    @Override
    public void onBackPressed() {
        // The presenter gets first say; only when it returns false does the normal back action
        // run.
        if (!mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
