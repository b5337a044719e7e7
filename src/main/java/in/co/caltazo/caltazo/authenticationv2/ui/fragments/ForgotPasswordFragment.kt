/*
 * Lets a user begin a password reset by entering an email address, with the submit button tied to
 * the input widget's error state. The view binding exists only between onCreateView and
 * onDestroyView. On a successful email validation, the nested listener saves the address into the
 * activity-scoped view model's password request and opens an OTP dialog. When the OTP is verified,
 * it stores the returned token and asks the view model to move to new-password creation.
 * Navigation events are observed against the view lifecycle, and a screen view is logged on each
 * resume.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2ForgotPasswordBinding
import `in`.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ContactSupportClickListener
import unnamed.NavigationObserver
import unnamed.ScreenAnalyticsLogger
import unnamed.SubmitClickListener

class ForgotPasswordFragment : Fragment(), ScreenAnalytics {
    private val tag = "ForgotPasswordFragment"
    /**
     * Nullable because the binding must not outlive the view, so the !! uses below hold only while
     * the view exists.
     */
    private var viewBinding: FragmentAuthv2ForgotPasswordBinding? = null
    /**
     * Scoped to the host activity, so the email and token written here are shared with other
     * fragments of the same activity.
     */
    private val sharedViewModel: SharedAuthenticationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAuthv2ForgotPasswordBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference when the view is destroyed, since the fragment instance itself
        // may outlive its view.
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view event.
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding!!.credentialsValidator.onErrorChangeListener = (object :
            InputCredentialsWidget.OnErrorChangeListener {
            override fun onErrorChange(
                isError: Boolean,
                credentialType: CredentialType?
            ) {
                // Submit is enabled only while the widget reports no error, and credentialType
                // plays no part in the choice.
                if (isError) {
                    viewBinding!!.buttonSubmit.isEnabled = false
                } else {
                    viewBinding!!.buttonSubmit.isEnabled = true
                }
            }
        })

        viewBinding!!.buttonSubmit.setOnClickListener(SubmitClickListener(this, 1))

        viewBinding!!.contactSupportLabel.setOnClickListener(ContactSupportClickListener(this, 1))

        // Uses viewLifecycleOwner so the observer is removed along with the view rather than the
        // fragment.
        sharedViewModel.navigation.observe(viewLifecycleOwner, NavigationObserver(this))
    }

    // Opens OTP verification for a validated e-mail address.
    class ValidationSuccessListener(private val fragment: ForgotPasswordFragment) :
        InputCredentialsWidget.OnValidationSuccessListener {
        /**
         * Although this class is nested and not inner, it can still reach the private
         * sharedViewModel because Kotlin lets nested classes see their outer class's private
         * members.
         */
        override fun onValidationSuccess(credentialType: CredentialType, inputText: String) {
            when (credentialType) {
                CredentialType.PRIMARY_EMAIL -> {
                    // Assigned before the dialog is built, so the !! on the next read always finds
                    // the String stored here.
                    fragment.sharedViewModel.passwordRequest.email = inputText
                    OtpVerificationDialogFragment.newInstance(
                        fragment.sharedViewModel.passwordRequest.email!!,
                        object : OtpVerificationDialogFragment.OtpVerificationListener {
                            override fun onOtpVerified(token: String) {
                                fragment.sharedViewModel.passwordRequest.otpVerificationToken =
                                    token
                                // The token is stored first, so passwordRequest holds both the
                                // email and the token before navigation is requested.
                                fragment.sharedViewModel.navigateToCreateNewPassword()
                            }

                            override fun onOtpVerifiedFailed(
                                errorCode: ErrorCode,
                                errorMessage: String,
                                dialog: DialogInterface
                            ) {
                            }
                        }).show(fragment.childFragmentManager, null)
                }

                // Credential types other than PRIMARY_EMAIL and UNDEFINED fall to the empty else
                // branch and do nothing.
                CredentialType.UNDEFINED -> throw IllegalStateException("credential type undefined")

                else -> {}
            }
        }
    }

    private companion object {
        private const val UNSET = 0
    }

    override fun getScreenClass(): String {
        // Fixed identifiers returned through the ScreenAnalytics interface for this screen.
        return "ForgotPasswordFragment"
    }

    override fun getScreenName(): String {
        return "forgot_password_screen"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

}
