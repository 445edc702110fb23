/*
 * Runs a screen for composing a question and publishing it with AskPubU: a subject, a body with
 * @-mentions, one optional image, a required category tag and an optional credit reward. onCreate
 * sets the layout and binds the views, then initView prepares the image chooser and category lists
 * and starts loading tags. publishAsk later reads the fields and shared state to build the
 * request, and finishes with RESULT_OK on success. The tag lives in tmpTag, which is -1 until
 * chosen through the filter popup or the category lists. The credit lives in tmpCredit, set by the
 * reward dialog that jifen opens and checked against the balance GetCreditU returns.
 */
package com.lorsano.mworking.model.ask;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.model.category.ClassificationAdapter;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;
import com.lorsano.mworking.widget.ImageChooser;
import com.lorsano.mworking.widget.MentionEditText;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import library.util.DeviceUtil;
import library.util.DialogUtil;
import library.util.DimenUtil;
import library.util.GsonUtil;
import library.util.LogUtil;
import library.util.ToastUtil;
import library.widget.MultiImageEditGridView;
import library.widget.RevealBackgroundView;
import library.widget.ShSwitchView;

import mvp.model.bean.category.Classification;
import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.ask.AskPubU;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.shop.GetCreditU;

public class AskSubmit extends BaseBackActionBar {

    /**
     * The bound fields are package-private so AskSubmit$$ViewBinder can assign them during
     * ButterKnife.bind in onCreate. They are null before that and after unbind.
     */
    @Bind(R.id.subject_text_view)
    EditText mSubjectTextView;
    @Bind(R.id.content_text_view)
    MentionEditText mContentTextView;
    @Bind(R.id.image_grid_view)
    MultiImageEditGridView mImageGridView;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;
    @Bind(R.id.push_check_box)
    ShSwitchView check;
    @Bind(R.id.layout2)
    View layout2;
    @Bind(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @Bind(R.id.test)
    View test;
    @Bind(R.id.pub)
    TextView pub;
    @Bind(R.id.classification_main_list)
    ListView mClassificationMainList;
    @Bind(R.id.classification_more_list)
    ListView mClassificationMoreList;
    @Bind(R.id.classification_container)
    FrameLayout mClassificationContainer;
    /**
     * Created in initView right after the grid's add listener is registered. That listener reads
     * the field only on click, by which time it is set.
     */
    ImageChooser mImageChooser;
    /**
     * Adapters for the first-level and second-level category lists, both created in initView.
     */
    private ClassificationAdapter mMainClassificationA = null;
    private ClassificationAdapter mMoreClassificationA = null;
    /**
     * Title inside the header row of the second-level list. setMoreClassification writes the
     * parent category's name into it.
     */
    private TextView tvTitle;
    /**
     * Views of the reward dialog, looked up again each time jifen inflates it. setState uses
     * checkBox, et and the three preset labels, so it must only run after jifen has filled them.
     */
    TextView five, ten, twenty;
    TextView cancel, confirm;
    CheckBox checkBox;
    EditText et;
    List<Classification> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, and binding must come before initView,
        // which uses the bound views.
        setContentView(R.layout.ui_asksubmit);
        ButterKnife.bind(this);
        setActionbarTitle(getResources().getString(R.string.ask_title_submit));
        initView();
        process(savedInstanceState);

        // Turning the switch on shows the reward row and opens the reward dialog at once. Turning
        // it off hides the row and drops the reward to 0, so publishAsk sends no credit.
        check.setOnSwitchStateChangeListener(isOn -> {
            if (isOn) {
                layout2.setVisibility(View.VISIBLE);
                jifen();
            } else {
                layout2.setVisibility(View.GONE);
                tmpCredit = 0;
            }
        });
        // The switch starts off, so a new question carries no reward unless the user turns it on.
        check.setOn(false);
    }


    /**
     * The checks run in order and stop at the first failure: an empty subject, then a subject over
     * 40 chars as counted by String.length, then no tag. A missing tag shows a dialog whose button
     * opens the tag popup through onClick2. Only the first image of the grid is sent.
     */
    public void publishAsk() {
        final String subject = mSubjectTextView.getText().toString();
        String content = mContentTextView.getText().toString();
        final List<Bitmap> bitmapList = mImageGridView.getImages();
        if (TextUtils.isEmpty(subject)) {
            showToast(R.string.ask_answer_tip_empty, 2);
            return;
        }
        if (subject.length() > 40) {
            showToast(getString(R.string.ask_word_over40), 2);
            return;
        }

        if (tmpTag == -1) {
            DialogUtil.d(mContext, getString(R.string.ask_no_tags),
                    true, R.string.iknow, -1, () -> onClick2());
            return;
        }
        Bitmap bitmap = null;
        if (bitmapList != null && bitmapList.size() >= 1) {
            bitmap = bitmapList.get(0);
        }
        AskPubU askPubU = new AskPubU(subject, content, bitmap);
        if (tmpTag != -1) {
            askPubU.setTag(tmpTag);
        }
        // A credit of 0 or below is left off the request.
        if (tmpCredit > 0) {
            askPubU.setCredit(tmpCredit);
        }

        List<String> mentionList = mContentTextView.getMentionList(true);
        if (mentionList != null && mentionList.size() > 0) {

            // Joins the mention entries with commas and cuts the trailing one: ["12", "34"] gives
            // "12,34," and then "12,34".
            String res = "";
            for (String i : mentionList) {
                res += i + ",";
            }
            res = res.substring(0, res.length() - 1);
            LogUtil.l(res);
            if (!TextUtils.isEmpty(res)) {
                askPubU.setArids(res);
            }
        }

        askPubU.execute(new BaseSubscriber(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                // mContext is cast to Activity so the screen can return RESULT_OK to its caller
                // and close itself.
                Activity ask = (Activity) mContext;
                ask.setResult(RESULT_OK);
                ask.finish();
            }

            @Override
            public void onCompleted() {
                AskSubmit.this.hideProgressDialog();
            }
        });
    }

    private void process(Bundle savedInstanceState) {
        test.setVisibility(View.VISIBLE);
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    private void initView() {
        mImageGridView.setAddOnClickListener(v -> mImageChooser.takeImage(getResources().getString(R.string.add_picture)));
        mImageChooser = new ImageChooser(mContext, true, true, false, 1);
        // Each chosen image goes into slot 0, so a new pick replaces the previous image.
        mImageChooser.setOnImageChosenListener((bitmap, openStyle) -> mImageGridView.setImage(0, bitmap));

        mMainClassificationA = new ClassificationAdapter(mContext, true);
        mMoreClassificationA = new ClassificationAdapter(mContext, false);
        // Header row for the second-level list, inflated without a parent. Its cancel button
        // toggles the category menu, and its back button swaps the second-level list for the
        // first.
        View view = LayoutInflater.from(mContext).inflate(R.layout.h_class, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            onClassificationStatusChanged();
        });

        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            mClassificationMoreList.setVisibility(View.INVISIBLE);
            mClassificationMainList.setVisibility(View.VISIBLE);
        });
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mContentTextView.setMentionTextColor(getResources().getColor(R.color.glb_blue));
        // The header is added before setAdapter, as older ListView versions require. It takes
        // position 0, which is why onMoreClassificationClick subtracts one.
        mClassificationMoreList.addHeaderView(view);
        mClassificationMoreList.setAdapter(mMoreClassificationA);
        mClassificationMainList.setAdapter(mMainClassificationA);
        // Starts the tag load here. Until it succeeds, showFilter falls back to an empty map.
        getTags(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 55 is the request code onClick3 uses for the contact picker. Every other result,
        // including a cancelled contact pick, is passed to the image chooser.
        if (requestCode == 55 && resultCode == RESULT_OK) {
            List<User> users = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
            setEids(users);
        } else {
            mImageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setEids(List<User> list) {
        String s = "";
        for (User u : list
                ) {
            s = s + "@" + u.getUsername() + " ";
        }
        mContentTextView.setText(mContentTextView.getText().toString() + s);
    }

    @Override
    protected void onDestroy() {
        mImageGridView.clear();
        super.onDestroy();
    }

    /**
     * -1 means no tag is chosen. publishAsk refuses to send until the popup or the category lists
     * set a tag.
     */
    int tmpTag = -1;
    /**
     * Reward credit for the question, where 0 means none. The switch, the dialog buttons and
     * setState all write it.
     */
    int tmpCredit = 0;

    @OnClick(R.id.pub)
    public void onClick() {
        publishAsk();

    }

    @OnClick(R.id.ask_fenlei)
    public void onClick2() {
        // Anchors the tag popup to the title bar's left image view. A pick sets tmpTag through the
        // listener that showFilter installs.
        showFilter().showPopupWindow(mTitleLeftImageView);
    }


    @OnClick(R.id.ask_yaoqing)
    public void onClick3() {
        // Request code 55 is matched in onActivityResult, which appends the picked users to the
        // body as mentions.
        startActivityForResult(PickContactsActivity.getIntent(mContext, false), 55);
    }


    /**
     * showMenu sets the flag right away. hideMenu resets it only when its animation ends, so both
     * paths leave it consistent.
     */
    public void onClassificationStatusChanged() {
        if (isMenuShow) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    /**
     * Caches the tag JSON on every success but builds filterHashMap only while it is missing or
     * empty. A parent with
     * children maps to its children; a childless parent maps to itself. Values are tags as
     * strings, which showFilter parses back. A repeated name overwrites the earlier entry.
     */
    private void getTags(boolean click) {
        new ClassificationU("ask").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                SPHelper.setAskTag(GsonUtil.toJson(data));
                Log.d("Q_M:", "--->" + data.toString());
                if (filterHashMap == null || filterHashMap.isEmpty()) {
                    filterHashMap = new LinkedHashMap<>();
                    // The popup is dropped so that the next showFilter call builds a new one
                    // around this map.
                    popupFilterWindow = null;
                    for (Classification c : data
                            ) {
                        List<FilterChildEntity> list = new ArrayList<>();
                        if (c.getSon() != null && c.getSon().size() > 0) {
                            List<Classification> son = c.getSon();
                            for (Classification c1 : son
                                    ) {
                                // Example: parent A with children B (tag 3) and C (tag 4) maps to
                                // [B "3", C "4"]. A childless D with tag 7 maps to [D "7"].
                                list.add(new FilterChildEntity(c1.getName(), c1.getTag() + "", 1));
                            }
                        } else {
                            list.add(new FilterChildEntity(c.getName(), c.getTag() + "", 1));
                        }
                        filterHashMap.put(c.getName(), list);
                    }
                }
            }
        });
    }


    @OnTouch(R.id.classification_container)
    boolean onClassificationBackgroundTouched(MotionEvent ev) {
        // Toggling only on ACTION_DOWN makes one tap toggle once, not again on its move and up
        // events. Returning true for every event consumes them, so touches do not reach the views
        // behind the container.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onClassificationStatusChanged();
        }
        return true;
    }

    @OnItemClick(R.id.classification_main_list)
    void onMainClassificationClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked before handling, so it stays highlighted whether the category is
        // picked directly or opens its children.
        mMainClassificationA.setSelectedPosition(position);
        onClassificationMainClicked(mMainClassificationA.getItem(position));
    }

    /**
     * Returns true, after toggling the menu, only when the clicked row view itself carries the
     * tv_cancel id. Any other row returns false.
     */
    private boolean preClick(View v) {
        boolean onClick = false;
        if (v.getId() == R.id.tv_cancel) {
            onClassificationStatusChanged();
            onClick = true;
        }
        return onClick;
    }

    @OnItemClick(R.id.classification_more_list)
    void onMoreClassificationClick(AdapterView<?> parent, View view, int position, long id) {
        if (preClick(view)) {
            return;
        }
        // 第0项是列表头部，不是分类
        if (position == 0) {
            return;
        }
        // Example: the first category row is position 1 and adapter index 0.
        mMoreClassificationA.setSelectedPosition(position - 1);
        onClassificationMoreClicked(mMoreClassificationA.getItem(position - 1));
    }

    public void setMainClassification(List<Classification> list) {
        // Resets the first-level selection to the first row and hides the second level before
        // loading the new list.
        mMainClassificationA.setSelectedPosition(0);
        mClassificationMoreList.setVisibility(View.GONE);
        mMainClassificationA.setList(list);
    }

    public void setMoreClassification(String name, List<Classification> classList) {
        // Shows the second level with its selection on the first row and the parent's name in the
        // header title.
        mMoreClassificationA.setSelectedPosition(0);
        mClassificationMoreList.setVisibility(View.VISIBLE);
        mMoreClassificationA.setList(classList);
        tvTitle.setText(name);
    }

    public void showMenu() {
        if (!isMenuShow) {
            mClassificationContainer.setVisibility(View.VISIBLE);
            final Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
            mClassificationContainer.startAnimation(anim);
            // The flag is set at once, unlike in hideMenu, so a second call during the fade-in
            // does nothing.
            isMenuShow = true;
        }
    }

    public void hideMenu() {
        if (isMenuShow) {
            final Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            mClassificationContainer.startAnimation(anim);

            // The listener is attached just after startAnimation, still before the next frame runs
            // the animation. Its end callback therefore fires, and only then hides the container
            // and clears the flag.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mClassificationContainer.setVisibility(View.INVISIBLE);
                    isMenuShow = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void tags() {

    }


    /**
     * Built by getTags on its first successful load and keyed by top-level category name in the
     * order received. It is null until then.
     */
    private LinkedHashMap<String, List<FilterChildEntity>> filterHashMap;
    private PopupFilterWindow popupFilterWindow;

    /**
     * True from showMenu until hideMenu's fade-out ends, or until a category pick clears it early.
     */
    protected boolean isMenuShow = false;
    /**
     * Substitutes an empty map when tags have not loaded, so the popup still opens. The popup is
     * reused across calls, but the single-select listener is set again each time, replacing the
     * old one.
     */
    public PopupFilterWindow showFilter() {
        if (filterHashMap == null) {
            Toast.makeText(mContext, "数据为空", Toast.LENGTH_SHORT).show();
            filterHashMap = new LinkedHashMap<>();
        }

        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap,  true);

        }
        popupFilterWindow.setOnSingleSelectListener(new PopupFilterWindow.OnSingleSelectListener() {
            @Override
            public void onCommit(FilterChildEntity singleTypeSelected) {
                if (singleTypeSelected != null) {
                    // Values were built from integer tags in getTags, so parsing gives back the
                    // tag. A null selection leaves tmpTag as it was.
                    tmpTag = Integer.parseInt(singleTypeSelected.getValue());
                }
            }
        });
        return popupFilterWindow;
    }

    public void onClassificationMoreClicked(Classification classification) {
        hideMenu();
        // Clears the flag at once instead of waiting for the fade-out to end, so the next toggle
        // shows the menu.
        isMenuShow = false;
        // 上传分类id
        tmpTag = classification.getTag();
    }

    public void onClassificationMainClicked(Classification classification) {
        // 如果有子类，就显示更多，否则直接选中该分类
        if (classification.getSon() == null || classification.getSon().size() == 0) {
            hideMenu();
            isMenuShow = false;
            // 上传分类id
            tmpTag = classification.getTag();
            return;
        }

        // A category with children opens them in the second-level list and leaves tmpTag
        // unchanged.
        setMoreClassification(classification.getName(), classification.getSon());
    }



    @OnClick(R.id.layout2)
    public void jifen() {
        // The dialog layout is inflated anew on each call, so the fields five through et point at
        // this dialog's views.
        View d = LayoutInflater.from(mContext).inflate(R.layout.d_ask, null, false);
        five = (TextView) d.findViewById(R.id.five);
        ten = (TextView) d.findViewById(R.id.ten);
        twenty = (TextView) d.findViewById(R.id.twenty);
        cancel = (TextView) d.findViewById(R.id.tv_dialog_rating_cancel);
        confirm = (TextView) d.findViewById(R.id.btn_dialog_rating_confirm);
        checkBox = (CheckBox) d.findViewById(R.id.check);
        et = (EditText) d.findViewById(R.id.et_jifen);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_white_style);
        // The width is 80% of the screen: 1080 px gives 864 px, cast down to an int.
        dialog.setContentView(d, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so back does not close it. Only cancel or an accepted confirm dismiss
        // it.
        dialog.setCancelable(false);

        // Cancel drops the reward entirely: credit 0, switch off and the reward row hidden.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            tmpCredit = 0;
            check.setOn(false);
            layout2.setVisibility(View.GONE);
        });
        confirm.setOnClickListener(v -> {
            // A custom amount is read only when the box is ticked and the field is not blank. A
            // non-number, or a value of 0 or less, keeps the dialog open with a toast. If the
            // field is blank, tmpCredit keeps the value it had.
            if (checkBox.isChecked() && !TextUtils.isEmpty(et.getText().toString().trim())) {
                try {
                    tmpCredit = Integer.parseInt(et.getText().toString().trim());
                } catch (NumberFormatException e) {
                    tmpCredit = 0;
                }
                if (tmpCredit <= 0) {
                    ToastUtil.t(mContext, getString(R.string.ask_right_fenshu));
                    return;
                }
            }
            // The balance is fetched on every confirm. The dialog closes only when tmpCredit does
            // not exceed it; otherwise a notice shows the balance and the dialog stays open.
            GetCreditU getCreditU = new GetCreditU();
            getCreditU.execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
                @Override
                public void onResponseSuccess(GetCreditU.Response data) {
                    int credit = data.getCredit();
                    if (tmpCredit <= credit) {
                        dialog.dismiss();
                    } else {
                        DialogUtil.d(mContext, AskSubmit.this.getString(R.string.ask_now_has) + credit + AskSubmit.this.getString(R.string.ask_jifen_not_enough), true, R.string.iknow, -1, null);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        });
        // Each dismiss shows the current tmpCredit in tvJifen, so a cancel shows 0.
        dialog.setOnDismissListener(dialog1 -> tvJifen.setText("" + tmpCredit));
        // Ticking the box switches to the custom state 3 and raises the keyboard, and unticking
        // from 3 falls back to the 5-credit preset. setState unticks the box for presets, which
        // re-enters this listener with false. Because state is then no longer 3, the re-entry just
        // reapplies the same preset.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            et.setEnabled(isChecked);
            if (isChecked) {
                state = 3;
                DeviceUtil.keyboardShow(et);
            } else if (state == 3) {
                state = 0;
            }
            setState(state);
        });
        five.setOnClickListener(v -> {
            state = 0;
            setState(state);
        });
        ten.setOnClickListener(v -> {
            state = 1;
            setState(state);
        });
        twenty.setOnClickListener(v -> {
            state = 2;
            setState(state);
        });
        // Reopens on the state left from the last time, so a preset resets tmpCredit to 5, 10 or
        // 20 here.
        setState(state);
        dialog.show();
        // Reports an askCredit event with the user's account and company through clicked.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserInfo.getUserInfo().getAccount());
        map.put("company", UserInfo.getUserInfo().getCompany());
        clicked("askCredit", map);
    }

    /**
     * Which dialog option is active: 0, 1 and 2 are the 5, 10 and 20 presets, and 3 is a custom
     * amount. It is kept across dialog openings.
     */
    int state = 0;

    /**
     * Highlights the chosen option and clears the others. Presets empty the custom field and set
     * tmpCredit. State 3 ticks the box and shows the current tmpCredit in the field instead of
     * changing it. Any other value changes nothing.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                checkBox.setChecked(false);
                clearForce(ten);
                clearForce(twenty);
                setChecked(five);
                et.setText("");
                tmpCredit = 5;
                break;
            case 1:
                checkBox.setChecked(false);
                clearForce(five);
                clearForce(twenty);
                setChecked(ten);
                et.setText("");
                tmpCredit = 10;
                break;
            case 2:
                checkBox.setChecked(false);
                clearForce(five);
                clearForce(ten);
                setChecked(twenty);
                et.setText("");
                tmpCredit = 20;
                break;
            case 3:
                checkBox.setChecked(true);
                clearForce(five);
                clearForce(ten);
                clearForce(twenty);
                et.setText(tmpCredit + "");
                break;
        }
    }

    private void setChecked(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.glb_blue));
        Drawable drawable = getResources().getDrawable(R.drawable.ask_check);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size. Without them it would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    private void clearForce(TextView tv) {
        // Reverts a label to black text with no check mark.
        tv.setTextColor(getResources().getColor(R.color.color_text_black));
        tv.setCompoundDrawables(null, null, null, null);
    }


}
