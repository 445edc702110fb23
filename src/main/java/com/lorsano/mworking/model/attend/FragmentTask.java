/*
 * Drives an attendance sign screen. Creating the view starts a Baidu location client, and each fix
 * stops the client and sends its coordinates in a KQMianU request. The reply fills the header, the
 * quote, the sign counts and the two circles, and the circles call core. core checks device
 * binding, distance from the configured point and the required Wi-Fi before zipai either opens
 * SignSelf for a selfie or posts a KQSignU request. Both the success dialog and a RESULT_OK with
 * request code 5 end in dialogResult, which raises the in or out count for the direction stored in
 * on.
 */
package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.user.Settings;
import com.lorsano.mworking.widget.CommonDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import library.other.OtherUtil;
import library.util.DialogUtil;
import library.util.LogUtil;
import library.util.TimeUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;

import mvp.model.bean.attend.KQMain;
import mvp.model.bean.attend.KQSign;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.attend.KQMianU;
import mvp.usecase.domain.attend.KQSignU;

public class FragmentTask extends BaseFragment implements BDLocationListener {

    @Bind(R.id.bg_img) SimpleDraweeView bgImg;
    @Bind(R.id.weather) ImageView weather;
    @Bind(R.id.week) TextView week;
    @Bind(R.id.date) TextView date;
    @Bind(R.id.apm) TextView apm;
    @Bind(R.id.ri) TextView ri;
    @Bind(R.id.sectence) TextView sectence;
    @Bind(R.id.auther) TextView auther;
    @Bind(R.id.time_begin) TextView timeBegin;
    @Bind(R.id.time_end) TextView timeEnd;
    @Bind(R.id.circle1) RelativeLayout circle1;
    @Bind(R.id.circle2) RelativeLayout circle2;
    @Bind(R.id.empty) TextView empty;
    @Bind(R.id.error) TextView error;
    @Bind(R.id.t1_count) TextView t1_count;
    @Bind(R.id.t2_count) TextView t2_count;

    /**
     * Last fix delivered to onReceiveLocation, null included; zipai adds its address to the sign
     * request only when it is set.
     */
    BDLocation location;
    /**
     * Stay at 0 until a usable fix arrives, and are used both for the distance check and for the
     * sign request.
     */
    double lat = 0d, lon = 0d;
    /**
     * Seeded from the KQMain reply and raised by one in dialogResult after each sign in this
     * direction.
     */
    int in_num = 0;
    int out_num = 0;
    /** The day's rule and counts last loaded; AttendMains reads the sign times for a make-up. */
    KQMain kqMain;

    /**
     * Created in initLocation and shared with onReceiveLocation, the error view's retry and
     * onDestroyView.
     */
    protected LocationClient mLocationClient;

    /**
     * Requests coordinates of type bd09ll, a 5000 ms scan span and an address; because
     * onReceiveLocation stops the client, each start yields one handled fix.
     */
    protected void initLocation() {
        LocationClientOption option = new LocationClientOption();
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(this);   //声明LocationClient类实例并配置定位参数

        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);

        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public static final int WAIQIN = 1;
    public static final int QINGJIA = 2;
    public static final int CHUCHAI = 3;

    /**
     * Binding happens before initLocation so the views exist by the time a location callback uses
     * them.
     */
    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_kq, container, false);
        ButterKnife.bind(this, view);
        initLocation();
        return view;
    }

    /**
     * Called by the location client; a fix that passes the checks here triggers one KQMianU
     * request.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        this.location = location;
        // Stopping first means the retry click or a new start is needed for another fix.
        mLocationClient.stop();
        // A null fix, or a coordinate whose string form equals Double.MIN_VALUE's, counts as no
        // position: the error view shows and tapping it restarts location and hides itself.
        if (location == null || String.valueOf(location.getLatitude()).equals("4.9E-324")
                || String.valueOf(location.getLongitude()).equals("4.9E-324")) {
            error.setVisibility(View.VISIBLE);
            error.setOnClickListener(v -> {
                mLocationClient.start();
                error.setVisibility(View.GONE);
            });
            return;
        }
        lat = location.getLatitude();
        lon = location.getLongitude();
        LogUtil.l("   " + location.getLatitude() + "     " + location.getLongitude() + location.getAddrStr());

        new KQMianU(lat, lon).execute(new BaseSubscriber<KQMain>(mContext) {
            @Override
            public void onResponseSuccess(KQMain data) {
                kqMain = data;
                // After onDestroyView the bound fields are null, so a late reply only stores
                // kqMain and returns.
                if (sectence == null)
                    return;
                sectence.setText(data.getWord());
                auther.setText("--" + data.getAuthor());

                int weatherType = data.getWeather();
                weather.setVisibility(View.VISIBLE);
                // Values 1 to 8 pick kq_w1 to kq_w8; any other value also shows kq_w8.
                switch (weatherType) {
                    case 1:
                        weather.setImageResource(R.drawable.kq_w1);
                        break;
                    case 2:
                        weather.setImageResource(R.drawable.kq_w2);
                        break;
                    case 3:
                        weather.setImageResource(R.drawable.kq_w3);
                        break;
                    case 4:
                        weather.setImageResource(R.drawable.kq_w4);
                        break;
                    case 5:
                        weather.setImageResource(R.drawable.kq_w5);
                        break;
                    case 6:
                        weather.setImageResource(R.drawable.kq_w6);
                        break;
                    case 7:
                        weather.setImageResource(R.drawable.kq_w7);
                        break;
                    case 8:
                        weather.setImageResource(R.drawable.kq_w8);
                        break;
                    default:
                        weather.setImageResource(R.drawable.kq_w8);
                        break;
                }

                long time = data.getTime();

                week.setText(TimeUtil.getWeek(getActivity(), time));
                date.setText(TimeUtil.getCurTime2(time));

                int apmType = TimeUtil.getAPM(time);
                // Cases 2 and 3 share the kq_2 background; a value outside 1 to 4 leaves the
                // greeting and background unchanged.
                switch (apmType) {
                    case 1:
                        apm.setText(R.string.attend_zaoshanghao);
                        bgImg.setImageURI(UriUtil.getResourceUri(R.drawable.kq_1));
                        break;
                    case 2:
                        apm.setText(R.string.attend_zhongwuhao);
                        bgImg.setImageURI(UriUtil.getResourceUri(R.drawable.kq_2));
                        break;
                    case 3:
                        apm.setText(R.string.attend_xiawuhao);
                        bgImg.setImageURI(UriUtil.getResourceUri(R.drawable.kq_2));
                        break;
                    case 4:
                        apm.setText(R.string.attend_wanshanghao);
                        bgImg.setImageURI(UriUtil.getResourceUri(R.drawable.kq_3));
                        break;
                }

                in_num = data.getNum();
                // A count of 0 or less hides the label; 2 shows the attend_yidaka text, then 2,
                // then the cishu text.
                if(in_num > 0){
                    t1_count.setText(getString(R.string.attend_yidaka) + in_num + getString(R.string.cishu));
                    t1_count.setVisibility(View.VISIBLE);
                }else{
                    t1_count.setVisibility(View.GONE);
                }

                out_num = data.getOut_num();
                if(out_num > 0){
                    t2_count.setText(getString(R.string.attend_yidaka) + out_num + getString(R.string.cishu));
                    t2_count.setVisibility(View.VISIBLE);
                }else{
                    t2_count.setVisibility(View.GONE);
                }

                // Circles are shown and wired only when both getSwitchX() and getSign() equal 1;
                // otherwise the empty view shows attend_not_guize or attend_not_qiandao.
                if (data.getSwitchX() == 1) {
                    if (data.getSign() == 1) {
                        ri.setVisibility(View.VISIBLE);
                        long start = data.getSign_time().getIn();
                        long end = data.getSign_time().getOut();

                        timeBegin.setText(TimeUtil.HHmm2(start));

                        timeEnd.setText(TimeUtil.HHmm2(end));

                        double lat1 = data.getInfo().getLat();
                        double lon1 = data.getInfo().getLon();
                        double offset = data.getInfo().getOffset();

                        LogUtil.l(lat);
                        LogUtil.l(lon);
                        LogUtil.l(lat1);
                        LogUtil.l(lon1);

                        // Distance in metres from the configured point to this fix; it is computed
                        // once per reply, so later taps use this fix even if the user has moved.
                        double cul = DistanceUtil.getDistance(new LatLng(lat1, lon1), new LatLng(lat, lon));

                        circle1.setVisibility(View.VISIBLE);
                        circle2.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);

                        // circle1 signs in and circle2 signs out; each captures the same offset,
                        // distance and reply.
                        circle1.setOnClickListener(view -> core(true, offset, cul, data));
                        circle2.setOnClickListener(view -> core(false, offset, cul, data));

                    } else {
                        ri.setVisibility(View.GONE);
                        circle1.setVisibility(View.GONE);
                        circle2.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        empty.setText(R.string.attend_not_qiandao);
                    }
                } else {
                    ri.setVisibility(View.GONE);
                    circle1.setVisibility(View.GONE);
                    circle2.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    empty.setText(R.string.attend_not_guize);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Direction of the last tap, kept so onActivityResult and showMoreWindow know which count to
     * raise.
     */
    boolean on = true;

    /**
     * Checks run in order: device binding, then distance, then Wi-Fi. A distance equal to offset
     * still passes; for example cul 1500 with offset 500 opens the popup with 1.5 km and no sign
     * is sent.
     */
    final void core(boolean on, double offset, double cul, KQMain data) {
        this.on = on;

        if(!SPHelper.getBindOption()){
            DialogUtil.d(mContext, getString(R.string.attend_need_bind_device), true, R.string.kaiqi, 0, ()->{
                // Settings is opened with request code 5, the same code onActivityResult treats as
                // a finished sign.
                startActivityForResult(new Intent(mContext, Settings.class), 5);
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            });
        }else {
            if (cul > offset) {
                showMoreWindow(on, cul / 1000d);
            } else {
                String wifi = data.getInfo().getWifi();
                int se = data.getInfo().getSelfie();

                if(!TextUtils.isEmpty(wifi)) {
                    String nowWifi = OtherUtil.getWifiInfo(mContext);
                    // The configured name is wrapped in double quotes before comparing, so a
                    // configured "Office" matches a current value of "\"Office\""; on a mismatch
                    // the dialog names both networks and nothing is sent.
                    if (nowWifi.equals("\"" + wifi + "\"")) {
                        zipai(on, true, wifi, se);
                    } else {
                        final CommonDialog commonDialog = new CommonDialog(mContext, true);
                        commonDialog.setConfirm2(getString(R.string.iknow));
                        commonDialog.setContent2(getString(R.string.attend_nidangqian) + nowWifi + getString(R.string.attend_dakaxulian) + wifi);
                        commonDialog.setTitle2(getString(R.string.attend_wifi_not_pipei));
                        commonDialog.show();
                    }
                }else{
                    zipai(on, false, wifi, se);
                }
            }
        }
    }

    /**
     * selfie equal to 1 hands the sign to SignSelf; any other value posts KQSignU directly, with
     * mode wifi when a network was matched and base otherwise.
     */
    private void zipai(boolean on, boolean wifiMode, String wifi, int selfie){
        String type;
        if (on) {
            type = "sign_in";
        } else {
            type = "sign_out";
        }
        if(selfie == 1){
            // anim holds the tapped circle's screen position with x moved to its horizontal
            // centre; a circle at x 100 and width 200 gives 200, while y stays at its top.
            int[] anim = new int[2];
            if(on){
                circle1.getLocationOnScreen(anim);
                anim[0] += circle1.getWidth() / 2;
            }else{
                circle2.getLocationOnScreen(anim);
                anim[0] += circle2.getWidth() / 2;
            }
            Intent it = new Intent(mContext, SignSelf.class);
            it.putExtra("anim", anim).putExtra("wifi", wifi).putExtra("on", on);
            // Started through the activity with request code 5 and no transition animation.
            getActivity().startActivityForResult(it, 5);
            getActivity().overridePendingTransition(0, 0);
            return;
        }
        String mode = wifiMode ? "wifi" : "base";
        KQSignU kQSignU = new KQSignU(type, mode, lat, lon);

        if(location != null){
            kQSignU.setAddress(location.getAddrStr());
        }

        kQSignU.execute(new BaseSubscriber<KQSign>(mContext){
            @Override
            public void onResponseSuccess(KQSign data) {
                showSuccess(on, data);
            }

            @Override
            public void onErrorCode(int code) {
                // The failure toast shows before the base subscriber's own handling of the code.
                showToast(getString(R.string.attend_daka_fail), 3);
                super.onErrorCode(code);
            }
        });
    }

    /**
     * Location updates are unregistered and stopped before unbinding, so no new fix reaches nulled
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Built on first use; the distance text is set only then, so later openings keep the first
     * distance shown.
     */
    MorePop mMorePop;

    private void showMoreWindow(boolean on, double cul) {
        if(mMorePop == null) {
            mMorePop = new MorePop(getActivity());
            mMorePop.init();
            mMorePop.setLocation(getString(R.string.attend_suozaiweizhi) + ToolsUtil.scale2(cul) + getString(R.string.gongli));
        }
        this.on = on;
        // The popup is anchored to the circle matching the direction that was tapped.
        mMorePop.showMoreWindow(on, on ? circle1 : circle2, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK for request code 5 counts as one sign in the direction held by on.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            dialogResult(on);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true when an open popup was closed, meaning the back press was used up here.
     */
    public boolean back(){
        if(mMorePop != null && mMorePop.isShowing()){
            mMorePop.closeAnimation();
            return true;
        }
        return false;
    }

    /**
     * Records today's sign in SPHelper for the direction, then shows DialogTask with the reply;
     * both its share callback and its dismissal call dialogResult.
     */
    public void showSuccess(boolean on, KQSign sign){
        if(on){
            SPHelper.setTodayDakaOn(true);
        }else{
            SPHelper.setTodayDakaOff(true);
        }
        final DialogTask dialogTask = new DialogTask(getActivity());
        dialogTask.setOn(on);
        dialogTask.setFinish(false);
        dialogTask.setData(sign);
        dialogTask.setShareSuccess(() -> dialogResult(on));
        dialogTask.setOnDismissListener(dialogInterface -> dialogResult(on));
        dialogTask.toShow();
    }

    /**
     * Raises the count for the direction and shows the label, so an in count of 2 becomes 3.
     */
    private void dialogResult(boolean on) {
        if(on){
            in_num++;
            t1_count.setText(getString(R.string.attend_yidaka) + in_num + getString(R.string.cishu));
            t1_count.setVisibility(View.VISIBLE);
        }else{
            out_num++;
            t2_count.setText(getString(R.string.attend_yidaka) + out_num + getString(R.string.cishu));
            t2_count.setVisibility(View.VISIBLE);
        }
    }
}
