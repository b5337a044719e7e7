/*
 * Screen where a new user picks interests before registration finishes. Chips are built from the
 * Interest enum, and each chip's tag carries the interest's code. On submit, the codes of the
 * checked chips go into the activity-scoped view model. If a display picture was picked, it is
 * uploaded first through DpUploadListener, which then calls triggerUserRegistration. Otherwise
 * registration starts at once. Registration results come back through
 * SelectInterestsNavigationHandler, which receives this fragment and can drive navigation.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.core.data.enums.Interest
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentAuthSelectInterestsBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.SelectInterestsNavigationHandler

class SelectYourInterestsFragment : AbstractFragment<FragmentAuthSelectInterestsBinding>() ,
    ScreenAnalytics {

    data class UiState(
        var selectedInterests: MutableSet<String> = mutableSetOf(),
    )

    /**
     * The view model is shared with the activity, so details entered on earlier auth screens, such
     * as the picked picture, are visible here.
     */
    val authViewModel: AuthenticationViewModel by activityViewModels()

    /**
     * Back pops the stack. A direction is followed, and the activity is closed when the target is
     * the main activity.
     */
    internal fun handleNavigationCommand(command: NavigationCommand) {
        if (command == NavigationCommand.Back) {
            findNavController().navigateUp()
        } else if (command is NavigationCommand.ToDirection) {
            findNavController().navigate(command.direction)
            // Leaving for the main activity ends the authentication flow
            if (isAdded && activity != null &&
                command.direction == SelectYourInterestsFragmentDirections.actionSelectUserInterestsToMainActivity()
            ) {
                requireActivity().finish()
            }
        }
    }

    internal fun triggerUserRegistration() {
        // The handler gets this fragment so it can react to the registration outcome.
        authViewModel.registerUser(SelectInterestsNavigationHandler(this))
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add all interests to the available interests layout
        Interest.values().forEach { interest ->
            viewBinding.sportsChipGroup.addView((layoutInflater.inflate(R.layout.layout_chip_choice,null,false) as Chip)
                .apply {
                text = getString(interest.nameRes)
                // The tag holds the interest code that the submit handler reads back with a String
                // cast.
                tag = interest.code
            })
        }

    }

    /**
     * Interests are read at submit time, not on every chip toggle, so the saved set always matches
     * the chips' checked state when submitted.
     */
    override fun bindUI(viewBinding: FragmentAuthSelectInterestsBinding) {
        // Register click listener
        viewBinding.buttonSubmit.setOnClickListener {
            // Collect the codes of all checked interest chips
            authViewModel.selectInterestsUiState.selectedInterests = viewBinding.sportsChipGroup.children
                .filterIsInstance<Chip>()
                .filter { it.isChecked }
                .map { it.tag as String }
                .toMutableSet()

            // Upload the picked display picture first, if any, and register afterwards
            if (authViewModel.userDetailsUiState.dpPickResponse.value != null) {
                authViewModel.uploadDp(DpUploadListener(this@SelectYourInterestsFragment))
            } else {
                triggerUserRegistration()
            }
        }
    }

    override fun attachViewModelObservers() {
        // NA
    }

    override fun detachViewModelObservers() {
        // NA
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentAuthSelectInterestsBinding
        = FragmentAuthSelectInterestsBinding.inflate(inflater, container, attachToParent)

    /**
     * Names reported by the screen-view event logged in onResume.
     */
    override fun getScreenName(): String
        = "select_user_category_screen"
    override fun getScreenClass(): String
        = "SelectUserCategoryFragment"
}
