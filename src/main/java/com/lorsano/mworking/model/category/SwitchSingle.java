/*
 * Shows one list fragment for the category passed in the intent's categoryType extra, titling the
 * action bar from the shuffle icon names for types 6 and 7. The right action-bar image opens the
 * fragment's filter popup, and activity results go on to the fragment's presenter.
 */
package com.lorsano.mworking.model.category;

import android.content.Intent;
import android.os.Bundle;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.model.database.SPHelper;

/**
 * description:不同的界面样式 非切换界面
 */
public class SwitchSingle extends BaseBackActionBar {

    FragmentListBBase fragment;
    /**
     * Static, so the last value read is shared by all instances of this class.
     */
    private static int categoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_category_single);
        // The value is -1 when the extra is absent, which reaches the default branch and sets no
        // title here.
        categoryType = getIntent().getIntExtra("categoryType", -1);
        switch (categoryType) {
            case 6:
                setActionbarTitle(SPHelper.getShuffle().getMainIcon(mContext, "button_plan").getName());
                break;
            case 7:
                setActionbarTitle(SPHelper.getShuffle().getMainIcon(mContext, "button_survey").getName());
                break;
            default:
                break;
        }
        fragment = FragmentListBBase.newInstance(0, categoryType);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        setRightImage(R.drawable.kq_menu, view -> {
            try {
                fragment.showFilter().showPopupWindow(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.getmPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Result code 4 goes back to the caller each time this screen closes.
        setResult(4);
        super.finish();
    }

}
