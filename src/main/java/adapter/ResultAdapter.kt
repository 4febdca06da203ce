/*
 * Shows each list item in a RecyclerView as one plain text row made of the item's root and keyword
 * joined by a full-width colon.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.scanlibrary.bean.DiscernInfoBean

/** One line per recognised object: its label and what it is. */
class ResultAdapter(private val context: Context, private val items: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every element must be a DiscernInfoBean, or binding its row throws ClassCastException.
        val item = items[position] as DiscernInfoBean
        (holder.itemView as TextView).text = "${item.root}：${item.keyword}"
    }

    override fun getItemCount() = items.size
}
