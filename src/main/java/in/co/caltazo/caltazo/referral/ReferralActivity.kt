/*
 * Shows the signed-in user's referral code, lets them copy or share it, and submits a referral
 * code they enter or that arrives through a deep link. onCreate wires the views, then observes the
 * view model's referral code to fill textViewReferralCode, and only on a fresh start reads the
 * launch intent for a code. Both input paths end in submitReferral, which asks ReferralViewModel
 * to create the referral and logs the result. The request-state observer is added in onResume and
 * removed in onPause, so at most one is attached at a time.
 */
package `in`.co.caltazo.caltazo.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

class ReferralActivity : SessionActivity(), ScreenAnalytics {

    companion object {
        val TAG = ReferralActivity::class.java.simpleName
    }

    private val viewModel by viewModels<ReferralViewModel>()

    /**
     * Both views are assigned in onCreate; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var textViewReferralCode: TextView
    internal lateinit var textInputEditTextReferralCode: TextInputEditText

    override fun getScreenName() = "user_referral_screen"

    @Suppress("unused")
    override fun getScreenClass() = "ReferralActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referrals)
        setToolbarTitle(R.string.activity_referral_toolbar_title_share_referrals)
        val textInputLayoutReferralCode =
            findViewById<TextInputLayout>(R.id.textInputLayout_referralCode)
        // This must be assigned before checkIfActivityWasStartedWithDeepLink runs at the end of
        // onCreate, because that method writes the deep-link code into this field.
        this.textInputEditTextReferralCode =
            findViewById(R.id.textInputEditText_referralCode)

        // Tapping the end icon submits the typed code; a null or empty field is ignored, so no
        // empty request is sent.
        textInputLayoutReferralCode.setEndIconOnClickListener {
            val referralCode = textInputEditTextReferralCode.text
            if (!referralCode.isNullOrEmpty()) {
                submitReferral(referralCode.toString())
            }
        }
        textViewReferralCode = findViewById<TextView>(R.id.textView_referralCode)
        // A tap copies whatever the code view currently shows, which is empty text until the view
        // model has emitted.
        textViewReferralCode.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText("referralCode", textViewReferralCode.text)
            )
        }
        findViewById<TextView>(R.id.textView_shareApp).setOnClickListener {
            // The shared text is only the referral code as displayed; a null chooser title lets
            // the system use its default.
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, textViewReferralCode.text.toString())
            startActivity(Intent.createChooser(shareIntent, null))
        }

        /**
         * Observe and change the value of [textViewReferralCode]. The observer is bound to this
         * Activity's lifecycle, so we don't need to manually remove this observer.
         */
        viewModel.userReferralCode.observe(this, {
            if (it != null) {
                textViewReferralCode.text = it
            } else {
                defaultErrorHandler("textViewReferralCode$it")
            }
        })

        // A null bundle means a fresh start, so a rotation or other recreation does not submit the
        // deep-link code a second time.
        if (savedInstanceState == null) {
            checkIfActivityWasStartedWithDeepLink()
        }
    }

    private fun checkIfActivityWasStartedWithDeepLink() {
        if (this.intent == null || this.intent.data == null) {
            return
        }

        val uri: Uri = this.intent.data!!

        Log.d(TAG, "checkIfActivityWasStartedWithDeepLink: uri = $uri")

        // Host, scheme and path are checked in turn, and any mismatch returns silently with
        // nothing submitted.
        if (AppConfiguration.notAValidDeepLinkHost(uri.host)) {
            return
        }

        if (AppConfiguration.notAValidDeepLinkScheme(uri.scheme)) {
            return
        }

        if (uri.path != "/user-referral") {
            return
        }

        // For a path "/user-referral" with query "referrer=ABC", this yields "ABC"; a link without
        // that parameter ends here.
        val referralCodeFromDeepLink = uri.getQueryParameter("referrer") ?: return
        Log.d(
            TAG, "checkIfActivityWasStartedWithDeepLink: " +
                    "got referral code = $referralCodeFromDeepLink"
        )
        // The code is shown in the input field so the user can see what was submitted.
        textInputEditTextReferralCode.setText(referralCodeFromDeepLink)
        submitReferral(referralCodeFromDeepLink)
    }

    fun submitReferral(referralCode: String) {
        // Skips the request once the activity is closing, since an observer bound to a finishing
        // lifecycle would not get a result.
        if (isFinishing) {
            return
        }
        // Each call creates a new LiveData and a new observer tied to this activity, so repeated
        // taps send repeated requests; the result is only logged.
        viewModel.createReferral(referralCode).observe(this) { referral ->
            Log.d(TAG, "submitReferral: referralCode = $referralCode, referral = $referral")
        }
    }

    /**
     * We are removing the error observers in [onPause] because in [onResume], it doesn't check
     * if the observer already exits or not. So calling [onResume] twice will lead to the same
     * observer to observe twice, which will lead to double error
     */
    override fun onPause() {
        // The observer is removed before super.onPause so the next onResume starts with none
        // attached.
        viewModel.requestStateMonitor.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()

        viewModel.requestStateMonitor.observe(this) { requestState ->
            Log.d(TAG, "onResume: requestState = $requestState")
        }
    }

}
