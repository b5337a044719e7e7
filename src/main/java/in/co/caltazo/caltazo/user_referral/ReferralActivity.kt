/*
 * Shows the user's referral code for copying or sharing, and applies a code that is typed in or
 * received through a deep link. onCreate wires the views and starts an asynchronous fetch whose
 * success fills the code text view. It then checks the launching intent for a referral link. Both
 * the end-icon tap and the deep link lead to applyReferralCode, which sends the code through
 * ReferralAPI behind a progress dialog and reports the outcome in a toast.
 */
package `in`.co.caltazo.caltazo.user_referral

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.api.volley.ReferralAPI
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.util.ClipboardUtils
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.ScreenAnalyticsLogger

class ReferralActivity : SessionActivity(), ScreenAnalytics {

    companion object {
        const val TAG = "ReferralActivity"
    }

    /**
     * Assigned at the start of onCreate, before any listener or fetch that reads it.
     */
    private lateinit var referralAPI: ReferralAPI

    private lateinit var textViewReferralCode: TextView

    private lateinit var textInputEditTextReferralCode: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referrals)

        referralAPI = ReferralAPI(this)

        setToolbarTitle(R.string.activity_referral_toolbar_title_share_referrals)

        /*
         * Referral code
         */
        val textInputLayoutReferralCode = findViewById<TextInputLayout>(R.id.textInputLayout_referralCode)
        textInputEditTextReferralCode = findViewById(R.id.textInputEditText_referralCode)
        // The field is read at tap time. On API levels at or above HONEYCOMB the code is applied
        // at once; below that a dialog asks for confirmation first.
        textInputLayoutReferralCode.setEndIconOnClickListener {
            val code = textInputEditTextReferralCode.text.toString()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                applyReferralCode(code)
            else {
                val builder = AlertDialog.Builder(this@ReferralActivity)
                builder.setTitle(R.string.referral_use_promo_dialog_title)
                builder.setMessage(R.string.referral_use_promo_dialog_message)
                builder.setPositiveButton(R.string.referral_use_apply_promo_dialog_positive_button_text
                ) { _, _ ->
                    applyReferralCode(code)
                }
                builder.setNegativeButton(R.string.referral_promo_code_dialog_negative_button_text) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.create().show()
            }
        }

        /*
         * Referral code
         */
        textViewReferralCode = findViewById(R.id.textView_referralCode)
        textViewReferralCode.setOnClickListener {
            // Copies whatever the text view holds at tap time, under the clip label referralCode.
            ClipboardUtils.copyText(this, "referralCode", textViewReferralCode.text.toString())
        }

        /*
         * Share App button
         */
        findViewById<TextView>(R.id.textView_shareApp).setOnClickListener {
            // Shares the text view's current contents, so a tap before the fetch below succeeds
            // shares whatever the view held before the fetch filled it.
            startActivity(IntentUtils.createTextShareIntent(textViewReferralCode.text.toString(), null))
        }
        referralAPI.getReferralCode(object : ReferralAPI.ReferralCodeFetchCallback {
            override fun onTaskStart() {
                // Do nothing
            }

            override fun onTaskComplete() {
                // Do nothing
            }

            // A failed fetch leaves the text view unchanged and shows nothing to the user.
            override fun onReferralCodeFetchFailure(errorMessage: String?) {
            }

            override fun onReferralCodeFetchSuccess(referralCode: String?) {
                if (referralCode != null) {
                    referralCode.also { textViewReferralCode.text = it }
                }
            }
        })
        // True only when the launching intent carries a data URI.
        val referralCode = intent != null && intent.data != null
        if (referralCode) {
            val uri = intent.data!!
            Log.d(TAG, "checkIfActivityWasStartedWithDeepLink: uri = $uri")
            // A link is accepted only if both AppConfiguration checks pass for host and scheme and
            // the path is exactly /user-referral. Its referrer query parameter is then put in the
            // field and applied with no tap or confirmation.
            if (!AppConfiguration.notAValidDeepLinkHost(uri.host) &&
                !AppConfiguration.notAValidDeepLinkScheme(uri.scheme) &&
                uri.path == "/user-referral") {
                val code = uri.getQueryParameter("referrer")
                if (code != null) {
                    Log.d(TAG, "checkIfActivityWasStartedWithDeepLink: got referral code = $code")
                    textInputEditTextReferralCode.setText(code)
                    applyReferralCode(code)
                }
            }
        }
    }

    private fun applyReferralCode(code: String) {
        // No request is sent and no dialog is shown once the activity is finishing.
        if (isFinishing)
            return

        val progressDialog = ProgressDialog()
        progressDialog.show(supportFragmentManager, null)

        referralAPI.useReferralCode(code, object : ReferralAPI.ReferralCodeUseCallback {
            override fun onTaskStart() {
            }

            override fun onTaskComplete() {
                // The two-second wait is queued as a separate task, and dismissal is posted back
                // with runTaskOnUiThread. For example, a request that completes in 300 ms keeps
                // the dialog up for about 2.3 s in total.
                queueTaskForExecutionParallelly {
                    // Occupy some time even if the task completed quickly
                    try {
                        Thread.sleep(2000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // dismissAllowingStateLoss lets the dismissal go through even if the
                    // activity's state was saved during the wait.
                    runTaskOnUiThread { progressDialog.dismissAllowingStateLoss() }
                }
            }

            override fun onReferralCodeUseSuccess(statusMessage: String?) {
                Toast.makeText(
                    this@ReferralActivity,
                    R.string.referral_use_promo_code_successful_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Invalid codes and request errors show the same invalid-code toast. The status or
            // error message passed in is never displayed.
            override fun onReferralCodeInvalid(statusMessage: String?) {
                Toast.makeText(
                    this@ReferralActivity,
                    R.string.referral_use_promo_code_invalid_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onReferralCodeUseError(errorMessage: String?) {
                Toast.makeText(
                    this@ReferralActivity,
                    R.string.referral_use_promo_code_invalid_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /*
     * ScreenAnalytics related methods
     */
    override fun getScreenName(): String
        = "user_referral_screen"

    override fun getScreenClass(): String
        = "ReferralActivity"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this@ReferralActivity)
    }

    override fun onResume() {
        super.onResume()
        // Logging here records a screen view each time the activity returns to the foreground, not
        // only on first creation.
        logScreenViewEvent()
    }
}
