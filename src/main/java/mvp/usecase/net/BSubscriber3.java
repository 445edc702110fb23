package mvp.usecase.net;

import android.content.Context;

import java.lang.reflect.Field;

import library.util.LogUtil;
import library.util.ToastUtil;

import mvp.usecase.R;

import rx.Subscriber;

/**
 * Subscriber for calls whose reply carries no data the caller reads: only success or an error
 * code. Any BaseNetEntity reply is accepted as well, since it extends BaseNetEntity3.
 */
public abstract class BSubscriber3 extends Subscriber<BaseNetEntity3> {

    protected Context mContext;

    public BSubscriber3(Context mContext) {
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
    public void onNext(BaseNetEntity3 baseNetEntity) {
        if (baseNetEntity.getErrcode() == Net.LOGOUT) {
            onCompleted();
            return;
        }
        if (baseNetEntity.getErrcode() != Net.SUCCESS) {
            onCompleted();
            onErrorCode(baseNetEntity.getErrcode());
            return;
        }
        onResponseSuccess();
    }


    public abstract void onResponseSuccess();

    public void onErrorCode(int code) {
        try {
            // the message resource is looked up by name from the error code
            Field field = R.string.class.getField("error_code_" + code);
            int textureId = field.getInt(new R.string());
            ToastUtil.s(mContext, textureId, 2);
        } catch (Exception e) {
            onError(e);
            LogUtil.l("code" + code);
        }
    }

}
