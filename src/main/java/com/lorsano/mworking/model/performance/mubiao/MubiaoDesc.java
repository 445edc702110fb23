package com.lorsano.mworking.model.performance.mubiao;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

/**
 * Long-text editor for a description, remark or comment. The text to edit comes in under "data"
 * and, when the user saves, goes back under "data" with RESULT_OK; leaving by back returns
 * nothing, so the caller keeps its text. The boolean extras "ziping" (self-evaluation), "mark"
 * (remark), "shenpi" (approval comment) and "shensu" (appeal reason) choose the title and hint;
 * without any of them it edits a goal description.
 */
public class MubiaoDesc extends BaseBackActionBar {

    @Bind(R.id.et_desc)
    EditText etDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mubiao_desc);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent.getBooleanExtra("ziping", false)) {
            setActionbarTitle(R.string.ziping);
            etDesc.setHint(R.string.perf_desc_hint_ziping);
        } else if (intent.getBooleanExtra("mark", false)) {
            setActionbarTitle(R.string.perf_desc_title_mark);
            etDesc.setHint(R.string.perf_desc_hint_mark);
        } else if (intent.getBooleanExtra("shenpi", false)) {
            setActionbarTitle(R.string.perf_desc_title_shenpi);
            etDesc.setHint(R.string.shenpiyijian_hint);
        } else if (intent.getBooleanExtra("shensu", false)) {
            setActionbarTitle(R.string.perf_desc_title_shensu);
            etDesc.setHint(R.string.perf_desc_hint_shensu);
        } else {
            setActionbarTitle(R.string.perf_desc_title);
            etDesc.setHint(R.string.perf_desc_hint);
        }

        String data = intent.getStringExtra("data");
        if (data != null) {
            etDesc.setText(data);
            etDesc.setSelection(data.length());
        }

        setRightText(R.string.save, v -> {
            hideSoftKeyboard();
            setResult(RESULT_OK, new Intent().putExtra("data", etDesc.getText().toString()));
            finish();
        });
    }
}
