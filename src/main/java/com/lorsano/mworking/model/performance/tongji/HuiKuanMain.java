/*
 * Drives a form that records a list of pay-plan rows for one client deal, in add, edit or detail
 * mode as chosen by the "type" extra. onCreate binds the views and loads the tag choices into
 * list2. In edit and detail mode it then fetches the saved record through setData; in add mode it
 * leaves the form blank. Rows are HuikuanItem views in layout1 built by test, and each row's
 * localId is added to a request-code base so onActivityResult can send picked files, tags and
 * notes back to that row. save2 validates the form and sends one create or update request per row,
 * addAppends uploads that row's files one after another, and editSuccess closes the screen with
 * RESULT_OK after the last row finishes.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorsano.mworking.model.performance.kaohe.TargetTypeSelectActivity;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.FileUtil1;
import library.util.TimeUtil;

import mvp.model.bean.category.Classification;
import mvp.model.bean.performance.DealEntity;
import mvp.model.bean.performance.HuiKuan;
import mvp.model.bean.task.TaskDoc;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.performance.AddPayPlanU;
import mvp.usecase.domain.performance.DelPayPlanU;
import mvp.usecase.domain.performance.DspPayPlanU;
import mvp.usecase.domain.performance.SetPayPlanU;
import mvp.usecase.domain.task.AddAppendU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.MyConstants;

public class HuiKuanMain extends BaseBackActionBar
{
    /**
     * Builds the launch intent. type should be TYPE_ADD, TYPE_EDIT or TYPE_DETAIL; id is read only
     * in edit and detail mode, where it names the record to load.
     */
    public static Intent getIntent(Context context, int type, String id)
    {
        Intent intent= new Intent(context,HuiKuanMain.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        return intent;
    }
    /**
     * Mode values carried in the "type" extra; onCreate falls back to TYPE_ADD when the extra is
     * absent.
     */
    public static final int TYPE_ADD=1;
    public static final int TYPE_EDIT=2;
    public static final int TYPE_DETAIL=3;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    TextView etName;
    @Bind(R.id.arrow_name)
    ImageView arrowName;
    @Bind(R.id.name_layout)
    LinearLayout nameLayout;
    @Bind(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @Bind(R.id.et_chengjiao)
    TextView etChengjiao;
    @Bind(R.id.arrow_chengjiao)
    ImageView arrowChengjiao;
    @Bind(R.id.chengjiao_layout)
    LinearLayout chengjiaoLayout;
    @Bind(R.id.chaijie_line)
    View chaijieLine;
    @Bind(R.id.huikuan_add)
    ImageView huikuanAdd;
    @Bind(R.id.huikuan_layout)
    LinearLayout huikuanLayout;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.bottom_2layout)
    LinearLayout bottom2layout;
    @Bind(R.id.bg2)
    FrameLayout bg2;
    /**
     * Request codes for the client and deal pickers. They are at or below descRequestBase, so the
     * per-row checks in onActivityResult, which need codes above 10, never claim them.
     */
    final int REQUEST_SELECT_CLIENT =8 ;
    final int REQUEST_SELECT_CHANGJIAO =9 ;
    int mode = 0;
    String id = "";//唯一标识
    /**
     * Flags that mirror mode, with at most one set by onCreate. Row setup and row deletion in test
     * branch on these flags rather than on mode.
     */
    boolean add = false;
    boolean detail = false;
    boolean edit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_huikuan_main);
        ButterKnife.bind(this);
        mode =getIntent().getIntExtra("type",TYPE_ADD);//获取进入的模式
        init();
        // Fetches the tag choices asynchronously. The same list2 object is handed to every row
        // through setList, including rows built before this reply arrives.
        new ClassificationU("dealpay").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                for (Classification c: data
                        ) {
                    list2.add(new TargetTypeSelectActivity.Bean(c.getTag(),false,c.getName()));
                }
            }
        });
        if(mode ==TYPE_EDIT)//如果是编辑
        {
            setActionbarTitle(getString(R.string.title_huikuan_edit));
            save.setText(R.string.save);
            // The client cannot be changed in edit mode, so its arrow is hidden and the field is
            // disabled.
            arrowName.setVisibility(View.GONE);
            etName.setEnabled(false);
            edit= true;
            id = getIntent().getStringExtra("id");
            setData();
        }
        else if(mode == TYPE_DETAIL)
        {
            id = getIntent().getStringExtra("id");
            setActionbarTitle(getString(R.string.title_huikuan_detail));
            detail = true;
            // Tapping the dim overlay closes the overflow menu if it is open and fades the overlay
            // out.
            bg2.setOnClickListener(v -> {
                if(feedContextMenuM1.isContextMenuShowing()){
                    feedContextMenuM1.hideContextMenu();
                }
                hideBg();
            });
            setData();
            setDetail();
        }
        else if(mode == TYPE_ADD)//添加模式
        {
            setActionbarTitle(getString(R.string.title_huikuan_add));
            save.setText(R.string.ask_submit);
            add = true;
        }
    }

    private void init() {
        // Turns the client label to text7 once a client name is present and back to text3 when it
        // is cleared. This applies whether the text comes from the picker or from setData.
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
                if(s.length()>0)
                {
                    tvName.setTextColor(getResources().getColor(R.color.text7));
                }
                else
                {
                    tvName.setTextColor(getResources().getColor(R.color.text3));

                }
            }
        });
    }

    /**
     * Makes the form read-only: the arrows, the bottom save bar, the add section and its divider
     * are hidden. The scroll view is stretched to fill the screen now that the bottom bar is gone.
     */
    private void setDetail() {
        arrowChengjiao.setVisibility(View.GONE);
        arrowName.setVisibility(View.GONE);
        bottom2layout.setVisibility(View.GONE);
        scrollview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        etName.setEnabled(false);
        huikuanLayout.setVisibility(View.GONE);
        chaijieLine.setVisibility(View.GONE);
        tvName.setTextColor(getResources().getColor(R.color.text7));
        tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
    }

    /**
     * Loads the record for id and rebuilds the whole form from it. It runs on open in edit and
     * detail mode, and again after an edit screen returns RESULT_OK.
     */
    private void setData() {
        new DspPayPlanU(id).execute(new BaseSubscriber<HuiKuan>(mContext) {
            @Override
            public void onResponseSuccess(HuiKuan data) {
                // The edit and delete menu is offered only in detail mode, and only when the
                // record's employee id matches the current user's id from SPHelper.
                if(data.getEmployee_id().equals(SPHelper.getEid())&&detail) {
                    addTitleRightView2(BaseActionBarActivity.getDefaultImageView(mContext, R.drawable.per_right_more), v ->
                    {
                        if (!feedContextMenuM1.isContextMenuShowing()) {
                            // The overlay fades in and is set VISIBLE 100 ms later; hideBg
                            // reverses this, setting it GONE after 300 ms.
                            AnimUtil.animShowShort(bg2);
                            new Handler().postDelayed(() -> {
                                bg2.setVisibility(View.VISIBLE);
                            }, 100);
                        } else {
                            hideBg();
                        }
                        // The menu list is rebuilt on each tap, so it holds exactly edit and then
                        // delete.
                        listNotice1.clear();
                        listNotice1.add(new ContextMenu(getString(R.string.edit), false, true, R.drawable.per_pop_edit));
                        listNotice1.add(new ContextMenu(getString(R.string.delete), false, true, R.drawable.per_pop_delete));
                        feedContextMenuM1.toggleContextMenuFromView(v, 1, true, true, listNotice1, (parent, view, position, id1) -> {
                            feedContextMenuM1.hideContextMenu();
                            hideBg();
                            // The chosen item is identified by comparing its label with the
                            // localized edit and delete strings.
                            if(listNotice1.get(position).getName().equals(getString(R.string.edit)))
                            {
                                // Edit reopens this same screen in TYPE_EDIT; its RESULT_OK comes
                                // back as REQUEST_EDIT and triggers a reload.
                                startActivityForResult(HuiKuanMain.getIntent(mContext, TYPE_EDIT, id),REQUEST_EDIT);
                            }
                            else if(listNotice1.get(position).getName().equals(getString(R.string.delete)))
                            {
                                DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                                    // Deletes the whole record by id through setDid, unlike row
                                    // deletion in test, which removes a single row through
                                    // setDpid.
                                    DelPayPlanU delPayPlanU = new DelPayPlanU();
                                    delPayPlanU.setDid(id);
                                    delPayPlanU.execute(new BSubscriber3(mContext) {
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
                etChengjiao.setText(TimeUtil.dateTimeSplitWithPlash(data.getDealts())+getString(R.string.chengjiao_empty)+data.getAmount()+getString(R.string.yuan));
                etName.setText(data.getClient());
                tvName.setTextColor(getResources().getColor(R.color.text7));
                tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
                // Old rows are dropped and count is reset to 1. Reloaded rows then get localIds 1,
                // 2, 3 and so on again, which keeps their request codes in step with
                // onActivityResult.
                layout1.removeAllViews();
                count = 1;
                List<HuiKuan.PayBean> chengList = data.getPay();
                for (int i = 0; i < chengList.size(); i++) {
                    HuiKuan.PayBean cheng = chengList.get(i);
                    test(cheng);
                }
            }
        });
    }
    private static final int REQUEST_SELECT_KEHU = 3;
    private static final int REQUEST_SELECT_TYPE = 4;
    private static final int REQUEST_MARK = 5;
    private static final int FILE_SELECT_CODE = 6;
    private static final int REQUEST_EDIT=7;
    //条目的请求码 = 基数 + 条目的 localId
    final int descRequestBase=10;
    /**
     * Each base leaves room for localIds 1 to 990 before the next base begins. For localId 5, a
     * note request is 15, a tag request 1005 and a file request 2005.
     */
    final int typeRequestBase=1000;
    final int fileRequestBase=2000;
    final int requestBase3000=3000;
    final int requestBase4000=4000;
    /**
     * Tag choices shared with every row; they are filled by the request in onCreate.
     */
    List<TargetTypeSelectActivity.Bean> list2 = new ArrayList<>();
    /**
     * add selects the create-everything path or the edit path. It is passed in by onClick rather
     * than read from the field of the same name.
     */
    public void save2(boolean add){
        String titles =etName.getText().toString();
        String chengjiaoString =etChengjiao.getText().toString();
        // Checks run in order and stop at the first failure. The client name must be present and
        // at most 20 characters, with both cases reusing one hint. Then a deal must be chosen, at
        // least one row must exist, and every row must pass its own check().
        if(TextUtils.isEmpty(titles))
        {
            showToast(getString(R.string.chengjiao_kehumingcheng_hint),1);
        }
        else if(titles.length() > 20)
        {
            showToast(getString(R.string.chengjiao_kehumingcheng_hint),1);
        }
        else if(TextUtils.isEmpty(chengjiaoString))
        {
            showToast(getString(R.string.huikuan_chengjiaoxinxi_hint),1);
        }
        else if(layout1.getChildCount() > 0)
        {
            for(int i=0;i<layout1.getChildCount();i++)
            {
                HuikuanItem x = (HuikuanItem) layout1.getChildAt(i);
                // One failing row stops the save before any request is sent and before the
                // progress dialog appears.
                if(!x.check())
                {
                    return;
                }
            }
            showProgressDialog();
            // finishedCount restarts at 0 on each save so editSuccess counts only this round's
            // rows.
            finishedCount = 0;
            if(add)//添加的情况下
            {
                for(int i=0;i<layout1.getChildCount();i++)
                {
                    HuikuanItem x = (HuikuanItem) layout1.getChildAt(i);
                    HuiKuan.PayBean z = x.getData();
                    // In add mode every row is created against did, the deal picked in
                    // onActivityResult. The row time is divided by 1000 before it is sent.
                    AddPayPlanU addDealPlanU = new AddPayPlanU(did, z.getTime()/1000L, z.getMoney(), z.getTag(), z.getMark());
                    addDealPlanU.execute(new BaseSubscriber<AddPayPlanU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(AddPayPlanU.Response data) {
                            // Once the server returns the new plan id, the row's files are
                            // uploaded under that id, starting at index 0.
                            addAppends(data.getPpid(), 0, x.getFiles(true));
                        }
                        @Override
                        public void onErrorCode(int code) {
                            showToast(code+"",1);
                            super.onErrorCode(code);
                        }
                    });
                }
            }
            else//修改的情况下
            {
                for(int i=0;i<layout1.getChildCount();i++)
                {
                    HuikuanItem x = (HuikuanItem) layout1.getChildAt(i);
                    HuiKuan.PayBean z = x.getData();
                    // In edit mode, rows added on this screen are created under the record id,
                    // while rows loaded from the server are updated in place by their dpid.
                    if(x.isEdit_add()){
                        AddPayPlanU addDealPlanU = new AddPayPlanU(id, z.getTime()/1000L, z.getMoney(), z.getTag(), z.getMark());
                        addDealPlanU.execute(new BaseSubscriber<AddPayPlanU.Response>(mContext) {
                            @Override
                            public void onResponseSuccess(AddPayPlanU.Response data) {
                                addAppends(data.getPpid(), 0, x.getFiles(true));
                            }
                            @Override
                            public void onErrorCode(int code) {
                                showToast(code+"",1);
                                super.onErrorCode(code);
                            }
                        });
                    }
                    else
                    {
                        SetPayPlanU setDealPlanU = new SetPayPlanU(z.getDpid(), z.getTime()/1000L, z.getMoney(), z.getTag(), z.getMark());
                        setDealPlanU.execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {
                                addAppends(z.getDpid(), 0, x.getFiles(false));
                            }
                            @Override
                            public void onErrorCode(int code) {
                                showToast(code+"",1);
                                super.onErrorCode(code);
                            }
                        });
                    }
                }
            }
        }
        else
        {
            // Reached only when layout1 has no rows.
            showToast(getString(R.string.please_add_huikuan),1);
        }
    }

    /**
     * Uploads one row's files strictly one at a time, because each success calls back with index +
     * 1. With two files the calls run with index 0, then 1, then 2, and the last call reaches
     * editSuccess. An empty list finishes at once.
     */
    private void addAppends(String dpid, int index, List<File> file) {
        if(index>=file.size()){
            editSuccess();
            return;
        }
        AddAppendU addAppendU =new AddAppendU(dpid,"dealpay",file.get(index).getName(),file.get(index));
        addAppendU.execute(new BSubscriber3(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed upload hides the progress dialog and ends that row's chain without
                // calling editSuccess, so the screen stays open.
                hideProgressDialog();
            }

            @Override
            public void onResponseSuccess() {
                addAppends(dpid,index+1,file);
            }
        });
    }
    int finishedCount = 0;
    /**
     * Called once per row after all of its files are uploaded. With three rows, the third call
     * makes finishedCount equal the row count, hides the dialog and finishes with RESULT_OK 100 ms
     * later.
     */
    private void editSuccess() {
        finishedCount++;
        if(finishedCount==layout1.getChildCount())
        {
            hideProgressDialog();
            new Handler().postDelayed(() -> {
                setResult(RESULT_OK);
                finish();
            }, 100);

        }
    }
    @OnClick({R.id.save, R.id.name_layout, R.id.chengjiao_layout, R.id.huikuan_add})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.save:
                // In detail mode, save, client and deal taps do nothing.
                if(!detail)
                {
                    if(mode==TYPE_ADD)
                    {
                        save2(true);
                    }
                    else if(mode==TYPE_EDIT)
                    {
                        save2(false);
                    }
                }
                break;
            case R.id.name_layout:
                if(!detail)
                {
                    startActivityForResult(new Intent(mContext,PickClientActivity.class),REQUEST_SELECT_CLIENT);
                }
                break;
            case R.id.chengjiao_layout:
                if(!detail)
                {
                    // A deal can be picked only after a client, and the client name is passed on
                    // to the deal picker.
                    String s = etName.getText().toString();
                    if(TextUtils.isEmpty(s)){
                        showToast(getString(R.string.chengjiao_kehumingcheng_hint),1);
                    }
                    else
                    {
                        startActivityForResult(new Intent(mContext, SelectChengJiao.class).putExtra("client",s),REQUEST_SELECT_CHANGJIAO);
                    }
                }
                break;
            case R.id.huikuan_add:
                // Passing null makes test append a blank new row.
                test(null);
                break;
        }
    }
    String did = "";
    /**
     * The overflow menu built in setData uses this menu and its item list.
     */
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    List<ContextMenu> listNotice1 = new ArrayList<>();
    final void hideBg()
    {
        AnimUtil.animGone2(bg2);
        new Handler().postDelayed(() -> bg2.setVisibility(View.GONE), 300);
    }
    /**
     * Appends one row to layout1, built from data for a loaded row or blank when data is null.
     * count1 fixes this row's localId, so the listeners set here keep using it even after count
     * moves on for later rows.
     */
    final void test(final HuiKuan.PayBean data)
    {
        int count1 = count;
        final HuikuanItem view = new HuikuanItem(mContext,mode);
        if(!detail)
        {
            view.setDeletedListener(v -> {
                // In add mode, or for a blank row, the row exists only on screen, so confirming just removes it.
                if(add||data==null)
                {
                    DialogUtil.d(mContext,getString(R.string.confirm_delete),false,0,0,()->{
                        layout1.removeView(view);
                    });
                }
                else if(edit)
                {
                    // Deleting a saved row in edit mode first removes it on the server by dpid.
                    // The row leaves the screen only if that succeeds, and RESULT_OK tells the
                    // caller the list has changed.
                    DialogUtil.d(mContext,getString(R.string.confirm_delete),false,0,0,()->{
                        DelPayPlanU delPayPlanU =new DelPayPlanU();
                        delPayPlanU.setDpid(data.getDpid());
                        delPayPlanU.execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {
                                setResult(RESULT_OK);
                                layout1.removeView(view);
                            }
                        });
                    });

                }
            });
            view.setDescListener(v -> {
                // The request code carries this row's localId so the note that comes back reaches
                // the right row.
                startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", view.getDesc()).putExtra("mark", true),descRequestBase+count1);
            });
            view.setTypeListener(v -> {
                Intent intent = new Intent(mContext,TargetTypeSelectActivity.class);
                intent.putParcelableArrayListExtra("beanList",view.getTypeList());
                startActivityForResult(intent,typeRequestBase+count1);
            });
            view.setFujianListener(v -> {
                // The system picker accepts any openable content; type and size are checked only
                // when the result returns.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.please_select)), fileRequestBase + count1);
                } catch (ActivityNotFoundException ex) {
                    showToast(getString(R.string.pan_no_resm),2);
                }
            });
        }
        if(detail)
        {
            // In detail mode the row whose dpid equals the intent's "dpid" extra is marked as the
            // target.
            boolean target = data.getDpid().equals(getIntent().getStringExtra("dpid"));
            view.setDetailMode();
            view.setTarget(target);
        }
        view.setList(list2);
        // New rows keep their localId on the view and are flagged edit_add so save2 creates them.
        // Loaded rows carry the localId inside their data instead.
        if(add||data==null){
            view.setLocalId(count1);
            view.setEdit_add(true);
        }
        else if(edit||detail){
            if(data!=null) {
                data.setLocalId(count1);
                view.setData(data);
            }
        }
        layout1.addView(view);
        // Advancing count gives the next row a fresh localId and fresh request codes.
        count++;
    }
    int count = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_SELECT_CHANGJIAO&&resultCode==RESULT_OK && data!=null)
        {
            DealEntity dealEntity = data.getParcelableExtra("dealEntity");
            // The deal picker's time is multiplied by 1000 before formatting. Its did is kept so
            // rows can be created against it in add mode.
            etChengjiao.setText(TimeUtil.dateTimeSplitWithPlash(dealEntity.getDealts()*1000L)+" 成交 "+dealEntity.getAmount()+getString(R.string.yuan));
            tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
            did = dealEntity.getDid();
        }
        else if(requestCode==REQUEST_SELECT_CLIENT&&resultCode==RESULT_OK && data!=null)
        {
            String result =data.getStringExtra("result");
            etName.setText(result);
        }
        else if(requestCode==REQUEST_EDIT&&resultCode==RESULT_OK)
        {
            // Passes the edit result on to this screen's caller and reloads the record.
            setResult(RESULT_OK);
            setData();
        }
        else if(requestCode>fileRequestBase&&resultCode==RESULT_OK&&data!=null)
        {
            int localId = requestCode - fileRequestBase;
            for (int i = 0; i < layout1.getChildCount(); i++) {
                HuikuanItem x = (HuikuanItem) layout1.getChildAt(i);
                if(x.getLocalId()==localId)
                {
                    Uri uri = data.getData();
                    // The content Uri is turned into a file path by a different helper on KitKat
                    // and later than on older releases.
                    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
                    String path  =null;
                    if(isKitKat)
                    {
                        path = FragmentPanSecond.getPath4(mContext,uri);
                    }
                    else
                    {
                        path = FragmentPanSecond.getPath(mContext,uri);
                    }
                    // The file must have a supported extension, be at most 50 MiB (52,428,800
                    // bytes) and not be empty. Any failure shows a toast and the file is not
                    // added.
                    if(!MyConstants.typeSupportMeet(FileUtil1.getFileExtension(path).toLowerCase()))
                    {
                        showToast(getString(R.string.pan_file_type_retry),2);
                        return;
                    }
                    if(FileUtil1.getFileSize(path)>50*1024*1024)
                    {
                        showToast(getString(R.string.pan_file_size50),2);
                        return;
                    }
                    if(FileUtil1.getFileSize(path)<=0)
                    {
                        showToast(getString(R.string.pan_file_empty),2);
                        return;
                    }
                    // The local path is used as both the path and the download url of the
                    // attachment.
                    TaskDoc mDoc = new TaskDoc();
                    mDoc.setPath(path);
                    mDoc.setDownurl(path);
                    mDoc.setSize(FileUtil1.getFileSize(path));
                    mDoc.setFmt(FileUtil1.getFileExtension(path));
                    mDoc.setName(FileUtil1.getFileName(path));
                    x.addFile(mDoc);
                    break;
                }
            }
        }
        else if(requestCode>typeRequestBase&&resultCode==RESULT_OK&&data!=null)
        {
            int localId = requestCode - typeRequestBase;
            for (int i = 0; i < layout1.getChildCount(); i++) {
                HuikuanItem x = (HuikuanItem) layout1.getChildAt(i);
                if(x.getLocalId()==localId)
                {
                    // The selected tag comes back as a parcelable "bean" and replaces the row's
                    // current tag.
                    TargetTypeSelectActivity.Bean bean = data.getParcelableExtra("bean");
                    x.setType(bean);
                    break;
                }
            }
        }
        else if(requestCode>descRequestBase&&resultCode==RESULT_OK&&data!=null)
        {
            int localId = requestCode - descRequestBase;
            for (int i = 0; i < layout1.getChildCount(); i++) {
                HuikuanItem x = (HuikuanItem) layout1.getChildAt(i);
                if(x.getLocalId()==localId)
                {
                    // The edited note text comes back in the "data" extra, the same key used to
                    // send it.
                    x.setDesc(data.getStringExtra("data"));
                    break;
                }
            }
        }
    }
}
