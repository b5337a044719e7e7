/*
 * Looks up its two views once, when the holder is created, so binding a row only sets them;
 * @JvmField exposes them to Java as plain fields.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R

/**
 * One photo filter of the editor's filter strip: its preview and name.
 */
class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! throws while the holder is being built if the layout lacks this id.
     */
    @JvmField
    val filterImage: ImageView = itemView.findViewById(R.id.filter_image)!!

    @JvmField
    val filterName: TextView = itemView.findViewById(R.id.filter_name)!!
}
