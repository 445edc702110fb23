/*
 * Shows the signed-in user's profile card and a list of entry rows that open related screens.
 * onCreateView binds the rows, and initView fills each row's icon, label and right-hand text slot.
 * onCreateView then draws a locally cached UserDetail right away. onResume fetches a fresh
 * UserDetail through updateData, which caches it with SPHelper and redraws through setData.
 * mUserDetail is set only by a successful fetch, so the study, exam and chatter rows refuse to
 * open until one arrives, and returns from the account, store, chatter and credit screens trigger
 * another fetch.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.category.Stores;
import com.lorsano.mworking.model.chatter.ChatterUserList;
import com.lorsano.mworking.model.tag.YinXiangList;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import library.util.GsonUtil;
import library.util.NetUtil;
import library.util.UriUtil;

import mvp.model.bean.category.Classification;
import mvp.model.bean.home.MainIcon;
import mvp.model.bean.user.UserChatterInfo;
import mvp.model.bean.user.UserDetail;
import mvp.model.database.DaDian;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.main.UserDetailU;
import mvp.usecase.net.Net;

/**
 * 个人中心
 */
public class FragmentUserCenter extends BaseFragment {

    @Bind(R.id.my_card)
    View mMyCardView;
    @Bind(R.id.my_web)
    View mMyWebView;
    @Bind(R.id.my_study)
    View mMyStudyView;
    @Bind(R.id.my_exam)
    View mMyExam;
    @Bind(R.id.my_colleague)
    View mMyColleague;
    @Bind(R.id.my_store)
    View mMyStore;
    @Bind(R.id.my_credit)
    View mMyCredit;
    @Bind(R.id.honor) View honor;
    @Bind(R.id.my_kaoqin) View myKaoqin;
    @Bind(R.id.setting) View mSettings;
    @Bind(R.id.yinxiang) View yinxiang;
    /**
     * Set only in updateData's success callback and never from the cached copy, so it stays null
     * until the network answers.
     */
    UserDetail mUserDetail;
    /**
     * Child views found by initView inside the bound rows; the rows reuse the same child ids
     * (left_img, line1, right_info, divider).
     */
    SimpleDraweeView mHeadImageView;
    TextView mUserName;
    TextView mUserDpt;
    TextView mExamScoreTextView;
    TextView honorNumTv;
    TextView mStudyPercentTextView;
    TextView mMyColleaguesMessageCount; // 我的同行的消息条数
    TextView mStoreNumberTextView;
    /**
     * Stays null when SPHelper.getIsCloud() is true, because initView then hides the credit row;
     * setData checks the same flag before writing it.
     */
    TextView mCreditTextView;
    TextView yinxiangTv;

    UserDetailU mUserDU;
    /**
     * Parameters passed with every clicked(...) call, filled at the end of onCreateView with the
     * account and company.
     */
    HashMap<String, String> map = new HashMap<>();

    String mFinalImgPath;
    /**
     * Head image URL of the last UserDetail shown, taken from the cache in onCreateView or from
     * each successful fetch.
     */
    String mImgCacheUrl = "";

    /**
     * Request codes for startActivityForResult; onActivityResult matches them to decide when to
     * refetch.
     */
    public static final int REQUEST_ACCOUNT = 6;
    public static final int REQUEST_JIFEN = 7;
    public static final int REQUEST_CHATTER = 112;
    public static final int REQUEST_STORE = 111;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.ui_usercenter, container, false);
        // Binding must come before initView, which reads the bound row views and would fail on
        // null fields.
        ButterKnife.bind(this, view);
        initView();
        try {
            mFinalImgPath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + mvp.model.bean.user.UserInfo.getUserInfo().getUid() + ".png";
        } catch (Exception e) {
            // path stays unset if external storage is unavailable
        }
        // Draws the copy saved by the previous successful fetch so the card is filled before the
        // network answers; with no saved copy the rows keep initView's text.
        UserDetail d = SPHelper.getUserDetail();
        if (d != null){
           mImgCacheUrl = d.getHeadimg();
            setData(d);
        }
        // Filled after setData and before the view is returned, so both keys are present by the
        // time any row can be clicked.
        map.put("uid",mvp.model.bean.user.UserInfo.getUserInfo().getAccount());
        map.put("company",mvp.model.bean.user.UserInfo.getUserInfo().getCompany());
        return view;
    }

    /**
     * Fetches the user's detail. On success it stores the result as mUserDetail, caches it with
     * SPHelper and redraws through setData; errors go to BaseSubscriber's handling and leave the
     * current display as it is.
     */
    public void updateData() {
        // The use case is created once, with the uid of the first call, and reused by later calls.
        if (null == mUserDU)
            mUserDU = new UserDetailU(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
        mUserDU.execute(new BaseSubscriber<UserDetail>(mContext) {

            @Override
            public void onResponseSuccess(UserDetail data) {
                mUserDetail = data;
                mImgCacheUrl = data.getHeadimg();
                SPHelper.setUserDetail(data);
                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
            }

        });
    }

    /**
     * Fills the static parts of each row and keeps references to the text slots that setData
     * writes; ButterKnife.bind must already have run.
     */
    private void initView() {
        mHeadImageView = (SimpleDraweeView) mMyCardView.findViewById(R.id.left_img);
        mUserName = (TextView) mMyCardView.findViewById(R.id.line1);
        mUserDpt = (TextView) mMyCardView.findViewById(R.id.line2);
        mUserDpt.setVisibility(View.VISIBLE);

        honorNumTv = (TextView) honor.findViewById(R.id.right_info);
        mMyColleaguesMessageCount = (TextView) mMyColleague.findViewById(R.id.right_info);
        mStoreNumberTextView = (TextView) mMyStore.findViewById(R.id.right_info);
        mStudyPercentTextView = (TextView) mMyStudyView.findViewById(R.id.right_info);
        mExamScoreTextView = (TextView) mMyExam.findViewById(R.id.right_info);
        // Dividers are hidden on the card, settings and yinxiang rows here, and on the store row
        // when the credit row is hidden.
        mMyCardView.findViewById(R.id.divider).setVisibility(View.GONE);
        mSettings.findViewById(R.id.divider).setVisibility(View.GONE);

        // Honor row visibility follows a stored flag read once per view creation; onResume does
        // not read it again.
        if (SPHelper.getHasHonor()) {
            honor.setVisibility(View.VISIBLE);
        }else {
            honor.setVisibility(View.GONE);
        }

        ((ImageView) mMyWebView.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_web);
        ((ImageView) mMyStudyView.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_study);
        ((ImageView) mMyExam.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_exam);
        ((ImageView) mMyColleague.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_group);
        ((ImageView) mMyStore.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_store);
        ((ImageView) honor.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_honor);
        ((ImageView) myKaoqin.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_kaoqin);
        ((ImageView) mSettings.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_settings);
        ((ImageView) yinxiang.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_yingxiang);

        ((TextView) mMyWebView.findViewById(R.id.line1)).setText(R.string.user_center_web);
        ((TextView) mMyStudyView.findViewById(R.id.line1)).setText(R.string.user_center_my_study_progress);
        ((TextView) mMyExam.findViewById(R.id.line1)).setText(R.string.user_center_my_exam);
        ((TextView) mMyStore.findViewById(R.id.line1)).setText(R.string.user_center_my_store);
        ((TextView) honor.findViewById(R.id.line1)).setText(R.string.user_center_honor);
        ((TextView) myKaoqin.findViewById(R.id.line1)).setText(R.string.my_kaoqin);
        ((TextView) mSettings.findViewById(R.id.line1)).setText(R.string.user_center_setting);
        ((TextView) yinxiang.findViewById(R.id.line1)).setText(R.string.user_center_yinxiang);

        yinxiang.findViewById(R.id.divider).setVisibility(View.GONE);
        yinxiangTv = (TextView) yinxiang.findViewById(R.id.right_info);


        // In cloud mode the credit row is hidden and mCreditTextView is left null; otherwise the
        // row gets its icon, label and text slot.
        if (SPHelper.getIsCloud()) {
            mMyCredit.setVisibility(View.GONE);
            mMyStore.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            mCreditTextView = (TextView) mMyCredit.findViewById(R.id.right_info);
            ((ImageView) mMyCredit.findViewById(R.id.left_img)).setImageResource(R.drawable.uc_credit);
            ((TextView) mMyCredit.findViewById(R.id.line1)).setText(R.string.user_center_credit2);
        }
        //获取用户个人标签
        new ClassificationU("user").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                // The negated comparison sorts by descending priority, e.g. priorities 1, 3, 2
                // become 3, 2, 1; the sorted list is saved as JSON through SPHelper, and this
                // fragment does not display it.
                Collections.sort(data, (lhs, rhs) -> -(Integer.valueOf(lhs.getPriority()).compareTo(Integer.valueOf(rhs.getPriority()))));

                SPHelper.setUserTag(GsonUtil.toJson(data));
            }
        });

    }

    @Override
    public void onResume(){
        super.onResume();
        // Refetches on every resume, so returning from any screen refreshes the card and the
        // counts.
        updateData();
        TextView t = (TextView) mMyColleague.findViewById(R.id.line1);
        // The colleague row's label comes from a stored icon entry: a non-empty name gives the
        // 'my' string followed by that name, otherwise the default my_chatter text is used.
        MainIcon mainIcon = SPHelper.getShuffle().getMainIcon(mContext, "button_chatter");
        if (!TextUtils.equals(mainIcon.getName(),""))
            t.setText(getString(R.string.my) +mainIcon.getName());
        else
            t.setText(R.string.my_chatter);


    }

    /**
     * Writes one UserDetail into the card and the row texts. It is called with the cached copy in
     * onCreateView and with each fetched copy, and it relies on the views that initView looked up.
     */
    public void setData(UserDetail userDetail) {
        // An empty head image URL leaves the current image and the saved head URL unchanged.
        if (!TextUtils.isEmpty(userDetail.getHeadimg())) {
            setHeadImage(userDetail.getHeadimg());
            SPHelper.setUserHead(userDetail.getHeadimg());
        }
        String strScore = mContext.getResources().getString(R.string.text_score);
        String strPingJunFen = mContext.getResources().getString(R.string.user_center_exam_average);
        String name = userDetail.getName() + " ";
        // Language falls back to empty when no user info is loaded, which selects the non-English
        // department.
        String lang = (mvp.model.bean.user.UserInfo.userInfo == null ? "" : mvp.model.bean.user.UserInfo.userInfo.getLang());
        if (lang.equals("en")) {
            name += userDetail.getDpt_en();
        } else {
            name += userDetail.getDpt();
        }
        SPHelper.setDpt(userDetail.getDpt());
        // Splits name on single spaces; e.g. "Li Sales" gives s = "Li  Sales", with the 14sp black
        // span over 0 to 2 and the 12sp grey span over 4 to 9, the doubled space accounting for
        // the offset of 2. A name or department containing spaces changes which words land in
        // spName[0] and spName[1].
        String[] spName = name.split(" ");
        if (spName.length < 2) {
            mUserName.setText(name);
        } else {
            String s = spName[0] + "  " + spName[1];
            SpannableString span = new SpannableString(s);
            span.setSpan(new AbsoluteSizeSpan(14, true), 0, spName[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black))
                    , 0, spName[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(12, true)
                    , spName[0].length() + 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second))
                    , spName[0].length() + 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mUserName.setText(span);
        }
        mUserName.setText(userDetail.getName());
        if (lang.equals("en")) {
            mUserDpt.setText(userDetail.getDpt_en());
        } else {
            mUserDpt.setText(userDetail.getDpt());
        }
        mExamScoreTextView.setText(strPingJunFen + userDetail.getScore() + strScore);
        honorNumTv.setText(userDetail.getHonor() + getString(R.string.ge2));
        int study = userDetail.getStudyTotal();
        int training = userDetail.getTrainingTotal();

        // Shows the studied and training totals as a fraction, e.g. 12 and 20 give "12/20".
        mStudyPercentTextView.setText(study + "/" + training);

        mMyColleaguesMessageCount.setText(userDetail.getAsk()+getResources().getString(R.string.chatter_num));
        mStoreNumberTextView.setText(userDetail.getStore()+getResources().getString(R.string.chatter_num)); //存储数量

        // Same cloud check as initView, which keeps this line from writing to the null
        // mCreditTextView.
        if (!SPHelper.getIsCloud())
            mCreditTextView.setText(String.valueOf(userDetail.getCredit2()) + " " + getString(R.string.ci_fen));

        // A new_label of 1 shows a red "new" marker; any other value blanks the slot with a single
        // space but keeps it visible.
        if (userDetail.getNew_label() == 1) {
            yinxiangTv.setText("new");
            yinxiangTv.setTextColor(getResources().getColor(R.color.red));
            yinxiangTv.setVisibility(View.VISIBLE);
        }else {
            yinxiangTv.setText(" ");
            yinxiangTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Evicts the URL from Fresco's caches before loading it, so a head image replaced under the
     * same URL is fetched again instead of being served from cache.
     */
    public void setHeadImage(String url) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromCache(UriUtil.getHttpUri(url));
        mHeadImageView.setImageURI(UriUtil.getHttpUri(url));
    }

    /**
     * Store and account returns refetch only with RESULT_OK; chatter and credit returns refetch
     * for any result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_STORE && resultCode == Activity.RESULT_OK) {
            updateData();
        }else if (requestCode == REQUEST_CHATTER){
            updateData();
        }else if(requestCode == REQUEST_ACCOUNT && resultCode == Activity.RESULT_OK){
            updateData();
        }else if(requestCode == REQUEST_JIFEN) {
            updateData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound row fields; the TextView fields found in initView keep their references
        // until the next onCreateView replaces them.
        ButterKnife.unbind(this);
    }

    /**
     * Most entry handlers log the click through clicked with a key and the shared map, pass a
     * fixed event code to DaDian.daDian, then open their screen with a slide-from-right
     * transition.
     */
    @OnClick(R.id.my_card)
    void onAccountClicked() {
        clicked("myAccount", map);
        DaDian.daDian("00010028");
        // Opened for a result so that a RESULT_OK return refetches the detail.
        startActivityForResult(new Intent(mContext, UserInfo.class), REQUEST_ACCOUNT);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.my_web)
    void onMyPowerClicked() {
        clicked("myPower", map);
        DaDian.daDian("00010030");
        startActivity(new Intent(mContext, LeiDa.class));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.my_study)
    void onStudyProgressClicked() {
        clicked("myStudy", map);
        DaDian.daDian("00010031");
        // Needs a fetched detail to build the next screen's intent; before the first successful
        // fetch, a toast is shown instead.
        if (null == mUserDetail)
            showToast(R.string.error_service, 3);
        else {
            startActivity(Studys.getIntent(mContext, mUserDetail));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    @OnClick(R.id.my_exam)
    void onExamProgressClicked() {
        clicked("myExam", map);
        DaDian.daDian("00010032");
        if (null == mUserDetail)
            showToast(R.string.error_service, 3);
        else {
            startActivity(Exams.getIntent(mContext, mUserDetail));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    @OnClick(R.id.my_colleague)
    void onChatterClicked() {
        clicked("myChatter", map);
        DaDian.daDian("00010033");
        // Requires loaded user info, a network connection and a fetched detail. The screen is
        // started from mContext, without a request code or slide transition.
        if (mvp.model.bean.user.UserInfo.getUserInfo() == null || !NetUtil.isNetConnected(mContext) || mUserDetail == null) {
            showToast(R.string.error_service, 3);
        } else {
            Intent i = ChatterUserList.getIntent(mContext,
                    new UserChatterInfo(mvp.model.bean.user.UserInfo.getUserInfo().getUid(), mUserDetail));
            mContext.startActivity(i);
        }
    }

    @OnClick(R.id.my_store)
    void onStoreClicked() {
        clicked("myFav", map);
        DaDian.daDian("00010034");
        startActivityForResult(new Intent(mContext, Stores.class), REQUEST_STORE);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.my_credit)
    void onCreditClicked() {
        clicked("myJifen", map);
        DaDian.daDian("00010035");
        // The credit page URL is Net.JFSC followed directly by the stored uid, opened for
        // REQUEST_JIFEN.
        startActivityForResult(WebNoActionbarActivity.getIntent(mContext, Net.JFSC + SPHelper.getUserInfo().getUid()), REQUEST_JIFEN);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.setting)
    void onSettingClicked() {
        clicked("setting", map);
        DaDian.daDian("00010038");
        startActivity(new Intent(mContext, Settings.class));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * The honor, my_kaoqin and yinxiang handlers make no clicked or DaDian call.
     */
    @OnClick(R.id.honor)
    void onHonorClicked(){
        startActivity(new Intent(mContext, HonorMain.class));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.my_kaoqin)
    void onKaoqinClicked() {
        startActivity(WebNoActionbarActivity.getIntent(mContext, Net.KAOQINTONGJI()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.yinxiang)
    void onYinxiangClicked() {
        // Clears the new marker locally at once; the next setData shows it again if new_label is
        // still 1.
        yinxiangTv.setText(" ");
        startActivity(YinXiangList.getIntent(mContext,SPHelper.getEid(),
                getString(R.string.ci_me) +getString(R.string.detongshiyinxiang),true));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
