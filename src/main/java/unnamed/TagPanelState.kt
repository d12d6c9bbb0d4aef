/*
 * Holds one filter row's name and its TagAdapter for binding. The first bind with a property
 * builds the adapter from the row index and the tags. Later binds reuse it and update the row
 * index, the committed tag position and the tags.
 */
package unnamed

import android.content.Context
import android.databinding.ObservableField
import com.app.service.response.RspFilterTag

class TagPanelState(private val context: Context) {
    val tagAdapter = ObservableField<TagAdapter>()
    val propertyName = ObservableField<String>()
    fun bind(propertyBean: RspFilterTag.PropertyBean?, filterPosition: Int, tagPosition: Int) {
        // A null property leaves both fields unchanged.
        if (propertyBean != null) {
            propertyName.set(propertyBean.name)
            if (tagAdapter.get() == null) {
                val tagAdapter = TagAdapter(context, filterPosition)
                tagAdapter.setData(propertyBean.tags)
                this.tagAdapter.set(tagAdapter)
            } else {
                (this.tagAdapter.get() as TagAdapter).setInitialSelectedPosition(filterPosition)
                (this.tagAdapter.get() as TagAdapter).setFocusedPosition(tagPosition)
                (this.tagAdapter.get() as TagAdapter).setData(propertyBean.tags)
            }
        }
    }
}
