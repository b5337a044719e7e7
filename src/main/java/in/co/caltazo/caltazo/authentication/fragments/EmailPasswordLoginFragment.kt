/*
 * Lets a user sign in with email and password. The submit button checks both fields, passes them
 * to the activity-scoped AuthenticationViewModel, and reacts to the error code it reports back. A
 * null code means success: it becomes a navigation command that opens the main activity and then
 * finishes the authentication activity. An unknown user marks the email field instead.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentEmailPasswordLoginBinding

class EmailPasswordLoginFragment: AbstractFragment<FragmentEmailPasswordLoginBinding>() {
    val TAG = EmailPasswordLoginFragment::class.simpleName

    private val viewModel: AuthenticationViewModel by activityViewModels()

    override fun attachViewModelObservers() {

    }

    override fun detachViewModelObservers() {
    }

    override fun getScreenName(): String {
        return "email_password_login_fragment"
    }

    override fun getScreenClass(): String {
        return "EmailPasswordLoginFragment"
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentEmailPasswordLoginBinding {
        // Always passes false, whatever attachToParent holds, so the root view is returned without
        // being added to container.
        return FragmentEmailPasswordLoginBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * Back pops the navigation stack, and ToDirection navigates to the direction it carries; any
     * other command is ignored.
     */
    private fun handleNavigationCommand(command: NavigationCommand) {
        if (command == NavigationCommand.Back) {
            findNavController().navigateUp()
        } else if (command is NavigationCommand.ToDirection) {
            findNavController().navigate(command.direction)
            // Close the authentication activity once the main activity has been opened
            if (isAdded && activity != null &&
                command.direction == EmailPasswordLoginFragmentDirections.actionEmailPasswordLoginToMainActivity()
            ) {
                requireActivity().finish()
            }
        }
    }

    override fun bindUI(viewBinding: FragmentEmailPasswordLoginBinding) {
        viewBinding.buttonSubmit.setOnClickListener {
            // Both fields are read as untrimmed strings at click time; only the blank checks below
            // look past whitespace.
            val (
                email, password
            ) = viewBinding.run {
               Pair(editTextEmail.text.toString(), editTextPassword.text.toString())
            }

            // Checks stop at the first failure, so a click shows at most one error: with both
            // fields blank, only the email layout is marked.
            if(email.isBlank() ) {
                viewBinding.newEmailLayout.error = "Email is required."
                return@setOnClickListener
            }

            if(password.isBlank()) {
                viewBinding.inputLayoutPassword.error = "Password is required."
                return@setOnClickListener
            }

            // A failed login shows the app's error dialog through the activity's request-state
            // observer, except an unknown email, which the view model passes on as no failure
            // (the mobile flow registers instead); a successful one opens the home screen.
            viewModel.loginUsingEmailAndPassword(email, password) {
                // The callback receives an ErrorCode, and null means the login succeeded.
                when (it) {
                    null -> handleNavigationCommand(NavigationCommand.ToDirection(
                        EmailPasswordLoginFragmentDirections.actionEmailPasswordLoginToMainActivity()))
                    ErrorCode.USER_NOT_FOUND -> viewBinding.newEmailLayout.error = getString(R.string.user_not_found)
                    else -> Unit
                }
            }
        }
    }
}
