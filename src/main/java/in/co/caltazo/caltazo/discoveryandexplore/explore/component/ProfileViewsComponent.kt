/*
 * Shows a summary of profile views as one list row: a pie chart of how many viewers fall in each
 * user category, a group of their avatars, a formatted total count, and a next icon that reports
 * taps to the host. Chart styling and the description label are set once when the holder is
 * created. Each call to bindUi rebuilds the chart data, avatars, count and click listener from the
 * given list, so rebinding a recycled holder replaces the earlier values.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutExploreProfileViewComponentBinding
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils

class ProfileViewsComponent(
    val viewBinding: LayoutExploreProfileViewComponentBinding,
    val listeners: ProfileViewsComponentListeners,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The root view's context is kept so that strings, drawables and colours can be resolved
     * during init and on every bind.
     */
    private val context: Context = viewBinding.root.context

    init {
        // The description string is parsed as legacy-mode HTML and set as spannable text, so its
        // markup shows as styled text rather than raw tags.
        viewBinding.labelProfileViewDesc.setText(
            HtmlCompat.fromHtml(
                context.getString(R.string.string_explore_profile_view_txt_label_profile_view_desc),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            TextView.BufferType.SPANNABLE
        )

        viewBinding.viewsPieChart.apply {
            // This is the text the chart shows when it has no data set.
            setNoDataText("No New Profile Views Last Week")
            description.isEnabled = false
            isRotationEnabled = false
            // With touch, rotation and drag deceleration turned off, the chart only displays data
            // and cannot be moved.
            setTouchEnabled(false)
            isDragDecelerationEnabled = false
            holeRadius = 40f
            transparentCircleRadius = 50f
        }
    }

    fun bindUi(listOfProfileViews: List<ProfileView>) {
        //Category Distribution Graph
        run {
            // Slice sizes are counted per category code as floats because PieEntry takes float
            // values; for example, viewers with categories 1, 1 and 3 give the map {1: 2f, 3: 1f},
            // which becomes two slices.
            val listOfCategoryFrequency: MutableList<PieEntry> = mutableListOf()
            val frequencyHashMap: MutableMap<Int, Float> = mutableMapOf()
            listOfProfileViews.forEach { user: ProfileView ->
                frequencyHashMap[user.category] =
                    frequencyHashMap.getOrDefault(user.category, 0f) + 1f
            }

            frequencyHashMap.forEach { (category: Int, categoryFrequency: Float) ->
                val userCategory = UserCategory.fromNumericCode(category)!!
                // Each slice carries the viewer count, the category name as its label and the
                // category's small icon.
                listOfCategoryFrequency.add(
                    PieEntry(
                        categoryFrequency,
                        context.getString(userCategory.categoryNameResource),
                        ResourcesCompat.getDrawable(
                            context.resources,
                            userCategory.categorySmallIconResource,
                            null
                        )
                    )
                )
            }

            val pieDataSet = PieDataSet(listOfCategoryFrequency, null).apply {
                setDrawValues(false)
                setDrawIcons(true)
                sliceSpace = 4f
                // There are seven colours; the library reuses them in order when there are more
                // slices than colours.
                colors = listOf(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorSecondary,
                        null
                    ),
                    ResourcesCompat.getColor(context.resources, R.color.green_3bb45a, null),
                    ResourcesCompat.getColor(context.resources, R.color.red_df1936, null),
                    ResourcesCompat.getColor(context.resources, R.color.yellow_f5b400, null),
                    ResourcesCompat.getColor(context.resources, R.color.black, null),
                    ResourcesCompat.getColor(context.resources, R.color.green_90c222, null),
                    ResourcesCompat.getColor(context.resources, R.color.gray_626567, null)
                )
            }

            viewBinding.viewsPieChart.apply {
                data = PieData(pieDataSet)
                // Labels are made transparent, so only the icons identify each slice.
                setEntryLabelColor(Color.TRANSPARENT)
                // Invalidating makes the chart redraw with the data just set.
                invalidate()
            }
        }

        //Profile Picture View
        viewBinding.avatarGroupProfileViews.dataSource = (
            listOfProfileViews.map { user: ProfileView ->
                if (!user.profilePic.isNullOrEmpty())
                    // When a viewer has no picture or an empty one, the default picture for their
                    // category is used instead.
                    user.profilePic else ProfilePicUtils.getDefaultProfilePicForCategory(user.category)
            }
        )

        //Profile View Count TextView
        viewBinding.textCountProfileView.text = NumberFormatUtils.format(listOfProfileViews.size.toLong())

        //View All Next Button
        viewBinding.imageIconNext.setOnClickListener {  listeners.onViewAllProfileViewClick()  }
    }

    /**
     * The host implements this to respond when the next icon is tapped.
     */
    interface ProfileViewsComponentListeners {
        fun onViewAllProfileViewClick()
    }

}
