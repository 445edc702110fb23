/*
 * Shows and edits one HuiKuan.PayBean as a form row: a date chosen from a picker, a
 * comma-formatted money amount, a type tag chosen from a list, a mark text and a list of file
 * attachments. The int constructor picks add, edit or detail mode before init() inflates the
 * layout, binds the views and builds the attachment adapter. The host then supplies the type
 * options (setList/setList2), fills the row (setData or setLocalId) and attaches click listeners.
 * It reads the result with check() followed by getData(). The fields chatter, titleList, timeDate,
 * type and docA hold the shared state that all of these methods read and write.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.pan.Show;
import com.lorsano.mworking.model.performance.kaohe.TargetTypeSelectActivity;
import com.lorsano.mworking.model.performance.mubiao.edit.PerEditBase;
import com.lorsano.mworking.model.task.TaskDocAdapter;
import com.lorsano.mworking.test.TimeE;
import com.bigkoo.pickerview.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.DeviceUtil;
import library.util.ToastUtil;

import mvp.model.bean.performance.HuiKuan;
import mvp.model.bean.task.TaskDoc;
import mvp.usecase.domain.task.DelApdU;
import mvp.usecase.net.BSubscriber3;

public class HuikuanItem extends LinearLayout {

    @Bind(R.id.title_info)  TextView           titleInfo;
    @Bind(R.id.delete)      ImageView          delete;
    @Bind(R.id.tv_chengjiao)TextView           tvChengjiao;
    @Bind(R.id.et_chengjiao)TextView           etChengjiao;
    @Bind(R.id.arrow_chengjiao)ImageView       arrowChengjiao;
    @Bind(R.id.chengjiao_layout)LinearLayout   chengjiaoLayout;

    @Bind(R.id.tv_money)    TextView           tvMoney;
    @Bind(R.id.et_money)    EditText           etMoney;
    @Bind(R.id.money_layout)LinearLayout       moneyLayout;

    @Bind(R.id.tv_type)     TextView           tvType;
    @Bind(R.id.et_type)     TextView           etType;
    @Bind(R.id.arrow_type)  ImageView          arrowType;
    @Bind(R.id.type_layout) LinearLayout       typeLayout;

    @Bind(R.id.tv_mark)     TextView           tvMark;
    @Bind(R.id.et_mark)     TextView           etMark;
    @Bind(R.id.arrow_mark)  ImageView          arrowMark;
    @Bind(R.id.mark_layout) LinearLayout       markLayout;

    @Bind(R.id.menu_upload) ImageView          menuUpload;
    @Bind(R.id.fujian_layout)RelativeLayout    fujianLayout;
    @Bind(R.id.fujian)      RecyclerView       fujian;
    @Bind(R.id.zhedie)      ImageView          zhedie;
    @Bind(R.id.dangqianhuikuan)TextView        dangqianhuikuan;
    @Bind(R.id.com_fujian)      TextView        com_fujian;


    /**
     * The bean behind the row. init creates it only in add or edit mode, setData replaces it with
     * the caller's own object, and setLocalId creates it when absent. Until then, getLocalId,
     * getDesc, setDesc, setType and getData cannot run.
     */
    HuiKuan.PayBean chatter;

    /**
     * Mode flags, set only by the int constructor (1 add, 2 edit, 3 detail); the AttributeSet
     * constructors leave all three false. setDetailMode also sets detail later.
     */
    boolean add=false;
    boolean edit=false;
    boolean detail=false;

    /**
     * Only stored and returned in this class; nothing here reads it to change behaviour.
     */
    boolean edit_add=false;

    View.OnClickListener mDeletedClickListener;
    View.OnClickListener mDescClickListener;
    View.OnClickListener mTypeClickListener;
    View.OnClickListener mFujianClickListener;

    TaskDocAdapter docA;

    long time=0;  //时间戳

    /**
     * -1 means no type has been chosen yet. check() rejects that value, and setData or setType
     * replaces it with the bean's tag.
     */
    int type=-1;  //类型

    //日期格式
    SimpleDateFormat simpleDateFormat2 =new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 =new SimpleDateFormat("HH:mm",Locale.getDefault());

    Context context;

    /**
     * The flags must be set before init runs, because init decides from add||edit whether to
     * create chatter. Any mTag other than 1, 2 or 3 leaves every mode flag false.
     */
    public HuikuanItem(Context context, int mTag) {
        super(context);
        if(mTag == 1){
            add = true;
        }else if(mTag==2){  //edit
            edit = true;
        }else if(mTag==3){ //详情
            detail = true;
        }
        init(context);
    }

    public HuikuanItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HuikuanItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setEdit_add(boolean edit_add){
        this.edit_add = edit_add;
    }

    public boolean isEdit_add(){
        return edit_add;
    }

    /**
     * true while the attachment list is collapsed (fujian GONE). Only the zhedie click in detail
     * mode and setDetailMode change it.
     */
    boolean close2=false;
    /**
     * The four listener setters do nothing once detail is set. A null listener is stored but
     * leaves any listener already on the view in place.
     */
    public void setDeletedListener(OnClickListener l) {
        if(!detail) {
            mDeletedClickListener = l;
            if (null != mDeletedClickListener) delete.setOnClickListener(mDeletedClickListener);
        }
    }
    public void setDescListener(OnClickListener l) {
        if(!detail) {
            mDescClickListener = l;
            if (null != mDescClickListener) markLayout.setOnClickListener(mDescClickListener);
        }
    }
    public void setTypeListener(OnClickListener l) {
        if(!detail) {
            mTypeClickListener = l;
            if (null != mTypeClickListener) typeLayout.setOnClickListener(mTypeClickListener);
        }
    }
    public void setFujianListener(OnClickListener l) {
        if(!detail) {
            mFujianClickListener = l;
            if (null != mFujianClickListener) menuUpload.setOnClickListener(mFujianClickListener);
        }
    }

    /**
     * Needs init to have run, since it uses the bound views and docA. It hides the edit arrows,
     * the upload and delete icons and attachment deletion, and disables the mark and money inputs.
     */
    public void setDetailMode(){
        this.detail = true;
        arrowMark.setVisibility(GONE);
        arrowChengjiao.setVisibility(GONE);
        arrowType.setVisibility(GONE);
        menuUpload.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);

        tvMark.setTextColor(getResources().getColor(R.color.text7));
        tvType.setTextColor(getResources().getColor(R.color.text7));
        tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
            tvMoney.setTextColor(getResources().getColor(R.color.text7));
        etMark.setEnabled(false);
        etMoney.setEnabled(false);
        zhedie.setVisibility(View.VISIBLE);
        close2 = false;
        docA.setDeleteAble(false);
        com_fujian.setVisibility(GONE);
        // The row starts collapsed with the matching icon, so the first zhedie tap expands the
        // attachment list.
        close2 = true;
        zhedie.setImageResource(R.drawable.kaohe_shouqi);
        fujian.setVisibility(GONE);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this row.
     * ButterKnife.bind must come after that step, or the required-view lookups fail.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.wg_huikuan, this, true);
        ButterKnife.bind(this,this);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Strips the commas before reformatting, so text that already has commas is
                // grouped again from its bare digits. The setText call re-enters this watcher with
                // the formatted text, and setSelection then moves the cursor to the end.
                String s = etMoney.getText().toString().trim().replaceAll(",", "");
                if (!PerEditBase.touzi_ed_values22.equals(s)) {
                    etMoney.setText(PerEditBase.addComma(s, etMoney));
                    etMoney.setSelection(PerEditBase.addComma(s, etMoney).length());
                }
                // The label colour follows whether the box has text (text7 when filled, text3 when
                // empty), as the mark label does in setDesc.
                String s2 = editable.toString();
                if(s2.length()>0){
                    tvMoney.setTextColor(getResources().getColor(R.color.text7));
                }else{
                    tvMoney.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });

        initFujian();
        if(add||edit){
            chatter = new HuiKuan.PayBean();
        }
    }
    /**
     * Appends a copy of each bean, so changing checked states here does not touch the caller's
     * list. Repeated calls add to titleList instead of replacing it.
     */
    public void setList(List<TargetTypeSelectActivity.Bean> list){
        for(int i=0;i<list.size();i++) {
            TargetTypeSelectActivity.Bean bean = list.get(i);
            TargetTypeSelectActivity.Bean bean_copy = new TargetTypeSelectActivity.Bean(bean.getTag(), bean.isChecked(), bean.getTagName());
            titleList.add(bean_copy);
        }
    }


    /**
     * 重新设置list,为所有的类型标签赋值
     */
    public void setList2(List<TargetTypeSelectActivity.Bean> list1){
        titleList.clear();
        // Unlike setList, this stores the caller's bean objects themselves, so later setChecked
        // calls change them.
        titleList.addAll(list1);
    }
    ArrayList<TargetTypeSelectActivity.Bean> titleList = new ArrayList<TargetTypeSelectActivity.Bean>();

    /**
     * A null bean is ignored. Otherwise the bean is adopted as-is, so getData and setType write
     * into the caller's object.
     */
    public void setData(HuiKuan.PayBean temBean) {
        if (null!=temBean) {
            int localId = temBean.getLocalId();
            chatter = temBean;
            chatter.setLocalId(localId);
            if(edit||detail) {
                titleInfo.setText(context.getString(R.string.huikuan) + temBean.getLocalId());
            }
            type = temBean.getTag();
            // Marks only the first option whose tag matches and shows its name. Other options keep
            // their earlier checked state; setType is the method that clears them.
            for(TargetTypeSelectActivity.Bean b:titleList){
                if(temBean.getTag() == b.getTag()){
                    b.setChecked(true);
                    etType.setText(b.getTagName());
                    break;
                }
            }
            Date date = new Date(temBean.getTime());
            timeDate = date;
            // The text shows the date as yyyy-MM-dd, then the weekday from TimeE, then HH:mm,
            // separated by spaces.
            etChengjiao.setText(simpleDateFormat2.format((date)) + " " + TimeE.getWeekOfDate(context, date) + " " + simpleDateFormat3.format(date));
            // Setting the text triggers the money watcher, which adds the comma grouping.
            etMoney.setText(temBean.getMoney() + "");

            String desc = temBean.getMark();
            etMark.setText(desc);
            if(!TextUtils.isEmpty(desc)){
                tvMark.setTextColor(getResources().getColor(R.color.text7));
            }else{
                tvMark.setTextColor(getResources().getColor(R.color.text3));
                if (detail){
                    etMark.setText(" "); //防止detail状态突然显示出hint
                }
            }
            // Add mode always starts with an empty attachment list; the other modes show the
            // bean's stored attachments.
            if(add){
                List<TaskDoc> list = new ArrayList<>();
                docA.setList(list);
            }else {
                docA.setList(temBean.getApd());
            }
        }
    }

    public int getLocalId(){
        return chatter.getLocalId();
    }

    public String getDesc(){
        return chatter.getMark();
    }

    public void setDesc(String desc){
        chatter.setMark(desc);
        etMark.setText(desc);
        if(!TextUtils.isEmpty(desc)){
            tvMark.setTextColor(getResources().getColor(R.color.text7));
        }else{
            tvMark.setTextColor(getResources().getColor(R.color.text3));
        }
    }

    public void addFile(TaskDoc taskDoc) {
        if(null!=docA) {
            docA.addItem(taskDoc);
        }
    }
    /**
     * Only attachments with a non-empty local path become Files. Items that exist only on the
     * server are skipped, and an absent adapter yields an empty list.
     */
    public List<File> getFiles(boolean isOneShot) {

        List<File> result = new ArrayList<>();
        if(null!=docA) {
            List<TaskDoc> temList = new ArrayList<>();
            for(int i=0;i<docA.getItemCount();i++){
                TaskDoc docItem =  docA.getItem(i);
                if(!TextUtils.isEmpty(docItem.getPath())){
                    temList.add(docItem);
                }
            }

            if(temList.size()>0){
                for(int i=0;i<temList.size();i++){
                    File file = new File(temList.get(i).getPath());
                    result.add(file);
                }
            }
        }
        return result;
    }

    /**
     * Checks exactly the option whose tag equals bean's and unchecks every other one, so at most
     * one stays selected whenever tags are unique.
     */
    public void setType(TargetTypeSelectActivity.Bean bean){
        this.type = bean.getTag();
        chatter.setTag(type);
        for(TargetTypeSelectActivity.Bean temBean:titleList){
            if(bean.getTag() == temBean.getTag()){
                temBean.setChecked(true);
            }else {
                temBean.setChecked(false);
            }
        }

        tvType.setTextColor(getResources().getColor(R.color.text7));
        etType.setText(bean.getTagName());
    }

    public ArrayList<TargetTypeSelectActivity.Bean> getTypeList(){
        return titleList;
    }

    public HuiKuan.PayBean getData() {
        // Removes the commas and parses an int, so "1,234,567" becomes 1234567. Empty text, a
        // decimal such as "12.5" or a value above 2147483647 throws NumberFormatException, so
        // callers run check() first, which rejects empty text.
        chatter.setMoney(Integer.parseInt(etMoney.getText().toString().replace(",", "")));
        String desc = chatter.getMark();
        // A missing mark, or the literal text "null", is stored as an empty string.
        if(TextUtils.isEmpty(desc) || desc.equals("null")){
            chatter.setMark("");
        }

        return chatter;
    }

    private void initFujian() {
        fujian.setLayoutManager(new LinearLayoutManager(context));

        // Each attachment view's tag holds the id string that getItemPosByAid uses to find its
        // item. A local file opens through bendiOpen. In the other modes, an item without a local
        // path opens through the Show intent using its view URL.
        docA = new TaskDocAdapter(context, v -> {
            if(null != v.getTag()){

                if(add){

                    String id = (String) v.getTag();
                    int itemPosByAid = docA.getItemPosByAid(id);
                    TaskDoc mDoc = docA.getItem(itemPosByAid);
                    bendiOpen(mDoc);
                }else {
                    String downurl = (String) v.getTag();
                    int itemPos = docA.getItemPosByAid(downurl);
                    TaskDoc doc = docA.getItem(itemPos);
                    if (TextUtils.isEmpty(doc.getPath())) {
                        context.startActivity(Show.getTypeIntent(context, doc.getFmt(), null, doc.getViewurl(), doc.getName(), false));
                    } else {
                        bendiOpen(doc);
                    }
                }
            }
        });

        // Add mode and local-only files are removed at once. A file that exists only on the server
        // is first deleted with DelApdU, using the bean's dpid, the file hash and "dealpay".
        docA.setDeleteClickListener(v -> {
            if (null == v.getTag()) return;
                String id = (String) v.getTag();
                int position = docA.getItemPosByAid(id);
                TaskDoc doc = docA.getItem(position);
            if (add){
                docA.removeNOAnim(position);
            }else{
                if (TextUtils.isEmpty(doc.getPath())) {
                    // 正常的删除处理
                    DelApdU useCase = new DelApdU(chatter.getDpid(), doc.getHash(),"dealpay");
                    useCase.execute(new BSubscriber3(context) {
                        @Override
                        public void onResponseSuccess() {
                            // Looks the position up again by id, because the list may have changed
                            // while the request ran. Nothing is removed if the item is gone
                            // (position < 0).
                            int currentPos = docA.getItemPosByAid(id);
                            if (currentPos >= 0) {
                                docA.removeNOAnim(currentPos);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
                } else {
                    docA.removeNOAnim(position);
                }
            }
        });

        fujian.setAdapter(docA);
    }

    private Date timeDate; //成交日期
    /**
     * The picker opens on the previous choice, or on the current time if there is none, and limits
     * the selectable years to the range set below.
     */
    public void selectTime() {
        DeviceUtil.keyboardClose(context); //收起输入法
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);

        if(null!=timeDate){
            pvTime.setTime(timeDate);
        }else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }

        pvTime.setCancelable(true);
        pvTime.setTitle(context.getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener((Date date) -> {
                timeDate = date;
                // The bean gets seconds, not milliseconds: a Date of 1,500,000,000,000 ms is
                // stored as 1,500,000,000. timeDate keeps the full Date for reopening the picker
                // and for check().
                chatter.setTime(date.getTime() / 1000);
                etChengjiao.setText(simpleDateFormat2.format((date)) + " " + TimeE.getWeekOfDate(context, date) + " " + simpleDateFormat3.format(date));
                tvChengjiao.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    /**
     * Tests the fields in a fixed order (date, then money, then type), shows only the first
     * failure as a toast, and returns true only when all three pass.
     */
    public boolean check() {
              boolean check = false;

              String money  = etMoney.getText().toString();
              if(null==timeDate) {
                  ToastUtil.s(context, R.string.huikuan_riqi_hint, Toast.LENGTH_LONG);
              }else if(TextUtils.isEmpty(money)) {
                  ToastUtil.s(context, R.string.per_add_money_hint, Toast.LENGTH_LONG);
              }else if(type==-1){
                  ToastUtil.s(context, R.string.per_add_type_hint, Toast.LENGTH_LONG);
              }else{
                  check = true;
              }
              return check;
    }

    /**
     * Tapping the date row opens the picker except in detail mode. zhedie toggles the attachment
     * list only in detail mode.
     */
    @OnClick({R.id.chengjiao_layout, R.id.zhedie})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chengjiao_layout:
                if(!detail) {
                    selectTime();
                }
                break;
            case R.id.zhedie:
                if (detail) {
                    if (close2) {
                        close2 = false;
                        zhedie.setImageResource(R.drawable.kaohe_zhankai);
                        fujian.setVisibility(VISIBLE);
                    } else {
                        close2 = true;
                        zhedie.setImageResource(R.drawable.kaohe_shouqi);
                        fujian.setVisibility(GONE);
                    }
                }
                break;
        }
    }

    private void bendiOpen(TaskDoc doc) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(doc.getPath()));
        String fmt = doc.getFmt().toLowerCase();
        if (fmt.equals("jpg") || fmt.equals("jpeg") || fmt.equals("png")) {
            intent.setDataAndType(uri, "image/*");
        } else if (fmt.equals("pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (fmt.equals("doc") || fmt.equals("docx")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (fmt.equals("xls") || fmt.equals("xlsx")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (fmt.equals("ppt") || fmt.equals("pptx")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the bean when absent, so it also works in detail mode or on a row built by an
     * AttributeSet constructor. The title is the huikuan string followed by the id.
     */
    public void setLocalId(int localId) {

        if(null==chatter){
            chatter = new HuiKuan.PayBean();
        }

        chatter.setLocalId(localId);

        titleInfo.setText(context.getString(R.string.huikuan)+chatter.getLocalId());
    }

    /**
     * Can only show the dangqianhuikuan view; passing false leaves its visibility unchanged.
     */
    public void setTarget(boolean containTarget){
        if(containTarget){
            dangqianhuikuan.setVisibility(VISIBLE);
        }
    }

}
