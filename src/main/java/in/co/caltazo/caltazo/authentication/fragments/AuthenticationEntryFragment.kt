/*
 * Runs the phone sign-in entry screen. When the view is created, it starts Truecaller's OAuth
 * consent if the SDK reports the flow usable; otherwise it asks Google Identity for a phone-number
 * hint to prefill the mobile field. The SDK is initialised in onCreate, before onViewCreated reads
 * TcSdk.getInstance(), and cleared in onDestroy, with truecallerInitialized tracking which state
 * it is in. A Truecaller success hands the authorization code and the lazily made PKCE verifier to
 * the shared view model, and any Truecaller failure falls back to the hint flow. Submitting a
 * number of at least ten characters opens the OTP dialog, whose OtpVerifiedListener completes
 * login through the same view model.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.extensions.getColorCompat
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentAuthAuthenticationFlowBinding
import `in`.co.caltazo.caltazo.util.IntentUtils
import java.math.BigInteger
import java.security.SecureRandom

class AuthenticationEntryFragment : AbstractFragment<FragmentAuthAuthenticationFlowBinding>() {

    companion object {
        /**
         * Request code matched in onActivityResult to route the consent screen's result back into
         * TcSdk.
         */
        private const val TAG_REQUEST_CODE_TRUECALLER_LOGIN = 100

        private val logTag: String? = AuthenticationEntryFragment::class.simpleName
    }

    /**
     * Scoped to the activity, so all fragments of that activity share this instance and its
     * authEntryUiState; internal because OtpVerifiedListener calls it.
     */
    internal val viewModel by activityViewModels<AuthenticationViewModel>()

    val TAG = AuthenticationEntryFragment::class.simpleName

    override fun getScreenName(): String {
        return "authentication_flow_entry_fragment"
    }

    override fun getScreenClass(): String {
        return "AuthenticationFlowEntryFragment"
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires; startOtpLogin launches it with the hint PendingIntent.
     */
    internal val phoneHintLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            try {
                // Throws ApiException when no number can be read from the result; the catch only
                // logs, leaving the field as it was.
                val phoneNumber = Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data)
                // The state keeps the number with its dial code. removePrefix leaves the text
                // unchanged if that code is absent, and the view check skips the field update when
                // the result arrives after the view is gone.
                viewModel.authEntryUiState.mobileNumber = phoneNumber
                // The hint carries the dial code; the field holds the national number.
                view?.let { viewBinding.editTextMobileNumber.setText(phoneNumber.removePrefix(Alpha3Country.IND.dialCodeWPlus)) }
            } catch (exception: ApiException) {
                Log.e(logTag, "phoneHintLauncher: unable to read phone number", exception)
            }
        }

    override fun bindUI(viewBinding: FragmentAuthAuthenticationFlowBinding) {
        viewBinding.let { viewBinding ->

            viewBinding.labelTermsAndConditions.setText(
                HtmlCompat.fromHtml(
                    getString(R.string.fragment_authv2_entry_terms_and_condition_and_privacy_consent),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                TextView.BufferType.SPANNABLE
            )
            // Without a link movement method, the link spans built from the HTML string would
            // render but not respond to taps.
            viewBinding.labelTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

            viewBinding.contactSupportLabel.setOnClickListener {
                IntentUtils.startContactSupportIntent(requireContext(), TAG, null)
            }

            viewBinding.editTextMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                // Validates on every edit by trimmed length only. "98765" (5) shows the error and
                // disables submit, while "9876543210" (10) clears it; digits are not checked, and
                // longer input also passes.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank() || TextUtils.getTrimmedLength(s) < 10) {
                        viewBinding.inputLayoutMobileNumber.error = getString(R.string.enter_a_valid_10_digit_mobile_number)
                        viewBinding.buttonSubmit.isEnabled = false
                    } else {
                        viewBinding.inputLayoutMobileNumber.error = null
                        viewBinding.buttonSubmit.isEnabled = true
                    }
                }
            })

            viewBinding.buttonSubmit.setOnClickListener {

                viewBinding.let { viewBinding ->

                    viewBinding.inputLayoutMobileNumber.isErrorEnabled = false

                    viewBinding.editTextMobileNumber.let { editTextMobileNumber ->

                        val mobileNumber = editTextMobileNumber.text.toString()
                        // Rechecks the watcher's rule at click time, since the watcher runs only
                        // after an edit; a short value sets a different message and opens no
                        // dialog.
                        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.trim().length < 10) {

                            viewBinding.inputLayoutMobileNumber.error =
                                getString(R.string.authentication_message_invalid_mobile_number)
                        } else {
                            viewBinding.buttonSubmit.isEnabled = true

                            // The typed number, as entered without dial code, is what the listener
                            // later sends with the OTP token; the country is passed separately as
                            // IND.
                            val otpVerificationListener = OtpVerifiedListener(
                                fragment = this,
                                mobileNumber = mobileNumber
                            )

                            OtpVerificationDialogFragment.newInstance(
                                Alpha3Country.IND, mobileNumber, otpVerificationListener
                            ).show(childFragmentManager, null)
                        }
                    }
                }
            }

            viewBinding.buttonUsingEmail.setOnClickListener {
                handleNavigation(
                    NavigationCommand.ToDirection(
                        AuthenticationEntryFragmentDirections.actionAuthEntryFragmentToEmailPasswordLogin()
                    )
                )
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        isAttachedToParent: Boolean
    ): FragmentAuthAuthenticationFlowBinding {
        return FragmentAuthAuthenticationFlowBinding.inflate(inflater,container,false)
    }

    override fun attachViewModelObservers() {
        viewModel.removeAllObservers(viewLifecycleOwner)
    }

    /**
     * Routes Back and generated directions through the nav controller; only the main-activity
     * action also finishes this activity.
     */
    fun handleNavigation(command: NavigationCommand) {
        when (command) {
            NavigationCommand.Back -> findNavController().navigateUp()

            is NavigationCommand.ToDirection -> {
                findNavController().navigate(command.direction)

                // Compares by value against a newly built main-activity action; the isAdded and
                // activity checks keep requireActivity from throwing once the fragment has
                // detached.
                if (isAdded && activity != null && command.direction == AuthenticationEntryFragmentDirections.actionAuthEntryFragmentToMainActivity()) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun detachViewModelObservers() {
        // no-op
    }

    /**
     * Set by initTruecallerSdk and cleared in onDestroy; onActivityResult reads it to
     * re-initialise the SDK before forwarding a result.
     */
    private var truecallerInitialized = false

    private val tcOAuthCallback: TcOAuthCallback = object : TcOAuthCallback {
        override fun onSuccess(tcOAuthData: TcOAuthData) {
            // Sends the same tcCodeVerifier whose challenge was set in onViewCreated, so the code
            // exchange can match verifier and challenge.
            viewModel.resolveTruecallerUserInfo(
                clientId = getString(R.string.truecallerClientId),
                authorizationCode = tcOAuthData.authorizationCode,
                codeVerifier = tcCodeVerifier,
                callback = TruecallerLoginHandler(this@AuthenticationEntryFragment)
            )
        }

        // Both failure callbacks log and fall back to the phone-hint flow, which also switches
        // authMethod to OTP.
        override fun onFailure(tcOAuthError: TcOAuthError) {
            Log.e(logTag, "tcOAuthCallback: onFailure: error code = ${tcOAuthError.errorCode}, message = ${tcOAuthError.errorMessage}")
            startOtpLogin()
        }

        override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
            Log.e(logTag, "tcOAuthCallback: onVerificationRequired: error code = ${tcOAuthError?.errorCode}, message = ${tcOAuthError?.errorMessage}")
            startOtpLogin()
        }
    }

    /**
     * Registers tcOAuthCallback as the receiver of the OAuth outcomes; this must run before any
     * TcSdk.getInstance() call.
     */
    private fun initTruecallerSdk() {
        TcSdk.init(
            TcSdkOptions.Builder(
                requireContext(),
                tcOAuthCallback
            )
                .buttonColor(requireContext().getColorCompat(R.color.colorPrimary))
                .consentTitleOption(5)
                .ctaText(1)
                .buttonShapeOptions(128)
                .footerType(2)
                .build()
        )

        truecallerInitialized = true
    }

    /**
     * Marks the attempt as OTP, then requests a hint PendingIntent. On success, the picker opens
     * through phoneHintLauncher; on failure, nothing is shown and the user types the number by
     * hand.
     */
    private fun startOtpLogin() {

        viewModel.authEntryUiState.authMethod = UiState.AuthMethod.OTP

        val getPhoneNumberHintIntentRequest: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()

        Identity.getSignInClient(requireContext())
            .getPhoneNumberHintIntent(getPhoneNumberHintIntentRequest)
            .addOnSuccessListener { pendingIntent ->
                phoneHintLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
            }
            .addOnFailureListener { exception ->
                Log.e(logTag, "startOtpLogin: phone number hint unavailable", exception)
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            TAG_REQUEST_CODE_TRUECALLER_LOGIN -> {

                // Re-initialises when the flag is false, since onActivityResultObtained needs a
                // live SDK instance.
                if (!truecallerInitialized) {
                    initTruecallerSdk()
                }

                TcSdk.getInstance().onActivityResultObtained(requireActivity(), requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTruecallerSdk()
    }

    override fun onDestroy() {
        // Clears the SDK and resets the flag so a later onActivityResult knows to initialise
        // again.
        TcSdk.clear()
        truecallerInitialized = false

        super.onDestroy()
    }

    /**
     * Derived from tcCodeVerifier, so reading it forces the verifier to be generated. Both then
     * stay fixed for this fragment instance, keeping challenge and verifier paired; a null
     * challenge is simply not sent.
     */
    private val codeChallengeLazy: String? by lazy { CodeVerifierUtil.getCodeChallenge(tcCodeVerifier) }

    private val tcCodeVerifier: String by lazy { CodeVerifierUtil.generateRandomCodeVerifier() }

    /**
     * 130 random bits printed in base 32, at most 26 characters (130 / 5), sent as the OAuth state
     * value.
     */
    private val oAuthStateLazy: String by lazy { BigInteger(130, SecureRandom()).toString(32) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets locale, state, scopes and code challenge before getAuthorizationCode, which starts
        // the consent flow and reports back through tcOAuthCallback.
        if (TcSdk.getInstance().isOAuthFlowUsable()) {

            TcSdk.getInstance().setLocale(CaltaZo.locale)

            viewModel.authEntryUiState.authMethod = UiState.AuthMethod.TRUECALLER

            TcSdk.getInstance().setOAuthState(oAuthStateLazy)

            TcSdk.getInstance().setOAuthScopes(arrayOf("profile", "phone", "openid"))

            codeChallengeLazy?.let { codeChallenge ->
                TcSdk.getInstance().setCodeChallenge(codeChallenge)
            }

            TcSdk.getInstance().getAuthorizationCode(this)
        } else {

            startOtpLogin()
        }
    }

    /**
     * Mutable fields, updated in place; this fragment sets authMethod and mobileNumber on the view
     * model's authEntryUiState.
     */
    data class UiState(
        var authMethod: AuthMethod? = null,
        var mobileNumber: String? = null,
        var otpToken: String? = null,
        var tcResolutionId: String? = null
    ) {

        enum class AuthMethod {
            OTP,
            TRUECALLER
        }
    }
}
