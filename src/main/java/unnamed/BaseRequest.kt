/*
 * Runs a subclass's createRequest on the RxJava io scheduler and delivers the resulting
 * DbOperationRequest to the optional listener on the Android main thread. The request's flag
 * selects onSuccess or onFailure. An exception thrown while creating the request becomes onFailure
 * with an empty DbOperationRequest.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseRequest {
    private var callback: DbOperationListener<Any>? = null

    constructor() {}

    constructor(listener: DbOperationListener<*>?) {
        // The unchecked cast drops the listener's type parameter, so the payload reaches it as
        // Any.
        this.callback = listener as DbOperationListener<Any>?
    }

    fun execute() {
        Observable.create(ObservableOnSubscribe<DbOperationRequest> { emitter ->
            val request = createRequest()
            // A null request emits nothing, so no callback fires.
            if (request != null) {
                emitter.onNext(request)
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { result ->
                    if (result.flag) {
                        if (callback != null) {
                            callback!!.onSuccess(result.payload, result)
                        }
                    } else {
                        if (callback != null) {
                            callback!!.onFailure(result.message, result)
                        }
                    }
                }, { callback?.onFailure(it.message, DbOperationRequest(null)) })
    }

    protected abstract fun createRequest(): DbOperationRequest?
}
