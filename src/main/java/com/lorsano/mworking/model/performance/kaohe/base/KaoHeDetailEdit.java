/*
 * Shows a saved assessment plan on top of the KaoHeBase form, hiding fuze_layout and filling the
 * fields through setData. When the launch intent carries fromShensu, the bottom buttons become
 * reject and approve actions and the form is switched to detail mode. Two popup menus share one
 * dim background view, bg: one holds copy, edit and delete for templates, and the other, in the
 * title bar, holds use template and delete plan. Deleting, approving and the bg tap all close the
 * open menu. Deleting or approving a plan sets RESULT_OK and finishes the screen.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;
import com.lorsano.mworking.model.performance.kaohe.PickTemplateActivity;
import com.lorsano.mworking.model.user.BoHui;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;

import java.util.ArrayList;
import java.util.List;

import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.LogUtil;

import mvp.model.bean.performance.KaoHeDataSchema;
import mvp.usecase.domain.performance.DelPerfPlanU;
import mvp.usecase.domain.setting.SetProgressU;
import mvp.usecase.net.BSubscriber3;

public class KaoHeDetailEdit extends KaoHeBase {
    /**
     * Menu opened by addMuban; its entries live in listNotice1 and are rebuilt on every open.
     */
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    List<ContextMenu> listNotice1 = new ArrayList<>();
    /**
     * Menu opened from the title-bar button in addRight, with entries in listNotice2.
     */
    FeedContextMenuM2 feedContextMenuM2 = new FeedContextMenuM2(1);
    List<ContextMenu> listNotice2 = new ArrayList<>();
    /**
     * Read from the "fromShensu" extra in setother; true turns the screen into review mode.
     */
    boolean fromShensu = false;

    private void hideBg() {
        // Fades bg out, then forces it to GONE after 300 ms, once the animation has had time to
        // finish.
        AnimUtil.animGone2(bg);
        new Handler().postDelayed(() -> bg.setVisibility(View.GONE), 300);
    }

    /**
     * Builds the launch intent with muban, muban_detail and ppid as extras; the fromShensu, pid
     * and shenpiDone extras read below are not set here.
     */
    public static Intent getIntent(Context context, boolean muban, boolean muban_detail, String ppid) {
        Intent intent = new Intent(context, KaoHeDetailEdit.class);
        intent.putExtra("muban",muban);
        intent.putExtra("muban_detail",muban_detail);
        intent.putExtra("ppid",ppid);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_kaohe_add);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.title_haoke_detail);

        // Runs after ButterKnife.bind because recreate2 changes the visibility of the view
        // fuze_layout.
        recreate2();
        // A tap on the dim background closes whichever menu is open and then hides the background.
        bg.setOnClickListener(v -> {
            if (feedContextMenuM1.isContextMenuShowing()) {
                feedContextMenuM1.hideContextMenu();
            }
            if (feedContextMenuM2.isContextMenuShowing()) {
                feedContextMenuM2.hideContextMenu();
            }
            hideBg();
        });
    }

    @Override
    protected void setother() {
        super.setother();
        fromShensu = getIntent().getBooleanExtra("fromShensu", false);
        if (fromShensu) {
            bottom2layout.setVisibility(View.VISIBLE);
            save.setText("驳回申请");
            publish.setText("通过申请");
            // Reject opens BoHui for the "pid" extra with request code 8.
            save.setOnClickListener(v -> startActivityForResult(BoHui.getIntent(mContext, getIntent().getStringExtra("pid")), 8));

            publish.setOnClickListener(v -> {
                LogUtil.l(getIntent().getStringExtra("pid"));
                // Approve sends progress value 1 for the same pid; only a successful response sets
                // RESULT_OK and closes the screen.
                new SetProgressU(getIntent().getStringExtra("pid"), 1).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            });

            setDetailMode();
            // This title icon gets no click listener.
            addTitleRightView2(getDefaultImageView(mContext, R.drawable.kq_c1), null);
            //类型
            switch (kaoHeData.getCategory()) {
                case 1:
                    type1.setChecked(true);
                    if (detail) {
                        type1.setVisibility(View.VISIBLE);
                        type2.setVisibility(View.GONE);
                        type3.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    type2.setChecked(true);
                    if (detail) {
                        type1.setVisibility(View.GONE);
                        type2.setVisibility(View.VISIBLE);
                        type3.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    type3.setChecked(true);
                    if (detail) {
                        type1.setVisibility(View.GONE);
                        type2.setVisibility(View.GONE);
                        type3.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
            }
            //部门或是个人
            int type = kaoHeData.getPart();
            // Part 1 clears geren and selects type6, and part 2 sets geren and selects type5; any
            // other value leaves geren as it was.
            switch (type) {
                case 1:
                    geren = false;
                    type6.setChecked(true);
                    if (detail) {
                        type5.setVisibility(View.GONE);
                        type6.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    geren = true;
                    type5.setChecked(true);
                    if (detail) {
                        type5.setVisibility(View.VISIBLE);
                        type6.setVisibility(View.GONE);
                    }
                    break;
            }
            //添加主项
            List<KaoHeDataSchema> x = kaoHeData.getSchema();
            // Relies on layout1 already holding one KaoHeItem child per schema entry, in the same
            // order, since child i is cast and switched to detail mode.
            if (x != null && x.size() > 0) {
                for (int i = 0; i < x.size(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    kaoHeItem.setDetailMode();
                }
            }
            // Once approval is done, the bottom bar is hidden and the scroll view is resized to
            // fill the whole frame.
            if (getIntent().getBooleanExtra("shenpiDone", false)) {
                bottom2layout.setVisibility(View.GONE);
                scrollview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void addMuban(boolean self, View v) {
        // With self true, a copy/edit/delete menu opens at v; otherwise the copy screen opens at
        // once.
        if (self) {
            // The background follows the menu: if the menu is closed, bg fades in and is set
            // VISIBLE after 100 ms; if it is open, the toggle below closes it, so bg is hidden.
            if (!feedContextMenuM1.isContextMenuShowing()) {
                AnimUtil.animShowShort(bg);
                new Handler().postDelayed(() -> bg.setVisibility(View.VISIBLE), 100);
            } else {
                hideBg();
            }
            // Cleared before refilling so that repeated opens do not add the same entries again.
            listNotice1.clear();
            listNotice1.add(new ContextMenu(getString(R.string.copy), false, true, R.drawable.per_item_copy));
            listNotice1.add(new ContextMenu(getString(R.string.edit), false, true, R.drawable.per_pop_edit));
            listNotice1.add(new ContextMenu(getString(R.string.delete), false, true, R.drawable.per_pop_delete));
            feedContextMenuM1.toggleContextMenuFromView(v, 1, true, true, listNotice1, (parent, view2, position, id) -> {
                feedContextMenuM1.hideContextMenu();
                hideBg();
                // The choice is matched by comparing the label with the string resource, so the
                // order of entries does not matter.
                if (listNotice1.get(position).getName().equals(getString(R.string.copy))) {
                    startActivity(KaoHeAddMubanNew.getIntent(mContext, kaoHeData));
                    LogUtil.l(kaoHeData.getPeriod());
                } else if (listNotice1.get(position).getName().equals(getString(R.string.edit))) {
                    // Opens this same screen for the plan with muban true and muban_detail false,
                    // using request code 5.
                    startActivityForResult(KaoHeDetailEdit.getIntent(mContext, true, false, kaoHeData.getPpid()), 5);
                } else if (listNotice1.get(position).getName().equals(getString(R.string.delete))) {
                    // Delete first asks for confirmation; DelPerfPlanU is given the ppid and an
                    // empty second argument.
                    DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> new DelPerfPlanU(kaoHeData.getPpid(), "").execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }));
                }
            });
        } else {
            startActivity(KaoHeAddMubanNew.getIntent(mContext, kaoHeData));
        }
    }

    /**
     * Setup order: base initialisation, then hiding the responsible-person layout, then loading
     * the plan data.
     */
    protected void recreate2() {
        initBase();
        fuze_layout.setVisibility(View.GONE);
        setData();
    }

    /**
     * Adds a "more" button to the title bar that opens a second menu, using the same background
     * handling as addMuban.
     */
    private void addRight() {
        addTitleRightView2(getDefaultImageView(mContext, R.drawable.per_right_more), v -> {
            if (!feedContextMenuM2.isContextMenuShowing()) {
                AnimUtil.animShowShort(bg);
                new Handler().postDelayed(() -> bg.setVisibility(View.VISIBLE), 100);
            } else {
                hideBg();
            }
            listNotice2.clear();
            listNotice2.add(new ContextMenu(getString(R.string.kaohe_add_use_muban), false, true, R.drawable.muban_use));
            listNotice2.add(new ContextMenu(getString(R.string.right_kaohe_shanchu), false, true, R.drawable.per_pop_delete));
            feedContextMenuM2.toggleContextMenuFromView(v, 1, true, true, listNotice2, (parent, view2, position, id) -> {
                feedContextMenuM2.hideContextMenu();
                hideBg();
                if (listNotice2.get(position).getName().equals(getString(R.string.kaohe_add_use_muban))) {
                    // Opens the template picker with request code 6.
                    startActivityForResult(new Intent(mContext, PickTemplateActivity.class), 6);
                } else if (listNotice2.get(position).getName().equals(getString(R.string.right_kaohe_shanchu))) {
                    // This delete runs as soon as the entry is chosen, without the confirmation
                    // dialog used in addMuban.
                    new DelPerfPlanU(kaoHeData.getPpid(), "").execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            });
        });
    }

    /**
     * addRight1 and addRight4 both install the same title-bar menu.
     */
    @Override
    protected void addRight1() {
        addRight();
    }

    @Override
    protected void addRight4() {
        addRight();
    }


}
