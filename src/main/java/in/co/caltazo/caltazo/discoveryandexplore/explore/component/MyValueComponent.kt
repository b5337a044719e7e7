/*
 * Shows the active user's profile picture, name, current value and last-update date, plus an
 * action button. bind() first sets the value and button text to their pending and update-now
 * defaults. It then replaces them from the athlete model only when the model is non-null. Both
 * click handlers pass on the holder's adapterPosition when the click happens.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.LayoutExploreMyValueComponentBinding
import `in`.co.caltazo.caltazo.myvalue.models.AthleteDataModel
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils

class MyValueComponent(
    val viewBinding: LayoutExploreMyValueComponentBinding,
    val listener: MyValueComponentListener
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val context: Context = viewBinding.root.context

    /**
     * The button gets a white fill with 4 dp corners. This happens once per holder, not on each
     * bind.
     */
    init {
        viewBinding.textButtonUpdateNow.background = UIUtils.getRoundedBackground(
            Color.parseColor("#FFFFFF"),
            UIUtils.dpToPx(context, 4f)
        )
    }

    fun bind(athleteDataModel: AthleteDataModel?, activeUser: User) {
        // While the picture loads, or if it is missing, the placeholder is the default picture for
        // the user's category.
        Glide.with(context).load(activeUser.profilePic).placeholder(
            ProfilePicUtils.getDefaultProfilePicForCategory(activeUser.category)
        ).into(viewBinding.imageProfilePic)
        viewBinding.textPlayerName.text = activeUser.name
        // The defaults are set before the model check, so a recycled holder bound with a null
        // model does not keep another row's value or button label.
        viewBinding.textMyValue.setText(R.string.string_explore_my_value_component_text_label_pending)
        viewBinding.textButtonUpdateNow.setText(R.string.string_explore_my_value_component_text_label_update_now)
        // athleteDataModel == null means value is pending
        athleteDataModel?.let {
            // If the formatter returns null for the value, the pending label is shown instead of
            // an empty field.
            viewBinding.textMyValue.setText(
                    NumberFormatUtils.format(it.currentAthleteValue) ?: context.getString(R.string.string_explore_my_value_component_text_label_pending)
                    )

            // Any non-empty verification status switches the button to the check-status label. A
            // null or empty status keeps update-now.
            viewBinding.textButtonUpdateNow.setText(
                    if (!it.lastDataVerificationStatus.isNullOrEmpty()) {
                        R.string.string_explore_my_value_component_text_label_check_status
                    } else {
                        R.string.string_explore_my_value_component_text_label_update_now
                    }
                )

            // The date shown is the model's last data update; a model without one shows today's
            // date.
            viewBinding.textLastUpdatedAt.text = String.format(
                context.getString(
                    R.string.string_explore_my_value_component_text_format_last_update,
                    DateTimeUtils.getDateFromTimeStamp(
                        DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME.format,
                        it.lastDataUpdateTimestamp ?: System.currentTimeMillis()
                    )
                )
            )
        }
        viewBinding.label2.setOnClickListener {
            // The clicked view is passed along with the position, so the listener knows which view
            // was tapped.
            listener.onMyValueInfoClick(adapterPosition,it)
        }
        viewBinding.textButtonUpdateNow.setOnClickListener {
            // The same button handles both label states. The listener must use its own data to
            // tell check-status apart from update-now.
            listener.onUpdateValueClick(adapterPosition)
        }
    }

    interface MyValueComponentListener {
        fun onUpdateValueClick(adapterPosition: Int)
        fun onMyValueInfoClick(adapterPosition: Int, view: View)
    }
}
