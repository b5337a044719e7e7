package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * Click listener shared by several screens; [type] names the caller: 10 opens the profile of a
 * user in a post's likes list ([value] is the User).
 */
class ClickDispatcher(private val type: Int, private val target: Any, private val value: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            10 -> {
                val user = value as User
                v.context.startActivity(IntentUtils.getProfileIntent(v.context, user.id))
            }
        }
    }
}
