/*
 * A settings and about screen. It loads three stored options (bind, push, save traffic) into
 * switches and animates its rows in one after another. Bind and push changes are sent to a server,
 * and the stored option and switch only change when the call succeeds; on failure the switch goes
 * back to its previous state. It also holds static helpers that other screens can call: one offers
 * an update and downloads and installs the package, one applies a logged-in user's info, and one
 * switches the app locale. A static progress dialog is shared by the download helpers.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.widget.AlarmUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.util.Locale;

import library.other.OtherUtil;
import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.DimenUtil;
import library.widget.BottomView;
import library.widget.DownloadDialog;
import library.widget.ShSwitchView;

import mvp.model.bean.home.MainData;
import mvp.model.bean.home.NewVersion;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.DaDian;
import mvp.model.database.MainDBHelper;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.CheckUpdataU;
import mvp.usecase.domain.setting.BindU;
import mvp.usecase.domain.setting.SwitchU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.BSubscriber4;
import mvp.usecase.net.HttpClientRes;
import mvp.usecase.net.MyConstants;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class Settings extends BaseBackActionBar implements VBaseView{


	/**
	 * These fields are filled by the generated view binder when ButterKnife.bind runs, and they
	 * hold null after unbind.
	 */
	@Bind(R.id.version_text_view)
	TextView            mVersionTextView;
	@Bind(R.id.app)
	ImageView            app;
	@Bind(R.id.bind_check_box)
	ShSwitchView        mBindCheckBox;
	@Bind(R.id.push_check_box)
	ShSwitchView        mPushCheckBox;
	@Bind(R.id.save_check_box)
	ShSwitchView        mSaveCheckBox;
	@Bind(R.id.tv_push)
	TextView tvPush;
	@Bind(R.id.tv_liuliang)
	TextView tvLiuLiang;
	@Bind(R.id.layout0)
	LinearLayout layout0;
	@Bind(R.id.layout1)
	LinearLayout layout1;
	@Bind(R.id.layout2)
	LinearLayout layout2;
	@Bind(R.id.qa_layout)
	TextView            qaLayout;
	@Bind(R.id.contact_layout)
	TextView            contactLayout;
	@Bind(R.id.fankui_layout)
	TextView            fankuiLayout;
	@Bind(R.id.check_update_layout)
	TextView            checkUpdateLayout;
	@Bind(R.id.clear_cache_layout)
	TextView clearCacheLayout;

	/**
	 * This is static because apkUpdate and its callbacks run without an instance. Only one
	 * download dialog is tracked, and each new show replaces the reference.
	 */
	private static DownloadDialog mHorizontalProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_setting);
		// This must follow setContentView because the views are looked up in the layout just
		// inflated, and every field used below depends on it.
		ButterKnife.bind(this);
		setActionbarTitle(mContext.getResources().getString(R.string.title_name_about));

		// The bind switch only shows the stored state. It is made non-clickable, its touch
		// listener is removed and it is disabled, so binding can only be toggled through the
		// layout0 row.
		mBindCheckBox.setOn(SPHelper.getBindOption(), true);
		mBindCheckBox.setClickable(false);
		mBindCheckBox.setOnTouchListener(null);
		mBindCheckBox.setEnabled(false);
		boolean isSave = SPHelper.getSaveInternetOption();
		mSaveCheckBox.setOn(isSave, true);
		tvLiuLiang.setText(
				isSave ? getString(R.string.setting_save_liuliang) : getString(R.string.setting_save_liuliang));
		boolean pushMode = SPHelper.getPushOption();
		mPushCheckBox.setOn(pushMode, true);
		tvPush.setText(
				pushMode ? getString(R.string.setting_xiaoxituisong) : getString(R.string.setting_xiaoxituisong));
		// The label is built from the prefix string, the app version and a fixed suffix. For
		// example, a version of "2.3" gives the prefix followed by "2.3.1038".
		mVersionTextView.setText(getString(R.string.douxing_empty) + MyConstants.appVersion + ".1038");
		// The Handler is created on the UI thread, so the delayed reveal of the version text and
		// icon runs there 400 ms later.
		new Handler().postDelayed(() -> {
			AnimUtil.animFallDown(mVersionTextView);
			AnimUtil.animFallDown(app);
			mVersionTextView.setVisibility(View.VISIBLE);
			app.setVisibility(View.VISIBLE);
		}, 400);
		doIt();
		// When binding is off, a dialog showing the account is displayed first, and the bind
		// request is only sent if the user confirms. When binding is on, unbinding starts at once.
		layout0.setOnClickListener(view -> {
			if (!mBindCheckBox.isOn()) {
				DialogUtil.d(mContext,
						getString(R.string.setting_bing_hou) + UserInfo
								.getUserInfo()
								.getAccount() + getString(R.string.setting_2hours), false, 0,
						0, () -> setBindOption(true));
			} else {
				setBindOption(false);
			}

		});
		// setPushOption may flip this switch back if the server call fails.
		mPushCheckBox.setOnSwitchStateChangeListener(on -> {
			setPushOption(on);
			tvPush.setText(R.string.setting_xiaoxituisong);
		});
		// The save-traffic option is only stored on the device; no request is made.
		mSaveCheckBox.setOnSwitchStateChangeListener(on -> {
			SPHelper.setSaveInternetOption(on);
			tvLiuLiang.setText(R.string.setting_save_liuliang);
		});

	}

	/**
	 * Nothing happens unless a new version is reported. The context must be an Activity because it
	 * is cast to measure the screen width. The dialog is 80% of that width, so a 1080 px screen
	 * gives 864 px. The user cannot dismiss it by back or by tapping outside; only the buttons
	 * close it.
	 */
	public static void apkUpdate(final Context context, final VBaseView baseView, final NewVersion newVersion) {
		if (newVersion.hasNewVersion()) {
			final Dialog dialog = new Dialog(context, R.style.dialog_white_style);
			View view = LayoutInflater.from(context).inflate(R.layout.d_check_update, null);
			dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx(
					(Activity) context)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView tv = (TextView) view.findViewById(R.id.content);
			tv.setText(newVersion.getDescription());
			TextView confirm = (TextView) view.findViewById(R.id.confirm);
			TextView close = (TextView) view.findViewById(R.id.close);

			// Confirm closes the dialog, shows the progress dialog and starts the download. When
			// the download succeeds, the system package installer is opened on the file. When it
			// fails, a toast is shown and the progress dialog is closed.
			confirm.setOnClickListener(v -> {
				dialog.dismiss();
				showDownloadProgressBar(context);
				HttpClientRes.doUpdateMTraning(context, newVersion.getUrl(), new HttpClientRes.DownloadListener() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, File apkFile) {
						hideDownloadProgressBar();
						Intent intent = new Intent();
						intent.setAction(android.content.Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(apkFile),
								"application/vnd.android.package-archive");
						// The new-task flag lets the install screen start even when this context
						// is not an activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}

					@Override
					public void onProgress(long current, long total) {
						setDownloadProgress(current, total);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable responseString, File apkFile) {
						baseView.showToast(R.string.error_service, 3);
						hideDownloadProgressBar();
					}
				});
			});

			// For a forced update the close button is hidden, so the only way out of the dialog is
			// to install.
			if (newVersion.isForce()) {
				close.setVisibility(View.GONE);
			} else {
				close.setVisibility(View.VISIBLE);
				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}

			dialog.show();
		}

	}

	private static void showDownloadProgressBar(Context context) {
		mHorizontalProgressDialog = new DownloadDialog(context);
		mHorizontalProgressDialog.dialogInit(true);
		mHorizontalProgressDialog.setCan();
		mHorizontalProgressDialog.dialogShow();
	}

	/**
	 * The null check makes repeated calls harmless. Clearing the reference means progress updates
	 * that arrive afterwards do nothing.
	 */
	private static void hideDownloadProgressBar() {
		if (mHorizontalProgressDialog != null) {
			mHorizontalProgressDialog.dialogDismiss();
			mHorizontalProgressDialog = null;
		}
	}

	private static void setDownloadProgress(long current, long total) {
		if (mHorizontalProgressDialog != null) {
			// The percentage is worked out in float. For example, 512 of 2048 bytes gives 25.0.
			mHorizontalProgressDialog.dialogProgress(((float) current / total) * 100);
		}
	}

	/**
	 * The device is identified by the MD5 of its UDID, written as 32 lowercase hex characters, and
	 * is sent with "on" or "off". The stored option is only written on success; on an error the
	 * switch goes back to the state it had before.
	 */
	public void setBindOption(final boolean on) {

		if (on) {
			BindU bind = new BindU(new String(
					Hex.encodeHex(DigestUtils.md5(OtherUtil.getUDID(mContext)))), "on");
			bind.execute(new BSubscriber4(mContext) {
				@Override
				public void onResponseSuccess() {
					SPHelper.setBindOption(true);
					mBindCheckBox.setOn(true, true);
				}

				@Override
				public void onErrorCode(int code, String errmsg) {
					// If the server sends a message it is shown, otherwise a fallback string is
					// used. The switch is reset before the base class handles the error code.
					DialogUtil.d(mContext,
							TextUtils.isEmpty(errmsg)
									? Settings.this.getString(
									R.string.setting_bind__not_bind)
									: errmsg, true, R.string.iknow, 0, null);
					mBindCheckBox.setOn(false, true);
					super.onErrorCode(code, errmsg);
				}

				@Override
				public void onError(Throwable e) {
					mBindCheckBox.setOn(false, true);
					super.onError(e);
				}
			});
		} else {
			new BindU(new String(
					Hex.encodeHex(DigestUtils.md5(OtherUtil.getUDID(mContext)))), "off")
					.execute(new BSubscriber4(mContext) {
						@Override
						public void onResponseSuccess() {
							SPHelper.setBindOption(false);
							mBindCheckBox.setOn(false, true);
						}

						@Override
						public void onError(Throwable e) {
							mBindCheckBox.setOn(true, true);
							super.onError(e);
						}

						@Override
						public void onErrorCode(int code, String errmsg) {
							DialogUtil.d(mContext,
									TextUtils.isEmpty(errmsg)
											? Settings.this.getString(
											R.string.bind_error)
											: errmsg, true, R.string.iknow, 0, null);
							mBindCheckBox.setOn(true, true);
							super.onErrorCode(code, errmsg);
						}
					});
		}
	}

	/**
	 * If SPHelper.getIsCloud() is true, nothing is sent or stored here, so only the switch itself
	 * changes.
	 */
	public void setPushOption(final boolean on) {
		if (!SPHelper.getIsCloud()) {
			if (on) {
				new SwitchU("push", "on").execute(new BSubscriber3(mContext) {
					@Override
					public void onResponseSuccess() {
						SPHelper.setPushOption(true);
						// Turning push on also resumes JPush and starts the AlarmUtil timer.
						// Turning it off cancels the timer but does not stop JPush here.
						JPushInterface.resumePush(mContext.getApplicationContext());
						AlarmUtil alarmUtil = new AlarmUtil();
						alarmUtil.OpenTimer(mContext);
					}

					@Override
					public void onErrorCode(int code) {
						mPushCheckBox.setOn(false, true);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mPushCheckBox.setOn(false, true);
					}
				});
			} else {
				new SwitchU("push", "off").execute(new BSubscriber3(mContext) {
					@Override
					public void onResponseSuccess() {
						SPHelper.setPushOption(false);
						AlarmUtil alarmUtil = new AlarmUtil();
						alarmUtil.cancel(mContext);
					}

					@Override
					public void onErrorCode(int code) {
						mPushCheckBox.setOn(true, true);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mPushCheckBox.setOn(true, true);
					}
				});
			}
		}
	}

	@OnClick(R.id.layout1)
	void push(){
		// The new state is the inverse of the switch's current state. The request is sent before
		// the switch is moved, and the failure callbacks set it back.
		boolean isOn = !mPushCheckBox.isOn();
		setPushOption(isOn);
		tvPush.setText(R.string.setting_xiaoxituisong);
		mPushCheckBox.setOn(isOn);
	}
	@OnClick(R.id.layout2)
	void save(){
		// Same toggle as push, but the option is only stored on the device.
		boolean isOn = !mSaveCheckBox.isOn();
		SPHelper.setSaveInternetOption(isOn);
		tvLiuLiang.setText(R.string.setting_save_liuliang);
		mSaveCheckBox.setOn(isOn);
	}

	/**
	 * Eight rows each slide in from 400 px to the right over 200 ms. Their start delays are 150,
	 * 225, 300, 375, 450, 525, 600 and 675 ms, so the rows arrive one after another from top to
	 * bottom. Each row is made visible when its own animation starts.
	 */
	private void doIt() {
		int time = 200;
		int step = 150;
		ObjectAnimator layout1ActionBar1 = ObjectAnimator.ofFloat(checkUpdateLayout, "translationX", 400, 0);
		layout1ActionBar1.setDuration(time);
		layout1ActionBar1.setStartDelay(step);
		layout1ActionBar1.start();
		// Every start delay is above zero, so the start callback fires after the delay and this
		// listener, added after start(), still receives it.
		layout1ActionBar1.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				checkUpdateLayout.setVisibility(View.VISIBLE);
			}
		});

		ObjectAnimator layout1ActionBar12 = ObjectAnimator.ofFloat(clearCacheLayout, "translationX", 400, 0);
		layout1ActionBar12.setDuration(time);
		// 150 as a float times 1.5 is 225, then cast to long.
		layout1ActionBar12.setStartDelay((long) ((float)step*1.5));
		layout1ActionBar12.start();
		layout1ActionBar12.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				clearCacheLayout.setVisibility(View.VISIBLE);
			}
		});
		ObjectAnimator layout1ActionBar30 = ObjectAnimator.ofFloat(layout0, "translationX", 400, 0);
		layout1ActionBar30.setDuration(time);
		layout1ActionBar30.setStartDelay((long) (2*step));
		layout1ActionBar30.start();
		layout1ActionBar30.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// When getExper() is true the bind row is removed from the layout instead of being
				// shown.
				if(!SPHelper.getExper()){
					layout0.setVisibility(View.VISIBLE);
				}else{
					layout0.setVisibility(View.GONE);
				}
			}
		});
		ObjectAnimator layout1ActionBar3 = ObjectAnimator.ofFloat(layout1, "translationX", 400, 0);
		layout1ActionBar3.setDuration(time);
		layout1ActionBar3.setStartDelay((long) ((float)step*2.5));
		layout1ActionBar3.start();
		layout1ActionBar3.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				layout1.setVisibility(View.VISIBLE);
			}
		});
		ObjectAnimator layout1ActionBar4 = ObjectAnimator.ofFloat(layout2, "translationX", 400, 0);
		layout1ActionBar4.setDuration(time);
		layout1ActionBar4.setStartDelay((long) (3*step));
		layout1ActionBar4.start();
		layout1ActionBar4.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				layout2.setVisibility(View.VISIBLE);
			}
		});
		ObjectAnimator layout1ActionBar5 = ObjectAnimator.ofFloat(qaLayout, "translationX", 400, 0);
		layout1ActionBar5.setDuration(time);
		layout1ActionBar5.setStartDelay((long) (3.5*step));
		layout1ActionBar5.start();
		layout1ActionBar5.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				qaLayout.setVisibility(View.VISIBLE);
			}
		});
		ObjectAnimator layout1ActionBar6 = ObjectAnimator.ofFloat(contactLayout, "translationX", 400, 0);
		layout1ActionBar6.setDuration(time);
		layout1ActionBar6.setStartDelay(4*step);
		layout1ActionBar6.start();
		layout1ActionBar6.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				contactLayout.setVisibility(View.VISIBLE);
			}
		});

		ObjectAnimator layout1ActionBar7 = ObjectAnimator.ofFloat(fankuiLayout, "translationX", 400, 0);
		layout1ActionBar7.setDuration(time);
		layout1ActionBar7.setStartDelay((long) (4.5*step));
		layout1ActionBar7.start();
		layout1ActionBar7.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				fankuiLayout.setVisibility(View.VISIBLE);
			}
		});

	}


	@Override
	public Presenter getPresenter() {
		// This screen has no presenter.
		return null;
	}
	/**
	 * A progress dialog is shown until onCompleted. The request carries the user's language, or ""
	 * when no user is set. On success the shuffle value is stored, and then either the update
	 * dialog or a "no update needed" message is shown.
	 */
	@OnClick(R.id.check_update_layout) 	void checkUpdate(){
		DaDian.daDian("00010039");
		showProgressDialog(R.string.action_update_check_ing);
		CheckUpdataU useCase = new CheckUpdataU();
		useCase.setLanguage(
				UserInfo.userInfo == null ? "" : UserInfo.userInfo.getLang());
		useCase.execute(new BaseSubscriber<MainData>(mContext) {
			@Override
			public void onCompleted() {
				hideProgressDialog();
			}

			@Override
			public void onResponseSuccess(MainData data) {
				SPHelper.setShuffle(data.getShuffle());

				if (data.getNewVersion().hasNewVersion()) {
					Settings.apkUpdate(mContext, Settings.this, data.getNewVersion());
				} else {
					DialogUtil.d(mContext,
							mContext.getResources()
									.getString(R.string.result_update_check_noneed), true,
							R.string.iknow, 0, null);
				}
			}
		});
	}
	/**
	 * Opens the cache screen. Recording the event comes first.
	 */
	@OnClick(R.id.clear_cache_layout) void clearCache(){
		DaDian.daDian("00010040");
		mContext.startActivity(new Intent(mContext, Caches.class));
	}
	/**
	 * Opens the common-questions page in WebActivity, using the translated title.
	 */
	@OnClick(R.id.qa_layout) void qa(){
		DaDian.daDian("00010040");
		mContext.startActivity(
				WebActivity.getIntent(mContext, getString(
						R.string.common_question), "http://help.example/webapp/webview/problem.html"));
	}
	/**
	 * Confirming the dialog opens the dialer with the number filled in. ACTION_DIAL does not place
	 * the call itself, so no call permission is needed.
	 */
	@OnClick(R.id.contact_layout) void contactUs(){
		DaDian.daDian("00010041");
		DialogUtil.d(mContext,
				mContext.getResources().getString(R.string.about_tips_phone), false,
				R.string.about_btn_tophone, 0, () -> {
					Intent intent =
							new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
					mContext.startActivity(intent);
				});
	}
	@OnClick(R.id.fankui_layout) void fankui(){
		// overridePendingTransition must come right after startActivity for the slide animation to
		// apply to this transition.
		startActivity(new Intent(this, com.lorsano.mworking.model.user.UserFeedbackActivity.class));
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

	/**
	 * A bottom sheet marks the language of the current locale. Only codes ending in "zh" or "en"
	 * are marked; any other language leaves both marks as the layout has them. Picking a language
	 * applies the locale, saves it in the user info, restarts at the main tabs and then closes the
	 * sheet.
	 */
	@OnClick(R.id.tv_change_language) void changeLanguage(){

		int selected = getResources().getColor(R.color.dialog_lang_selected_color);
		int unselected = getResources().getColor(R.color.dialog_lang_unselected_color);
		BottomView bottomView = new BottomView( mContext, R.layout.dialog_select_language );
		View view = bottomView.getView();
		View rlZhWrapper = view.findViewById( R.id.rl_lang_zh_wrapper );
		View rlEnWrapper = view.findViewById( R.id.rl_lang_en_wrapper );
		TextView tvZh = (TextView) view.findViewById( R.id.tv_lang_zh );
		TextView tvEn = (TextView) view.findViewById( R.id.tv_lang_en );
		ImageView ivZh = (ImageView) view.findViewById( R.id.iv_zh_selected );
		ImageView ivEn = (ImageView) view.findViewById( R.id.iv_en_selected );
		Configuration config = getResources().getConfiguration();
		String language = config.locale.getLanguage();
		if (language.endsWith("zh")) {
			tvZh.setTextColor( selected );
			tvEn.setTextColor( unselected );
			ivZh.setVisibility( View.VISIBLE );
			ivEn.setVisibility( View.INVISIBLE );
		} else if (language.endsWith("en")) {
			tvZh.setTextColor( unselected );
			tvEn.setTextColor( selected );
			ivZh.setVisibility( View.INVISIBLE );
			ivEn.setVisibility( View.VISIBLE );
		}
		rlZhWrapper.setOnClickListener( v -> {
			changeAppLanguage(getResources(),"zh");
			UserInfo.userInfo.setLang("zh");
			SPHelper.setUserInfo(UserInfo.userInfo);
			restartApp();
			bottomView.dismissBottomView();
		} );
		rlEnWrapper.setOnClickListener( v -> {
			changeAppLanguage(getResources(),"en");
			UserInfo.userInfo.setLang("en");
			SPHelper.setUserInfo(UserInfo.userInfo);
			restartApp();
			bottomView.dismissBottomView();
		} );
		bottomView.showBottomView();
	}
	/**
	 * The static user info is replaced and given the account. Unless getIsCloud() is true, push is
	 * resumed if it was stopped and the alias is set to the user's uid. A table is created for the
	 * account, and the user's language is applied before everything is saved.
	 */
	public static void setUserInfo(Context app, String mAccount, UserInfo userInfo) {
		UserInfo.userInfo = userInfo;//设置userInfo
		userInfo.setAccount(mAccount);
		if (!SPHelper.getIsCloud()) {
			if (JPushInterface.isPushStopped(app)) {
				JPushInterface.resumePush(app);//重启推送
			}
			JPushInterface.setAlias(app, userInfo.getUid(), null);
		}
		MainDBHelper.getMTrainingDBHelper().createUserTable(userInfo.getAccount());

		//change language
		changeAppLanguage( app.getResources(), userInfo.getLang() );

		SPHelper.setUserInfo(userInfo);
		SPHelper.setUserAccount(mAccount);
		SPHelper.setShuffle(userInfo.getShuffle());
	}
	/**
	 * Starts the main tabs screen so the new locale is used; this activity is not finished here.
	 */
	private void restartApp() {
		Intent intent = MainTabs.getIntent(mContext);
		startActivity(intent);
	}

	/**
	 * "en" maps to English and "zh" to the China locale, and any other code falls back to the
	 * default locale. lanAtr must not be null, because a switch on a null String throws
	 * NullPointerException. The Resources object passed in is updated directly.
	 */
	public static void changeAppLanguage(Resources resources,String lanAtr) {
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		switch (lanAtr) {
			case "en":
				config.locale = Locale.ENGLISH;
				break;
			case "zh":
				config.locale = Locale.CHINA;
				break;
			default:
				config.locale = Locale.getDefault();
				break;
		}
		resources.updateConfiguration(config, dm);
	}
}
