/*
 * Base RxJava subscriber for responses wrapped in BaseNetEntity. onNext checks the error code: the
 * logout code goes to forceQuit, any other non-success code goes to onErrorCode, and only a
 * success code passes the data to onResponseSuccess. Transport failures go to onError, which shows
 * a generic service-error toast and logs the message.
 */
package mvp.usecase.net;

import android.content.Context;

import java.lang.reflect.Field;

import library.util.LogUtil;
import library.util.ToastUtil;

import mvp.usecase.R;

import rx.Subscriber;

public abstract class BSubscriber<T> extends Subscriber<BaseNetEntity<T>> {

    public Context mContext;

    public BSubscriber(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Every failure path calls onCompleted first, so teardown in an overriding onCompleted
        // also runs on errors.
        onCompleted();
        e.printStackTrace();
        ToastUtil.s(mContext, R.string.error_service, 3);
        LogUtil.l(e.getMessage());
    }

    @Override
    public void onNext(BaseNetEntity<T> baseNetEntity) {
        if (baseNetEntity.getErrcode() == Net.LOGOUT) {
            onCompleted();
            forceQuit();
            return;
        }
        if (baseNetEntity.getErrcode() != Net.SUCCESS) {
            onCompleted();
            //TODO 整合错误处理
            onErrorCode(baseNetEntity.getErrcode());
            return;
        }
        onResponseSuccess(baseNetEntity.data);
    }


    protected abstract void forceQuit();


    public abstract void onResponseSuccess(T data);

    public void onErrorCode(int code) {
        try {
            // the message resource is looked up by name from the error code
            Field field = R.string.class.getField("error_code_" + code);
            int texttureid = field.getInt(new R.string());
            ToastUtil.s(mContext, texttureid, 2);
        } catch (Exception e) {
            // A code with no matching error_code_ string makes getField throw, so the user gets
            // the generic service toast through onError instead.
            onError(e);
            LogUtil.l("code" + code);
        }
    }

}
