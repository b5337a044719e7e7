/*
 * Shows one image, loaded from a URL passed in the launching intent, in a zoomable view, and logs
 * a screen view each time the screen resumes. startWithUrl puts the URL under EXTRA_URL and starts
 * the activity. onCreate reads that extra back and closes the screen with a toast when it is
 * unusable. The two getter overrides supply the name and class strings that ScreenAnalytics
 * reports.
 */
package `in`.co.caltazo.caltazo.chats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.zoomhelper.ZoomHelper
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

class ShowImageActivity : BaseActivity(), ScreenAnalytics {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_image)
        // isNullOrBlank covers a missing extra (null), an empty string and whitespace-only text,
        // so any launch that skips startWithUrl ends in the toast and finish().
        intent.getStringExtra(EXTRA_URL).let {
            if (it.isNullOrBlank()) {
                Toast.makeText(this, R.string.insufficient_data, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                findViewById<ImageView>(R.id.iv_photo).run {
                    // The view is registered with ZoomHelper before Glide fills it, and Glide
                    // shows image_fallback until the remote load completes.
                    ZoomHelper.addZoomableView(this)
                    // Passing the activity to Glide.with ties the request to this activity's
                    // lifecycle.
                    Glide.with(this@ShowImageActivity)
                        .load(it)
                        .placeholder(R.drawable.image_fallback)
                        .into(this)
                }
            }
        }
    }

    /**
     * onResume runs on every return to the foreground, so one screen-view event is logged per
     * resume, not once per creation.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun startWithUrl(context: Context, url: String) {
            Intent(context, ShowImageActivity::class.java)
                .also {
                    it.putExtra(EXTRA_URL, url)
                    // When no activity resolves the intent, the method returns without starting
                    // anything or reporting an error.
                    if (it.resolveActivity(context.packageManager) != null)
                        context.startActivity(it)
                }

        }
    }

    /**
     * Screen name and class strings used by the ScreenAnalytics interface.
     */
    override fun getScreenName() = "show_image_screen"

    override fun getScreenClass() = "ShowImageActivity"
}
