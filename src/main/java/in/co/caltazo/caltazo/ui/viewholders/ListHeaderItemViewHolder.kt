/*
 * Fills the three column titles of a list header row from an array.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.databinding.LayoutListHeaderItemBinding

class ListHeaderItemViewHolder(val viewBinding: LayoutListHeaderItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * headings needs at least three entries, since fewer throw ArrayIndexOutOfBoundsException; any
     * entries after the third are ignored.
     */
    fun bindUI(headings: Array<String>) {
        viewBinding.textViewTh1.text = headings[0]
        viewBinding.textViewTh2.text = headings[1]
        viewBinding.textViewTh3.text = headings[2]
    }
}
