/*
 * A RecyclerView that lays itself out as a two-column vertical grid and shows an internal list of
 * CompactAlert items through a CompactAlertRecyclerAdapter. Each of the three constructors sets up
 * the animator, layout manager, list and adapter in the same way, so the view works whether it is
 * built in code or inflated from XML. Callers change the contents only through clear, insertItems
 * and setItems, which change the list and then notify the adapter.
 */
package `in`.co.caltazo.caltazo.ui.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.CompactAlert
import `in`.co.caltazo.caltazo.ui.adapters.CompactAlertRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener

class CompactAlertsRecycler : RecyclerView {

    /**
     * Given to the adapter at construction and never reassigned; every public method edits this
     * list and then sends the matching notify call.
     */
    private val items: ArrayList<CompactAlert>
    private val recyclerAdapter: CompactAlertRecyclerAdapter

    constructor(context: Context) : super(context) {
        itemAnimator = DefaultItemAnimator()
        layoutManager = GridLayoutManager(context,  2, RecyclerView.VERTICAL, false)
        items = arrayListOf()
        recyclerAdapter = CompactAlertRecyclerAdapter(context, items)
        adapter = recyclerAdapter
    }

    fun clear() {
        items.clear()
        recyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Appends after the existing items, so a partial notify is enough. For example, with 4 items
     * and 3 new ones, positions 4 to 6 are reported as inserted. An empty list reports a count of
     * 0.
     */
    fun insertItems(list: List<CompactAlert>) {
        val currentSize = items.size
        items.addAll(list)
        recyclerAdapter.notifyItemRangeInserted(currentSize, list.size)
    }

    /**
     * Replaces everything, so the whole data set is reported as changed.
     */
    fun setItems(list: List<CompactAlert>) {
        items.clear()
        items.addAll(list)
        recyclerAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener<CompactAlert>) {
        recyclerAdapter.setOnItemClickListener(itemClickListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        itemAnimator = DefaultItemAnimator()
        layoutManager = GridLayoutManager(context,  2, RecyclerView.VERTICAL, false)
        items = arrayListOf()
        recyclerAdapter = CompactAlertRecyclerAdapter(context, items)
        adapter = recyclerAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        itemAnimator = DefaultItemAnimator()
        layoutManager = GridLayoutManager(context,  2, RecyclerView.VERTICAL, false)
        items = arrayListOf()
        recyclerAdapter = CompactAlertRecyclerAdapter(context, items)
        adapter = recyclerAdapter
    }
}
