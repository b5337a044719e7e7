/*
 * Shows a list of Content entries as rows with an icon, a name and a description. A tap on a row
 * reports the row position and its entry to the listener.
 */
package `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener

class ContentAdapter(
    val context: Context,
    val list: List<Content>,
    val listener: ListItemInteractionListener<Content>
) :
    RecyclerView.Adapter<ContentAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentTypeIcon: ImageView = itemView.findViewById(R.id.content_type_icon)
        val conteTypeName: TextView = itemView.findViewById(R.id.content_type_name)
        val contentTypeDesc: TextView = itemView.findViewById(R.id.content_type_description)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position indexes straight into list, so the list must not shrink while the adapter shows it.
     * The click lambda captures this position at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.conteTypeName.setText(list[position].stringResourceContentName)
        holder.contentTypeIcon.setImageResource(list[position].drawableResourceContentIcon)
        holder.contentTypeDesc.setText(list[position].stringResourceContentDescription)

        holder.itemView.setOnClickListener {
            listener.onItemClick(position, list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing parent with attachToRoot false gives the inflated row layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView itself.
        val view = inflater.inflate(
            R.layout.layout_create_content_bottom_sheet_recycler_item, parent,
            false
        )
        return ViewHolder(view)
    }
}
