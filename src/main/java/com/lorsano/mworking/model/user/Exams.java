/*
 * Shows the average exam score from a UserDetail passed in the intent, above the user's exam list
 * hosted in list_container. Start it through getIntent, since onCreate reads the detail back under
 * KEY_DETAIL.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.model.bean.user.UserDetail;

/**
 * My exams: the user's average score over the list of his exams with their results.
 */
public class Exams extends BaseBackActionBar {

    static final String KEY_DETAIL = "detail";

    @Bind(R.id.header_text)
    TextView mHeaderTextView;
    @Bind(R.id.header_progress)
    ProgressBar mHeaderProgressBar;

    public static Intent getIntent(Context context, UserDetail userDetail) {
        Intent intent = new Intent(context, Exams.class);
        intent.putExtra(KEY_DETAIL, userDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_my_progress);
        // Binding comes right after setContentView, since the header fields are used just below.
        ButterKnife.bind(this);
        setActionbarTitle(R.string.user_center_my_exam);

        UserDetail userDetail = (UserDetail) getIntent().getSerializableExtra(KEY_DETAIL);
        mHeaderTextView.setText(getString(R.string.user_exam_average, userDetail.getScore()));
        // The score is known at once, so the header's progress bar is hidden.
        mHeaderProgressBar.setVisibility(View.GONE);

        // After recreation the fragment manager restores the list itself; replacing it then would
        // throw away the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, FragmentMyList.newInstance(2))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
