/*
 * Horizontal RecyclerView that shows ChipItemModel chips and tracks the selected one through its
 * ChipRecyclerAdapter. Each constructor reads styling from XML attributes, then builds the layout
 * manager, the adapter and the spacing decoration, in that order. The view owns the chipItems
 * list, and every add or clear changes it and then notifies the adapter. Selection lives in the
 * adapter's positionSelected, where -1 means nothing is selected. Selection callbacks from the
 * adapter arrive at onChipSelected and are passed on to one externally registered listener.
 */
package `in`.co.caltazo.caltazo.ui.chip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class ChipRecycler : RecyclerView, ChipRecyclerAdapter.OnChipItemSelectListener {

    private lateinit var chipRecyclerAdapter: ChipRecyclerAdapter
    private lateinit var defaultLayoutManager: LinearLayoutManager
    private var defaultItemBackgroundRes: Int = 0
    private var selectedItemBackgroundRes: Int = 0
    private var textColor: Int = 0
    private var selectedTextColor: Int = 0
    private var chipItemSelectListener: ChipRecyclerAdapter.OnChipItemSelectListener? = null
    private val chipItems: MutableList<ChipItemModel> =
        mutableListOf()
    private var viewType: ChipRecyclerAdapter.ViewType = ChipRecyclerAdapter.ViewType.CHIP

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without attrs, as when the view is created in code, the style fields stay 0 and viewType
        // stays CHIP.
        if (attrs != null) {
            // Attribute indices within R.styleable.ChipRecycler
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ChipRecycler, 0, 0)
            try {
                // If fromCode returns null for the stored integer, the !! throws.
                viewType = ChipRecyclerAdapter.ViewType.fromCode(
                    typedArray.getInt(
                        0,
                        0
                    )
                )!!
                defaultItemBackgroundRes = typedArray.getResourceId(
                    1,
                    R.drawable.primary_chip_recycler_drawable_item_background_default
                )
                selectedItemBackgroundRes = typedArray.getResourceId(
                    3,
                    R.drawable.shots_chip_recycler_item_background_selected
                )
                textColor = typedArray.getColor(
                    2, Color.BLACK
                )
                selectedTextColor = typedArray.getColor(
                    4, Color.WHITE
                )

            } finally {
                // Recycled in finally so the TypedArray is released even when reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
        defaultLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        changeLayoutManager(defaultLayoutManager)
        // Built only after the style fields are read, because their values are passed in at
        // construction.
        chipRecyclerAdapter =
            ChipRecyclerAdapter(
                context,
                chipItems,
                this,
                selectedItemBackgroundRes,
                defaultItemBackgroundRes,
                selectedTextColor,
                textColor,
                viewType
            )
        addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(
                    context,
                    8f
                ).roundToInt(),
                UIUtils.dpToPx(context, 8f
                ).roundToInt(),
                UIUtils.dpToPx(context, 8f
                ).roundToInt()
            )
        )
        adapter = chipRecyclerAdapter
    }

    fun addChipItem(chipItemModel: ChipItemModel) {
        chipItems.add(chipItemModel)
        // A size of 1 means the list was empty before this add, so the whole data set is
        // refreshed; otherwise only the appended position is announced.
        if (chipItems.size == 1) {
            chipRecyclerAdapter.notifyDataSetChanged()
        } else
            chipRecyclerAdapter.notifyItemInserted(chipItems.size - 1)
    }

    fun changeLayoutManager(layoutManager: LayoutManager?) {
        // A null argument falls back to the horizontal default manager.
        val manager = layoutManager ?: defaultLayoutManager
        setLayoutManager(manager)
    }

    /**
     * Scans by chipId and returns the first match, so a duplicate id resolves to the earlier chip;
     * returns -1 when nothing matches.
     */
    fun getPositionForTag(chipPostBucket: String): Int {
        for (i in 0 until chipItems.size) {
            if (chipPostBucket == chipItems[i].chipId)
                return i
        }
        return -1
    }

    fun getSelectedChipItem(): ChipItemModel? {
        var result: ChipItemModel? = null
        // Treats both -1 and a position equal to the list size as no selection and returns null.
        if (chipRecyclerAdapter.positionSelected == -1 || chipRecyclerAdapter.positionSelected == chipItems.size)
            return result
        result = chipItems[chipRecyclerAdapter.positionSelected]
        return result
    }

    fun isEmpty(): Boolean {
        return chipItems.isEmpty()
    }

    override fun onChipSelected(position: Int, chipItem: ChipItemModel?) {
        // Passes adapter selections on; does nothing when no listener is registered.
        chipItemSelectListener?.onChipSelected(position, chipItem)
    }

    fun removeAll() {
        chipItems.clear()
        chipRecyclerAdapter.notifyDataSetChanged()
        // Selection is reset after clearing so that getSelectedChipItem does not index into the
        // now empty list.
        chipRecyclerAdapter.positionSelected = -1
    }

    fun setItemSelected(position: Int, dispatchListener: Boolean) {
        chipRecyclerAdapter.setItemSelected(position, getChildAt(position), dispatchListener)
    }

    fun switchItem(direction: ChipRecyclerAdapter.SwipeDirection) {
        // With nothing selected there is no starting point, so no switch happens.
        if (chipRecyclerAdapter.positionSelected == -1)
            return
        var position = if (direction == ChipRecyclerAdapter.SwipeDirection.LEFT)
            chipRecyclerAdapter.positionSelected - 1
        else
            chipRecyclerAdapter.positionSelected + 1
        // Wraps around: with 5 chips, RIGHT from 4 gives 5, which becomes 0, and LEFT from 0 gives
        // -1, which becomes 4.
        if (position == chipItems.size)
            position = 0
        if (position == -1)
            position = chipItems.size-1
        setItemSelected(position,true)
        val layoutManager = defaultLayoutManager
        // Scrolls only when the new position lies outside the range that defaultLayoutManager
        // reports as visible.
        if (position < layoutManager.findFirstVisibleItemPosition() || position > layoutManager.findLastVisibleItemPosition())
            scrollToPosition(position)
    }

    fun addChipItem(position: Int, chipItemModel: ChipItemModel) {
        chipItems.add(position, chipItemModel)
        // Keeps the same chip selected: with the selection at 2, inserting at 1 moves it to 3,
        // while inserting at 3 leaves it at 2.
        if (chipRecyclerAdapter.positionSelected != -1 && position <= chipRecyclerAdapter.positionSelected)
            chipRecyclerAdapter.positionSelected++
        if (chipItems.size == 1) {
            chipRecyclerAdapter.notifyDataSetChanged()
        } else
            chipRecyclerAdapter.notifyItemInserted(position)
    }

    fun addChipItem(chipItemList: List<ChipItemModel>) {
        val oldCount = chipItems.size
        chipItems.addAll(chipItemList)
        // If the list was empty before, the whole data set is refreshed; otherwise the new block
        // is announced from oldCount onward, e.g. 3 existing items plus 2 new ones gives start 3
        // and count 2.
        if (oldCount == 0) {
            chipRecyclerAdapter.notifyDataSetChanged()
        } else
            chipRecyclerAdapter.notifyItemRangeInserted(oldCount, chipItemList.size)
    }

    fun addOnChipSelectListener(onChipItemSelectListener: ChipRecyclerAdapter.OnChipItemSelectListener?) {
        // Only one listener is kept: a new call replaces the old one, and null clears it.
        chipItemSelectListener = onChipItemSelectListener
    }

}
