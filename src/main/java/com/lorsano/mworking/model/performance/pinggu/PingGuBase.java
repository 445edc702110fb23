/*
 * Loads one performance evaluation by the id passed in the launching intent and shows it either as
 * editable score rows or as read-only detail rows, then posts the entered scores. onCreate sets up
 * a list whose header holds all the bound views, binds them, and calls test(), which fetches the
 * evaluation, fills the header and decides edit mode from its status. test() adds one row per
 * index to layout1 and collects self-scores into helpBeans before calling ziPing, which lays out
 * the self-evaluation part. save() reads the edit rows and posts them with the self-description
 * that onActivityResult fills in from request code 5.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.HelpBean;
import com.lorsano.mworking.model.performance.kaohe.KaoheComA;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.test.TimeE;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.AnimUtil;
import library.util.ShareUtil;
import library.widget.BottomSendMessage;

import mvp.model.bean.performance.PingGu;
import mvp.model.bean.performance.PingGuCreator;
import mvp.model.bean.performance.PingGuIndexs;
import mvp.model.bean.performance.PostIndex;
import mvp.model.bean.performance.ZhiBiao;
import mvp.model.bean.performance.ZhiBiaoItem;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.CmtPerfPlanU;
import mvp.usecase.domain.performance.DspPerActU;
import mvp.usecase.domain.performance.GetPerfMetricU;
import mvp.usecase.domain.performance.SetPerfActU;
import mvp.usecase.net.BSubscriber3;

public class PingGuBase extends BaseBackActionBar{
    XRecyclerView recyclerView;
    @Bind(R.id.add_ziping_layout)
    View add_ziping_layout;
    @Bind(R.id.et_add_ziping)
    TextView et_add_ziping;
    @Bind(R.id.tv_add_ziping)
    TextView tv_add_ziping;
    FrameLayout bg2;
    View bottom_2layout;
    BottomSendMessage mBottomSendView;
    CmtPerfPlanU mReplySendUseCase;
    @Bind(R.id.et_name)
    TextView etName ;
    @Bind(R.id.type1)
    RadioButton type1;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_begin)
    TextView etBegin;
    @Bind(R.id.et_desc)
    TextView etDesc;
    @Bind(R.id.ziping_layout)
    LinearLayout zipingLayout;
    @Bind(R.id.ziping_or)
    TextView zipingOr;
    @Bind(R.id.et_end)
    TextView etEnd;
    @Bind(R.id.type5)
    RadioButton type5;
    @Bind(R.id.tv_beikaoheren)
    TextView tvBeikaoheren;
    @Bind(R.id.tv_beikaoheren_role)
    TextView tvBeikaoherenRole;
    @Bind(R.id.tv_kaoheren)
    TextView tvKaoheren;
    @Bind(R.id.tv_kaoheren_role)
    TextView tvKaoherenRole;
    @Bind(R.id.layout_ziping)
    LinearLayout layoutZiping;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.zongjixiao)
    LinearLayout zongjixiao;
    @Bind(R.id.zongjixiao_score)
    TextView zongjixiaoScore;
    KaoheComA commentA;
    @Bind(R.id.list_title)
    TextView list_title;
    /**
     * Set in test() only when the evaluation allows self-rating (self == 1), is personal (part ==
     * 2) and the current user is the target; passed to every row.
     */
    protected boolean ziPingText = false;
    /**
     * Filled in test() with pairs of index title and parsed self-score, then read by ziPing;
     * entries are only ever appended.
     */
    List<HelpBean> helpBeans = new ArrayList<>();
    /**
     * The "id" extra set here is read back by test() to load the evaluation and by save() to post
     * the scores.
     */
    public static Intent getIntent(Context context,String ppid) {
        Intent intent = new Intent(context, PingGuBase.class);
        intent.putExtra("id",ppid);
        return intent;
    }
    /**
     * Starts the fade through AnimUtil and sets bg2 to GONE 300 ms later, so the backdrop stops
     * taking clicks once hidden.
     */
    protected void hideBg(){
        AnimUtil.animGone2(bg2);
        new Handler().postDelayed(()->{
            bg2.setVisibility(View.GONE);
        }, 300);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_kaohe_detail_comment);
        // Refreshes the cached metric list by removing the "zhibiao" entry and storing the new
        // items. This request and the one in test() run independently, so the cache test() reads
        // depends on what is stored when its response arrives.
        new GetPerfMetricU().execute(new BaseSubscriber<ZhiBiao>(mContext) {
            @Override
            public void onResponseSuccess(ZhiBiao data) {
                if(data!=null&&data.getItem()!=null)
                {
                    ShareUtil.removeSP(mContext,"zhibiao");
                    SPHelper.setZhiBiaoItem(data.getItem());
                }
            }
        });
        bottom_2layout = findViewById(R.id.bottom_2layout);
        bottom_2layout.setVisibility(View.VISIBLE);
        // The save bar is shown by default; test() hides it in detail mode, which keeps save()
        // reachable only when layout1 holds edit rows.
        save = findViewById(R.id.save);
        save.setOnClickListener(view->{
            save();
        });
        bg2 = (FrameLayout) findViewById(R.id.bg2);
        mBottomSendView = (BottomSendMessage) findViewById(R.id.bottom_send_view);
        mBottomSendView.setVisibility(View.GONE);
        recyclerView = (XRecyclerView) findViewById(R.id.content_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(false);
        // The header is inflated without a parent, added to the list, and then bound. Binding must
        // come before test() on the last line, because its callback writes into these bound views.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.ui_pinggu, null);
        recyclerView.addHeaderView(headerView);
        // Created with null data, so the list body shows nothing; all content lives in the header.
        commentA = new KaoheComA(mContext, null);
        recyclerView.setAdapter(commentA);
        ButterKnife.bind(this,headerView);
        // A tap on the backdrop first closes the context menu if it is open, then fades the
        // backdrop out.
        bg2.setOnClickListener(view->{
            if (feedContextMenuM1.isContextMenuShowing()) {
                feedContextMenuM1.hideContextMenu();
            }
            hideBg();
        });
        test();
    }
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    /**
     * Used together to render begin and end as "yyyy-MM-dd weekday HH:mm".
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    List<ContextMenu> listNotice1 = new ArrayList<>();
    /**
     * True whenever status is not 1. It picks the title, the row type, whether the save bar stays
     * visible, and which ziPing branch runs.
     */
    boolean edit = false;
    protected void test() {
        list_title.setVisibility(View.GONE);
        String id = getIntent().getStringExtra("id");
        new DspPerActU(id).execute(new BaseSubscriber<PingGu>(mContext) {
            @Override
            public void onResponseSuccess(PingGu data) {
                PingGu pingGu = data;
                etName.setText(pingGu.getTitle());
                String period = pingGu.getPeriod();
                if(!TextUtils.isEmpty(period)) {
                    // Swaps period codes for Chinese labels in either letter case: Q1 to Q4 become
                    // the four quarters, Y0 the full year, Y1 and Y2 the first and second half.
                    // For example "q2" becomes "第二季度" and "Y1" becomes "上半年". An empty period
                    // leaves the layout's own text.
                    etTime.setText(period.replace("Q1", "第一季度").replace("q1", "第一季度").replace("Q2", "第二季度").replace("q2", "第二季度").replace("Q3", "第三季度").replace("q3", "第三季度").replace("Q4", "第四季度").replace("q4", "第四季度").replace("Y0", "全年").replace("y0", "全年").replace("Y1", "上半年").replace("y1", "上半年").replace("Y2", "下半年").replace("y2", "下半年"));
                }
                // part 2 is shown as personal and part 1 as team; any other value keeps the layout
                // text.
                if(pingGu.getPart()==2)
                {
                    type5.setText("个人");
                }else if(pingGu.getPart()==1)
                {
                    type5.setText("团队");
                }
                // Category 1 is monthly, 2 quarterly and 3 yearly; other values leave the button
                // text unchanged.
                switch (pingGu.getCategory()) {
                    case 1:
                        type1.setText("月度");
                        break;
                    case 2:
                        type1.setText("季度");
                        break;
                    case 3:
                        type1.setText("年度");
                        break;
                }
                // new Date(long) reads begin and end as milliseconds since the epoch.
                Date beginDate = new Date(pingGu.getBegin());
                etBegin.setText(simpleDateFormat2.format(beginDate)+" "+TimeE.getWeekOfDate(mContext,beginDate)+" "+ simpleDateFormat3.format(beginDate));
                Date endDate = new Date(pingGu.getEnd());
                etEnd.setText(simpleDateFormat2.format(endDate)+" "+TimeE.getWeekOfDate(mContext,endDate)+" "+ simpleDateFormat3.format(endDate));
                PingGuCreator creator = pingGu.getCreator();
                PingGuCreator target = pingGu.getTarget();
                tvBeikaoheren.setText(target.getName());
                tvBeikaoherenRole.setText(target.getDptname()+" | "+ target.getRole());
                tvKaoheren.setText(creator.getName());
                tvKaoherenRole.setText(creator.getDptname()+" | "+ creator.getRole());
                // Same three-way condition documented on ziPingText. The eid comparison calls
                // equals on the target's eid, so that eid has to be non-null.
                if(pingGu.getSelf()==1&&pingGu.getPart()==2&&pingGu.getTarget().getEid().equals(SPHelper.getEid()))
                {
                    ziPingText = true;
                }
                int type = pingGu.getType();
                // Status 1 means the evaluation is finished and shown read-only; every other
                // status opens edit mode.
                if(pingGu.getStatus()==1)
                {
                    edit = false;
                }else
                {
                    edit = true;
                }
                if(edit) {
                    setActionbarTitle(getString(R.string.titile_pinggu));
                    // abcde is true only when the cached metric list has at least one item; each
                    // edit row receives it.
                    boolean abcde = false;
                    List<ZhiBiaoItem> zhiBiaoItems = SPHelper.getZhiBiao();
                    if (zhiBiaoItems != null && zhiBiaoItems.size() > 0) {
                        abcde = true;
                    }
                    ArrayList<HelpBean> arrayList = new ArrayList<>();
                    // Rows are numbered from 1. arrayList keeps index, integer weight and the
                    // weight as text for each index, for the ViewReason screen.
                    for (int i = 0; i < pingGu.getIndexs().size(); i++) {
                        PingGuIndexs pingGuIndexs = pingGu.getIndexs().get(i);
                        PingGuItemEdit pingGuItemEdit = new PingGuItemEdit(mContext);
                        pingGuItemEdit.setAbcde(abcde);
                        pingGuItemEdit.setCountx(i + 1);
                        pingGuItemEdit.setZiPing(ziPingText);
                        pingGuItemEdit.setData(pingGuIndexs);
                        HelpBean helpBean1 = new HelpBean();
                        helpBean1.setDpt(pingGuIndexs.getIndex());
                        helpBean1.setWeight(pingGuIndexs.getWeight_i());
                        helpBean1.setDptName(pingGuIndexs.getWeight() + "");
                        arrayList.add(helpBean1);
                        layout1.addView(pingGuItemEdit);
                        // A non-empty self-score string is parsed with Integer.parseInt. For
                        // example "80" is stored as 80 and later shown as "80%" or "80分" in
                        // ziPing. A non-numeric string throws NumberFormatException inside this
                        // callback.
                        String self = pingGuIndexs.getSelf();
                        if (!TextUtils.isEmpty(self)) {
                            HelpBean helpBean = new HelpBean();
                            helpBean.setWeight(Integer.parseInt(self));
                            helpBean.setDpt(pingGuIndexs.getTitle());
                            helpBeans.add(helpBean);
                        }
                    }
                    // Only type 3 gets the header button that opens ViewReason with the id and the
                    // weight list built above.
                    if(type==3) {
                        addTitleRightView(getDefaultTextView(mContext, R.string.chakanyuanyin), view -> {
                            startActivity(new Intent(mContext, ViewReason.class).putExtra("id", id).putParcelableArrayListExtra("data", arrayList));
                        });
                    }
                }else
                {
                    // Detail mode hides the save bar and fills layout1 with PingGuItemDetail rows,
                    // which have no abcde flag.
                    setActionbarTitle(getString(R.string.titile_xiangqing));
                    bottom_2layout.setVisibility(View.GONE);
                    for (int i = 0; i < pingGu.getIndexs().size(); i++) {
                        PingGuIndexs pingGuIndexs = pingGu.getIndexs().get(i);
                        PingGuItemDetail pingGuItemEdit = new PingGuItemDetail(mContext);
                        pingGuItemEdit.setCountx(i + 1);
                        pingGuItemEdit.setZiPing(ziPingText);
                        pingGuItemEdit.setData(pingGuIndexs);
                        layout1.addView(pingGuItemEdit);
                        String self = pingGuIndexs.getSelf();
                        if (!TextUtils.isEmpty(self)) {
                            HelpBean helpBean = new HelpBean();
                            helpBean.setWeight(Integer.parseInt(self));
                            helpBean.setDpt(pingGuIndexs.getTitle());
                            helpBeans.add(helpBean);
                        }
                    }
                }
                // Called last, so helpBeans already holds every self-score when ziPing lists them.
                ziPing(pingGu);
            }
        });

    }
    /**
     * Four branches over (current user is the target, edit mode); their conditions rule each other
     * out, so exactly one runs per call.
     */
    protected void ziPing(PingGu pingGu) {
        if(pingGu.getTarget().getEid().equals(SPHelper.getEid())&&edit) {
            zipingOr.setText(R.string.ziping);
            //自评 可填
            add_ziping_layout.setVisibility(View.VISIBLE);
            add_ziping_layout.setOnClickListener(view->{
                // Opens the description editor with the current text and the ziping flag. Request
                // code 5 must match the check in onActivityResult.
                startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data",et_add_ziping.getText().toString()).putExtra("ziping",true),5);
            });
            zipingLayout.setVisibility(View.GONE);
        }
        if(!pingGu.getTarget().getEid().equals(SPHelper.getEid())&&edit)
        {
            add_ziping_layout.setVisibility(View.GONE);
            //考核人 已评分返显 未评分隐藏
            if(pingGu.getSelf()==1&&pingGu.getPart()==2) {
                zipingLayout.setVisibility(View.VISIBLE);
                etDesc.setText(pingGu.getSelf_desc());
                for(int i = 0;i<helpBeans.size();i++)
                {
                    HelpBean helpBean = helpBeans.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.wg_ziping,null);
                    TextView tv1 =  (TextView) view.findViewById(R.id.name);
                    TextView tv2 = (TextView) view.findViewById(R.id.weight);
                    tv1.setText(helpBean.getDpt());
                    tv2.setText(helpBean.getWeight()+"%");
                    layoutZiping.addView(view);
                }
            }else
            {
                zipingLayout.setVisibility(View.GONE);
            }
        }
        // The target viewing a finished evaluation sees only their self-description, under the
        // same self == 1 and part == 2 rule.
        if(pingGu.getTarget().getEid().equals(SPHelper.getEid())&&!edit)
        {
            //自评 查看
            zipingOr.setText(R.string.ziping);
            add_ziping_layout.setVisibility(View.GONE);
            if(pingGu.getSelf()==1&&pingGu.getPart()==2) {
                zipingLayout.setVisibility(View.VISIBLE);
                etDesc.setText(pingGu.getSelf_desc());
            }else
            {
                zipingLayout.setVisibility(View.GONE);
            }
        }
        // The assessor viewing a finished evaluation gets the same list as in edit mode, but
        // scores end in "分" instead of "%".
        if(!pingGu.getTarget().getEid().equals(SPHelper.getEid())&&!edit)
        {
            //考核人 查看
            add_ziping_layout.setVisibility(View.GONE);
            if(pingGu.getSelf()==1&&pingGu.getPart()==2) {
                zipingLayout.setVisibility(View.VISIBLE);
                etDesc.setText(pingGu.getSelf_desc());
                for(int i = 0;i<helpBeans.size();i++)
                {
                    HelpBean helpBean = helpBeans.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.wg_ziping,null);
                    TextView tv1 =  (TextView) view.findViewById(R.id.name);
                    TextView tv2 = (TextView) view.findViewById(R.id.weight);
                    tv1.setText(helpBean.getDpt());
                    tv2.setText(helpBean.getWeight()+"分");
                    layoutZiping.addView(view);
                }
            }else
            {
                zipingLayout.setVisibility(View.GONE);
            }
        }
    }
    View save;
    /**
     * The first pass stops at the first row whose checkScore fails, so nothing is posted unless
     * every row passes. Each child is cast to PingGuItemEdit, which holds because layout1 gets
     * only edit rows whenever the save bar is visible.
     */
    protected void save()
    {
        for(int i = 0;i<layout1.getChildCount();i++)
        {
            PingGuItemEdit pingGuItemEdit = (PingGuItemEdit) layout1.getChildAt(i);
            if(!pingGuItemEdit.checkScore())
            {
                return;
            }
        }
        List<PostIndex> postIndex = new ArrayList<PostIndex>();
        for(int i = 0;i<layout1.getChildCount();i++)
        {
            PingGuItemEdit pingGuItemEdit = (PingGuItemEdit) layout1.getChildAt(i);
            PostIndex postIndex1 = pingGuItemEdit.getScore();
            postIndex.add(postIndex1);
        }

        // Posts the scores in row order together with the self-description text from
        // et_add_ziping.
        SetPerfActU setPerfActU = new SetPerfActU(getIntent().getStringExtra("id"),postIndex);
        setPerfActU.setSelf_desc(et_add_ziping.getText().toString());
        setPerfActU.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                // RESULT_OK tells the caller the scores were saved before the screen closes.
                setResult(Activity.RESULT_OK);
                showToast(getString(R.string.pingfen_success),1);
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5 comes from the self-evaluation editor. A successful result with data replaces
        // the text and switches the label color to text3 when the text is empty and to text7
        // otherwise.
        if(requestCode == 5)
        {
            if(resultCode==Activity.RESULT_OK&&data!=null)
            {
                String data2 = data.getStringExtra("data");
                et_add_ziping.setText(data2);
                if(TextUtils.isEmpty(data2))
                {
                    tv_add_ziping.setTextColor(getResources().getColor(R.color.text3));
                }else {
                    tv_add_ziping.setTextColor(getResources().getColor(R.color.text7));
                }
            }
        }
    }
}
