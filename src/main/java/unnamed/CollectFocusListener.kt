/*
 * Marks a collect row's focus cover as selected while focused, starts its marquee text and scales
 * it to 1.1, reversing all three on blur.
 */
package unnamed

import android.view.View
import com.app.widget.AutoScrollTextView
import hdlive.tv.R

object CollectFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
            // The cover lookup tolerates a missing view, but the content view must exist and be an
            // AutoScrollTextView, or the cast fails.
            v.findViewById<View>(R.id.item_focus_cover)?.isSelected = hasFocus
            val textView = v.findViewById<View>(R.id.content) as AutoScrollTextView
            if (hasFocus) {
                textView.startMarquee()
                v.scaleX = 1.1f
                v.scaleY = 1.1f
            } else {
                textView.stopMarquee()
                v.scaleX = 1.0f
                v.scaleY = 1.0f
            }
    }

}
