/*
 * Shows the password step of an email and password login for a user whose account was already
 * found. The view reads the welcome name, the verified flag and the login id from the
 * activity-scoped SharedAuthenticationViewModel. It sends the password back to that model. Button
 * taps tell the model to switch to registration or forgot-password flows, and navigation commands
 * from the model are handled by a NavigationObserver bound to the view lifecycle. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2EmailPasswordLoginBinding
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.NavigationObserver
import unnamed.ScreenAnalyticsLogger

class IdPasswordAuthenticationFragment : Fragment(), ScreenAnalytics {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses are only valid while
     * the view exists.
     */
    private var binding: FragmentAuthv2EmailPasswordLoginBinding? = null
    /**
     * Returned as the screen class for analytics.
     */
    private val tag = "IdPasswordAuthenticationFragment"
    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance and the
     * state stored in it before this screen opened.
     */
    private val sharedViewModel by activityViewModels<SharedAuthenticationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthv2EmailPasswordLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another screen view.
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda parameter shadows the nullable field with a non-null value, and the listeners
        // below capture this value.
        binding!!.let { binding ->
            binding.contactSupportLabel.setOnClickListener {
                // The screen name is passed so the support request is tagged with this screen.
                IntentUtils.startContactSupportIntent(requireContext(), getScreenName())
            }

            binding.createAccount.setOnClickListener {
                sharedViewModel.changeFlowToRegistration()
            }

            binding.buttonSubmit.setOnClickListener {
                // Only the typed password is passed, read as plain text at the moment of the tap.
                sharedViewModel.loginUsingEmailAndPassword(binding.inputPassword.text.toString())
            }

            // The full name is put into the format string first, and then the whole text is parsed
            // as HTML, so markup in the resource string renders as styling.
            binding.txtLabelWelcomeBack.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.string_explore_email_password_login_fragment_text_format_welcome_back),
                    sharedViewModel.registeredUserResponse.fullName
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            if (sharedViewModel.registeredUserResponse.isUserAccountVerified)
                // The end-side drawable slot is used only for verified accounts, and there is no
                // else branch.
                binding.txtLabelWelcomeBack.setCompoundDrawables(
                    null,
                    null,
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_verified_profile, null),
                    null
                )

            // This throws if loginRequest.id is null, so the id must be set in the shared model
            // before this view is created.
            binding.textViewEmail.text = sharedViewModel.loginRequest.id!!

            binding.createAccount.setText(
                HtmlCompat.fromHtml(
                    requireContext().getString(R.string.fragment_authv2_email_password_login_label_create_account),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ), TextView.BufferType.SPANNABLE
            )

            binding.inputPassword.isFocusableInTouchMode = true
            // Focuses the password field as soon as the view is built.
            binding.inputPassword.requestFocus()

            // Submit is only enabled once the password has at least 6 characters
            binding.inputPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // For example, five characters leave submit disabled and the sixth
                        // character enables it.
                        if (it.length >= 6)
                            binding.buttonSubmit.isEnabled = true
                        else
                            binding.buttonSubmit.isEnabled = false
                    } ?: run {
                        // A null Editable is treated like an empty field.
                        binding.buttonSubmit.isEnabled = false
                    }
                }
            })

            // Tied to the view lifecycle, so the observer goes away with the view and is added
            // again on each onViewCreated. A new observer gets the latest value at once; the Event
            // wrapper lets each command act only once.
            sharedViewModel.navigation.observe(viewLifecycleOwner, NavigationObserver(this, 0))

            binding.labelForgetPassword.setOnClickListener {
                sharedViewModel.changeFlowToForgotPassword()
            }

        }
    }

    override fun getScreenName(): String {
        // The same name tags both analytics and the contact-support intent.
        return "id_password_login_screen"
    }

    override fun getScreenClass(): String {
        return tag
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
