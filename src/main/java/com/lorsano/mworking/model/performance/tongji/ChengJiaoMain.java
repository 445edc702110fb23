/*
 * Activity screen that adds a new record, edits one or shows one read-only, picked by the "type"
 * extra (TYPE_ADD, TYPE_EDIT or TYPE_DETAIL) together with a server "id". onCreate requests the
 * "deal" classification list into titleList and sets the mode flags. In edit or detail mode,
 * setData fetches the record with DspDealPlanU and fills the form. Values arrive from text fields,
 * date pickers, child activities through onActivityResult, and a file chooser that adds local
 * files to docA. save2 validates the form, then calls AddDealPlanU or SetDealPlanU. addAppends
 * then uploads local attachments one by one, and editSuccess finishes with RESULT_OK.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActionBarActivity;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.pan.FragmentPanSecond;
import com.lorsano.mworking.model.pan.Show;
import com.lorsano.mworking.model.performance.kaohe.TargetTypeSelectActivity;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.model.performance.mubiao.edit.PerEditBase;
import com.lorsano.mworking.model.task.TaskDocAdapter;
import com.lorsano.mworking.test.TimeE;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;
import com.bigkoo.pickerview.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.AnimUtil;
import library.util.DeviceUtil;
import library.util.DialogUtil;
import library.util.FileUtil1;

import mvp.model.bean.category.Classification;
import mvp.model.bean.performance.ChengJiao;
import mvp.model.bean.task.TaskDoc;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.performance.AddDealPlanU;
import mvp.usecase.domain.performance.DelDealPlanU;
import mvp.usecase.domain.performance.DspDealPlanU;
import mvp.usecase.domain.performance.SetDealPlanU;
import mvp.usecase.domain.task.AddAppendU;
import mvp.usecase.domain.task.DelApdU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.MyConstants;

public class ChengJiaoMain extends BaseBackActionBar {
    /**
     * Builds the launch intent for this screen. This static overload with parameters does not
     * replace Activity.getIntent(), which onCreate still uses to read the extras back. The id is
     * only read in edit and detail modes, so callers in add mode may pass anything.
     */
    public static Intent getIntent(Context mContext, int type, String id) {
        Intent mIntent = new Intent(mContext, ChengJiaoMain.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("id", id);
        return mIntent;
    }

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.arrow_name)
    ImageView arrowName;
    @Bind(R.id.name_layout)
    LinearLayout nameLayout;

    @Bind(R.id.select_layout)
    LinearLayout selectLayout;
    @Bind(R.id.select_line)
    View selectLine;

    @Bind(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @Bind(R.id.et_chengjiao)
    TextView etChengjiao;
    @Bind(R.id.arrow_chengjiao)
    ImageView arrowChengjiao;
    @Bind(R.id.chengjiao_layout)
    LinearLayout chengjiaoLayout;

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.money_layout)
    LinearLayout moneyLayout;

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.et_type)
    TextView etType;
    @Bind(R.id.arrow_type)
    ImageView arrowType;
    @Bind(R.id.type_layout)
    LinearLayout typeLayout;


    @Bind(R.id.tv_mark)
    TextView tvMark;
    @Bind(R.id.et_mark)
    TextView etMark;
    @Bind(R.id.arrow_mark)
    ImageView arrowMark;
    @Bind(R.id.mark_layout)
    LinearLayout markLayout;

    @Bind(R.id.tv_biaoti)
    TextView tvBiaoti;
    @Bind(R.id.et_biaoti)
    EditText etBiaoti;
    @Bind(R.id.biaoti_layout)
    LinearLayout biaotiLayout;

    @Bind(R.id.tv_bianhao)
    TextView tvBianhao;
    @Bind(R.id.et_bianhao)
    EditText etBianhao;
    @Bind(R.id.bianhao_layout)
    LinearLayout bianhaoLayout;

    @Bind(R.id.tv_begin)
    TextView tvBegin;
    @Bind(R.id.et_begin)
    TextView etBegin;
    @Bind(R.id.arrow_begin)
    ImageView arrowBegin;
    @Bind(R.id.begin_layout)
    LinearLayout beginLayout;

    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.et_end)
    TextView etEnd;
    @Bind(R.id.arrow_end)
    ImageView arrowEnd;
    @Bind(R.id.end_layout)
    LinearLayout endLayout;

    @Bind(R.id.menu_upload)
    ImageView menuUpload;
    @Bind(R.id.fujian)
    RecyclerView fujian;
    @Bind(R.id.fujian_layout)
    RelativeLayout fujianLayout;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.bottom_2layout)
    LinearLayout bottom2layout;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.bg2)
    FrameLayout bg2;
    @Bind(R.id.guishu_layout)
    View guishu_layout;

    @Bind(R.id.guishuren_line)
    View guishuren_line;


    @Bind(R.id.et_guishu)
    TextView et_guishu;
    @Bind(R.id.zhedie)
    ImageView zhedie;
    @Bind(R.id.com_fujian)
    TextView com_fujian;
    /**
     * Stays 0 until onCreate reads the "type" extra, which defaults to TYPE_ADD when the extra is
     * missing.
     */
    int type = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    public static final int TYPE_DETAIL = 3;
    /**
     * Empty in add mode until AddDealPlanU succeeds and its ppid is stored here, so that
     * addAppends can attach files to the new record.
     */
    String id = "";
    /**
     * onCreate sets at most one of these three flags from type. A type value other than the three
     * constants leaves all of them false.
     */
    boolean detail = false;
    boolean edit = false;
    boolean add = false;
    /**
     * Request code for the file chooser, distinct from the other request codes 3, 4, 5 and 7.
     */
    private static final int FILE_SELECT_CODE = 6;
    /**
     * -1 means no type has been chosen yet, and save2 rejects that value. It is set either from a
     * loaded record or from the type picker's result.
     */
    int tag = -1;
    /**
     * Entries handed to TargetTypeSelectActivity. A bean's checked flag marks the type currently
     * selected.
     */
    ArrayList<TargetTypeSelectActivity.Bean> titleList = new ArrayList<>();

    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);

    /**
     * Cleared and refilled with the edit and delete entries each time the action bar menu button
     * is tapped.
     */
    List<ContextMenu> listNotice1 = new ArrayList<>();
    /**
     * Together with TimeE.getWeekOfDate, these two formats build every date label as "yyyy-MM-dd
     * <week> HH:mm".
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());


    /**
     * Starts the bg2 hide animation, then sets bg2 to GONE 300 ms later, so the overlay leaves the
     * layout only after the animation has had time to run.
     */
    final void hideBg() {
        AnimUtil.animGone2(bg2);
        new Handler().postDelayed(() -> bg2.setVisibility(View.GONE), 300);
    }


    /**
     * ButterKnife.bind must come right after setContentView, because everything below touches
     * bound fields. The classification request and setData both run asynchronously. Each side
     * fills etType when it can match a tag against the other's data, so the type label is filled
     * in whichever order the responses arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_chengjiao_main);
        ButterKnife.bind(this);
        new ClassificationU("deal").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                for (Classification c : data) {
                    // Only true when a record's tag was already loaded before this list arrived.
                    // With tag still -1, no bean starts out checked.
                    boolean current = tag != -1 && c.getTag() == tag;
                    titleList.add(new TargetTypeSelectActivity.Bean(c.getTag(), current, c.getName()));
                    if (current) {
                        etType.setText(c.getName());
                    }
                }
            }
        });
        type = getIntent().getIntExtra("type", TYPE_ADD);
        // init must run before setData and setDetail, because initFujian creates docA, and setData
        // and setDetail both use it.
        init();
        if (type == TYPE_EDIT) {
            id = getIntent().getStringExtra("id");
            setActionbarTitle(getString(R.string.title_bianjiechengjiao));
            save.setText(getString(R.string.save));
            // In edit mode the name stays fixed: its arrow is hidden, the field is disabled, and
            // the edit flag also blocks the name_layout toggle in onClick.
            arrowName.setVisibility(View.GONE);
            etName.setEnabled(false);
            edit = true;
            setData();
        } else if (type == TYPE_DETAIL) {
            id = getIntent().getStringExtra("id");
            setActionbarTitle(getString(R.string.title_chengjiao_detail));
            detail = true;
            // In detail mode bg2 works as a dimming layer behind the context menu. Tapping it
            // closes the menu and fades the layer out.
            bg2.setOnClickListener(v -> {
                if (feedContextMenuM1.isContextMenuShowing()) {
                    feedContextMenuM1.hideContextMenu();
                }
                hideBg();
            });
            setData();
            // setData only starts a request, so setDetail runs before the record's values arrive.
            setDetail();
        } else if (type == TYPE_ADD) {
            add = true;
            setActionbarTitle(getString(R.string.title_chengjiao_add));
            save.setText(getString(R.string.ask_submit));
        }
    }

    /**
     * Each watcher turns the field's label to text7 once the field has text and back to text3 when
     * it is empty. For example, clearing etBiaoti greys out tvBiaoti again.
     */
    private void init() {
        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips commas and then reinserts them with PerEditBase.addComma. The cursor then
                // moves to the end of the reformatted text so typing continues after the last
                // digit. This reformatting is skipped when the stripped text equals
                // PerEditBase.touzi_ed_values22.
                String str = etMoney.getText().toString().trim().replaceAll(",", "");
                if (!PerEditBase.touzi_ed_values22.equals(str)) {
                    etMoney.setText(PerEditBase.addComma(str, etMoney));
                    etMoney.setSelection(PerEditBase.addComma(str, etMoney).length());
                }
                String s = editable.toString();
                if (s.length() > 0) {
                    tvMoney.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvMoney.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.length() > 0) {
                    tvName.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });
        etBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.length() > 0) {
                    tvBiaoti.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvBiaoti.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });
        etBianhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.length() > 0) {
                    tvBianhao.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvBianhao.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });

        initFujian();
    }

    /**
     * Makes the form read-only. It hides every arrow, the upload button and the bottom bar,
     * disables the editable fields, and colours all labels text7. scrollview is resized to fill
     * its parent because the bottom bar is gone.
     */
    private void setDetail() {
        arrowBegin.setVisibility(View.GONE);
        arrowChengjiao.setVisibility(View.GONE);
        arrowEnd.setVisibility(View.GONE);
        arrowMark.setVisibility(View.GONE);
        arrowName.setVisibility(View.GONE);
        arrowType.setVisibility(View.GONE);
        menuUpload.setVisibility(View.GONE);
        com_fujian.setVisibility(View.GONE);
        bottom2layout.setVisibility(View.GONE);
        scrollview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        etBiaoti.setEnabled(false);
        etBianhao.setEnabled(false);

        etName.setEnabled(false);
        etMoney.setEnabled(false);
        tvName.setTextColor(getResources().getColor(R.color.text7));
        tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
        tvBegin.setTextColor(getResources().getColor(R.color.text7));
        tvEnd.setTextColor(getResources().getColor(R.color.text7));
        tvType.setTextColor(getResources().getColor(R.color.text7));
        tvMoney.setTextColor(getResources().getColor(R.color.text7));
        tvMark.setTextColor(getResources().getColor(R.color.text7));
        tvBiaoti.setTextColor(getResources().getColor(R.color.text7));
        tvBianhao.setTextColor(getResources().getColor(R.color.text7));

        // Shows the guishu row and the zhedie toggle. close2 = true pairs with the kaohe_shouqi
        // icon and a hidden attachment list, so attachments start collapsed until zhedie is
        // tapped.
        guishu_layout.setVisibility(View.VISIBLE);
        guishuren_line.setVisibility(View.VISIBLE);
        zhedie.setVisibility(View.VISIBLE);
        close2 = true;
        zhedie.setImageResource(R.drawable.kaohe_shouqi);
        fujian.setVisibility(View.GONE);

        // detail is true here, so attachments cannot be deleted in detail mode.
        docA.setDeleteAble(!detail);
    }

    /**
     * Holds both server attachments and files picked locally. A non-empty getPath() marks a local
     * file that has not been uploaded yet.
     */
    TaskDocAdapter docA;

    /**
     * The click listener reads the view's tag as an attachment id and finds the item through
     * getItemPosByAid. In add mode every item is local, so it opens with bendiOpen. In other
     * modes, items without a path open remotely through Show with their viewurl, and local ones
     * open with bendiOpen.
     */
    private void initFujian() {
        fujian.setLayoutManager(new LinearLayoutManager(mContext));
        docA = new TaskDocAdapter(mContext, v -> {
            if (v.getTag() != null) {
                if (add) {
                    String id = (String) v.getTag();
                    int position = docA.getItemPosByAid(id);
                    TaskDoc m2 = docA.getItem(position);
                    bendiOpen(m2);
                } else {
                    String downurl = (String) v.getTag();
                    int pos = docA.getItemPosByAid(downurl);
                    TaskDoc y = docA.getItem(pos);
                    if (TextUtils.isEmpty(y.getPath())) {
                        startActivity(Show.getTypeIntent(mContext, y.getFmt(), null, y.getViewurl(), y.getName(), false));
                    } else {
                        bendiOpen(y);
                    }
                }
            }
        });
        // Deleting in add mode only removes the row. In other modes, server items are deleted
        // through DelApdU using the record id, the item's hash and "deal", and the row is removed
        // only on success. Local items are removed directly, because they were never uploaded.
        docA.setDeleteClickListener(v -> {
            if (v.getTag() != null) {
                String id = (String) v.getTag();
                int position = docA.getItemPosByAid(id);
                TaskDoc x = docA.getItem(position);
                if (add) {
                    docA.removeNOAnim(position);
                } else {
                    if (TextUtils.isEmpty(x.getPath())) {
                        showProgressDialog();
                        // this.id is the activity's record id. The lambda's local id holds the
                        // attachment tag.
                        new DelApdU(this.id, x.getHash(), "deal").execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {
                                docA.removeNOAnim(position);
                                // Marks the result OK so the caller knows the record changed, even
                                // if the user leaves without saving.
                                setResult(RESULT_OK);
                            }

                            @Override
                            public void onCompleted() {
                                hideProgressDialog();
                                super.onCompleted();
                            }
                        });
                    } else {
                        docA.removeNOAnim(position);
                    }
                }
            }
        });
        fujian.setAdapter(docA);
    }

    private void bendiOpen(TaskDoc y) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(y.getPath()));
        String ext = y.getFmt().toLowerCase();
        if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png")) {
            intent.setDataAndType(uri, "image/*");
        } else if (ext.equals("pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (ext.equals("doc") || ext.equals("docx")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else {
            intent.setDataAndType(uri, "*/*");
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showToast(getString(R.string.pan_no_resm), 2);
        }
    }

    /**
     * The zhedie case works only in detail mode. Every other case is ignored in detail mode, which
     * makes the screen read-only.
     */
    @OnClick({R.id.type_layout, R.id.save, R.id.name_layout, R.id.select_layout, R.id.chengjiao_layout,
            R.id.mark_layout, R.id.begin_layout, R.id.end_layout, R.id.menu_upload, R.id.arrow_name, R.id.zhedie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhedie:
                if (detail) {
                    // close2 true means the attachment list is collapsed. Each tap flips the flag,
                    // the icon and the list's visibility together.
                    if (close2) {
                        close2 = false;
                        zhedie.setImageResource(R.drawable.kaohe_zhankai);
                        fujian.setVisibility(View.VISIBLE);

                    } else {
                        close2 = true;
                        zhedie.setImageResource(R.drawable.kaohe_shouqi);
                        fujian.setVisibility(View.GONE);

                    }
                }
                break;
            case R.id.type_layout:
                if (!detail && titleList != null) {
                    Intent intent = new Intent(mContext, TargetTypeSelectActivity.class);
                    intent.putParcelableArrayListExtra("beanList", titleList);
                    startActivityForResult(intent, REQUEST_SELECT_TYPE);
                }
                break;
            case R.id.save:
                // The mode picks the save path: TYPE_ADD creates a record and TYPE_EDIT updates
                // the loaded one.
                if (!detail) {
                    if (type == TYPE_ADD) {
                        save2(true);
                    } else if (type == TYPE_EDIT) {
                        save2(false);
                    }
                }
                break;
            case R.id.name_layout:
                // Disabled in edit mode as well as detail mode. close starts false, so the first
                // tap takes the else branch, sets close to true and hides the client select row.
                // The second tap shows it again.
                if (!detail && !edit) {
                    if (close) {
                        close = false;
                        arrowName.setImageResource(R.drawable.kaohe_zhankai);
                        selectLayout.setVisibility(View.VISIBLE);
                        selectLine.setVisibility(View.VISIBLE);
                    } else {
                        close = true;
                        arrowName.setImageResource(R.drawable.arrow_right);
                        selectLayout.setVisibility(View.GONE);
                        selectLine.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.select_layout:
                if (!detail) {
                    // PickClientActivity returns the chosen name as the "result" extra, which
                    // onActivityResult puts into etName.
                    startActivityForResult(new Intent(mContext, PickClientActivity.class), REQUEST_SELECT_KEHU);
                }
                break;
            case R.id.chengjiao_layout:
                if (!detail) {
                    selectTime();
                }
                break;
            case R.id.mark_layout:
                if (!detail) {
                    // Passes the current mark text and a "mark" flag to MubiaoDesc. The edited
                    // text comes back as the "data" extra under REQUEST_MARK.
                    startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", etMark.getText().toString()).putExtra("mark", true), REQUEST_MARK);
                }
                break;
            case R.id.begin_layout:
                if (!detail) {
                    selectBegin();
                }
                break;
            case R.id.end_layout:
                if (!detail) {
                    selectEnd();
                }
                break;
            case R.id.menu_upload:
                if (!detail) {
                    // Opens a chooser for any openable content. The chosen uri is handled under
                    // FILE_SELECT_CODE in onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.please_select)), FILE_SELECT_CODE);
                    } catch (ActivityNotFoundException ex) {
                        showToast(getString(R.string.pan_no_resm), 2);
                    }
                }
                break;

        }
    }
    Date timeDate;
    /**
     * Closes the keyboard so it does not cover the picker. The picker allows years 2016 to 2099
     * and starts at the previously picked date, or at now if none was picked. selectEnd and
     * selectBegin follow the same steps and differ only in which Date field and label pair they
     * update.
     */
    public void selectTime() {
        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (timeDate != null) {
            pvTime.setTime(timeDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date1 -> {
            // Storing the date here is what save2 checks and sends. The label text is only for
            // display.
            timeDate = date1;
            etChengjiao.setText(simpleDateFormat2.format(date1) + " " + TimeE.getWeekOfDate(mContext, date1) + " " + simpleDateFormat3.format(date1));
            tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    Date endDate;

    public void selectEnd() {
        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (endDate != null) {
            pvTime.setTime(endDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }

        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date1 -> {
            endDate = date1;
            etEnd.setText(simpleDateFormat2.format(date1) + " " + TimeE.getWeekOfDate(mContext, date1) + " " + simpleDateFormat3.format(date1));
            tvEnd.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    Date beginDate;

    public void selectBegin() {
        DeviceUtil.keyboardClose(mContext);

        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (beginDate != null) {
            pvTime.setTime(beginDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date1 -> {
            beginDate = date1;
            etBegin.setText(simpleDateFormat2.format(date1) + " " + TimeE.getWeekOfDate(mContext, date1) + " " + simpleDateFormat3.format(date1));
            tvBegin.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    /**
     * close tracks the name row's select toggle, and close2 tracks the attachment list's collapse
     * state.
     */
    boolean close = false;
    boolean close2 = false;

    /**
     * Loads the record for id and fills every field. It also records tag and the three dates so
     * that save2 can validate and resend them unchanged. It runs on opening edit or detail mode,
     * and again after a successful edit from the detail screen.
     */
    private void setData() {
        new DspDealPlanU(id).execute(new BaseSubscriber<ChengJiao>(mContext) {
            @Override
            public void onResponseSuccess(ChengJiao cheng) {

                etMoney.setText(cheng.getMoney() + " ");
                // Sets tag and checks the first bean with the same tag, then stops. If titleList
                // has not arrived yet, the classification callback in onCreate fills etType
                // instead.
                tag = cheng.getTag();
                for (TargetTypeSelectActivity.Bean bean : titleList) {
                    if (cheng.getTag() == bean.getTag()) {
                        etType.setText(bean.getTagName());
                        bean.setChecked(true);
                        break;
                    }
                }
                etMark.setText(cheng.getMark());
                // In detail mode an empty mark is shown as a single space.
                if (TextUtils.isEmpty(cheng.getMark()) && detail) {
                    etMark.setText(" ");
                }
                etBiaoti.setText(cheng.getHetong_biaoti());
                etBianhao.setText(cheng.getHetongBianhao());
                // Each server time value is passed straight to Date, which reads it as epoch
                // milliseconds. The three dates are stored so the pickers and save2 start from the
                // loaded values.
                Date date0 = new Date(cheng.getTime());
                timeDate = date0;
                etChengjiao.setText(simpleDateFormat2.format(date0) + " " + TimeE.getWeekOfDate(mContext, date0) + " " + simpleDateFormat3.format(date0));
                Date date1 = new Date(cheng.getBegin());
                beginDate = date1;
                etBegin.setText(simpleDateFormat2.format(date1) + " " + TimeE.getWeekOfDate(mContext, date1) + " " + simpleDateFormat3.format(date1));
                Date date2 = new Date(cheng.getEnd());
                endDate = date2;
                etEnd.setText(simpleDateFormat2.format(date2) + " " + TimeE.getWeekOfDate(mContext, date2) + " " + simpleDateFormat3.format(date2));
                etName.setText(cheng.getName());
                et_guishu.setText(cheng.getUserName());
                tvName.setTextColor(getResources().getColor(R.color.text7));
                tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
                tvBegin.setTextColor(getResources().getColor(R.color.text7));
                tvEnd.setTextColor(getResources().getColor(R.color.text7));
                tvType.setTextColor(getResources().getColor(R.color.text7));
                tvMoney.setTextColor(getResources().getColor(R.color.text7));
                tvMark.setTextColor(getResources().getColor(R.color.text7));
                tvBiaoti.setTextColor(getResources().getColor(R.color.text7));
                tvBianhao.setTextColor(getResources().getColor(R.color.text7));

                // Replaces the attachment list with the record's attachments.
                docA.setList(cheng.getApd());
                // The edit and delete menu appears only in detail mode, and only when the record's
                // eid matches the eid stored by SPHelper.
                if (cheng.getEid().equals(SPHelper.getEid()) && detail) {
                    // Each tap shows or hides bg2 depending on whether the menu is open, refills
                    // the two menu entries and toggles the menu.
                    addTitleRightView2(BaseActionBarActivity.getDefaultImageView(mContext, R.drawable.per_right_more), v -> {
                        if (!feedContextMenuM1.isContextMenuShowing()) {
                            AnimUtil.animShowShort(bg2);
                            new Handler().postDelayed(() -> bg2.setVisibility(View.VISIBLE), 100);
                        } else {
                            hideBg();
                        }
                        listNotice1.clear();
                        listNotice1.add(new ContextMenu(getString(R.string.edit), false, true, R.drawable.per_pop_edit));
                        listNotice1.add(new ContextMenu(getString(R.string.delete), false, true, R.drawable.per_pop_delete));
                        feedContextMenuM1.toggleContextMenuFromView(v, 1, true, true, listNotice1, (parent, view2, position, id1) -> {
                            feedContextMenuM1.hideContextMenu();
                            hideBg();
                            // The tapped entry is identified by comparing its display name with
                            // the edit and delete strings.
                            if (listNotice1.get(position).getName().equals(getString(R.string.edit))) {
                                // Editing opens a new instance of this screen in TYPE_EDIT mode. A
                                // RESULT_OK under REQUEST_EDIT then reloads this view through
                                // setData.
                                startActivityForResult(ChengJiaoMain.getIntent(mContext, TYPE_EDIT, id), REQUEST_EDIT);
                            } else if (listNotice1.get(position).getName().equals(getString(R.string.delete))) {
                                // Deletion needs confirmation. On success this screen returns
                                // RESULT_OK and closes.
                                DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                                    new DelDealPlanU(id).execute(new BSubscriber3(mContext) {
                                        @Override
                                        public void onResponseSuccess() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                                });
                            }
                        });
                    });
                }
            }
        });
    }

    /**
     * The checks run in a fixed order, and the first failure shows its hint and stops. The name,
     * contract title and number must be non-empty and at most 20 characters. For example, a
     * 21-character name gets the same hint as an empty one. The deal time, money, type, begin date
     * and end date are also required.
     */
    public void save2(boolean add) {
        String titles = etName.getText().toString();
        String value = etMoney.getText().toString();
        String mark = etMark.getText().toString();
        String biaoti = etBiaoti.getText().toString();
        String bianhao = etBianhao.getText().toString();
        if (TextUtils.isEmpty(titles)) {
            showToast(getString(R.string.chengjiao_kehumingcheng_hint), 1);
        } else if (titles.length() > 20) {
            showToast(getString(R.string.chengjiao_kehumingcheng_hint), 1);
        } else if (timeDate == null) {
            showToast(getString(R.string.chengjiao_riqi_hint), 1);
        } else if (TextUtils.isEmpty(value)) {
            showToast(getString(R.string.per_add_money_hint), 1);
        } else if (tag == -1) {
            showToast(getString(R.string.chengjiao_shouruleixing_hint), 1);
        } else if (TextUtils.isEmpty(biaoti)) {
            showToast(getString(R.string.chengjiao_hetongbiaoti_hint), 1);
        } else if (biaoti.length() > 20) {
            showToast(getString(R.string.chengjiao_hetongbiaoti_hint), 1);
        } else if (TextUtils.isEmpty(bianhao)) {
            showToast(getString(R.string.chengjiao_hetongbianhao_hint), 1);
        } else if (bianhao.length() > 20) {
            showToast(getString(R.string.chengjiao_hetongbianhao_hint), 1);
        } else if (beginDate == null) {
            showToast(getString(R.string.per_add_begin_hint), 1);
        } else if (endDate == null) {
            showToast(getString(R.string.per_add_end_hint), 1);
        } else {
            // A begin date equal to the end date is accepted. Only a begin strictly after the end
            // is rejected.
            if (beginDate.after(endDate)) {
                showToast(getString(R.string.attend_date_order_wrong), 1);
            } else {
                if (add) {

                    showProgressDialog();
                    // Commas are removed from the money, so "1,234,567" is sent as "1234567".
                    // Dates are sent as epoch seconds, so a getTime() of 1500000000000 ms becomes
                    // 1500000000.
                    AddDealPlanU addDealPlanU = new AddDealPlanU(titles, value.replace(",",""), tag, mark, biaoti, bianhao, timeDate.getTime() / 1000,
                            beginDate.getTime() / 1000, endDate.getTime() / 1000);
                    addDealPlanU.execute(new BaseSubscriber<AddDealPlanU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(AddDealPlanU.Response data) {
                            // The new record's id must be stored before addAppends runs, because
                            // every upload attaches to id. In add mode all rows are local files,
                            // so every row is uploaded.
                            if (docA.getItemCount() > 0) {
                                ChengJiaoMain.this.id = data.getPpid();
                                List<File> mAppendList = new ArrayList<>();
                                for (int i = 0; i < docA.getItemCount(); i++) {
                                    File file = new File(docA.getItem(i).getPath());
                                    mAppendList.add(file);
                                }
                                addAppends(0, mAppendList);
                            } else {
                                editSuccess();
                            }
                        }

                        @Override
                        public void onErrorCode(int code) {
                            showToast(code + "", 1);
                            super.onErrorCode(code);
                            hideProgressDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            hideProgressDialog();
                        }
                    });


                } else {
                    showProgressDialog();
                    SetDealPlanU setDealPlanU = new SetDealPlanU(titles, value.replace(",",""), tag, mark, biaoti, bianhao, timeDate.getTime() / 1000,
                            beginDate.getTime() / 1000, endDate.getTime() / 1000);
                    setDealPlanU.setDid(id);
                    setDealPlanU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            // When editing, only rows with a local path are uploaded, because rows
                            // without one are already on the server.
                            List<TaskDoc> list2 = new ArrayList<>();
                            for (int i = 0; i < docA.getItemCount(); i++) {
                                TaskDoc x = docA.getItem(i);
                                if (!TextUtils.isEmpty(x.getPath())) {
                                    list2.add(x);
                                }
                            }
                            if (list2.size() <= 0) {
                                editSuccess();
                            } else {
                                List<File> mAppendList = new ArrayList<>();
                                for (int i = 0; i < list2.size(); i++) {

                                    File file = new File(list2.get(i).getPath());
                                    mAppendList.add(file);
                                }
                                addAppends(0, mAppendList);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            hideProgressDialog();
                        }

                        @Override
                        public void onErrorCode(int code) {
                            super.onErrorCode(code);
                            hideProgressDialog();
                        }

                    });
                }
            }
        }


    }

    /**
     * Uploads the files one after another by recursion. With two files: index 0 uploads, its
     * success calls index 1, then index 2 is not below size 2, so editSuccess runs. On an error
     * the progress dialog is hidden and no further files are sent.
     */
    private void addAppends(int index, List<File> appendList) {
        if (index >= appendList.size()) {
            editSuccess();
            return;
        }
        new AddAppendU(id, "deal", appendList.get(index).getName(), appendList.get(index)).execute(new BSubscriber3(mContext) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideProgressDialog();
            }

            @Override
            public void onResponseSuccess() {
                addAppends(index + 1, appendList);
            }
        });
    }

    /**
     * The toast picks the add or edit message from the edit flag. The 500 ms delay keeps the toast
     * visible before the screen returns RESULT_OK and finishes.
     */
    private void editSuccess() {
        hideProgressDialog();
        showToast(!edit ? getString(R.string.chengjiao_add_success) : getString(R.string.chengjiao_edit_success), 1);
        new Handler().postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
        }, 500);
    }

    /**
     * Request codes for the child activities. They do not clash with each other or with
     * FILE_SELECT_CODE (6).
     */
    private static final int REQUEST_SELECT_KEHU = 3;
    private static final int REQUEST_SELECT_TYPE = 4;
    private static final int REQUEST_MARK = 5;
    private static final int REQUEST_EDIT = 7;

    /**
     * Each branch handles one request code and only applies a result when resultCode is RESULT_OK.
     * All but the file and edit branches also require non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_KEHU && resultCode == RESULT_OK && data != null) {
            etName.setText(data.getStringExtra("result"));
            tvName.setTextColor(getResources().getColor(R.color.text7));
        } else if (requestCode == REQUEST_SELECT_TYPE && resultCode == RESULT_OK && data != null) {
            tvType.setTextColor(getResources().getColor(R.color.text7));
            TargetTypeSelectActivity.Bean bean2 = data.getParcelableExtra("bean");
            etType.setText(bean2.getTagName());
            // Stores the picked tag for save2, then rewrites every bean's checked flag so that
            // only beans with this tag are checked the next time the picker opens.
            tag = bean2.getTag();
            for (TargetTypeSelectActivity.Bean bean : titleList) {
                if (bean2.getTag() == bean.getTag()) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
        } else if (requestCode == REQUEST_MARK && resultCode == RESULT_OK && data != null) {
            etMark.setText(data.getStringExtra("data"));
            tvMark.setTextColor(getResources().getColor(R.color.text7));
        } else if (requestCode == FILE_SELECT_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Picks the path helper by SDK level. KITKAT is API 19, so devices at 19 or above use
            // getPath4.
            boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            String path;
            if (isKitKat) {
                path = FragmentPanSecond.getPath4(mContext, uri);
            } else {
                path = FragmentPanSecond.getPath(mContext, uri);
            }
            // The file must have a supported extension, be at most 50 * 1024 * 1024 = 52,428,800
            // bytes and not be empty. The first check that fails shows its toast and the file is
            // not added.
            if (!MyConstants.typeSupportMeet(FileUtil1.getFileExtension(path).toLowerCase())) {
                showToast(getString(R.string.pan_file_type_retry), 2);
            } else if (FileUtil1.getFileSize(path) > 50 * 1024 * 1024) {
                showToast(getString(R.string.pan_file_size50), 2);
            } else if (FileUtil1.getFileSize(path) <= 0) {
                showToast(getString(R.string.pan_file_empty), 2);
            } else {
                // A new local row has both its path and its downurl set to the file path. The
                // non-empty path marks it for upload in save2 and for local opening and removal in
                // the list listeners.
                TaskDoc mDoc = new TaskDoc();
                mDoc.setPath(path);
                mDoc.setDownurl(path);
                mDoc.setSize(FileUtil1.getFileSize(path));
                mDoc.setFmt(FileUtil1.getFileExtension(path));
                mDoc.setName(FileUtil1.getFileName(path));
                docA.addItem(mDoc);
            }
        } else if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // Passes the edit on to this screen's caller and reloads the shown record with the
            // saved values.
            setResult(RESULT_OK);
            setData();
        }
    }
}
