/*
 * Runs the screen for setting a new password. It shows an HTML-rendered label and a password field
 * whose length gates the submit button, plus a mail-password checkbox, a support label and a
 * submit button whose handlers are separate listener classes. Each of those handlers receives this
 * fragment. State is shared through the activity-scoped SharedAuthenticationViewModel, whose
 * navigation LiveData is observed for the view's lifetime.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2CreateNewPasswordBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.AddAddressClickListener
import unnamed.EndIconClickListener
import unnamed.MailPasswordCheckedListener
import unnamed.PasswordNavigationObserver
import unnamed.ScreenAnalyticsLogger

class CreateNewPasswordFragment : Fragment(), ScreenAnalytics {

    private val logTag: String = "CreateNewPasswordFragment"

    private var _binding: FragmentAuthv2CreateNewPasswordBinding? = null

    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    val sharedViewModel: SharedAuthenticationViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthv2CreateNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is destroyed lets the old hierarchy be collected,
        // so callbacks must not read binding afterwards.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a screen view is logged again whenever the fragment returns to
        // the foreground.
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.labelForgetPassword.setText(
            HtmlCompat.fromHtml(getString(R.string.fragment_auth_v2_create_new_password_label2), HtmlCompat.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE
        )


        binding.inputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*not to be handled*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {/*not to be handled*/
            }

            override fun afterTextChanged(s: Editable?) {
                // Submit needs at least six characters: with five typed it stays disabled, and
                // with six it is enabled. Until the first edit the button keeps whatever state the
                // layout gives it.
                when {
                    s == null -> {
                        binding.buttonSubmit.isEnabled = false
                    }
                    s.length < 6 -> {
                        binding.buttonSubmit.isEnabled = false
                    }
                    else -> {
                        binding.buttonSubmit.isEnabled = true
                    }
                }

            }
        })

        binding.checkBoxMailPassword.setOnCheckedChangeListener(
            MailPasswordCheckedListener(this)
        )

        binding.contactSupportLabel.setOnClickListener(
            EndIconClickListener(this, 0)
        )

        binding.buttonSubmit.setOnClickListener(
            AddAddressClickListener(this, 0)
        )

        // Bound to viewLifecycleOwner, so the observer stops with the view and is added again on
        // each onViewCreated.
        sharedViewModel.navigation.observe(
            viewLifecycleOwner,
            PasswordNavigationObserver(this, 0)
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getScreenClass(): String = "CreateNewPasswordFragment"

    /**
     * Screen name reported by ScreenAnalyticsLogger on every onResume.
     */
    override fun getScreenName(): String = "create_new_password_screen"

    /**
     * Logs a screen view event for this fragment.
     */
    override fun logScreenViewEvent() = ScreenAnalyticsLogger.logScreenView(this)
}
