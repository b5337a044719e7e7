/*
 * Calls the activity's inject() from the context-available callback, which ComponentActivity
 * dispatches early in its onCreate.
 */
package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import `in`.co.caltazo.caltazo.BaseActivity

/**
 * Hilt: injects the activity's fields once its context is available.
 */
class SearchActivityContextListener(private val activity: BaseActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
