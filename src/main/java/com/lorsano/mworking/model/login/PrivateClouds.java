/*
 * Lets the user set or leave a private cloud. onCreate reads the stored cloud flag to pick the
 * title and which of two panels to show. verify sends the typed code through CloudU, and on
 * success stores the returned name and host, switches Net to cloud mode and returns them to the
 * caller. quit clears the stored values, switches Net back and finishes with Logins.RESULT_QUIT.
 */
package com.lorsano.mworking.model.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import library.widget.ClearEditText;

import mvp.model.database.SPHelper;
import mvp.usecase.domain.setting.CloudU;
import mvp.usecase.net.Net;

public class PrivateClouds extends BaseBackActionBar{
	@Bind(R.id.cloud_text)
	ClearEditText cloudText;

	@Bind(R.id.cloud_button)
	Button cloudButton;

	@Bind(R.id.has_input)
	LinearLayout hasInput;

	@Bind(R.id.no_input)
	LinearLayout noInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_cloud);
		// Must follow setContentView so the bound views exist in the inflated layout.
		ButterKnife.bind(this);
		// A stored cloud shows the hasInput panel; otherwise the noInput panel is shown.
		if(SPHelper.getIsCloud()){
			setActionbarTitle(getString(R.string.cloud_private));
			hasInput.setVisibility(View.VISIBLE);
			noInput.setVisibility(View.GONE);
		}else{
			setActionbarTitle(getString(R.string.cloud_login_setting));
			hasInput.setVisibility(View.GONE);
			noInput.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.quit_button)
	void quit(){
		// Clearing the flag, name and host means the next onCreate shows the input panel again.
		SPHelper.setIsCloud(false);
		SPHelper.removeCloudName();
		SPHelper.removeCloudHost();
		Net.changeCloud(false);
		setResult(Logins.RESULT_QUIT);
		finish();
	}

	@OnClick(R.id.cloud_button)
	void verify(){
		// An empty code shows a hint toast and sends no request.
		if(TextUtils.isEmpty(cloudText.getText().toString())){
			showToast(getString(R.string.cloud_qiye_code), 2);
		}else {
			CloudU cloudU = new CloudU(cloudText.getText().toString());
			cloudU.execute(new BaseSubscriber<CloudU.Response>(mContext) {
				@Override
				public void onCompleted() {
					// The progress dialog is hidden here once the request finishes.
					hideProgressDialog();
				}

				@Override
				public void onErrorCode(int code) {
					super.onErrorCode(code);
				}

				@Override
				public void onResponseSuccess(CloudU.Response data) {
					// The name and host are both saved and passed back as the "name" and "host"
					// extras before the screen closes.
					SPHelper.setIsCloud(true);
					Intent intent = new Intent();
					intent.putExtra("host", data.getHost());
					intent.putExtra("name", data.getName());
					SPHelper.setCloudName(data.getName());
					SPHelper.setCloudHost(data.getHost());
					Net.changeCloud(true);
					setResult(RESULT_OK, intent);
					showToast(getString(R.string.setting_success), 1);
					finish();
				}
			});
		}
	}

	public static Intent getIntent(Context mContext){
		return new Intent(mContext,PrivateClouds.class);
	}

	@OnTextChanged(R.id.cloud_text)
	void onText(){
		String s = cloudText.getText().toString();
		// Any text enables the verify button, and clearing the field disables it again.
		if(s.length() > 0){
			cloudButton.setEnabled(true);
		}else{
			cloudButton.setEnabled(false);
		}
	}
}
