/*
 * Drives the performance home screen: a list whose header holds the user's profile, four tab
 * shortcuts, a period fragment area and a subordinate-performance section. onCreate inflates that
 * header, binds its views and starts two requests. The home response fills the profile and shows
 * only the month, quarter and year options that have entries. It then selects the shortest
 * non-empty period and, after short delays, shows its fragment through setSelect and, for users
 * with subordinates, loads the subordinate list through changeData. pos2 drives the fragment area
 * from the first radio group and pos drives the paged list from the second. addData fetches one
 * page at a time, sharing page, loadingMore and loadGen with changeData so that switching period
 * discards replies for the previous one.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActionBarActivity;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.fenxi.AnalyzeActivity;
import com.lorsano.mworking.model.performance.kaohe.EvaluationListActivity;
import com.lorsano.mworking.model.performance.pinggu.AssessmentActivity;
import com.lorsano.mworking.model.performance.shenpi.ShenPiDetail;
import com.lorsano.mworking.model.performance.tongji.DataAcquisitionActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.performance.Performance;
import mvp.model.bean.performance.ZhiBiao;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.GetPerfMetricU;
import mvp.usecase.domain.performance.HomePerformanceU;
import mvp.usecase.domain.performance.MorePerformanceU;

/**
 * 绩效
 */
public class PerformanceM extends BaseBackActionBar {

    XRecyclerView mContentListView;
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tab4)
    TextView tab4;
    @Bind(R.id.head_image_view)
    SimpleDraweeView headImageView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.dpt)
    TextView dpt;
    @Bind(R.id.zongjixiao)
    TextView zongjixiao;
    /**
     * Assigned in the home response only when some period has data, before the delayed setSelect
     * that first needs it.
     */
    FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * One fragment per period: month, quarter and year in that order. setSelect creates each on
     * its first selection and afterwards only shows and updates it.
     */
    FWidgetWR fWidgetWR1;
    FWidgetWR fWidgetWR2;
    FWidgetWR fWidgetWR3;
    @Bind(R.id.containerx)
    View container;
    @Bind(R.id.head_layout)
    View head_layout;
    @Bind(R.id.xiashu_count)
    TextView xiashu_count;
    @Bind(R.id.xiashu_line)
    View xiashu_line;

    @Bind(R.id.left_radio_btn)
    RadioButton leftRadioBtn;

    @Bind(R.id.right_radio_btn)
    RadioButton rightRadioBtn;
    @Bind(R.id.last_radio_btn)
    RadioButton lastRadioBtn;
    @Bind(R.id.radio_group1)
    RadioGroup radioGroup1;
    @Bind(R.id.rg2line)
    View rg2line;
    @Bind(R.id.left_radio_btn2)
    RadioButton leftRadioBtn2;

    @Bind(R.id.right_radio_btn2)
    RadioButton rightRadioBtn2;
    @Bind(R.id.last_radio_btn2)
    RadioButton lastRadioBtn2;
    @Bind(R.id.radio_group2)
    RadioGroup radioGroup2;
    /**
     * Adapter for subordinate performance items; changeData clears it and addData appends each
     * page.
     */
    JiXiaoLA jiXiaoLA;
    NoneResultView mNoneResultView;
    ArrayList<Performance.SelfBean.MonthBean> monthList = new ArrayList<>();
    ArrayList<Performance.SelfBean.MonthBean> quarterList = new ArrayList<>();
    ArrayList<Performance.SelfBean.MonthBean> yearList = new ArrayList<>();

    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_per_main2);

        setActionbarTitle(getString(R.string.per_main_title));

        setSwipeBackEnable(false);

        mContentListView = (XRecyclerView) findViewById(R.id.content_list_view);
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.setPullRefreshEnabled(false);
        // Pull refresh is off, so reaching the list end is the only user trigger for addData
        // besides the period switches.
        mContentListView.setLoadingMoreEnabled(true);
        mContentListView.setLaodingMoreProgressStyle(27);
        mContentListView.addFootView(new TextView(mContext));

        mContentListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // loadMoreComplete runs as soon as the request is issued, not when it returns, so
                // the loadingMore flag in addData is what stops a second scroll from requesting
                // the same page.
                addData();
                mContentListView.loadMoreComplete();
            }
        });


        // Passing the list as parent without attaching gives the header proper layout params; it
        // is added as a header view below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.h_per, mContentListView, false);

        // All @Bind fields come from this header, so this must run before anything in the home
        // response touches them.
        ButterKnife.bind(this, view);

        mContentListView.addHeaderView(view);


        // Item views carry their adapter position as an Integer tag; the click opens the detail
        // screen for that item's ppid and eid, with fixed true and 101 arguments.
        jiXiaoLA = new JiXiaoLA(mContext, v -> {
            int pos = (int) v.getTag();
            Performance.MonthBeanX.ListBean ss = jiXiaoLA.getItem(pos);
            PerformanceM.this.startActivity(
                    ShenPiDetail.getIntent(
                            mContext
                            , jiXiaoLA.getItem(pos).getPpid()
                            , true
                            , 101
                            , ss.getEid()
                    )
            );
        });
        mContentListView.setAdapter(jiXiaoLA);

        //获取指标项
        new GetPerfMetricU().execute(new BaseSubscriber<ZhiBiao>(mContext) {
            @Override
            public void onResponseSuccess(ZhiBiao data) {
                if (data != null && data.getItem() != null) {
                    SPHelper.setZhiBiaoItem(data.getItem());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        });

        setNum(0, 100);


        //获取主页
        new HomePerformanceU().execute(new BaseSubscriber<Performance>(mContext) {
            @Override
            public void onResponseSuccess(Performance data) {

                if (data != null) {
                    head_layout.setVisibility(View.VISIBLE);
                    //数据
                    headImageView.setImageURI(Uri.parse(data.getImgurl()));
                    name.setText(data.getName());//名字
                    dpt.setText(data.getDpt() + "  |  " + data.getRole());//部门,职位
                    SPHelper.setRole(data.getRole());

                    //分别加载到三个fragment中——获取自己的月,季度,年
                    Performance.SelfBean self = data.getSelf();
                    // These raw casts to ArrayList replace the empty defaults; setSelect hands
                    // these lists to each fragment it creates.
                    monthList = (ArrayList) self.getMonth();
                    quarterList = (ArrayList) self.getQuarter();
                    yearList = (ArrayList) self.getYear();

                    int monthCount = monthList.size();
                    int quarterCount = quarterList.size();
                    // The condition below is false only when all three counts are zero. Counts 0,
                    // 0, 0 take the else branch, while 2, 0, 0 differ in the first comparison and
                    // show the period area.
                    int yearCount = yearList.size();

                    //月、季、年三个数量都为零，则不显示
                    if (monthCount != quarterCount || quarterCount != yearCount || monthCount != 0) {
                        //显示
                        radioGroup1.setVisibility(View.VISIBLE);
                        container.setVisibility(View.VISIBLE);
                        if (monthCount > 0) {
                            leftRadioBtn.setVisibility(View.VISIBLE);
                            leftRadioBtn2.setVisibility(View.VISIBLE);
                        }
                        if (quarterCount > 0) {
                            rightRadioBtn.setVisibility(View.VISIBLE);
                            rightRadioBtn2.setVisibility(View.VISIBLE);
                        }
                        if (yearCount > 0) {
                            lastRadioBtn.setVisibility(View.VISIBLE);
                            lastRadioBtn2.setVisibility(View.VISIBLE);
                        }

                        //默认选择哪个
                        if (yearCount > 0) {
                            // Year, then quarter, then month overwrite pos and pos2, so the
                            // shortest non-empty period wins; counts 0, 3 and 5 leave both at 2.
                            pos2 = 3;
                            pos = 3;

                        }
                        if (quarterCount > 0) {
                            pos2 = 2;
                            pos = 2;

                        }
                        if (monthCount > 0) {
                            pos2 = 1;
                            pos = 1;

                        }

                        // Buttons are checked before the group listener is attached, so this
                        // initial choice does not call setSelect; the delayed call further down
                        // shows the first fragment instead.
                        if (radioGroup1.getChildCount() > 0) {
                            if (leftRadioBtn.getVisibility() == View.VISIBLE) {
                                leftRadioBtn.setChecked(true);
                            } else if (rightRadioBtn.getVisibility() == View.VISIBLE) {
                                rightRadioBtn.setChecked(true);
                            } else if (lastRadioBtn.getVisibility() == View.VISIBLE) {
                                lastRadioBtn.setChecked(true);
                            }
                        }

                        // Maps the first group's buttons to pos2 values 1, 2 and 3 and swaps the
                        // visible fragment; pos and the subordinate list are untouched.
                        radioGroup1.setOnCheckedChangeListener((group, checkedId) -> {
                            switch (checkedId) {
                                case R.id.left_radio_btn:
                                    pos2 = 1;
                                    setSelect(pos2);
                                    break;

                                case R.id.right_radio_btn:
                                    pos2 = 2;
                                    setSelect(pos2);
                                    break;
                                case R.id.last_radio_btn:
                                    pos2 = 3;
                                    setSelect(pos2);
                                    break;
                                default:
                                    break;
                            }
                        });


                        // Likewise checked before its listener exists, so no changeData runs here;
                        // the subordinate list is loaded by the delayed call below.
                        if (radioGroup2.getChildCount() > 0) {
                            if (leftRadioBtn2.getVisibility() == View.VISIBLE) {
                                leftRadioBtn2.setChecked(true);
                            } else if (rightRadioBtn2.getVisibility() == View.VISIBLE) {
                                rightRadioBtn2.setChecked(true);
                            } else if (lastRadioBtn2.getVisibility() == View.VISIBLE) {
                                lastRadioBtn2.setChecked(true);
                            }
                        }

                        // Switching the second group sets pos and restarts the subordinate list
                        // from page one through changeData.
                        radioGroup2.setOnCheckedChangeListener((group, checkedId) -> {
                            switch (checkedId) {
                                case R.id.left_radio_btn2:
                                    pos = 1;
                                    changeData();
                                    break;

                                case R.id.right_radio_btn2:
                                    pos = 2;
                                    changeData();
                                    break;
                                case R.id.last_radio_btn2:
                                    pos = 3;
                                    changeData();
                                    break;
                                default:
                                    break;
                            }
                        });

                        //判断是否有下属
                        if (data.getSubordinate() == 1) {
                            radioGroup2.setVisibility(View.VISIBLE);
                        } else {
                            radioGroup2.setVisibility(View.GONE);
                        }

                        //选项只有一项的时候设置不显示
                        if ((monthCount > 0 && quarterCount == 0 && yearCount == 0)
                                || (monthCount == 0 && quarterCount > 0 && yearCount == 0)
                                || (monthCount == 0 && quarterCount == 0 && yearCount > 0)) {
                            // With exactly one non-empty period there is nothing to choose, so
                            // both groups are hidden; the subordinate block below repeats this
                            // test for the second group.
                            radioGroup1.setVisibility(View.GONE);
                            radioGroup2.setVisibility(View.GONE);
                        }

                        fragmentManager = getSupportFragmentManager();
                        new Handler().postDelayed(() -> {
                            setSelect(pos2);
                        }, 1000);
                    } else {
                        // No period has data, so pos and pos2 become 0. setSelect and addData
                        // treat 0 as nothing to do, so no fragment is shown and load-more requests
                        // nothing.
                        radioGroup1.setVisibility(View.GONE);
                        container.setVisibility(View.GONE);
                        pos2 = 0;
                        radioGroup2.setVisibility(View.GONE);
                        pos = 0;
                    }
                    // This second visibility decision for radioGroup2 overrides the one made
                    // above. Its final state depends only on having subordinates and on whether
                    // exactly one period is non-empty.
                    if (data.getSubordinate() == 1) {
                        //有下属时显示查看下属
                        xiashu_count.setVisibility(View.VISIBLE);
                        xiashu_line.setVisibility(View.VISIBLE);

                        if ((monthCount > 0 && quarterCount == 0 && yearCount == 0)
                                || (monthCount == 0 && quarterCount > 0 && yearCount == 0)
                                || (monthCount == 0 && quarterCount == 0 && yearCount > 0)
                                ) {
                            radioGroup2.setVisibility(View.GONE);
                        } else {
                            radioGroup2.setVisibility(View.VISIBLE);
                        }
                        // Loads the first subordinate page two seconds later; when all counts are
                        // zero, pos is already 0 here, so changeData clears the list and addData
                        // requests nothing.
                        new Handler().postDelayed(() -> {
                            changeData();
                        }, 2000);
                    } else {
                        radioGroup2.setVisibility(View.GONE);
                        pos = 0;
                    }

                    // The statistics button appears in the title bar when either supers or
                    // subordinate equals 1, and it passes both flags on to AnalyzeActivity.
                    if (data.getSupers() == 1 || data.getSubordinate() == 1) {
                        addTitleRightView(BaseActionBarActivity.getDefaultImageView(mContext, R.drawable.per_tongji)
                                , v -> {
                                    startActivity(
                                            new Intent(mContext, AnalyzeActivity.class)
                                                    .putExtra(AnalyzeActivity.KEY_ROLE_SUPER_USER, data.getSupers())//是否是管理员
                                                    .putExtra(AnalyzeActivity.KEY_ROLE_SUBORDINATE, data.getSubordinate())//是否有下属
                                    );
                                });
                    }
                }
            }
        });

    }

    public void setNum(int done, int total) {
        zongjixiao.setText(getString(R.string.per_zongjixiao) + done + "/" + total);
    }

    /**
     * Next page to request for the current period; changeData resets it to 1, and each
     * current-generation success advances it.
     */
    int page = 1;
    /**
     * True while a page request of the current period is in flight.
     */
    boolean loadingMore;
    /**
     * Bumped by changeData so responses of an earlier period are ignored.
     */
    int loadGen;
    /**
     * Period shown in the fragment area, set from the first radio group: 1 month, 2 quarter, 3
     * year, 0 none. The int default 0 holds until the home response chooses one.
     */
    int pos2;
    /**
     * Period of the subordinate list, set from the second radio group with the same codes. It
     * starts at 1, so a load-more before the home response requests period 1.
     */
    int pos = 1;

    /**
     * Only the four tabs navigate. The six radio ids are bound here too but fall to the default
     * case; their effect comes from the group listeners set in the home response.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4
            , R.id.left_radio_btn, R.id.right_radio_btn, R.id.last_radio_btn
            , R.id.left_radio_btn2, R.id.right_radio_btn2, R.id.last_radio_btn2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                startActivity(new Intent(mContext, GoalsListActivity.class));
                break;
            case R.id.tab2:
                startActivity(new Intent(mContext, DataAcquisitionActivity.class));

                break;
            case R.id.tab3:
                startActivity(new Intent(mContext, EvaluationListActivity.class));
                break;
            case R.id.tab4:
                startActivity(new Intent(mContext, AssessmentActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the subordinate list for the current pos. It resets page to 1 and starts a new
     * generation so replies still in flight for the old period are ignored. It also clears
     * loadingMore, since the old request's callbacks no longer will, so the fresh request is not
     * blocked.
     */
    final void changeData() {
        page = 1;
        loadGen++;
        loadingMore = false;
        jiXiaoLA.clear();
        xiashu_count.setText("下属绩效");
        addData();
    }

    /**
     * Only positions 1 to 3 issue a request, and only while no page is loading; anything else
     * does nothing.
     */
    private void addData() {

        if ((pos == 1 || pos == 2 || pos == 3) && !loadingMore) {
            loadingMore = true;
            // Generation captured at request time, which every callback compares with loadGen. For
            // example, a reply tagged 4 that arrives after changeData moved loadGen to 5 neither
            // appends items nor clears the new request's flag.
            final int gen = loadGen;
            MorePerformanceU m = new MorePerformanceU(pos);
            m.setPage(page);
            m.execute(new BaseSubscriber<Performance.MonthBeanX>(mContext) {
                // Completion and error both release the flag, but only for the current generation,
                // so a stale callback cannot let a duplicate request for the new period start.
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (gen == loadGen) {
                        loadingMore = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (gen == loadGen) {
                        loadingMore = false;
                    }
                }

                @Override
                public void onResponseSuccess(Performance.MonthBeanX data) {
                    if (gen != loadGen) {
                        return;
                    }
                    // page advances only on a current success, so a failed request is retried for
                    // the same page on the next load-more.
                    page++;

                    xiashu_count.setText("下属绩效" + " (共" + data.getTotal() + ")");

                    if (data.getList() != null && data.getList().size() > 0) {
                        jiXiaoLA.addList(data.getList());
                    }
                }
            });

        }


    }

    /**
     * Begins a new transaction in the shared field and queues hiding of every fragment created so
     * far, so setSelect only has to add or show the chosen one.
     */
    void preClick() {
        transaction = fragmentManager.beginTransaction();
        //判空
        if (fWidgetWR1 != null) {
            transaction.hide(fWidgetWR1);
        }
        if (fWidgetWR2 != null) {
            transaction.hide(fWidgetWR2);
        }
        if (fWidgetWR3 != null) {
            transaction.hide(fWidgetWR3);
        }
    }

    /**
     * Shows the fragment for position, whose values 1 to 3 match pos2. A first visit creates it
     * from pos2 and that period's list inside containerx; later visits show it and call update.
     */
    void setSelect(int position) {
        if (position == 0) {
            return;
        }
        // Any exception while building or committing is printed and swallowed; since nothing was
        // committed, the visible fragment stays as it was.
        try {
            //先隐藏已有的fragment
            preClick();

            switch (position) {
                case 1:

                    if (fWidgetWR1 == null) {
                        fWidgetWR1 = FWidgetWR.newInstance(pos2, monthList);
                        transaction.add(R.id.containerx, fWidgetWR1);
                    } else {
                        transaction.show(fWidgetWR1);
                        fWidgetWR1.update();
                    }
                    break;
                case 2:
                    if (fWidgetWR2 == null) {
                        fWidgetWR2 = FWidgetWR.newInstance(pos2, quarterList);
                        transaction.add(R.id.containerx, fWidgetWR2);
                    } else {
                        transaction.show(fWidgetWR2);
                        fWidgetWR2.update();
                    }
                    break;
                case 3:
                    if (fWidgetWR3 == null) {
                        fWidgetWR3 = FWidgetWR.newInstance(pos2, yearList);
                        transaction.add(R.id.containerx, fWidgetWR3);
                    } else {
                        transaction.show(fWidgetWR3);
                        fWidgetWR3.update();
                    }
                    break;
                default:
                    break;
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
