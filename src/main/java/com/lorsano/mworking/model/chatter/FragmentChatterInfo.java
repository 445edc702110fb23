/*
 * Shows one colleague's profile, chosen by the eid argument, and the impression tags others gave
 * them. onCreate reads the arguments and caches the user classification list sorted by priority;
 * onCreateView inflates and binds the layout, then fetches the user detail, and setData fills
 * every label from it before calling refreshTag. refreshTag rebuilds the tag chips from the
 * server, and for someone else's profile adds an entry chip for new tags and makes each tag
 * clickable to toggle a like. userDetail, he and my are written in setData and read later by
 * refreshTag and the click handlers, and the view fields become null after onDestroyView, which
 * the callbacks check.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.ChatSubmit;
import com.lorsano.mworking.chat.IMAdaper;
import com.lorsano.mworking.chat.IMAdapterImpl;
import com.lorsano.mworking.model.tag.DialogAddTag;
import com.lorsano.mworking.model.tag.TagTv2;
import com.lorsano.mworking.model.tag.YinXiangList;
import com.lorsano.mworking.model.user.HonorListOther;
import com.lorsano.mworking.model.user.LeiDa;
import com.lorsano.mworking.widget.TagTv;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import library.util.GsonUtil;
import library.util.LogUtil;
import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;
import library.widget.FlowLayout;

import mvp.model.bean.category.Classification;
import mvp.model.bean.home.MainIcon;
import mvp.model.bean.user.NewTagsWrapper;
import mvp.model.bean.user.TagBean;
import mvp.model.bean.user.UserChatterInfo;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.other.GetOtherU2;
import mvp.usecase.domain.tag.TagAddU;
import mvp.usecase.domain.tag.TagListU;
import mvp.usecase.domain.tag.TagZanU;
import mvp.usecase.net.BSubscriber3;

/**
 * Both arguments come from newInstance; only eid drives loading, while uid is passed on to the
 * chatter list screen.
 */
public class FragmentChatterInfo extends BaseFragment {

    public static final String KEY_USER_UID = "uid";
    public static final String KEY_USER_EID = "eid";
    /**
     * Copied from the arguments in onCreate; eid is compared with the stored account and eid to
     * tell whether the profile is the viewer's own.
     */
    String uid, eid;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.head_image_view)
    SimpleDraweeView headImageView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.dpt)
    TextView dpt;
    @Bind(R.id.bumen)
    TextView bumen;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.right_small_image)
    SimpleDraweeView rightSmallImage;
    @Bind(R.id.sign)
    TextView tvSign;
    @Bind(R.id.tv_study)
    TextView tvStudy;
    @Bind(R.id.tv_count_study)
    TextView tvCountStudy;
    @Bind(R.id.tv_circle)
    TextView tvCircle;
    @Bind(R.id.tv_topic)
    TextView tvTopic;
    @Bind(R.id.tv_favorite)
    TextView tvFavorite;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.send_message)
    Button sendMessage;
    @Bind(R.id.rank_text_view)
    TextView rankTextView;
    @Bind(R.id.rank_image_view)
    ImageView rankImageView;
    @Bind(R.id.head)
    RelativeLayout head;
    @Bind(R.id.sign_layout)
    RelativeLayout signLayout;
    @Bind(R.id.title_study)
    TextView titleStudy;
    @Bind(R.id.title_power2)
    TextView titlePower2;
    @Bind(R.id.title_power)
    TextView titlePower;
    @Bind(R.id.power_layout)
    RelativeLayout powerLayout;
    @Bind(R.id.study_layout)
    RelativeLayout studyLayout;
    @Bind(R.id.tag_layout)
    RelativeLayout tag_layout;
    @Bind(R.id.tag)
    FlowLayout tag;
    @Bind(R.id.all_tags)
    TextView all_tags;
    @Bind(R.id.tag_line)
    View tag_line;
    View view;
    /**
     * Prefix placed before several labels; set from ci_him in onCreate and overridden in setData
     * by gender, own profile or English language.
     */
    String he = "";
    /**
     * Null until GetOtherU2 succeeds; setData and all click handlers read it.
     */
    UserDetail userDetail;
    @Bind(R.id.title_circle)
    TextView titleCircle;
    @Bind(R.id.circle_layout)
    RelativeLayout circleLayout;
    /**
     * True when viewing one's own profile; set in setData and read by refreshTag to hide the add
     * chip and tag clicks.
     */
    boolean my = false;

    /**
     * Arguments are stored in a Bundle rather than passed to a constructor so they are restored
     * when the system recreates the fragment.
     */
    public static FragmentChatterInfo newInstance(String uid, String eid) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_UID, uid);
        args.putString(KEY_USER_EID, eid);
        FragmentChatterInfo fragment = new FragmentChatterInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only populated when the fragment was built through newInstance.
        uid = getArguments().getString(KEY_USER_UID);
        eid = getArguments().getString(KEY_USER_EID);
        he = getString(R.string.ci_him);
        // Runs independently of the profile request and only updates stored preferences; no view
        // of this fragment depends on it.
        new ClassificationU("user").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                // Negating compareTo sorts by descending priority, e.g. priorities 1, 5, 3 become
                // 5, 3, 1.
                Collections.sort(data, (lhs, rhs) -> -Integer.valueOf(lhs.getPriority()).compareTo(Integer.valueOf(rhs.getPriority())));
                SPHelper.setUserTag(GsonUtil.toJson(data));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false so the container does not get the view twice; the fragment manager
        // attaches it.
        view = inflater.inflate(R.layout.ui_chatterinfo, container, false);
        ButterKnife.bind(this, view);
        // With an empty eid no request is made, and the profile labels are never filled.
        if (!TextUtils.isEmpty(eid)) {
            showProgressDialog();
            new GetOtherU2(eid).execute(new BaseSubscriber<UserDetail>(mContext) {
                @Override
                public void onResponseSuccess(UserDetail data) {
                    hideProgressDialog();
                    userDetail = data;
                    // The response can arrive after onDestroyView has unbound the views, which
                    // nulls head; returning here keeps setData from writing to null fields.
                    if (head == null) return;
                    FragmentChatterInfo.this.setData();
                }

                // Only the progress dialog is dismissed on error; the profile stays unfilled.
                @Override
                public void onErrorCode(int code) {
                    hideProgressDialog();
                }
            });
        }
        return view;
    }

    /**
     * Must run only after userDetail is set and views are bound; it fills labels, picks the rank
     * badge, shows the sections, then builds the tags.
     */
    private void setData() {
        // Later assignments override earlier ones, e.g. the viewer's own profile in English ends
        // with an empty prefix even when gender is 0.
        if (userDetail.getGender() == 0) he = getString(R.string.ci_her);
        if (eid.equals(SPHelper.getUserAccount())) he = getString(R.string.my);
        try {
            // Any exception while reading the stored user info or language is swallowed, leaving
            // the prefix as set above.
            if (SPHelper.getUserInfo().getLang().equals("en")) he = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(SPHelper.getLoginUrl())) {
            rightSmallImage.setImageURI(UriUtil.getHttpUri(SPHelper.getLoginUrl()));
        }
        headImageView.setImageURI(UriUtil.getHttpUri(userDetail.getHeadimg()));
        name.setText(userDetail.getName());
        // Gender 0 selects the woman icon; every other value selects the man icon.
        sex.setImageResource(userDetail.getGender() == 0 ? R.drawable.info_ic_woman : R.drawable.info_ic_man);
        dpt.setText(getString(R.string.dpt_fuhao) + userDetail.getDpt());
        bumen.setText(getString(R.string.gangwei_fuhao) + userDetail.getRole());
        String s = userDetail.getSign();
        // The hint only shows when the text set on the next line is empty.
        if (TextUtils.isEmpty(s)) tvSign.setHint(he + getString(R.string.not_set_sign));
        tvSign.setText(userDetail.getSign());
        tvStudy.setText(he + getString(R.string.de) + getString(R.string.ci_honor));
        // The label for the circle section can be renamed through the stored icon configuration; a
        // blank name falls back to ci_chatter.
        MainIcon mainIcon = SPHelper.getShuffle().getMainIcon(mContext, "button_chatter");
        if (!TextUtils.equals(mainIcon.getName(), "")) {
            tvCircle.setText(he + getString(R.string.de) + mainIcon.getName());
        } else {
            tvCircle.setText(he + getString(R.string.de) + getString(R.string.ci_chatter));
        }
        tvCountStudy.setText(userDetail.getHonor());
        tvTopic.setText(userDetail.getDarenDetail().getP());
        tvFavorite.setText(userDetail.getDarenDetail().getC());
        tvComment.setText(userDetail.getDarenDetail().getR());
        titlePower.setText(he + getString(R.string.de) + getString(R.string.ci_power));
        phone.setText(getString(R.string.shouji) + userDetail.getPhone());
        email.setText(getString(R.string.youxiang) + userDetail.getEmail());

        // An empty rank hides both badges; a rank from 1 to 3 shows a hot image; a higher rank
        // shows the number, e.g. 7 appears as the text 7 over the list-index background.
        String r = userDetail.getDaren_rank();//1.2.3 hot
        if (!TextUtils.isEmpty(r)) {
            // The rank string must hold an integer for parseInt.
            int range = Integer.parseInt(r);
            if (range <= 3) {
                rankImageView.setVisibility(View.VISIBLE);
                rankTextView.setVisibility(View.GONE);
                switch (range) {
                    case 1:
                        rankImageView.setImageResource(R.drawable.icon_chatter_hot_1);
                        break;
                    case 2:
                        rankImageView.setImageResource(R.drawable.icon_chatter_hot_2);
                        break;
                    case 3:
                        rankImageView.setImageResource(R.drawable.icon_chatter_hot_3);
                        break;
                }
            } else {
                rankImageView.setVisibility(View.GONE);
                rankTextView.setVisibility(View.VISIBLE);
                rankTextView.setText(range + "");
                rankTextView.setBackgroundResource(R.drawable.icon_chatter_hot_list_idx);
            }
        } else {
            rankImageView.setVisibility(View.GONE);
            rankTextView.setVisibility(View.GONE);
        }

        // These sections are made visible only once data is present.
        head.setVisibility(View.VISIBLE);
        signLayout.setVisibility(View.VISIBLE);
        titleStudy.setVisibility(View.VISIBLE);
        titlePower.setVisibility(View.VISIBLE);
        titlePower2.setVisibility(View.VISIBLE);
        studyLayout.setVisibility(View.VISIBLE);
        powerLayout.setVisibility(View.VISIBLE);
        titleCircle.setVisibility(View.VISIBLE);
        circleLayout.setVisibility(View.VISIBLE);
        tag_layout.setVisibility(View.VISIBLE);
        // Cloud mode hides the message button before the own-profile check; otherwise it shows
        // only when viewing someone else.
        if (SPHelper.getIsCloud()) {
            sendMessage.setVisibility(View.GONE);
        } else if (eid.equals(SPHelper.getUserAccount())) {
            sendMessage.setVisibility(View.GONE);
        } else {
            sendMessage.setVisibility(View.VISIBLE);
        }
        // Registered here rather than in bind because it needs eid and userDetail; the last
        // argument tells the list screen whether the tags are the viewer's own.
        all_tags.setOnClickListener(view -> {
            startActivity(YinXiangList.getIntent(mContext, eid, userDetail.getName() + getString(R.string.detongshiyinxiang), eid.equals(SPHelper.getEid())));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });
        // my must be computed before refreshTag, which reads it; it compares against the stored
        // eid, while the send-button check above uses the stored account.
        my = eid.equals(SPHelper.getEid());
        refreshTag();
    }

    /**
     * Called from setData and again after each successful add or like, so it first clears all
     * chips and rebuilds the list from the server.
     */
    final void refreshTag() {
        // Skips everything if the views were already unbound.
        if (tag == null) return;
        tag.removeAllViews();
        // One margin params object is shared by the entry chip and every tag chip, so all get the
        // same margins.
        final ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp8 = ToolsUtil.dp2px(mContext, 4);
        int dp14 = ToolsUtil.dp2px(mContext, 4);
        p.setMargins(dp8, dp14, dp8, dp14);
        // Only other users' profiles get the entry chip, and it is added first so it stays at the
        // front of the flow.
        if (!my) {
            TagTv tagTv = new TagTv(mContext);
            tagTv.setLayoutParams(p);
            tagTv.setFirstBlue(true);
            // Any occurrence of the character 的 in the prefix is replaced by a space before it is
            // put into the chip text.
            tagTv.setData("+ 给" + he.replace("的", " ") + "加印象");
            tagTv.setOnClickListener(view -> {
                DialogAddTag dialogAddTag = new DialogAddTag(mContext, R.style.dialog_white_style3);
                dialogAddTag.setOnConfirmListener(confirmView -> {
                    // The dialog closes before validation, so a rejected entry requires opening it
                    // again.
                    dialogAddTag.dismiss();
                    String s = dialogAddTag.getData();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.t(mContext, "请输入内容");
                    } else {
                        try {
                            // Input is split on single spaces into separate tags, e.g. "ab
                            // cdefghijk" gives a 9-character second piece, which shows the length
                            // toast and returns before any request is sent.
                            String[] pStrings = s.split(" ");
                            if (pStrings.length > 0) {
                                for (int i = 0; i < pStrings.length; i++) {
                                    if (pStrings[i].length() > 8) {
                                        ToastUtil.t(mContext, "单个标签超过8个字,请重试");
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The anonymous flag from the dialog goes with the text; on success the
                        // tags are reloaded to show the new one.
                        new TagAddU(eid, SPHelper.getEid(), dialogAddTag.getData(), dialogAddTag.getNiMing()).execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {
                                showToast(getString(R.string.add_tag_success), 1);
                                refreshTag();
                            }
                        });
                    }
                });
                dialogAddTag.show();
            });
            tag.addView(tagTv);
        }
        new TagListU(eid).execute(new BaseSubscriber<NewTagsWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewTagsWrapper data) {
                // Checked again because this response can arrive after the views are unbound.
                if (tag == null) return;
                List<TagBean> cc = data.getList();
                for (final TagBean t : cc) {
                    final TagTv2 tagTv = new TagTv2(mContext);
                    tagTv.setData(t);
                    // Tags with a count below 1 hide their number.
                    if (t.getNum() < 1)
                        tagTv.setNumGone();
                    tagTv.setLayoutParams(p);
                    // Tag clicks are wired only when viewing someone else, so own tags cannot be
                    // liked.
                    if (!my)
                        tagTv.setOnClickListener(v -> {
                            showProgressDialog();
                            // The last argument is 1 when the chip reports isZan and 0 otherwise;
                            // success reloads all tags to show the new state.
                            new TagZanU(eid, SPHelper.getEid(), t.getName(), tagTv.isZan() ? 1 : 0).execute(new BSubscriber3(mContext) {
                                @Override
                                public void onResponseSuccess() {
                                    refreshTag();
                                }

                                // The progress dialog shown on click is hidden here when the call
                                // completes, not in onResponseSuccess.
                                @Override
                                public void onCompleted() {
                                    hideProgressDialog();
                                    super.onCompleted();
                                }
                            });
                        });
                    // Each added tag schedules its own delayed check, so the check runs once per
                    // tag.
                    tag.addView(tagTv);
                    // wait for the tags to be laid out before checking whether they exceed two lines
                    new Handler().postDelayed(() -> {
                        try {
                            if (tag != null) {
                                LogUtil.l("^^^^" + tag.isOverTwoLines());
                                LogUtil.l("^^^^" + tag.getMeasuredHeight());
                                // The line and the all-tags link are only ever made visible here;
                                // nothing hides them again on a later refresh.
                                if (tag.isOverTwoLines()) {
                                    tag_line.setVisibility(View.VISIBLE);
                                    all_tags.setVisibility(View.VISIBLE);
                                    // The count is the full size of the server list, not how many
                                    // chips fit in two lines.
                                    all_tags.setText("全部标签（" + cc.size() + "）>");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which the in-flight callbacks rely on to stop touching views.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.send_message)
    void gotoMessage() {
        // The chat target is looked up from the viewed user's eid; the result decides between a
        // group chat and a single chat, both opened by its name.
        IMAdaper.GroupAndName groupAndName = new IMAdapterImpl().groupAndName(userDetail.getEid());
        Intent intent;
        if (groupAndName.isGroup()) {
            intent = ChatSubmit.getGroupIntent(mContext, groupAndName.getName());
        } else {
            intent = ChatSubmit.getSingleIntent(mContext, groupAndName.getName());
        }
        mContext.startActivity(intent);
    }

    @OnClick(R.id.circle_layout)
    void gotoCircle() {
        HashMap<String, String> pMap = new HashMap<>();
        // The reported parameters are the viewer's own account and company plus the viewed eid.
        pMap.put("uid", UserInfo.getUserInfo().getAccount());
        pMap.put("company", UserInfo.getUserInfo().getCompany());
        pMap.put("eid", eid);
        clicked("gotoHisChatter", pMap);
        // The list screen receives the uid argument together with the loaded userDetail.
        Intent intent = ChatterUserList.getIntent(mContext, new UserChatterInfo(uid, userDetail));
        mContext.startActivity(intent);
    }

    @OnClick(R.id.power_layout)
    void gotoPower() {
        // For the viewer's own account the screen opens without an eid extra; otherwise the viewed
        // eid is passed. Both use the same slide transition.
        if (SPHelper.getUserAccount().equals(eid)) {
            startActivity(new Intent(mContext, LeiDa.class));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            startActivity(new Intent(mContext, LeiDa.class).putExtra("eid", eid));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    @OnClick(R.id.study_layout)
    void gotoHonor() {
        // Opens the honor list for the viewed eid with the user's name, then applies the slide
        // transition.
        startActivity(HonorListOther.getIntent(mContext, eid, userDetail.getName()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
