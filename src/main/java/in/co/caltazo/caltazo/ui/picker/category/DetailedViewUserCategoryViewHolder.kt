/*
 * Fills one row of the detailed category list with the category's name, icon and HTML-formatted
 * description.
 */
package `in`.co.caltazo.caltazo.ui.picker.category

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding

class DetailedViewUserCategoryViewHolder(
    private val binding: LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindToRecyclerView(position: Int, userCategory: UserCategory) {
        binding.apply {
            categoryName.setText(userCategory.categoryNameResource)
            // The description string is read through the row's context and parsed by HtmlCompat in
            // legacy mode, then set as a spannable buffer so its markup shows as styling rather
            // than raw tags.
            categoryDescription.setText(HtmlCompat.fromHtml(
                /* source = */ itemView.context.getString(userCategory.categoryDescriptionResource),
                /* flags = */ HtmlCompat.FROM_HTML_MODE_LEGACY
            ), TextView.BufferType.SPANNABLE)
            iconUserCategory.setImageResource(userCategory.categoryIconResource)
        }
    }
}
