/*
 * Activity that shows the user's finished and total trainings as text and as a progress bar, with
 * a list fragment below. onCreate reads the UserDetail that getIntent put in the intent, fills the
 * header and adds the list once. Results from screens opened through the list arrive on this
 * activity, which passes them to the list's presenter.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.model.bean.user.UserDetail;

/**
 * My study progress: how many of the assigned trainings the user has finished, over the list of
 * his trainings.
 */
public class Studys extends BaseBackActionBar {

    static final String KEY_DETAIL = "detail";

    @Bind(R.id.header_text)
    TextView mHeaderTextView;
    @Bind(R.id.header_progress)
    ProgressBar mHeaderProgressBar;

    public static Intent getIntent(Context context, UserDetail userDetail) {
        Intent intent = new Intent(context, Studys.class);
        intent.putExtra(KEY_DETAIL, userDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_my_progress);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.user_center_my_study_progress);

        UserDetail userDetail = (UserDetail) getIntent().getSerializableExtra(KEY_DETAIL);
        mHeaderTextView.setText(getString(R.string.user_study_progress,
                userDetail.getStudyTotal(), userDetail.getTrainingTotal()));
        // The max is the training total and the progress is the finished count, so 3 finished of
        // 12 fills a quarter of the bar.
        mHeaderProgressBar.setMax(userDetail.getTrainingTotal());
        mHeaderProgressBar.setProgress(userDetail.getStudyTotal());

        // Runs only on a fresh start. After a recreate the fragment manager restores the list by
        // itself, and replacing it again would throw away the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, FragmentMyList.newInstance(1))
                    .commit();
        }
    }

    /** Back from a training the list opened: the list shows it read now. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is found by the container id it was added to. The null check covers a result
        // that arrives while no fragment sits there.
        FragmentMyList list = (FragmentMyList) getSupportFragmentManager().findFragmentById(R.id.list_container);
        if (list != null) {
            // Results land on the activity, so they are handed to the list's presenter with the
            // same three values.
            list.getmPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
