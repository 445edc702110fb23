/*
 * Hosts an EvaluationListFragment for choosing a template and returns the chosen EvaluationEntity
 * to the caller as an activity result. The fragment reports a pick through onItemSelected, which
 * puts the entity under the "EvaluationEntity" extra, sets RESULT_OK and finishes.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.model.bean.performance.EvaluationEntity;

/**
 * 选模板页面
 */
public class PickTemplateActivity extends BaseBackActionBar
   implements EvaluationListFragment.OnItemSelected {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pick_template);
    setActionbarTitle(R.string.text_title_pick_template);
    final EvaluationListFragment fragmentTemp;
    // Only a fresh start adds the fragment; after recreation the fragment manager restores it, so
    // it is looked up by container id instead of being added a second time.
    if (savedInstanceState == null) {
      fragmentTemp =
         EvaluationListFragment.newInstance(3,
            getString(R.string.text_evaluation_template_lib));
      getSupportFragmentManager().beginTransaction().add(R.id.activity_pick_template, fragmentTemp).commit();
    } else {
      fragmentTemp = (EvaluationListFragment) getSupportFragmentManager()
         .findFragmentById(R.id.activity_pick_template);
    }
    setRightImage(R.drawable.iv_filter, new View.OnClickListener() {
      @Override public void onClick(View v) {
        hideSoftKeyboard();
        // The filter popup comes from the fragment and is anchored to the action bar view.
        fragmentTemp.showFilter().showPopupWindow(mActionBarView);
      }
    });
  }

  @Override public boolean onItemSelected(EvaluationEntity entity) {
    Intent intent = new Intent();
    intent.putExtra("EvaluationEntity", entity);
    setResult(RESULT_OK,intent);
    finish();
    return true;
  }
}
