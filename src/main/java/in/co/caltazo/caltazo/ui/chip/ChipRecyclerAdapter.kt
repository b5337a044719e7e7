/*
 * Renders a fixed list of ChipItemModel either as text chips or as icon tabs, with the same style
 * for every row chosen once by contentViewType. Selection is held in two places at once: each
 * item's isSelected flag and the adapter's positionSelected index. Click listeners installed
 * during binding call setItemSelected with the holder's current position. That method updates both
 * stores, asks RecyclerView to rebind the old and new rows, and may notify
 * OnChipItemSelectListener. Binding then reads isSelected to choose the background, text color and
 * typeface.
 */
package `in`.co.caltazo.caltazo.ui.chip

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.LayoutExploreHomeTabItemBinding
import `in`.co.caltazo.caltazo.ui.fragments.HomeFragment
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * type is chip tab adapter common for chips and tab
 * currently: tab supports only 3 items (hard coded for now)
 */
class ChipRecyclerAdapter(
    private val context: Context,
    private val chipItemList: List<ChipItemModel>,
    private val chipItemSelectListener: OnChipItemSelectListener,
    @DrawableRes
    private val selectedChipDrawableId: Int,
    @DrawableRes
    private val defaultChipDrawableId: Int,
    @ColorInt
    private val selectedTextColor: Int,
    @ColorInt
    private val defaultTextColor: Int,
    private val contentViewType: ViewType? = ViewType.CHIP
) : RecyclerView.Adapter<ViewHolder>() {

    //variables
    var positionSelected: Int = -1

    /**
     * The list is fixed at construction, so the count changes only if the caller mutates the list
     * it passed in.
     */
    override fun getItemCount(): Int = chipItemList.size


    /**
     * Every visual property is set on both the selected and unselected paths, so a recycled view
     * never keeps the look of the row it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ChipViewHolder -> {
                (holder.itemView as ResizableDrawableTextView).apply {
                    val chipItem = chipItemList[position]

                    this.text = chipItem.chipTitle
                    //set drawable icons
                    setCompoundDrawablesWithIntrinsicBounds(
                        chipItem.chipIconResource ?: 0, 0, 0, 0
                    )

                    // A per-item selected drawable overrides the adapter-wide one, but only when
                    // selected; unselected chips always use defaultChipDrawableId.
                    if (chipItem.isSelected) {
                        //set the selected background
                        background = ContextCompat.getDrawable(
                            this@ChipRecyclerAdapter.context,
                            chipItem.chipSelectedDrawableRes ?: selectedChipDrawableId
                        )
                        //set the selected text style and color
                        typeface = Typeface.create(typeface, Typeface.BOLD)
                        setTextColor(selectedTextColor)
                    } else {
                        //set default chip background
                        background = ContextCompat.getDrawable(
                            this@ChipRecyclerAdapter.context, defaultChipDrawableId
                        )
                        //set default text color
                        setTextColor(defaultTextColor)
                        // Creating from the current typeface with NORMAL drops bold from a view
                        // that was bound as selected earlier, while keeping the same family.
                        typeface = Typeface.create(typeface, Typeface.NORMAL)
                    }

                    //add item click listener here
                    setOnClickListener {
                        // The position is read when the click happens, not captured at bind time,
                        // because rows can shift; a detached holder reports -1, which
                        // setItemSelected rejects.
                        setItemSelected(holder.adapterPosition, it, true)
                    }
                    //set padding
                    chipItem.paddingHorizontal?.run {
                        // The dp value is converted to pixels and rounded for both left and right,
                        // while the current top and bottom padding are kept; when
                        // paddingHorizontal is null, the padding is left untouched.
                        setPadding(
                            UIUtils.dpToPx(this@ChipRecyclerAdapter.context, this).roundToInt(),
                            paddingTop,
                            UIUtils.dpToPx(this@ChipRecyclerAdapter.context, this).roundToInt(),
                            paddingBottom
                        )
                    }
                }
            }
            is TabViewHolder -> {
                holder.apply {
                    // Clears any colored background and bottom line left over from a selected row
                    // that this holder showed before.
                    reset()

                    //reset typeface
                    viewBinding.textTabTitle.typeface =
                        Typeface.create(viewBinding.textTabTitle.typeface, Typeface.NORMAL)
                    //setup text
                    viewBinding.textTabTitle.text = chipItemList[position].chipTitle
                    //tab icon
                    viewBinding.imageTabIcon.setImageResource(
                        chipItemList[position].chipIconResource ?: 0
                    )
                    //set text color
                    viewBinding.textTabTitle.setTextColor(defaultTextColor)
                    // Only the selected tab gets a tab-specific background and line color. chipId
                    // must be the exact name of a HomeTabItem constant, otherwise valueOf throws
                    // IllegalArgumentException.
                    if (chipItemList[position].isSelected) {
                        //set bold
                        viewBinding.textTabTitle.typeface =
                            Typeface.create(viewBinding.textTabTitle.typeface, Typeface.BOLD)
                        //set text color
                        viewBinding.textTabTitle.setTextColor(selectedTextColor)
                        //setup back ground and bottom line
                        when (HomeFragment.HomeTabItem.valueOf(chipItemList[position].chipId)) {
                            // The when covers all three tabs: FOR_YOU uses the my-arena drawable
                            // and red line, SEARCH uses top-near-you and blue, and WATCH uses
                            // best-content and green.
                            HomeFragment.HomeTabItem.FOR_YOU -> {
                                viewBinding.layoutContent.background = myArenaDrawable
                                viewBinding.viewTabBottomLine.setBackgroundColor(
                                    nyArenaBottomLineColor
                                )
                            }
                            HomeFragment.HomeTabItem.SEARCH -> {
                                viewBinding.layoutContent.background = topNearYouDrawable
                                viewBinding.viewTabBottomLine.setBackgroundColor(
                                    topNearYourBottomLineColor
                                )
                            }
                            HomeFragment.HomeTabItem.WATCH -> {
                                viewBinding.layoutContent.background = bestContentDrawable
                                viewBinding.viewTabBottomLine.setBackgroundColor(
                                    bestContentBottomLineColor
                                )
                            }
                        }
                    }
                    //click listener
                    viewBinding.root.setOnClickListener {
                        setItemSelected(holder.adapterPosition, it, true)
                    }
                }
            }
        }
    }


    /**
     * The viewType argument is ignored, and contentViewType alone picks the holder, so all rows
     * share one layout; a null contentViewType throws IllegalStateException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (contentViewType ?: throw IllegalStateException("content view type is null")) {
            ViewType.CHIP -> ChipViewHolder(
                LayoutInflater.from(context).inflate(R.layout.chip_recycler_item, parent, false)
            )
            ViewType.TAB -> TabViewHolder(
                LayoutExploreHomeTabItemBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

    /**
     * Example: with positionSelected 0, a click on row 2 clears item 0 and rebinds it, sets item 2
     * and positionSelected to 2, rebinds row 2, then calls onChipSelected(2, item). A second click
     * on row 2 returns early without calling the listener. Passing false for
     * dispatchSelectListener changes the selection without a callback. The view argument is not
     * used.
     */
    fun setItemSelected(position: Int, view: View?, dispatchSelectListener: Boolean) {
        //if position valid
        if (position < 0) return

        // Indexes at or past the end of the list are ignored rather than throwing.
        if (position >= chipItemList.size) return

        //if same item return
        if (position == positionSelected) {
            return
        }

        //deselect old one
        if (positionSelected != -1) {
            // positionSelected starts at -1, so the first call clears nothing, even if an item was
            // flagged as selected when the list was built.
            chipItemList[positionSelected].isSelected = false
            //notify change
            notifyItemChanged(positionSelected)
        }

        chipItemList[position].isSelected = true
        positionSelected = position

        //notify change
        notifyItemChanged(position)

        //notify selection changed
        if (dispatchSelectListener) {
            // positionSelected already equals position here, so the listener receives the newly
            // selected item, which is never null on this path.
            chipItemList[positionSelected].run {
                chipItemSelectListener.onChipSelected(positionSelected, this)
            }
        }
    }

    class ChipViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * Each holder loads its three tab backgrounds and parses its three line colors once, at
     * construction, so binding only assigns them.
     */
    class TabViewHolder(val viewBinding: LayoutExploreHomeTabItemBinding) :
        ViewHolder(viewBinding.root) {

        //drawables
        val topNearYouDrawable: Drawable? = ResourcesCompat.getDrawable(
            viewBinding.root.context.resources,
            R.drawable.background_explore_tab_item_top_near_you,
            null
        )

        val bestContentDrawable: Drawable? = ResourcesCompat.getDrawable(
            viewBinding.root.context.resources,
            R.drawable.background_explore_tab_item_best_content,
            null
        )

        val myArenaDrawable: Drawable? = ResourcesCompat.getDrawable(
            viewBinding.root.context.resources,
            R.drawable.background_explore_tab_item_my_arena,
            null
        )

        //color resources
        val topNearYourBottomLineColor = Color.parseColor("#287DA8")
        /**
         * These colors pair with the drawables above: blue for top near you, green for best
         * content, and red for my arena.
         */
        val bestContentBottomLineColor = Color.parseColor("#90C222")
        val nyArenaBottomLineColor = Color.parseColor("#C74F3F")

        //reset to default background and nullify bottom line
        fun reset() {
            //reset background
            viewBinding.layoutContent.setBackgroundResource(R.drawable.background_explore_tab_item_default)
            //remove bottom line
            viewBinding.viewTabBottomLine.setBackgroundResource(0)
        }
    }

    /**
     * Called only after the selection has actually changed and dispatch was requested.
     */
    interface OnChipItemSelectListener {
        fun onChipSelected(position: Int, chipItem: ChipItemModel?)
    }

    enum class SwipeDirection {
        LEFT, RIGHT
    }

    /**
     * view type
     */
    enum class ViewType(val itemId: Int) {
        /**
         * The itemId codes are the values that fromCode maps back to constants.
         */
        CHIP(0), TAB(1);

        //implement companion object
        companion object {
            /**
             * The cache starts empty and is filled lazily by fromCode, and only with codes that
             * were found.
             */
            private val hashMap = hashMapOf<Int, ViewType>()
            private val listOfItems = values()

            /**
             * Example: the first fromCode(1) scans past CHIP to TAB, stores 1 to TAB and returns
             * it, and later calls return TAB from the map. An unknown code returns null and is not
             * cached, so each such lookup scans again.
             */
            fun fromCode(itemId: Int): ViewType? {
                if (hashMap.containsKey(itemId))
                    return hashMap[itemId]

                for (item in listOfItems) {
                    if (item.itemId == itemId) {
                        hashMap[item.itemId] = item
                        return item
                    }
                }

                return null
            }
        }
    }
}
