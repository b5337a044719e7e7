/*
 * Places adapter items on a grid of square cells, spans wide, and scrolls the grid vertically by a
 * pixel offset. placeUpTo gives each position a rectangle in cell units, kept in cellRects, by
 * searching the occupied row flags for the first free spot. fill then turns the rectangles that
 * meet the visible window into measured, laid out children. Placements are built lazily in
 * onLayoutChildren and dropped by resetPlacements whenever a data change could move items; appends
 * are the exception when itemOrderIsStable is set. scrollOffset is kept between zero and the
 * content height minus the visible height.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in a grid of square cells, [spans] cells across. Each item covers the cells its
 * [SpanSize] asks for and takes the first free place, row by row, so a 2x2 tile is followed by
 * 1x1 tiles filling the gap beside it.
 */
class SpannedGridLayoutManager(
    val orientation: Orientation,
    val spans: Int
) : RecyclerView.LayoutManager() {

    /**
     * Only vertical exists: canScrollVertically compares against it, and horizontal scrolling
     * keeps the LayoutManager default of false.
     */
    enum class Orientation {
        VERTICAL
    }

    /**
     * Gives the span size of the item at an adapter position.
     */
    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    /**
     * The span size under its older name.
     */
    class SpanInfo(width: Int, height: Int) : SpanSize(width, height)

    /**
     * JvmName renames the generated setter so that on the JVM it does not clash with the explicit
     * setSpanSizeLookup below. A new lookup can change every item's size, so all placements are
     * dropped and a fresh layout pass rebuilds them.
     */
    @set:JvmName("assignSpanSizeLookup")
    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            resetPlacements()
            requestLayout()
        }

    /**
     * With a stable order, items appended to the list keep the places of those before them.
     */
    @set:JvmName("assignItemOrderIsStable")
    var itemOrderIsStable = false

    fun setSpanSizeLookup(lookup: SpanSizeLookup?) {
        spanSizeLookup = lookup
    }

    fun setItemOrderIsStable(stable: Boolean) {
        itemOrderIsStable = stable
    }

    /** Cell rects (in cells) by position. */
    private val cellRects = ArrayList<Rect>()
    /** Rows of occupied cells, one flag per span. */
    private val occupied = ArrayList<BooleanArray>()
    /** Span sizes once looked up, kept while the measurement cache is on and the data unchanged. */
    private val spanSizeCache = SparseArray<SpanSize>()

    /**
     * Pixels scrolled from the top of the content.
     */
    private var scrollOffset = 0
    /**
     * Side of one square cell in pixels, set again from the width on every layout pass.
     */
    private var cellSize = 0

    /**
     * The lowest adapter position among the laid out children, or RecyclerView.NO_POSITION.
     */
    fun getFirstVisiblePosition(): Int {
        var first = RecyclerView.NO_POSITION
        for (i in 0 until childCount) {
            // Children with no view are skipped. Example: children at positions 7, 5 and 9 give 5.
            val position = getChildAt(i)?.let { getPosition(it) } ?: continue
            if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                first = position
            }
        }
        return first
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = orientation == Orientation.VERTICAL

    override fun onItemsChanged(recyclerView: RecyclerView) = resetPlacements()

    /**
     * Example: with 10 items placed and a stable order, adding at position 10 keeps all ten
     * places, while adding at position 3 drops them.
     */
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // Appending keeps the places of the items before; an insert in between moves them.
        if (!itemOrderIsStable || positionStart < cellRects.size) resetPlacements()
    }

    /**
     * Removals and moves shift the positions after them, so these always rebuild every placement.
     */
    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) = resetPlacements()

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) = resetPlacements()

    /**
     * An updated item may report a new span size, so only a stable order keeps the old places.
     */
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (!itemOrderIsStable) resetPlacements()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty adapter clears the views, the placements and the scroll position, so the next
        // data starts at the top.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            resetPlacements()
            scrollOffset = 0
            return
        }
        // Example: a width of 1080 with no padding and 3 spans gives 360 px cells. The floor of 1
        // keeps cells from being zero pixels high when the width is not known yet.
        cellSize = maxOf(1, (width - paddingLeft - paddingRight) / spans)
        // The list shrank below what was placed, so the placements are rebuilt from the start.
        if (!itemOrderIsStable || cellRects.size > state.itemCount) resetPlacements()
        placeUpTo(state.itemCount)
        // Clamping here covers content that got shorter and an offset set by scrollToPosition.
        scrollOffset = scrollOffset.coerceIn(0, maxScrollOffset())
        fill(recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        // Example: an offset of 1600, a maximum of 1680 and a dy of 200 give a target of 1680.
        // Only 80 is reported as consumed, which tells RecyclerView the end was reached.
        val target = (scrollOffset + dy).coerceIn(0, maxScrollOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler, state)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // Positions that are not placed yet are ignored. The offset is the pixel top of the item's
        // row, and the requested layout clamps it.
        if (position in cellRects.indices) {
            scrollOffset = cellRects[position].top * cellSize
            requestLayout()
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scrollOffset

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = visibleHeight()

    override fun computeVerticalScrollRange(state: RecyclerView.State) = contentHeight()

    private fun resetPlacements() {
        cellRects.clear()
        occupied.clear()
        spanSizeCache.clear()
    }

    /**
     * isMeasurementCacheEnabled is the LayoutManager flag. The cache is keyed by position and is
     * only trusted until the next resetPlacements. With no lookup set, every item is 1x1.
     */
    private fun spanSizeAt(position: Int): SpanSize {
        if (isMeasurementCacheEnabled) spanSizeCache[position]?.let { return it }
        val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
        if (isMeasurementCacheEnabled) spanSizeCache.put(position, size)
        return size
    }

    /** Places every position below itemCount that has no place yet. */
    private fun placeUpTo(itemCount: Int) {
        // row stays where the previous item was placed, so within one call an item is never placed
        // above the row of the item before it. Each call starts again at row 0, so appended items
        // can fill earlier gaps. Example with 3 spans: a 2x2 item goes to columns 0-1 of rows 0-1,
        // the next 1x1 item goes to column 2 of row 0, the one after to column 2 of row 1, and the
        // next to column 0 of row 2.
        var row = 0
        for (position in cellRects.size until itemCount) {
            val size = spanSizeAt(position)
            // The width is clamped to the grid, so a start column from 0 to spans minus width
            // always fits. Heights below 1 become 1.
            val width = size.width.coerceIn(1, spans)
            val height = maxOf(1, size.height)
            var rect: Rect? = null
            // This always ends, because rows past the last occupied row count as free.
            while (rect == null) {
                rect = (0..spans - width).firstOrNull { isFree(row, it, width, height) }
                    ?.let { Rect(it, row, it + width, row + height) }
                if (rect == null) row++
            }
            markOccupied(rect)
            cellRects.add(rect)
        }
    }

    private fun isFree(row: Int, column: Int, width: Int, height: Int): Boolean {
        for (r in row until row + height) {
            // Rows not created yet are empty, so the rest of the rectangle is free.
            if (r >= occupied.size) return true
            for (c in column until column + width) {
                if (occupied[r][c]) return false
            }
        }
        return true
    }

    private fun markOccupied(rect: Rect) {
        // New rows are added up to the rectangle's bottom, so occupied.size is always the content
        // height in cells.
        while (occupied.size < rect.bottom) occupied.add(BooleanArray(spans))
        for (r in rect.top until rect.bottom) {
            for (c in rect.left until rect.right) occupied[r][c] = true
        }
    }

    private fun visibleHeight() = height - paddingTop - paddingBottom

    private fun contentHeight() = occupied.size * cellSize

    /**
     * Example: 10 rows of 360 px with a 1920 px window give a maximum of 1680. Content shorter
     * than the window gives 0.
     */
    private fun maxScrollOffset() = maxOf(0, contentHeight() - visibleHeight())

    /** Lays out the children whose cells meet the visible window. */
    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every child is scrapped, and only items meeting the window are taken back. A view reused
        // for the same position comes back from the scrap.
        detachAndScrapAttachedViews(recycler)
        val top = scrollOffset
        val bottom = scrollOffset + visibleHeight()
        val insets = Rect()
        for (position in 0 until minOf(state.itemCount, cellRects.size)) {
            val cells = cellRects[position]
            val itemTop = cells.top * cellSize
            val itemBottom = cells.bottom * cellSize
            // Items touching the window only at its edge are skipped. Example: with the window at
            // 0..1920 and 360 px cells, an item in rows 5-6 (1800..2520) is laid out.
            if (itemBottom <= top || itemTop >= bottom) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            calculateItemDecorationsForChild(view, insets)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            // The child is measured to its cells minus the decoration insets and margins.
            // layoutDecoratedWithMargins then places the whole cell box, so the decorations fill
            // the rest.
            val width = cells.width() * cellSize - insets.left - insets.right - lp.leftMargin - lp.rightMargin
            val height = cells.height() * cellSize - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin
            view.measure(
                View.MeasureSpec.makeMeasureSpec(maxOf(0, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxOf(0, height), View.MeasureSpec.EXACTLY)
            )
            val left = paddingLeft + cells.left * cellSize
            val layoutTop = paddingTop + itemTop - scrollOffset
            layoutDecoratedWithMargins(view, left, layoutTop, left + cells.width() * cellSize, layoutTop + cells.height() * cellSize)
        }
        // Scrapped views not taken back belong to items now off screen and are recycled. The list
        // is copied because recycling removes entries from scrapList.
        for (holder in ArrayList(recycler.scrapList)) {
            recycler.recycleView(holder.itemView)
        }
    }
}
