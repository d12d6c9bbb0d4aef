package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseRequest {
    private var callback: DbOperationListener<Any>? = null

    constructor() {}

    constructor(listener: DbOperationListener<*>?) {
        this.callback = listener as DbOperationListener<Any>?
    }

    fun load() {
        // A null request emits nothing, so no callback is made.
        Observable.create(ObservableOnSubscribe<DbOperationRequest<out Any>> { emitter ->
            val request = createRequest()
            if (request != null) {
                emitter.a(request)
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { result ->
                    if (result.flag) {
                        if (callback != null) {
                            callback!!.deliver(result.payload, result as BizResult)
                        }
                    } else {
                        if (callback != null) {
                            callback!!.deliverKey(result.message, result as BizResult)
                        }
                    }
                })
    }

    protected abstract fun createRequest(): BizResult?
}
