/*
 * Calls the given activity's inject() whenever the context-available callback fires; the supplied
 * context itself is not used.
 */
package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import `in`.co.caltazo.caltazo.BaseActivity

/**
 * Hilt: injects the activity's fields once its context is available. [id] only tells the
 * registering activities apart.
 */
class ActivityContextListener(private val activity: BaseActivity, val id: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
