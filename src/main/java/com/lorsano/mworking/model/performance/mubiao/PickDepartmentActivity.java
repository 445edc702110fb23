/*
 * Lets the user pick a department, and optionally a person in it, then returns the choice as the
 * activity result. A single PickDepartmentFragment starts at the user's own department or at "0",
 * and moves up or down levels in place. The title bar's right text moves up a level, and the
 * fragment hides or shows it through ToggleRightBtn. In single mode a checked department is
 * returned at once; otherwise a contact picker runs first, and the department and first chosen
 * user are returned together.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;
import com.lorsano.mworking.model.performance.kaohe.ToggleRightBtn;

import java.util.ArrayList;

import mvp.model.bean.chat.User;
import mvp.model.bean.user.DepartmentInfo;
import mvp.model.bean.user.UserInfo;

public class PickDepartmentActivity extends BaseBackActionBar implements DepartmentAdapter.OnDptSelected,
        DepartmentAdapter.OnEnterLowerDpt, ToggleRightBtn{

    /**
     * Intent extra keys shared with callers, for both the result and the launch options.
     */
    public static final String PICK_KEY_USER = "PICK_KEY_USER";
    public static final String PICK_KEY_DPT = "PICK_KEY_DPT";
    public static final String ACT_START_TYPE = "ACT_START_TYPE";
    public static final String CURRENT_DPT = "CURRENT_DPT";

    public static final String CAN_UP_CURRENT_DPT = "CAN_UP_CURRENT_DPT";

    private DepartmentInfo selectedDptInfo;
    private FragmentManager fragmentManager;
    private PickDepartmentFragment currentFragment;

    private boolean isSingleType;

    private boolean canUp = true;

    boolean isCurrentDpt = true;
    boolean canUpCurrentDpt = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_department);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initTitleBar();
        Intent reqIntent = getIntent();
        if (reqIntent != null) {
            // Each missing launch option defaults to true.
            isSingleType = reqIntent.getBooleanExtra(ACT_START_TYPE, true);
            isCurrentDpt = reqIntent.getBooleanExtra(CURRENT_DPT, true);
            canUpCurrentDpt = reqIntent.getBooleanExtra(CAN_UP_CURRENT_DPT, true);
        }
        // When the picker is not limited to the current department, it starts from the level
        // identified by "0".
        currentFragment = PickDepartmentFragment.newInstance(isCurrentDpt ? UserInfo.getUserInfo().getDptval() : "0", isSingleType, canUpCurrentDpt);
        currentFragment.setOnDptSelected(this);
        currentFragment.setOnEnterLowerDpt(this);
        switchToFragment(currentFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //在activity里有条件提前拦截手机back监听并消耗掉避免手机的响应
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ? true: super.onKeyDown(keyCode, event);
    }

    private void initTitleBar() {
        setActionbarTitleColor(R.string.title_pick_department, R.color.color_33);
        setRightText(R.string.text_higher_level, v -> currentFragment.goUpLevel());
    }

    private void switchToFragment(PickDepartmentFragment targetFragment) {
        // The transaction replaces whatever occupies the container, so at most one picker fragment
        // is attached.
        fragmentManager.beginTransaction().replace(R.id.activity_pick_department, targetFragment).commit();
    }


    @Override
    public void onDptSelected(boolean checked, DepartmentInfo departmentInfo) {
        if (checked) {
            selectedDptInfo = departmentInfo;
            if (isSingleType){
                Intent intent = new Intent();
                intent.putExtra(PICK_KEY_DPT, selectedDptInfo);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                // Request code 0 leads to onActivityResult, which returns the department stored
                // just above together with the chosen person.
                startActivityForResult(PickContactsActivity.getIntent(mContext,
                        "\u9009\u62e9\u4eba\u5458",true), 0);
            }
        } else {
            // Unchecking clears the stored department, so a later result would carry null for it.
            selectedDptInfo = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the first returned user is kept; an empty or missing list sends null under
            // PICK_KEY_USER.
            ArrayList<User> users = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
            User user = null;
            if (users != null && users.size() > 0){
                user = users.get(0);
            }
            Intent intent = new Intent();
            intent.putExtra(PICK_KEY_USER, user);
            intent.putExtra(PICK_KEY_DPT, selectedDptInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onEnterLowerDpt(String dptval, String dptLevelLocation) {
        // Going deeper reuses the same fragment instead of pushing a new one, so the up button
        // stays its only way back.
        currentFragment.goChildLevel(dptval , dptLevelLocation);
    }

    @Override
    public void hideRightBtn() {
        // Hides the up-level text, for example when the fragment cannot go higher.
        setRightGone(true);
    }

    @Override
    public void showRightBtn() {
        setRightGone(false);
    }

}
