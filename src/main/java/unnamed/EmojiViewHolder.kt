/*
 * Holds an emoji grid row whose root view must be a TextView; the cast fails otherwise.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One emoji of the emoji grid; the row is the text view itself.
 */
class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val emojiText: TextView = itemView as TextView
}
