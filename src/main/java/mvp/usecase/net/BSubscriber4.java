/*
 * Subscriber for BaseNetEntity4 responses, which carry a code and errmsg but no payload, so
 * onResponseSuccess takes no data. Unlike the generic subscriber, the logout code has no quit hook
 * and goes to onErrorCode like any other failure.
 */
package mvp.usecase.net;

import android.content.Context;

import java.lang.reflect.Field;

import library.util.LogUtil;
import library.util.ToastUtil;

import mvp.usecase.R;

import rx.Subscriber;

public abstract class BSubscriber4 extends Subscriber<BaseNetEntity4> {

    protected Context mContext;

    public BSubscriber4(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onCompleted();
        e.printStackTrace();
        ToastUtil.s(mContext, R.string.error_service, 3);
        LogUtil.l(e.getMessage());
    }

    @Override
    public void onNext(BaseNetEntity4 baseNetEntity) {
        if (baseNetEntity.getCode() == Net.LOGOUT) {
            onCompleted();
            onErrorCode(baseNetEntity.getCode(), baseNetEntity.getErrmsg());
            return;
        }
        if (baseNetEntity.getCode() != Net.SUCCESS) {
            onCompleted();
            onErrorCode(baseNetEntity.getCode(), baseNetEntity.getErrmsg());
            return;
        }
        onResponseSuccess();
    }


    public abstract void onResponseSuccess();

    /**
     * The toast text comes from the error_code_ resource that matches code; for example, code 7
     * uses error_code_7.
     */
    public void onErrorCode(int code, String msg) {
        try {
            // the message resource is looked up by name from the error code
            Field field = R.string.class.getField("error_code_" + code);
            int textureId = field.getInt(new R.string());
            ToastUtil.s(mContext, textureId, 2);
        } catch (Exception e) {
            // If no such resource exists, onError shows the generic service toast and the code is
            // logged.
            onError(e);
            LogUtil.l("code" + code);
        }
    }

}
