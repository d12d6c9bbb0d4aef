package unnamed

abstract class BaseRequest {
    private var callback: DbOperationListener<Any>? = null

    constructor() {}

    constructor(listener: DbOperationListener<*>?) {
        this.callback = listener as DbOperationListener<Any>?
    }

    fun load() {
        // A null request emits nothing, so no callback is made.
        acp.create(acr<DbOperationRequest<out Any>> { emitter ->
            val request = createRequest()
            if (request != null) {
                emitter.a(request)
            }
        }).subscribeOn(amo.b())
                .observeOn(adb.a())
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
