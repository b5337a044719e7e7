/*
 * Holds a loading row's progress bar and its description text, found once by ID so that binding
 * code can set them without repeated lookups.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler.viewholder

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R

class LoadingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    val progressDescription: TextView = itemView.findViewById(R.id.text_view_progress_bar)
}
