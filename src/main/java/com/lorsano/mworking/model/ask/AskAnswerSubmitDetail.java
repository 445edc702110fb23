/*
 * Shows one answer with its author, text, optional image and time, and lets the user delete it,
 * toggle praise on it, and send CaiNaU from the apply button. onCreate reads the answer and its
 * context from the launching intent, fills the bound views and picks one of two praise layouts.
 * Clicks start use-case requests, and their success callbacks update both the shared ask object
 * and the views. Results go back to the caller through setResult: RESULT_OK after a delete, 12
 * with the updated ask after praise or CaiNaU, and 11 when the subject is tapped.
 */
package com.lorsano.mworking.model.ask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.LogUtil;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.category.Ask;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.ask.AskComDelU;
import mvp.usecase.domain.ask.AskRePraiseU;
import mvp.usecase.domain.ask.CaiNaU;
import mvp.usecase.net.BSubscriber3;

public class AskAnswerSubmitDetail extends BaseBackActionBar {
    @Bind(R.id.ask)
    TextView askTv;
    @Bind(R.id.head_image_view)
    SimpleDraweeView headImageView;
    @Bind(R.id.name_text_view)
    TextView nameTextView;
    @Bind(R.id.content_text_view)
    TextView contentTextView;
    @Bind(R.id.content_image_view)
    SimpleDraweeView contentImageView;
    @Bind(R.id.time_text_view)
    TextView timeTextView;
    @Bind(R.id.delete_text_view)
    TextView deleteTextView;
    @Bind(R.id.two_layout)
    LinearLayout twoLayout;
    @Bind(R.id.single_zan)
    LinearLayout single_zan;
    @Bind(R.id.one_layout)
    LinearLayout oneLayout;

    @Bind(R.id.praise_count)
    TextView praiseCount;
    @Bind(R.id.zan)
    TextView zan;

    @Bind(R.id.iv_prise)
    ImageView ivPrise;
    @Bind(R.id.apply)
    TextView apply;


    @Bind(R.id.zan2)
    TextView zan2;
    @Bind(R.id.iv2_prise)
    ImageView iv2Prise;
    @Bind(R.id.praise2_count)
    TextView praise2Count;


    /**
     * The answer being shown. The praise and CaiNaU callbacks change it in place, and it is the
     * object put into the result intent.
     */
    Ask ask;
    /**
     * Only when this equals SPHelper.getUserAccount() can the two-button layout be chosen.
     */
    String uid;
    /**
     * When true, the apply button starts disabled and gets no listener.
     */
    boolean isApply;
    /**
     * Read with a default of -1, so a missing extra fails the credit > 0 test and selects the
     * single praise layout. On CaiNaU success it is copied into the ask.
     */
    int credit;


    /**
     * ButterKnife.bind must follow setContentView because it looks views up in the inflated
     * layout. Everything after onCreate happens in the listeners and callbacks it installs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(getString(R.string.title_ask_detail2));
        setContentView(R.layout.ui_ask_answer_d);
        ButterKnife.bind(this);
        ask = (Ask) getIntent().getSerializableExtra("ask");
        uid = getIntent().getStringExtra("uid");
        credit = getIntent().getIntExtra("credit", -1);
        isApply = getIntent().getBooleanExtra("apply", false);
        askTv.setText(getIntent().getStringExtra("subject"));
        String s = ask.getContent();
        if (s.length() > 0) {
            contentTextView.setText(s);
        } else {
            //不存在就隐藏掉
            ViewGroup.LayoutParams layoutParams = contentTextView.getLayoutParams();
            // Shrinks the view to 1 pixel tall rather than changing its visibility, so it stays in
            // the layout.
            layoutParams.height = 1;
            contentTextView.setLayoutParams(layoutParams);
        }

        timeTextView.setText(TimeUtil.long2StringDetailDate(mContext, ask.getCreateTime()));
        headImageView.setImageURI(UriUtil.getHttpUri(ask.getUserHeadUrl()));

        // Opens MultiPhoto on a one-item list holding the content image URL, starting at index 0.
        contentImageView.setOnClickListener(v -> mContext.startActivity(MultiPhoto.getIntentFromWeb(mContext, new ArrayList<String>() {
            {
                add(ask.getContentImageUrl());
            }
        }, 0)));

        // The delete request runs only inside the buttonClick callback handed to DialogUtil.d.
        deleteTextView.setOnClickListener(v -> DialogUtil.d(mContext,
                mContext.getResources().getString(R.string.tip_delete_confirmation), false, 0, 0, new OnButtonClick() {
                    @Override
                    public void buttonClick() {
                        showProgressDialog(R.string.progress_tips_delete_ing);
                        // Integer division by 1000 drops the remainder, e.g. 12345678 becomes
                        // 12345. CaiNaU gets the same divided value, while AskRePraiseU.setTs gets
                        // createTime undivided.
                        new AskComDelU(ask.getAid(), ask.getCreateTime() / 1000)
                                .execute(new BSubscriber3(mContext) {
                                    @Override
                                    public void onResponseSuccess() {
                                        showToast(R.string.chatter_tip_delete_success, 1);
                                        setResult(RESULT_OK);
                                        ((Activity) mContext).finish();

                                    }

                                    @Override
                                    public void onCompleted() {
                                        hideProgressDialog();
                                    }
                                });
                    }
                }));


        if (!TextUtils.isEmpty(ask.getContentImageUrl())) {
            contentImageView.setImageURI(UriUtil.getHttpUri(ask.getContentImageUrl()));
        } else {
            contentImageView.setVisibility(View.GONE);
        }

        // Requires both conditions. For example, a deletable answer with credit 1 still hides the
        // delete link.
        if (ask.isDeletable() && ask.getCredit() <= 0) {
            deleteTextView.setVisibility(View.VISIBLE);
        } else {
            deleteTextView.setVisibility(View.GONE);
        }

        String name = ask.getUserName();
        // Splits on single spaces and keeps only the first two pieces. "Ann Lee" gets spans 0–3 at
        // 12dp and 4–7 at 10dp, both in the secondary text colour. "Ann" is shown plain, and "A B
        // C" is shown as "A B".
        String[] array = name.split(" ");
        if (array.length < 2) {
            nameTextView.setText(name);
        } else {
            String name2 = array[0] + " " + array[1];
            SpannableString ss = new SpannableString(name2);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, array[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0,
                    array[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(10, true), array[0].length() + 1, name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
                    array[0].length() + 1, name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameTextView.setText(ss);
        }
        LogUtil.l(ask.getWhom());
        LogUtil.l(ask.getCredit());
        LogUtil.l(ask.getUserName());
        LogUtil.l(SPHelper.getUserAccount());
        LogUtil.l(uid);
        // All three must hold: credit above 0, the logged-in account equal to uid, and an author
        // name different from the ci_me string. Otherwise oneLayout is used.
        if (credit > 0 && SPHelper.getUserAccount().equals(uid) && !getResources().getString(R.string.ci_me).equals(ask.getUserName())) {
            twoLayout.setVisibility(View.VISIBLE);
            oneLayout.setVisibility(View.GONE);

            if (ask.getMycredit() == 1) {
                ivPrise.setImageResource(R.drawable.ask_buzan2);
                zan.setText(R.string.already_praised);
                praiseCount.setText("" + ask.getCount());
            } else {
                ivPrise.setImageResource(R.drawable.ask_zan2);
                zan.setText(R.string.ask_praise);
                praiseCount.setText("" + ask.getCount());
            }
            // setOff sends mycredit as it was before the toggle. The ask and views flip only on
            // success: count 5 with mycredit 0 becomes 6 with mycredit 1, and a second success
            // returns it to 5 and 0.
            single_zan.setOnClickListener(v -> {
                showProgressDialog();
                AskRePraiseU mAskRePraiseU = new AskRePraiseU(ask.getAid());
                mAskRePraiseU.setTs(ask.getCreateTime());
                mAskRePraiseU.setOff(ask.getMycredit());
                mAskRePraiseU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        if (ask.getMycredit() == 0) {
                            ask.increaseCount();
                            ask.setMycredit(1);
                            ivPrise.setImageResource(R.drawable.ask_buzan2);
                            zan.setText(R.string.already_praised);
                            praiseCount.setText("" + ask.getCount());
                        } else {
                            ask.decreaseCount();
                            ask.setMycredit(0);
                            ivPrise.setImageResource(R.drawable.ask_zan2);
                            zan.setText(R.string.ask_praise);
                            praiseCount.setText("" + ask.getCount());
                        }
                        // Each success replaces the pending result with 12 and the current ask, so
                        // the caller gets the latest state. A later tap on ask replaces it with
                        // 11.
                        setResult(12, new Intent().putExtra("ask", ask));

                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }

                    // On failure the ask and views are left unchanged, so the display still
                    // matches the last success.
                    @Override
                    public void onError(Throwable e) {
                        showToast(getString(R.string.ask_do_fail), 3);
                        super.onError(e);
                    }
                });
            });

            if (isApply) {
                apply.setBackgroundResource(R.drawable.bg_caina_un);
                apply.setEnabled(false);
                apply.setClickable(false);
            } else {
                apply.setBackgroundResource(R.drawable.bg_caina);
                apply.setEnabled(true);
                // CaiNaU runs only from the buttonClick callback given to DialogUtil.d, which is
                // passed the caina and nocaina labels.
                apply.setOnClickListener(v -> {
                    DialogUtil.d(mContext, getString(R.string.ask_caina_tips), false,
                            R.string.caina, R.string.nocaina, new OnButtonClick() {
                                @Override
                                public void buttonClick() {
                                    new CaiNaU(ask.getAid(), ask.getCreateTime() / 1000).execute(new BSubscriber3(mContext) {
                                        @Override
                                        public void onResponseSuccess() {
                                            showToast(getString(R.string.ask_caina_success), 1);
                                            // Disabling the button after success keeps CaiNaU from
                                            // being sent again from this screen.
                                            apply.setBackgroundResource(R.drawable.bg_caina_un);
                                            apply.setEnabled(false);
                                            apply.setClickable(false);
                                            ask.setCredit(credit);
                                            setResult(12, new Intent().putExtra("ask", ask));

                                        }
                                    });
                                }
                            });

                });
            }
        } else {
            // Here oneLayout is the click target, and it drives the second set of praise views
            // (zan2, iv2Prise, praise2Count). The request and the toggle follow the same steps as
            // the two-button branch.
            twoLayout.setVisibility(View.GONE);
            oneLayout.setVisibility(View.VISIBLE);
            oneLayout.setOnClickListener(v -> {
                showProgressDialog();
                AskRePraiseU mAskRePraiseU = new AskRePraiseU(ask.getAid());
                mAskRePraiseU.setTs(ask.getCreateTime());
                mAskRePraiseU.setOff(ask.getMycredit());
                mAskRePraiseU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        if (ask.getMycredit() == 0) {
                            ask.increaseCount();
                            ask.setMycredit(1);
                            iv2Prise.setImageResource(R.drawable.ask_buzan2);
                            zan2.setText(R.string.already_praised);
                            praise2Count.setText("" + ask.getCount());
                        } else {
                            ask.decreaseCount();
                            ask.setMycredit(0);
                            iv2Prise.setImageResource(R.drawable.ask_zan2);
                            zan2.setText(R.string.ask_praise);
                            praise2Count.setText("" + ask.getCount());
                        }
                        setResult(12, new Intent().putExtra("ask", ask));

                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(getString(R.string.ask_do_fail), 3);
                        super.onError(e);
                    }
                });
            });
            // The starting state uses the same test as the other branch: mycredit 1 shows the
            // already-praised icon and text, and any other value shows the praise ones.
            if (ask.getMycredit() == 1) {
                iv2Prise.setImageResource(R.drawable.ask_buzan2);
                zan2.setText(R.string.already_praised);
                praise2Count.setText("" + ask.getCount());
            } else {
                iv2Prise.setImageResource(R.drawable.ask_zan2);
                zan2.setText(R.string.ask_praise);
                praise2Count.setText("" + ask.getCount());
            }
        }

    }


    /**
     * Runs on a click of the subject text. It sets result 11 with no data, then closes the screen.
     */
    @OnClick(R.id.ask)
    public void back() {
        setResult(11);
        finish();
    }
}
