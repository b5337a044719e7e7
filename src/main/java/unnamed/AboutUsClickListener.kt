/*
 * Each row gets its own instance, with kind fixed at construction, and onClick dispatches on it.
 * For kind 3, or any other value, it then dispatches on the tapped view's id, so one instance can
 * serve all the social icons.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.activities.AboutUsActivity
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * About us rows: kind 0 shows the office address (the row's text) on a map, 1 writes to the
 * support email, 2 dials the support number, 3 opens the social page of the tapped icon.
 */
class AboutUsClickListener(private val activity: AboutUsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A row that is not a TextView gives an empty query instead of failing.
                val address = (view as? TextView)?.text?.toString().orEmpty()
                try {
                    // The geo URI with 0,0 and a q parameter asks a map app to search for the
                    // encoded address, not to centre on those coordinates.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
                } catch (e: Exception) {
                    Log.e("AboutUsClickListener", "no map application", e)
                }
            }
            1 -> IntentUtils.startSendEmailIntent(activity, AppConfiguration.SupportEmailAddress)
            2 -> IntentUtils.startCallAPhoneIntent(activity, AppConfiguration.SupportPhoneNumber)
            else -> when (view.id) {
                R.id.imageView_instagram -> activity.openUrl("https://www.instagram.com/caltazo")
                R.id.imageView_facebook -> activity.openUrl("https://www.facebook.com/caltazo")
                R.id.imageView_linkedIn -> activity.openUrl("https://www.linkedin.com/company/caltazo")
                R.id.imageView_twitter -> activity.openUrl("https://twitter.com/caltazo")
            }
        }
    }
}
