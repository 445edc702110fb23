/*
 * Lets the user post a topic with optional text, user mentions, an activity tag and images.
 * Tapping the topic field opens a topic search, and two tap targets open a contact picker and an
 * activity chooser. Their results come back through onActivityResult, which rewrites the content
 * field and updates atUsers, whatIDo and oldStr. send checks the topic and content, publishes the
 * text with the mention list and tag, and then publicImage uploads the images one at a time, each
 * after the previous upload succeeds. toChatterActivity finally closes the screen with RESULT_OK,
 * and onMentionDel keeps atUsers in step when a mention is deleted.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;
import com.lorsano.mworking.widget.ImageChooser;
import com.lorsano.mworking.widget.chatter.MultiMentionEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import library.util.BitmapUtil;
import library.util.FileUtil2;
import library.util.NetUtil;
import library.util.ToastUtil;
import library.widget.MultiImageEditGridView;
import library.widget.ShSwitchView;

import mvp.model.bean.category.Classification;
import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.chatter.ChatterPubConU;
import mvp.usecase.domain.chatter.ChatterPubU;
import mvp.usecase.domain.main.UserDetailU;
import mvp.usecase.net.BSubscriber3;

public class TopicSubmit extends BaseBackActionBar implements MultiMentionEditText.OnMentionDelListener {
    @Override
    public Presenter getPresenter() {
        return null;
    }

    /**
     * Request codes are told apart in onActivityResult, and any code that matches none of them is
     * passed to mImageChooser.
     */
    public static final int REQ_AT_SOME_ONE = 12;
    public static final int REQ_I_DO = 11;
    /**
     * initView also uses the literal 5 for the topic-field click, so that literal and this
     * constant must change together.
     */
    private static final int SELECT_TOPIC = 5;

    @Bind(R.id.content_edit_text)
    EditText topicEditText;

    @Bind(R.id.numbers)
    TextView numbers;

    @Bind(R.id.tips)
    TextView tips;

    @Bind(R.id.comment_edit_text)
    MultiMentionEditText mContentEditText;

    @Bind(R.id.image_grid_view)
    MultiImageEditGridView imageGridView;

    @Bind(R.id.ano)
    ShSwitchView check;

    @Bind(R.id.layout1)
    View layout1;

    /**
     * The first image upload creates this use case, and each later image reuses it through next(),
     * so publicImage must begin at index 1.
     */
    ChatterPubConU mContentUseCase = null;
    String topic = "";
    /**
     * Holds the users picked for mentions; send joins their nicks with commas, and picking the
     * same user twice adds a second entry.
     */
    private List<User> atUsers = new ArrayList<>();

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, TopicSubmit.class);
        return intent;
    }

    public static Intent getIntent(Context context, String topic) {
        Intent intent = new Intent(context, TopicSubmit.class);
        intent.putExtra("topic", topic);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_topic_submit);
        setActionbarTitle(getString(R.string.topic_submit));
        ButterKnife.bind(this);
        // getStringExtra returns null when the one-argument getIntent was used, and the
        // TextUtils.isEmpty check covers that case.
        topic = getIntent().getStringExtra("topic");
        // initView needs the views bound by ButterKnife.bind, so it must run after that call.
        initView();
        if (!TextUtils.isEmpty(topic)) {
            topicEditText.setText(topic);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", UserInfo.getUserInfo().getAccount());
        map.put("company", UserInfo.getUserInfo().getCompany());
        clicked("topicSubmit", map);
    }


    private void initView() {
        mContentEditText.setMentionTextColor(getResources().getColor(R.color.new_blue));
        // Text matching these patterns is drawn in the mention color: @ followed by CJK, word or
        // hyphen characters marks a user, and a run between two hyphens such as -Meeting- is the
        // activity tag inserted by onActivityResult.
        mContentEditText.addPattern("@[\\u4e00-\\u9fa5\\w\\-]+");
        mContentEditText.addPattern("\\-[\\u4e00-\\u9fa5\\w]+\\-");

        mContentEditText.setOnMentionDelListener(this);

        addTitleRightView(getDefaultTextView(mContext, R.string.button_submit), view -> {
            send();
        });

        imageGridView.setAddOnClickListener(view -> {
            takeImage();
        });
        topicEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter updates only up to 20 characters; longer text keeps the last count
                // shown, for example 20/20, and send then rejects it.
                if (s.length() <= 20)
                    numbers.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        topicEditText.setOnClickListener(v -> startActivityForResult(new Intent(mContext, TopicSearch.class), 5));
        // Fetches the current user's details, and when swt_anonymous is 1 the row layout1 is
        // hidden.
        UserDetailU mUserDU = new UserDetailU(UserInfo.getUserInfo().getUid());
        mUserDU.execute(new BaseSubscriber<UserDetail>(mContext) {
            @Override
            public void onResponseSuccess(UserDetail data) {
                if (data.getSwt_anonymous() == 1)
                    layout1.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Created on the first takeImage call and reused on every later call.
     */
    ImageChooser mImageChooser;

    public void takeImage() {
        if (mImageChooser == null) {
            mImageChooser = new ImageChooser(mContext, true, true, false, 9);
            mImageChooser.setOnImageChosenListener((bitmap, type) -> {
                imageGridView.addImage(bitmap);
                // The tips hint is hidden as soon as the grid holds any image.
                if (imageGridView.getCount() > 0) {
                    tips.setVisibility(View.GONE);
                } else {
                    tips.setVisibility(View.VISIBLE);
                }
            });
            mImageChooser.setOnOperationClickListener(type -> {
                // When type is 1 and the grid is already full, a toast warns about the limit; the
                // listener returns true for every type.
                if (type == 1 && imageGridView.isMax()) {
                    ToastUtil.s(mContext, R.string.chatter_submit_max_image, 2);
                }
                return true;
            });
        } else {
            // The chooser's limit becomes the grid's free room plus one: with a maximum of 9 and 3
            // images it gets 9 - 3 + 1 = 7.
            mImageChooser.setMax(imageGridView.getMaxImageCount() -
                    imageGridView.getCount() + 1);
        }
        mImageChooser.takeImage(getResources().getString(R.string.add_picture));
    }


    public void send() {
        String ateids = "";
        String tag = "";
        // Nothing is sent while offline; the user only sees a toast.
        if (!NetUtil.isNetConnected(mContext)) {
            ToastUtil.s(mContext, R.string.error_service, 3);
        } else {
            for (User u : atUsers) {
                ateids += u.getNick() + ",";
            }
            // Drops the trailing comma, so users Ann and Bo give "Ann,Bo," and then "Ann,Bo".
            if (ateids.length() > 0)
                ateids = ateids.substring(0, ateids.length() - 1);

            if (whatIDo != null)
                tag = String.valueOf(whatIDo.getTag());

            // This local shadows the field and holds the topic field's current text, not the
            // intent extra.
            String topic = topicEditText.getText().toString().replaceAll("\\n", "").trim();

            // Removes every -tag- run because the tag travels separately: "hi -Meeting-" becomes
            // "hi ", which the trim turns into "hi".
            String content = mContentEditText.getText().toString().replaceAll("\\n", "").trim().
                    replaceAll("\\-[\\u4e00-\\u9fa5\\w]+\\-", "").trim();
            if (TextUtils.isEmpty(topic)) {
                ToastUtil.s(mContext, R.string.question_content_null, 2);
            } else if (topic.length() > 20) {
                ToastUtil.s(mContext, getString(R.string.text_over20), 2);
            } else {
                final List<Bitmap> bitmapList = imageGridView.getImages();
                // The post needs text or at least one image; a topic on its own is rejected.
                if (TextUtils.isEmpty(content) && bitmapList.size() <= 0) {
                    ToastUtil.s(mContext, getString(R.string.please_pic_or_text), 2);
                } else {
                    showProgressDialog(R.string.progress_tips_send_ing);

                    // Topic and content are joined with no separator, so "#Trip#" and "nice"
                    // become "#Trip#nice".
                    ChatterPubU publishChatterUseCase = new ChatterPubU(topic + content, null, check.isOn());
                    publishChatterUseCase.setAteids(ateids);
                    if (!TextUtils.isEmpty(tag)) {
                        publishChatterUseCase.setTag(tag);
                    }
                    publishChatterUseCase.execute(new BaseSubscriber<ChatterPubU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(ChatterPubU.Response data) {
                            SPHelper.addGameFinish("4", 1, 15);
                            final String qid = data.getQid();
                            // The returned qid ties every image upload to the new post.
                            if (bitmapList != null && bitmapList.size() > 0) {
                                publicImage(qid, 1, bitmapList);
                            } else {
                                hideProgressDialog();
                                showToast(R.string.tongShiQuan_submit_success, 1);
                                toChatterActivity();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgressDialog();
                        }
                    });
                }
            }
        }
    }

    // Uploads the images one after another; index is 1-based
    private void publicImage(final String qid, final int index, final List<Bitmap> bitmapList) {
        // A null list or an index past its end takes the success path, so an empty list finishes
        // at once.
        if (bitmapList != null && index - 1 < bitmapList.size()) {
            // Every image is written to the same tmp.jpg; this works because each one is saved
            // only after the previous upload has succeeded.
            String filePath = FileUtil2.getTrainCacheDir(mContext) + "tmp.jpg";
            BitmapUtil.saveBitmap(bitmapList.get(index - 1), filePath);
            if (index == 1) {
                mContentUseCase = new ChatterPubConU(1, qid, filePath);
            } else {
                mContentUseCase.next(filePath);
            }
            mContentUseCase.execute(new BSubscriber3(mContext) {
                @Override
                public void onResponseSuccess() {
                    // With 3 images, the callback for index 3 finishes the screen, while indexes 1
                    // and 2 recurse with index + 1.
                    if (index >= bitmapList.size()) {
                        // 最后一张图片
                        hideProgressDialog();
                        SPHelper.setJifenFinish("10006", true);
                        // 直接返回
                        showToast(R.string.tongShiQuan_submit_success, 1);
                        toChatterActivity();
                    } else {
                        publicImage(qid, index + 1, bitmapList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed upload stops the chain, and the screen stays open.
                    super.onError(e);
                    hideProgressDialog();
                }
            });
        } else {
            hideProgressDialog();
            showToast(R.string.tongShiQuan_submit_success, 1);
            toChatterActivity();
        }
    }

    private void toChatterActivity() {
        // Clears the grid, reports RESULT_OK to the caller and closes the screen.
        imageGridView.clear();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Text of the last inserted activity tag, such as -Meeting-, so a new choice can replace it
     * instead of adding a second one.
     */
    String oldStr = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AT_SOME_ONE) {
            if (data != null) {
                List<User> users;
                users = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");

                atUsers.addAll(users);
                String str = mContentEditText.getText().toString();
                // A trailing @ is dropped before the names are appended, so "hi @" with Ann picked
                // gives "hi @Ann ".
                if (str.length() > 0 && str.charAt(str.length() - 1) == '@') {
                    str = str.substring(0, str.length() - 1);
                }
                String usersStr = "";
                for (User u : users) {
                    usersStr += "@" + u.getNick() + " ";
                }
                mContentEditText.setText(str + usersStr);
            }
        } else if (requestCode == REQ_I_DO) {
            if (data != null) {
                whatIDo = data.getParcelableExtra("RESULT_KEY");
                if (whatIDo != null) {
                    // Removes the previous tag text and appends the new one at the end, so
                    // repeated choices do not pile up tags.
                    String str = mContentEditText.getText().toString().replace(oldStr, "");
                    oldStr = "-" + whatIDo.getName() + "-";
                    mContentEditText.setText(str + oldStr);
                }
            }
        } else if (requestCode == SELECT_TOPIC && resultCode == RESULT_OK) {
            String s = data.getStringExtra("result");
            topicEditText.setText("#" + s + "#");
            numbers.setText(topicEditText.getText().length() + "/20");
        } else {
            if (mImageChooser != null) {
                mImageChooser.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The activity picked in ChooseDoingActivity; send sends its tag, and its name appears in the
     * content as -name-.
     */
    private Classification whatIDo;

    @OnClick(R.id.tv_i_do)
    void chooseIDo() {
        // The current choice, possibly null, is passed as the data extra.
        startActivityForResult(new Intent(this, ChooseDoingActivity.class).
                putExtra("data", whatIDo), REQ_I_DO);
    }

    @OnClick(R.id.tv_at_someone)
    void chooseAtSomeone() {
        startActivityForResult(PickContactsActivity.getIntent(mContext, false), REQ_AT_SOME_ONE);
    }

    /**
     * Drops every atUsers entry whose nick equals mentionString exactly, so a user picked twice
     * loses both entries.
     */
    @Override
    public void onMentionDel(String mentionString) {
        Log.d("Q_M:", "del--mention String" + mentionString);
        // An iterator allows entries to be removed while looping without a
        // ConcurrentModificationException.
        Iterator<User> iterator = atUsers.iterator();
        while (iterator.hasNext()) {
            User user = iterator.next();
            String str = user.getNick();
            if (mentionString.equals(str)) {
                iterator.remove();
            }
        }
    }
}
