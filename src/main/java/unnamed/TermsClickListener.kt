/*
 * On a click, this asks the system to open the terms page with an ACTION_VIEW intent built from
 * the fixed address below.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

/** Opens the app's terms and conditions page in the browser. */
class TermsClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL)))
        } catch (e: Exception) {
            // If no app can handle the intent, startActivity throws ActivityNotFoundException; the
            // error is logged and the click does nothing.
            Log.e("TermsClickListener", "no browser", e)
        }
    }

    companion object {
        const val TERMS_URL = "https://pages.example/webpages.github.io/legal/terms.html"
    }
}
