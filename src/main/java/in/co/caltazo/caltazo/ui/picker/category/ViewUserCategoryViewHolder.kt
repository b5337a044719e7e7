/*
 * Row holder for the category grid that shows a category's icon and name and toggles a selected
 * look. Two rounded outline drawables are built once per holder from the row's context, and
 * setStateSelected swaps between them while showing or hiding the check icon; reset returns the
 * row to unselected. A click reports the holder's adapter position and the category's ordinal,
 * which ViewUserCategorySelectListener maps back to a UserCategory.
 */
package `in`.co.caltazo.caltazo.ui.picker.category

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutSelectUserCategoryFragmentRecyclerItemBinding
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * Represents each category in the list of categories available.
 */
class ViewUserCategoryViewHolder(
        private val viewBinding: LayoutSelectUserCategoryFragmentRecyclerItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Built with the same arguments as selectedBackground except the color, so selecting a row
     * changes only its outline color.
     */
    private val unselectedBackground: GradientDrawable = viewBinding.root.context.run {
        UIUtils.getRoundedBackground(
                0,
                UIUtils.dpToPx(this, 8f),
                Color.parseColor("#33000000"),
                UIUtils.dpToPx(this, 1f).roundToInt()
        )
    }

    private val selectedBackground: GradientDrawable = viewBinding.root.context.run {
        UIUtils.getRoundedBackground(
            0,
            UIUtils.dpToPx(this, 8f),
            Color.parseColor("#287DA8"),
            UIUtils.dpToPx(this, 1f).roundToInt()
        )
    }

    /**
     * adapterPosition is read when the click happens rather than using the position argument, so
     * the reported position follows later moves of the item; with a null listener the click does
     * nothing.
     */
    fun bind(position: Int, userCategory: UserCategory, listener: ItemClickListener<Int>?) {
        bind(userCategory)
        viewBinding.root.setOnClickListener {
            listener?.onItemClick(this.adapterPosition, userCategory.ordinal)
        }
    }

    fun setStateSelected(isSelected: Boolean) {
        viewBinding.apply {
            if (isSelected) {
                iconSelected.visibility = View.VISIBLE
                layoutContent.background = selectedBackground
            } else {
                iconSelected.visibility = View.GONE
                layoutContent.background = unselectedBackground
            }
        }
    }

    /**
     * Only the icon and name are set here, and selection state is left for callers to apply
     * through setStateSelected.
     */
    fun bind(userCategory: UserCategory) {
        viewBinding.apply {
            categoryIcon.setImageResource(userCategory.categoryIconResource)
            categoryName.setText(userCategory.categoryNameResource)
        }
    }

    fun reset() {
        setStateSelected(false)
    }

    /**
     * Receives the category picked in the registration grid, which bind reports as its ordinal.
     */
    interface ViewUserCategorySelectListener : ItemClickListener<Int> {
        fun onSelect(userCategory: UserCategory?)

        /**
         * getOrNull turns an out-of-range ordinal into null instead of throwing; for example, t =
         * -1 gives onSelect(null), and the position is ignored.
         */
        override fun onItemClick(position: Int?, t: Int) = onSelect(UserCategory.values().getOrNull(t))
    }
}
