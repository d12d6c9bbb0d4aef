/*
 * Posts the given list over EventBus, tagged get_detail_record_list, once the operation completes.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

class RecordPostCallback(private val list: ArrayList<BaseVideoItem>) : DialogCallback {
    override fun onComplete() {
        EventBus.getDefault().post(EventMessage<BaseVideoItem>(list, "get_detail_record_list"))
    }

}
