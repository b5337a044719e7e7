/*
 * Sets a TextView to a follow or following label according to amIFollowing, and gives it a rounded
 * colorPrimary background with a 4 dp corner radius.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.util.UIUtils

class FollowButtonViewHolder(val view: TextView) {
    val context: Context = view.context
    /**
     * Both branches build the same background and differ only in the label; the radius is
     * converted from dp again on each call.
     */
    fun bind(amIFollowing: Boolean) {
        if (amIFollowing) {
            view.text = context.getString(R.string.activity_user_profile_following_label_txt)
            view.background = UIUtils.getRoundedBackground(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.colorPrimary,
                    null
                ), UIUtils.dpToPx(context, 4f)
            )
        } else {
            view.text = context.getString(R.string.activity_user_profile_follow_button_txt)

            view.background = UIUtils.getRoundedBackground(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.colorPrimary,
                    null
                ), UIUtils.dpToPx(context, 4f)
            )
        }

    }

}
