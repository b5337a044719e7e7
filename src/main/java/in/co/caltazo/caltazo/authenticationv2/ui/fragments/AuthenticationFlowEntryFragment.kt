/*
 * Runs the entry screen of the authentication flow. It inflates a view binding and wires the terms
 * label, the support label, the credential input, and the submit and guest buttons. Each time the
 * view is created, it tries to open the Play Services hint picker, and the result goes to a
 * launcher registered on the fragment. State is shared with other screens through an
 * activity-scoped SharedAuthenticationViewModel, whose authenticationFlow and navigation LiveData
 * are observed for the view's lifetime.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2AuthenticationFlowBinding
import `in`.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ActivityResultHandler
import unnamed.AddTermsClickListener
import unnamed.AuthenticationFlowObserver
import unnamed.ContactSupportClickListener
import unnamed.NavigationObserver
import unnamed.ScreenAnalyticsLogger

class AuthenticationFlowEntryFragment : Fragment(), ScreenAnalytics {

    private val logTag = "AuthenticationFlowEntryFragment"

    private var _binding: FragmentAuthv2AuthenticationFlowBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance; it
     * is public so CredentialValidationSuccessListener can reach it.
     */
    val sharedViewModel: SharedAuthenticationViewModel by activityViewModels()


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; results go to ActivityResultHandler with this fragment
     * and the selector 4.
     */
    private val hintPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultHandler(this, 4)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthv2AuthenticationFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed while binding is still set, and only then is the reference
        // dropped, so the destroyed view hierarchy is not retained.
        sharedViewModel.authenticationFlow.removeObservers(viewLifecycleOwner)
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FROM_HTML_MODE_LEGACY turns the resource's markup into spans, and SPANNABLE keeps them
        // usable by the link movement method set below.
        binding.labelTermsAndConditions.setText(
            HtmlCompat.fromHtml(
                getString(R.string.fragment_authv2_entry_terms_and_condition_and_privacy_consent),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            TextView.BufferType.SPANNABLE
        )
        // makes anchors clickable
        binding.labelTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

        binding.contactSupportLabel.setOnClickListener(
            ContactSupportClickListener(
                this, 0
            )
        )

        binding.credentialsValidator.onErrorChangeListener = (
            object : InputCredentialsWidget.OnErrorChangeListener {
                override fun onErrorChange(
                    isError: Boolean,
                    credentialType: CredentialType?
                ) {
                    // Submit follows the widget's error state: an error disables it and a cleared
                    // error enables it; credentialType plays no part here.
                    if (isError) {
                        binding.buttonSubmit.isEnabled = false
                    } else {
                        binding.buttonSubmit.isEnabled = true
                    }
                }
            }
        )

        binding.buttonSubmit.setOnClickListener(
            AddTermsClickListener(
                this, 1
            )
        )

        binding.continueGuestButton.setOnClickListener { sharedViewModel.changeFlowToGuestLogin() }

        // Any failure while building or launching the hint picker is only logged, and the rest of
        // the setup below still runs.
        try {
            // The picker shows a cancel button, allows email identifiers and restricts accounts to
            // the seven listed account types.
            val hintRequest: HintRequest = HintRequest.Builder().apply {
                setHintPickerConfig(
                    CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build()
                )
                setEmailAddressIdentifierSupported(true)
                setAccountTypes(
                    "https://accounts.example",
                    "https://accounts.google.com",
                    "https://www.facebook.com",
                    "https://login.live.com",
                    "https://twitter.com",
                    "https://www.paypal.com",
                    "https://login.yahoo.com"
                )
            }.build()
            // Runs on every onViewCreated, so coming back to this screen from the back stack opens
            // the picker again.
            hintPickerLauncher.launch(
                IntentSenderRequest.Builder(
                    Credentials.getClient(
                        requireContext()
                    ).getHintPickerIntent(hintRequest)
                ).build()
            )
        } catch (e: Exception) {
            Log.e(logTag, "showEmailPicker: error", e)
        }

        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        sharedViewModel.authenticationFlow.observe(
            viewLifecycleOwner, AuthenticationFlowObserver(
                this, 0
            )
        )
        sharedViewModel.navigation.observe(
            viewLifecycleOwner, NavigationObserver(
                this, 0
            )
        )
    }

    companion object {
        const val DEFAULT_STATE = 0

    }

    /**
     * Class and name reported through ScreenAnalyticsLogger, which receives this fragment on every
     * onResume and in logScreenViewEvent.
     */
    override fun getScreenClass(): String = "AuthenticationFlowEntryFragment"

    override fun getScreenName(): String = "authentication_flow_entry_fragment"

    /**
     * Logs a screen view event for this fragment.
     */
    override fun logScreenViewEvent() = ScreenAnalyticsLogger.logScreenView(this)
}
