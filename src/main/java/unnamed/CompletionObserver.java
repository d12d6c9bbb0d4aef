package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * 完成观察者
 */
public interface CompletionObserver {
    /**
     * 订阅
     */
    void onSubscribe(Disposable d);

    /**
     * 完成
     */
    void onComplete();


    /**
     * 错误
     */
    void onError(Throwable e);
}
