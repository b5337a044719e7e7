/*
 * Builds the About Us screen. The location, email and phone rows each get their own
 * AboutUsClickListener, with codes 0, 1 and 2. The four social icons share one listener built with
 * code 3, and the terms text gets a TermsClickListener. openUrl opens a link in a Chrome Custom
 * Tab that has a fixed toolbar colour and this app as referrer. Each resume logs a screen view
 * through ScreenAnalytics, using the name and class returned at the bottom of the class.
 */
package `in`.co.caltazo.caltazo.ui.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.AboutUsClickListener
import unnamed.TermsClickListener

class AboutUsActivity : SessionActivity(), ScreenAnalytics {

    private var instagramIcon: ImageView? = null
    private var facebookIcon: ImageView? = null
    private var linkedInIcon: ImageView? = null
    private var twitterIcon: ImageView? = null

    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.apply {
            setToolbarColor(Color.parseColor("#005580"))
        }

        val customTabsIntent = builder.build()
        customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER,
            Uri.parse("android-app://${this.packageName}"))
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * This single instance is built when the activity object is constructed, before onCreate, and
     * is reused by all four social icons.
     */
    private val socialClickListener = AboutUsClickListener(this, 3);

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        setToolbarTitle(R.string.activity_about_us_txt_titleAboutUs_about_us)

        // This is a static AppCompat setting, so it affects the whole process, not just this
        // screen, and it is set again on every onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        findViewById<ResizableDrawableTextView>(R.id.txt_location).setOnClickListener(
            AboutUsClickListener(
                this,
                0
            )
        )

        findViewById<ResizableDrawableTextView>(R.id.txt_email).setOnClickListener(
            AboutUsClickListener(
                this,
                1
            )
        )

        findViewById<ResizableDrawableTextView>(R.id.txt_phone).setOnClickListener(
            AboutUsClickListener(this, 2))

        findViewById<TextView>(R.id.txt_terms).let {
            it.setOnClickListener(TermsClickListener(1))
            // LinkMovementMethod is what makes clickable spans inside the text react to taps;
            // txt_privacy below gets only this and no click listener of its own.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<TextView>(R.id.txt_privacy).let {
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<TextView>(R.id.version).let {
            // The version label is a fixed literal rather than read from the installed package, so
            // it only changes when this string is edited.
            it.text = "2024.2.2-release"
        }

        instagramIcon = findViewById(R.id.imageView_instagram)
        // The !! throws NullPointerException if the layout has no view with this id; the same
        // applies to the three icons below.
        instagramIcon!!.setOnClickListener(socialClickListener)

        facebookIcon = findViewById(R.id.imageView_facebook)
        facebookIcon!!.setOnClickListener(socialClickListener)

        linkedInIcon = findViewById(R.id.imageView_linkedIn)
        linkedInIcon!!.setOnClickListener(socialClickListener)

        twitterIcon = findViewById(R.id.imageView_twitter)
        twitterIcon!!.setOnClickListener(socialClickListener)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen from another app or activity
        // logs another view.
        logScreenViewEvent()
    }

    override fun getScreenName(): String = "about_us_screen"

    override fun getScreenClass(): String = "AboutUsActivity"

}
