/*
 * Hosts three evaluation list fragments in a tab filter screen, plus a popup with two ways to
 * create an evaluation. Tapping edit shows the popup. Each of its two entries launches KaoHeAdd
 * for a result. A successful result refreshes the matching fragment, found by its index in
 * mFragmentList. The add order in initFragments must therefore match the request codes used in
 * onActivityResult.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeAdd;

public class EvaluationListActivity extends BaseTabFilterActivity implements View.OnClickListener {

    EvaluationListFragment fragmentMe, fragmentMine, fragmentTemp;

    /**
     * Built on the first edit tap and reused afterwards; its two entries call back into onClick.
     */
    private PopupWindow pop;

    @Override
    public void onEditBtnClick(int pos) {
        hideSoftKeyboard();
        if(pop == null){
            View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_evaluation_edit,null);
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setFocusable(true); // 设置PopupWindow可获得焦点
            pop.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
            pop.setTouchable(true); // 设置PopupWindow可触摸
            // A background drawable, even one with no bitmap, lets this focusable,
            // outside-touchable popup close when the user taps outside it.
            pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            TextView templdate = (TextView) view.findViewById(R.id.tv_template),scheme = (TextView) view.findViewById(R.id.tv_scheme);
            templdate.setOnClickListener(this);
            scheme.setOnClickListener(this);
        }
        // Centered over the whole window and shifted down by 100 pixels.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 100);
    }

    @Override
    public void initFragments(){
        fragmentMe = EvaluationListFragment.newInstance(1, getString(R.string.text_evaluation_me));
        fragmentMine = EvaluationListFragment.newInstance(2, getString(R.string.text_evaluation_mine));
        fragmentTemp = EvaluationListFragment.newInstance(3, getString(R.string.text_evaluation_template_lib));
        mFragmentList.add(fragmentMe);
        mFragmentList.add(fragmentMine);
        mFragmentList.add(fragmentTemp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //我的考核
        if(requestCode == 1 && resultCode == Activity.RESULT_OK && fragmentMine != null){
            try{
                ((EvaluationListFragment) mFragmentList.get(1)).refresh();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(requestCode == 2 && resultCode == Activity.RESULT_OK && fragmentTemp != null){
            try{
                ((EvaluationListFragment) mFragmentList.get(2)).refresh();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each entry starts KaoHeAdd for a result, passing true for the template entry and false
        // for the scheme entry, and then closes the popup.
        switch (view.getId()) {
            case R.id.tv_scheme:
                startActivityForResult(KaoHeAdd.getIntent(mContext, false), 1);
                pop.dismiss();
                break;
            case R.id.tv_template:
                startActivityForResult(KaoHeAdd.getIntent(mContext, true), 2);
                pop.dismiss();
                break;
            default:
                break;
        }
    }
}
