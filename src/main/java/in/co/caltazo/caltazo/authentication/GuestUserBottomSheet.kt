/*
 * Shows a cancelable bottom sheet built from the guest login layout, whose login-or-signup button
 * hands clicks to a ButtonClickListener, and reports a screen view to ScreenAnalyticsLogger each
 * time the sheet resumes.
 */
package `in`.co.caltazo.caltazo.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ButtonClickListener
import unnamed.ScreenAnalyticsLogger

class GuestUserBottomSheet : BottomSheetDialogFragment(), ScreenAnalytics {
    companion object {
        /**
         * Each call builds a new sheet instance; the tag may be null.
         */
        fun show(fragmentManager: FragmentManager, tag: String? = null) {
            GuestUserBottomSheet().show(fragmentManager, tag)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging here rather than at creation reports a view again whenever the sheet comes back
        // to the foreground.
        logScreenViewEvent()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        // Runs after onCreateView, so the inflated layout is already present; the !! throws if it
        // has no btn_login_or_signup.
        view.findViewById<MaterialButton>(R.id.btn_login_or_signup)!!.setOnClickListener(ButtonClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(
            R.layout.bottomsheet_dialog_guest_user_login,
            container,
            false
        )
    }

    /**
     * Fixed name that this sheet exposes for analytics through ScreenAnalytics.
     */
    override fun getScreenName(): String {
        return "guest_user_signup_prompt_screen"
    }

    override fun getScreenClass(): String {
        return "GuestUserBottomSheet"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
