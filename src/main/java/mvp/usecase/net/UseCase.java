package mvp.usecase.net;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base of every use case. A subclass builds its request in buildUseCaseObservable(); execute()
 * runs it on the io scheduler and delivers the result to the subscriber on the main thread.
 */
public abstract class UseCase {

    private Subscription mSubscription = Subscriptions.empty();

    /**
     * Builds the request observable, usually one RestRepository call. It is built anew on every
     * execute, so fields changed through setters in between are sent.
     */
    protected abstract Observable buildUseCaseObservable();

    /**
     * Subscribes the subscriber to a freshly built observable. A use case that builds no
     * observable (null) sends nothing.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber) {
        Observable observable = buildUseCaseObservable();
        if (observable == null) {
            return;
        }
        mSubscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Ends the last execution, so its subscriber receives nothing more.
     */
    public void unSubscribe() {
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
