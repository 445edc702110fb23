/*
 * Shows one approval item loaded from the server and lets the user act on it, with the layout and
 * buttons chosen by the category extra (101 to 106, named by the constants near the end). onCreate
 * binds the views and calls test, which reads the launch extras and runs DspShenPiResultU; its
 * success callback fills the header, the checker lists and one ShenPiItem per index, then sets the
 * title and bottom buttons per category, and for 105 and 106 fills the appeal section through
 * chuZhongShen. onClick sends the decision through SetProgressU or opens BoHui, MubiaoDesc or a
 * new ShenPiDetail for a result. onActivityResult closes this screen with RESULT_OK when such a
 * step reports success, and the chushen, recreate, wode and shenpiDone flags set during loading
 * steer those clicks.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActionBarActivity;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.ViewKaoHeShensu;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.model.user.BoHui;
import com.lorsano.mworking.test.TimeE;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;
import com.lorsano.mworking.widget.evaluation.ApproveProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.AnimUtil;
import library.util.TimeUtil;

import mvp.model.bean.performance.ChengJi;
import mvp.model.bean.performance.Chengji2Argue_list;
import mvp.model.bean.performance.Chengji2Indexs;
import mvp.model.bean.performance.PingGuCreator;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.DspShenPiResultU;
import mvp.usecase.domain.setting.SetProgressU;
import mvp.usecase.net.BSubscriber3;

public class ShenPiDetail extends BaseBackActionBar {

    @Bind(R.id.et_name)
    TextView etName;
    @Bind(R.id.type1)
    RadioButton type1;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_begin)
    TextView etBegin;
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
    @Bind(R.id.zhedie_layout)
    View zhedie_layout;

    @Bind(R.id.team_chaijie)
    ImageView teamChaijie;
    @Bind(R.id.layout_shenpi)
    ApproveProgressView layout_shenpi_edit;
    @Bind(R.id.geren_chaijie)
    ImageView gerenChaijie;
    @Bind(R.id.tmp_line)
    View tmpLine;
    @Bind(R.id.layout_shenhe)
    ApproveProgressView layout_shenhe_edit;
    @Bind(R.id.tv_shenhe_count)
    TextView tv_shenhe_count;
    @Bind(R.id.tv_shenpi_count)
    TextView tv_shenpi_count;

    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.shensu_layout)
    LinearLayout shensu_layout;
    @Bind(R.id.et_reason)
    TextView et_reason;
    @Bind(R.id.et_shensu_time)
    TextView et_shensu_time;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.zhongshen_layout)
    LinearLayout zhongshen_layout;
    @Bind(R.id.desc_layout1)
    LinearLayout desc_layout1;
    @Bind(R.id.tv_desc1)
    TextView tv_desc1;
    @Bind(R.id.et_desc1)
    TextView et_desc1;
    @Bind(R.id.desc_layout2)
    LinearLayout desc_layout2;
    @Bind(R.id.tv_desc2)
    TextView tv_desc2;
    @Bind(R.id.et_desc2)
    TextView et_desc2;
    @Bind(R.id.bg2)
    View bg2;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.bottom_2layout)
    View bottom_2layout;
    @Bind(R.id.scrollview)
    View scrollview;
    @Bind(R.id.beikaoheren_layout)
    View beikaoheren_layout;
    /**
     * id holds the ppid extra; it is sent to DspShenPiResultU and forwarded to any screen opened
     * from here. The separate pid extra is read fresh from the intent on every click.
     */
    String id;
    /**
     * category falls back to 101 only when the extra is missing; getIntent always sets it.
     */
    int category;
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * close and close2 track whether the plan-checker and result-checker panels are collapsed;
     * both start true, so the first tap on each toggle expands its panel.
     */
    private boolean close = true;
    private boolean close2 = true;
    boolean recreate = false;
    /**
     * chushen starts true and changes only in chuZhongShen, which sets it true for 105 and false
     * otherwise; for 101 to 104 it stays true, and publish reads it only for 105 and 106.
     */
    boolean chushen = true;
    boolean wode = false;
    boolean shenpiDone = false;


    /**
     * One popup and its entry list are reused; the list is cleared and refilled on every tap of
     * the title button.
     */
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    List<ContextMenu> listNotice1 = new ArrayList<>();
    String argue = "";

    /**
     * Fades bg2 out and sets it GONE only after a 300 ms delay, so the animation runs before the
     * view leaves the layout.
     */
    final void hideBg() {
        AnimUtil.animGone2(bg2);
        new Handler().postDelayed(() -> bg2.setVisibility(View.GONE), 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_shenpi_detail);
        ButterKnife.bind(this);
        // Tapping the dim background closes the popup first if it is showing, then hides the
        // background in either case.
        bg2.setOnClickListener(v -> {
            if (feedContextMenuM1.isContextMenuShowing()) {
                feedContextMenuM1.hideContextMenu();
            }
            hideBg();
        });
        // test must run after ButterKnife.bind because its callback writes to the bound fields.
        test();
    }

    /**
     * Reads all launch extras into fields before starting the load, because both the success
     * callback and onClick depend on them; every view update happens in onResponseSuccess.
     */
    private void test() {
        id = getIntent().getStringExtra("ppid");
        category = getIntent().getIntExtra("category", 101);
        recreate = getIntent().getBooleanExtra("recreate", false);
        wode = getIntent().getBooleanExtra("wode", false);
        shenpiDone = getIntent().getBooleanExtra("shenpiDone", false);
        argue = getIntent().getStringExtra("argue");

        new DspShenPiResultU(id, argue).execute(new BaseSubscriber<ChengJi>(mContext) {
            @Override
            public void onResponseSuccess(ChengJi pingGu) {
                etName.setText(pingGu.getTitle());
                // Period codes are swapped for labels by chained literal replacements in both
                // cases: a period containing "Q3" shows "第三季度" in its place, and "y1" becomes
                // "上半年". Codes not in the chain pass through unchanged.
                etTime.setText(pingGu.getPeriod().replace("Q1", "第一季度").replace("q1", "第一季度").replace("Q2", "第二季度").replace("q2", "第二季度").replace("Q3", "第三季度").replace("q3", "第三季度").replace("Q4", "第四季度").replace("q4", "第四季度").replace("Y0", "全年").replace("y0", "全年").replace("Y1", "上半年").replace("y1", "上半年").replace("Y2", "下半年").replace("y2", "下半年"));
                // Only part values 2 and 1 set a label; any other value leaves type5 with its
                // layout text, and the category switch below treats values outside 1 to 3 the same
                // way.
                if (pingGu.getPart() == 2)
                    type5.setText(getString(R.string.text_filter_evaluation_personal));
                else if (pingGu.getPart() == 1) {
                    type5.setText("团队");
                }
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
                Date begin = new Date(pingGu.getBegin());
                // Each date reads as yyyy-MM-dd, then the weekday from TimeE, then HH:mm,
                // separated by spaces and formatted in the device locale.
                etBegin.setText(simpleDateFormat2.format(begin) + " " + TimeE.getWeekOfDate(mContext, begin) + " " + simpleDateFormat3.format(begin));
                Date end = new Date(pingGu.getEnd());
                etEnd.setText(simpleDateFormat2.format(end) + " " + TimeE.getWeekOfDate(mContext, end) + " " + simpleDateFormat3.format(end));
                PingGuCreator creator = pingGu.getCreator();
                PingGuCreator target = pingGu.getTarget();
                tvBeikaoheren.setText(target.getName());
                tvBeikaoherenRole.setText(target.getDptname() + " | " + target.getRole());
                tvKaoheren.setText(creator.getName());
                tvKaoherenRole.setText(creator.getDptname() + " | " + creator.getRole());
                // The checker lists are loaded before counting, because countShenpi and
                // countShenhe read the sizes back from these two views.
                layout_shenhe_edit.addUsers2(pingGu.getResult_checker());
                layout_shenpi_edit.addUsers2(pingGu.getPlan_checker());
                countShenpi();
                countShenhe();
                List<Chengji2Indexs> ss = pingGu.getIndexs();
                // Items are numbered from 1 in list order.
                for (int i = 0; i < ss.size(); i++) {
                    ShenPiItem shenSuItem = new ShenPiItem(mContext);
                    shenSuItem.setCount(i + 1);
                    shenSuItem.setData(ss.get(i));
                    if (wode)
                        shenSuItem.setPingjiaLayout(false);
                    // Mode selection, traced: 101 to 103 without wode take the else branch and
                    // become editable with wode set. Otherwise, 105 or 106 with recreate become
                    // editable with wode set, 105 or 106 without recreate only get wode set, 104
                    // gets edit mode off with wode set, and any other case, such as 102 with wode,
                    // gets neither call.
                    if (!((category == 101 || category == 102 || category == 103) && !wode)) {
                        if ((category == 105 || category == 106) && recreate) {
                            shenSuItem.setEditMode(true);
                            shenSuItem.setWode(true);
                        } else if ((category == 105 || category == 106) && !recreate)
                            shenSuItem.setWode(true);
                        else if (category == 104) {
                            shenSuItem.setEditMode(false);
                            shenSuItem.setWode(true);
                        }
                    } else {
                        shenSuItem.setEditMode(true);
                        shenSuItem.setWode(true);
                    }
                    layout1.addView(shenSuItem);
                }

                //设置标题和底部留白
                if (wode) {
                    setActionbarTitle(getString(R.string.title_haoke_detail));
                    // Each tap toggles the dim background, refills the single menu entry from
                    // argue_list (kaohe_pop_chakanshensu when the list is non-empty,
                    // kaohe_pop_faqishensu when it is null or empty), and toggles the popup at the
                    // tapped view.
                    addTitleRightView(BaseActionBarActivity.getDefaultImageView(mContext, R.drawable.per_right_more), v -> {
                        if (!feedContextMenuM1.isContextMenuShowing()) {
                            AnimUtil.animShowShort(bg2);
                            // VISIBLE is set 100 ms after the show animation starts; hideBg
                            // handles the reverse.
                            new Handler().postDelayed(() -> bg2.setVisibility(View.VISIBLE), 100);
                        } else {
                            hideBg();
                        }
                        listNotice1.clear();
                        List<Chengji2Argue_list> gh = pingGu.getArgue_list();
                        if (gh != null && gh.size() > 0) {
                            listNotice1.add(new ContextMenu(getString(R.string.kaohe_pop_chakanshensu), false,
                                    true, R.drawable.kaohe_pop2));
                        } else {
                            listNotice1.add(new ContextMenu(getString(R.string.kaohe_pop_faqishensu), false,
                                    true, R.drawable.kaohe_pop2));
                        }

                        feedContextMenuM1.toggleContextMenuFromView(v, 1,
                                true, true, listNotice1, (parent, view, position, id1) -> {
                                    feedContextMenuM1.hideContextMenu();
                                    hideBg();
                                    // The picked entry is matched by comparing its label with the
                                    // same string resources used to build it; the first label
                                    // opens ViewKaoHeShensu with true, the second with false, and
                                    // both pass ppid, the loaded ChengJi and wode.
                                    if (listNotice1.get(position).getName().equals(getString(R.string.kaohe_pop_faqishensu))) {
                                        startActivity(ViewKaoHeShensu.getIntent(mContext, true).putExtra("ppid", ShenPiDetail.this.id).putExtra("data", pingGu).putExtra("wode", wode));
                                    } else if (listNotice1.get(position).getName().equals(getString(R.string.kaohe_pop_chakanshensu))) {
                                        startActivity(ViewKaoHeShensu.getIntent(mContext, false).putExtra("ppid", ShenPiDetail.this.id).putExtra("data", pingGu).putExtra("wode", wode));
                                    }
                                });
                    });
                    bottom_2layout.setVisibility(View.GONE);
                    // FrameLayout.LayoutParams are used here, so the scroll view's parent is
                    // expected to be a FrameLayout; both dimensions become MATCH_PARENT.
                    scrollview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    if (pingGu.getPart() == 1) {
                        beikaoheren_layout.setVisibility(View.GONE);
                    }
                } else if ((category == 101 || category == 102 || category == 103)) {
                    setActionbarTitle(getString(R.string.fanganshenpi));
                    if (recreate) {
                        publish.setVisibility(View.GONE);
                        save.setText(R.string.sure_bohui);
                    }
                } else if (category == 104) {
                    setActionbarTitle(getString(R.string.chengjishenpi));
                } else if (category == 105) {//初审
                    // 105 shows only publish, while 106 below shows save relabelled audit_bohui as
                    // well; onClick tests that label to pick request code 11.
                    save.setVisibility(View.GONE);
                    publish.setText(R.string.sure_submit);
                    chuZhongShen(pingGu);
                } else if (category == 106) {//终审

                    save.setVisibility(View.VISIBLE);
                    save.setText(R.string.audit_bohui);
                    publish.setText(R.string.sure_submit);
                    chuZhongShen(pingGu);
                }
                // shenpiDone hides the bottom bar after the category setup, overriding any button
                // choices made above.
                if (shenpiDone) {
                    bottom_2layout.setVisibility(View.GONE);
                    scrollview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }

            // Fills the appeal section shared by 105 and 106 and sets chushen, which tells onClick
            // which opinion field publish must check and send.
            private void chuZhongShen(ChengJi pingGu) {
                setActionbarTitle(getString(R.string.shensushenpi));
                et_reason.setText(pingGu.getArgue_desc());
                et_shensu_time.setText(TimeUtil.yyyyMMddhhmm(pingGu.getArgue_ts()));
                shensu_layout.setVisibility(View.VISIBLE);
                if (category == 105) {
                    chushen = true;
                } else
                    chushen = false;
                // 是否是初审
                if (!chushen) {//非初审
                    // For 106, each argue_list entry becomes one inflated wg_shensu row in
                    // layout2, labelled "[ name ] desc" with its timestamp; three entries add
                    // three rows.
                    zhongshen_layout.setVisibility(View.VISIBLE);
                    List<Chengji2Argue_list> xx = pingGu.getArgue_list();
                    for (int i = 0; i < xx.size(); i++) {
                        Chengji2Argue_list ii = xx.get(i);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu, null);
                        TextView tv1 = (TextView) view.findViewById(R.id.name);
                        TextView tv2 = (TextView) view.findViewById(R.id.time);
                        ImageView tv3 = (ImageView) view.findViewById(R.id.iv);
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setImageResource(R.drawable.circle_grey);
                        view.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                        tv1.setText("[ " + ii.getName() + " ] " + ii.getDesc());
                        tv2.setText(TimeUtil.yyMMddhhmm(ii.getTs()));
                        layout2.addView(view);
                    }
                    if (shenpiDone) {
                        // When the item is already done, the final opinion from getArgue_final
                        // fills et_desc2 with a trailing space appended.
                        Chengji2Argue_list ccc = pingGu.getArgue_final();
                        et_desc2.setText(ccc.getDesc() + " ");
                    }
                } else {
                    desc_layout1.setVisibility(View.VISIBLE);
                    if (shenpiDone) {
                        // For 105 when done, the opinion shown is the argue_list entry whose eid
                        // equals the eid stored in SPHelper; if several match the last one wins,
                        // and if none match et_desc1 keeps its layout text.
                        List<Chengji2Argue_list> ccc = pingGu.getArgue_list();
                        for (Chengji2Argue_list cx : ccc) {
                            if (cx.getEid().equals(SPHelper.getEid()))
                                et_desc1.setText(cx.getDesc() + " ");
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the six IDs routed here by the view binder, switching on the clicked view's ID.
     */
    @OnClick({R.id.save, R.id.team_chaijie, R.id.geren_chaijie, R.id.publish, R.id.et_desc1, R.id.et_desc2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Save branches are tested in order: 101 to 103 open BoHui with request 7; a 106
                // screen whose save reads audit_bohui opens BoHui with request 11; 105 or 106
                // without recreate relaunch this screen with request 8; 105 or 106 with recreate
                // send SetProgressU with value 2 and close with RESULT_OK. BoHui receives the pid
                // extra, not id.
                if ((category == 101 || category == 102 || category == 103)) {
                    startActivityForResult(BoHui.getIntent(mContext, getIntent().getStringExtra("pid")), 7);
                } else if (category == 106 && save.getText().equals(getString(R.string.audit_bohui))) {
                    startActivityForResult(BoHui.getIntent(mContext, getIntent().getStringExtra("pid")), 11);
                } else if ((category == 105 || category == 106) && !recreate) {
                    // The static getIntent builds the relaunch as category 105 and sets only ppid,
                    // wode, category and argue, so recreate and pid are added here, while
                    // shenpiDone reads as false in the new screen.
                    startActivityForResult(getIntent(mContext, id, false, 105, argue).putExtra("recreate", true).putExtra("pid", getIntent().getStringExtra("pid")), 8);
                } else if ((category == 105 || category == 106) && recreate) {
                    new SetProgressU(getIntent().getStringExtra("pid"), 2).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
            case R.id.geren_chaijie:
                // Each toggle flips its flag and swaps the icon between kaohe_zhankai (panel
                // shown) and kaohe_shouqi (panel gone); geren_chaijie drives the result-checker
                // panel and team_chaijie the plan-checker panel.
                if (close2) {
                    close2 = false;
                    gerenChaijie.setImageResource(R.drawable.kaohe_zhankai);
                    layout_shenhe_edit.setVisibility(View.VISIBLE);
                } else {
                    close2 = true;
                    gerenChaijie.setImageResource(R.drawable.kaohe_shouqi);
                    layout_shenhe_edit.setVisibility(View.GONE);
                }
                break;
            case R.id.team_chaijie:
                if (close) {
                    close = false;
                    teamChaijie.setImageResource(R.drawable.kaohe_zhankai);
                    layout_shenpi_edit.setVisibility(View.VISIBLE);
                } else {
                    close = true;
                    teamChaijie.setImageResource(R.drawable.kaohe_shouqi);
                    layout_shenpi_edit.setVisibility(View.GONE);
                }
                break;
            case R.id.publish:
                // Publishing sends SetProgressU with value 1 and closes with RESULT_OK on success;
                // a category outside 101 to 106 does nothing.
                if (category == 101 || category == 102 || category == 103) {
                    new SetProgressU(getIntent().getStringExtra("pid"), 1).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else if (category == 105 || category == 106) {
                    // 105 and 106 need an opinion first: chushen picks et_desc1 or et_desc2, empty
                    // text shows the hint toast and stops, and otherwise the same text goes into
                    // the request's desc.
                    if (chushen) {
                        if (TextUtils.isEmpty(et_desc1.getText().toString())) {
                            showToast(getString(R.string.shenpiyijian_hint), 1);
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(et_desc2.getText().toString())) {
                            showToast(getString(R.string.shenpiyijian_hint), 1);
                            return;
                        }
                    }
                    SetProgressU setProgressU = new SetProgressU(getIntent().getStringExtra("pid"), 1);
                    setProgressU.setDesc(chushen ? et_desc1.getText().toString() : et_desc2.getText().toString());
                    setProgressU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else if (category == 104) {
                    new SetProgressU(getIntent().getStringExtra("pid"), 1).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
            case R.id.et_desc1:
                // The opinion fields open MubiaoDesc with their current text only while the item
                // is not done; the edited text returns through request 5 or 6.
                if (!shenpiDone)
                    startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", et_desc1.getText().toString()).putExtra("shenpi", true), 5);
                break;
            case R.id.et_desc2:
                if (!shenpiDone)
                    startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", et_desc2.getText().toString()).putExtra("shenpi", true), 6);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes work as follows. 5 and 6 return edited opinion text. 7 is a plan rejection
        // and passes RESULT_OK on. 8 and 11 also pass RESULT_OK on and close this screen. Any other
        // code, or a non-OK result, is ignored.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            String x = data.getStringExtra("data");
            et_desc1.setText(x);
            // The label colour follows the returned text: text3 when it is null or empty, text7
            // otherwise.
            if (TextUtils.isEmpty(x))
                tv_desc1.setTextColor(getResources().getColor(R.color.text3));
            else tv_desc1.setTextColor(getResources().getColor(R.color.text7));
        } else if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            String x = data.getStringExtra("data");
            et_desc2.setText(x);
            if (TextUtils.isEmpty(x))
                tv_desc2.setTextColor(getResources().getColor(R.color.text3));
            else tv_desc2.setTextColor(getResources().getColor(R.color.text7));
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Category codes carried in the category extra; the code compares against the literal numbers,
     * and 101 to 103 are always handled as one group.
     */
    public static final int FANGAN1 = 101;
    public static final int FANGAN2 = 102;
    public static final int FANGAN3 = 103;
    public static final int CHENGJI = 104;
    public static final int CHUSHEN = 105;
    public static final int ZHONGSHEN = 106;

    /**
     * Builds the launch intent with four extras; recreate, shenpiDone and pid are not set, so a
     * screen started only through this method reads them as false, false and null.
     */
    public static Intent getIntent(Context from, String ppid, boolean wode, int category, String argue) {
        Intent x = new Intent(from, ShenPiDetail.class);
        x.putExtra("ppid", ppid);
        x.putExtra("wode", wode);
        x.putExtra("category", category);
        x.putExtra("argue", argue);
        return x;
    }

    protected void countShenpi() {
        // The label is kaohe_select1, then the plan-checker count, then kaohe_select2; with three
        // checkers the number between the two strings is 3.
        tv_shenpi_count.setText(getString(R.string.kaohe_select1) + layout_shenpi_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }

    protected void countShenhe() {
        // Same pattern as countShenpi, counting the result checkers held by layout_shenhe_edit.
        tv_shenhe_count.setText(getString(R.string.kaohe_select1) + layout_shenhe_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }

}
