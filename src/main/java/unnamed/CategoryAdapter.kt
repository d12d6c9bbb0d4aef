/*
 * Shows a list of category strings, each row inflated from item_category through data binding and
 * given its text via a TextViewModel. Row focus drives the look: a focused row gets larger text,
 * the selected colour, a visible image and a 1.1 scale, and it notifies the item change listener.
 * On losing focus, the row shrinks back and hides the image. Its colour then depends on whether
 * the category listener reports isSelectedItem. Both listeners are optional and set through the
 * two setters; while unset, no callback fires and blurred rows use the normal colour.
 */
package unnamed

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import hdlive.tv.R

class CategoryAdapter(context: Context) : BaseListAdapter<String>(context) {
    /**
     * Called on every focus gain of any row, not on focus loss.
     */
    private var itemChangeListener: LiveGuideAdapter.ItemChangeListener? = null
    /**
     * Asked on blur whether the category still counts as selected, so the chosen row keeps its
     * highlight colour after focus leaves the list.
     */
    private var categoryListener: Selectable2? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ItemCategoryBinding>(
                LayoutInflater.from(parent.context), R.layout.item_category, parent, false)
        return CategoryViewHolder(viewDataBinding)
    }

    fun setCategoryFocusListener(categoryFocusListener: Selectable2) {
        categoryListener = categoryFocusListener
    }

    fun setCategoryItemChangeListener(categoryItemChangeListener: LiveGuideAdapter.ItemChangeListener) {
        itemChangeListener = categoryItemChangeListener
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        private val textView: TextView = binding.text
        val imageView: ImageView = binding.image

        init {
            // One listener per holder, set once at creation, so it survives recycling and applies
            // to whatever string the holder shows.
            binding.root.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                val text = view.findViewById<View>(R.id.text) as TextView
                if (hasFocus) {
                    // Text size is the px_48 dimension in raw pixels while focused and px_36 when
                    // not, so the two states differ by exactly those resource values.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.px_48).toFloat())
                    text.setTextColor(ResourceUtil.getColor(hdlive.tv.R.color.collect_guide_item_selected))
                    itemChangeListener?.onItemChanged()

                    imageView.visibility = View.VISIBLE
                    view.scaleX = 1.1f
                    view.scaleY = 1.1f
                } else {
                    // With no listener set, the else branch always falls back to the normal
                    // colour.
                    if (categoryListener != null) {
                        if (categoryListener!!.isSelectedItem) {
                            text.setTextColor(ResourceUtil.getColor(hdlive.tv.R.color.collect_guide_item_selected))
                        } else {
                            text.setTextColor(ResourceUtil.getColor(hdlive.tv.R.color.guide_normal))
                        }
                    } else {
                        text.setTextColor(ResourceUtil.getColor(hdlive.tv.R.color.guide_normal))
                    }
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.px_36).toFloat())

                    imageView.visibility = View.INVISIBLE
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
            }
        }

        fun bind(text: String) {
            // The view model is created only on the first bind and reused when the holder is
            // recycled, so only its text field changes.
            if (binding.item == null) {
                binding.item = TextViewModel()
            }
            binding.item?.text?.set(text)
            // Applies the new text at once rather than on the next frame, so a recycled row never
            // briefly shows the previous category.
            binding.executePendingBindings()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        viewHolder.bind(getItem2(position))
    }
}
