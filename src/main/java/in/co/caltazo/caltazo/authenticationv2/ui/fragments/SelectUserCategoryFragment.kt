/*
 * Runs the user-category picker step of authentication and writes the chosen category into the
 * request that matches the current flow in the activity-scoped shared view model. onViewCreated
 * reads the pending flow once to pick a selection listener and build the grid adapter. It
 * preselects either the stored category or ATHLETE and labels the submit button with that name.
 * Submitting hands off to the view model, and this fragment observes its navigation events to open
 * the sports picker or to move on.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authenticationv2.ui.ForwardingBackCommand
import `in`.co.caltazo.caltazo.authenticationv2.ui.NavigationCommand
import `in`.co.caltazo.caltazo.authenticationv2.ui.SelectSportsMessage
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.AuthenticationFlow
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2SelectUserCategoryBinding
import `in`.co.caltazo.caltazo.ui.picker.category.UserCategoryInfoDialog
import `in`.co.caltazo.caltazo.ui.picker.category.UserCategoryPickerAdapter
import `in`.co.caltazo.caltazo.ui.picker.category.ViewUserCategoryViewHolder
import `in`.co.caltazo.caltazo.ui.picker.sports.SportPicker
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

class SelectUserCategoryFragment : Fragment(), ScreenAnalytics {

    private val TAG = "SelectUserCategoryFragment"

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below assumes a call
     * between those two points.
     */
    private var binding: FragmentAuthv2SelectUserCategoryBinding? = null

    /**
     * Scoped to the activity, so sibling authentication fragments and SportPickListener see the
     * same request objects.
     */
    private val viewModel: SharedAuthenticationViewModel by activityViewModels()

    private lateinit var selectedCategoryViewHolder: ViewUserCategoryViewHolder

    /**
     * Assigned only inside the REGISTRATION and LOGIN_GUEST branches of onViewCreated.
     */
    private lateinit var userCategoryAdapter: UserCategoryPickerAdapter

    /**
     * Filled once in onCreate and handed to the adapter as the grid's items.
     */
    private val selectedCategories: ArrayList<UserCategory> = arrayListOf()

    /**
     * Guest requests hold the category's numeric code, not the enum, and a null selection clears
     * it.
     */
    private val listenerForGuestUser: ViewUserCategoryViewHolder.ViewUserCategorySelectListener =
        object : ViewUserCategoryViewHolder.ViewUserCategorySelectListener {
            override fun onSelect(userCategory: UserCategory?) {
                getSharedViewModel().guestRequest.userCategory = userCategory?.categoryNumericCode
            }

        }

    /**
     * Registration requests keep the enum itself, unlike the guest listener's numeric code.
     */
    private val listenerForRegisterUser: ViewUserCategoryViewHolder.ViewUserCategorySelectListener =
        object : ViewUserCategoryViewHolder.ViewUserCategorySelectListener {
            override fun onSelect(userCategory: UserCategory?) {
                getSharedViewModel().registrationRequest.userCategory = userCategory
            }

        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate does not run again when only the view is recreated, so the list is filled once
        // per fragment instance and gains no duplicate entries.
        selectedCategories.addAll(UserCategory.listOfCategoriesExcept(826))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthv2SelectUserCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view each time the fragment resumes, not only on first display.
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ATHLETE gets its own holder outside the grid, and the empty click listener replaces any
        // click handling on that row with a no-op.
        selectedCategoryViewHolder = ViewUserCategoryViewHolder(binding!!.layoutSelectedCategory)
        selectedCategoryViewHolder.bind(UserCategory.ATHLETE)
        selectedCategoryViewHolder.itemView.setOnClickListener { }

        binding!!.iconCategoryInfo.setOnClickListener { UserCategoryInfoDialog.displayInfoDialog(childFragmentManager) }

        binding!!.contactSupportLabel.setOnClickListener { IntentUtils.startContactSupportIntent(requireContext(), getScreenName()) }

        binding!!.buttonSubmit.setOnClickListener { getSharedViewModel().submitUserCategorySelection() }

        // Categories are laid out three per row.
        binding!!.userCategoryRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        // Without a pending authentication flow the category list is left unset
        getSharedViewModel().authenticationFlow.value?.let { flowEvent ->
            when (flowEvent.peekContent()) {
                // A stored category of null or ATHLETE highlights the separate ATHLETE row, and
                // any other category is highlighted in the grid by its numeric code.
                AuthenticationFlow.REGISTRATION -> {
                    userCategoryAdapter = UserCategoryPickerAdapter.Builder.with(requireContext(), selectedCategories)
                        .buildUserRegistrationCategoryPickerAdapter(
                            null,
                            listenerForRegisterUser
                        )
                    binding!!.userCategoryRecyclerView.adapter = userCategoryAdapter
                    if (getSharedViewModel().registrationRequest.userCategory == null ||
                        getSharedViewModel().registrationRequest.userCategory == UserCategory.ATHLETE
                    ) {
                        selectedCategoryViewHolder.setStateSelected(true)
                        // The format string's placeholder takes the category's display name, so
                        // with nothing stored the button names ATHLETE.
                        binding!!.buttonSubmit.text = getString(R.string.fragment_authv2_select_user_category_submit_button_text_format).format(
                            getString(UserCategory.ATHLETE.categoryNameResource)
                        )
                    } else {
                        userCategoryAdapter.updateViewHoldersForSelectedCategories(getSharedViewModel().registrationRequest.userCategory!!.categoryNumericCode)
                        binding!!.buttonSubmit.text = getString(R.string.fragment_authv2_select_user_category_submit_button_text_format).format(
                            getString(getSharedViewModel().registrationRequest.userCategory!!.categoryNameResource)
                        )
                    }
                }

                // The guest request stores a numeric code, so the label first maps it back through
                // fromNumericCode, and a code matching no category fails at the !!.
                AuthenticationFlow.LOGIN_GUEST -> {
                    userCategoryAdapter = UserCategoryPickerAdapter.Builder.with(requireContext(), selectedCategories)
                        .buildUserRegistrationCategoryPickerAdapter(
                            null,
                            listenerForGuestUser
                        )
                    binding!!.userCategoryRecyclerView.adapter = userCategoryAdapter
                    if (getSharedViewModel().guestRequest.userCategory == null ||
                        getSharedViewModel().registrationRequest.userCategory == UserCategory.ATHLETE
                    ) {
                        selectedCategoryViewHolder.setStateSelected(true)
                        binding!!.buttonSubmit.text = getString(R.string.fragment_authv2_select_user_category_submit_button_text_format).format(
                            getString(UserCategory.ATHLETE.categoryNameResource)
                        )
                    } else {
                        // The raw stored code goes straight to the adapter, with no enum lookup.
                        userCategoryAdapter.updateViewHoldersForSelectedCategories(getSharedViewModel().guestRequest.userCategory)
                        binding!!.buttonSubmit.text = getString(R.string.fragment_authv2_select_user_category_submit_button_text_format).format(
                            getString(UserCategory.fromNumericCode(getSharedViewModel().guestRequest.userCategory!!)!!.categoryNameResource)
                        )
                    }
                }

                else -> {
                    // Any other flow makes view creation fail with this exception.
                    throw IllegalStateException("undefined authentication flow ${getSharedViewModel().authenticationFlow.value?.peekContent()?.name}")
                }
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view.
        // getContentIfNotHandled returns each event's content once, so a recreated view does not
        // replay a navigation that was already handled.
        getSharedViewModel().navigation.observe(viewLifecycleOwner, {
            val event = it ?: return@observe
            val data = event.getContentIfNotHandled() ?: return@observe
            when (data) {
                is SelectSportsMessage -> when (data.sportsFlowType) {
                    // Only DISPLAY_ALL_SPORTS opens the multi-sport picker, and its result goes to
                    // SportPickListener. Other sports flow types are ignored here.
                    SportsFlowType.DISPLAY_ALL_SPORTS -> {
                        SportPicker.displayMultiplePicker(childFragmentManager, null, SportPickListener(this@SelectUserCategoryFragment))
                    }
                    else -> {}
                }
                is ForwardingBackCommand -> findNavController().navigate(R.id.action_selectPreferredSports_to_onboarding)
                is NavigationCommand.ToDirection -> findNavController().navigate(data.direction)
                else -> {}
            }
        })
    }

    /**
     * Public so that SportPickListener can reach the shared view model through the fragment.
     */
    fun getSharedViewModel(): SharedAuthenticationViewModel {
        return viewModel
    }

    override fun getScreenClass(): String =
        "SelectUserCategoryFragment"
    /**
     * This name also goes to the contact-support intent set up in onViewCreated.
     */
    override fun getScreenName(): String =
        "select_user_category_screen"

}
