/*
 * Lists keyword strings. A click posts the keyword on EventBus with
 * SearchViewModel.SEARCH_WORLD_CLICK_TAG, so a registered SearchViewModel can record it. It then
 * opens SearchResultActivity with the keyword under RecordActivity.dataKey.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.mine.record.RecordActivity
import com.app.search.SearchResultActivity
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus

class SearchKeywordAdapter(private val activity: Activity) : BaseListAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KeywordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KeywordViewHolder).bind(items[position])
    }

    inner class KeywordViewHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = this.itemView.findViewById(R.id.textView) as TextView

        fun bind(title: String) {
            titleView.text = title
            // The listener is replaced on every bind, so its closure holds the keyword now shown
            // and not one from an earlier position of a recycled holder. The event is posted
            // before the activity starts.
            itemView.setOnClickListener {
                EventBus.getDefault().post(EventMessage(title, SearchViewModel.SEARCH_WORLD_CLICK_TAG))
                val intent = Intent(activity, SearchResultActivity::class.java)
                intent.putExtra(RecordActivity.dataKey, title)
                activity.startActivity(intent)
            }
        }

    }
}
