/*
 * Collects a new user's registration details for the authentication flow and stores them in the
 * registration request of an activity-scoped shared view model. When the view is created, it wires
 * each input to a separate listener object that receives this fragment, and it shows or hides the
 * level and sports pickers according to the request's user category. Each resume logs a screen
 * view and then either asks the location manager for the current address or shows a
 * missing-permission dialog. The binding exists only between onCreateView and onDestroyView, so
 * listeners and callbacks that reach it with !! must run while the view is alive.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.location.LocationManager
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2SetupCaltazoAccountBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ConnectOnWaCheckedListener
import unnamed.ContactSupportClickListener2
import unnamed.CreateQuestionListener
import unnamed.DoneClickListener
import unnamed.FullProfileClickListener
import unnamed.LocationAddressCallback
import unnamed.LocationPickerEndIconListener
import unnamed.MailPasswordCheckedListener
import unnamed.MissingPermissionPositiveListener
import unnamed.NavigationObserver
import unnamed.PhoneHintFailureListener
import unnamed.PhoneHintSuccessListener
import unnamed.ProfessionalsLabelClickListener
import unnamed.ScreenAnalyticsLogger
import unnamed.SearchErrorListener
import unnamed.SkipClickListener

class GetUserRegistrationDetailsFragment : Fragment(), ScreenAnalytics {

    private val tag = "GetUserRegistrationDetailsFragment"

    /**
     * Public and nullable so callback classes such as SportPickCallback can write into the views;
     * it is null before onCreateView and after onDestroyView, and any !! access then throws.
     */
    var binding: FragmentAuthv2SetupCaltazoAccountBinding? = null

    /**
     * activityViewModels gives every fragment of the same activity this one instance, so
     * registrationRequest keeps values across the authentication screens.
     */
    val viewModel: SharedAuthenticationViewModel by activityViewModels()

    // Receives the result of the phone number hint picker
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SearchErrorListener(this))

    companion object {

        const val DEFAULT_STATE: Int = 0
    }

    fun fetchCurrentAddress() {
        // Guards the requireContext calls below, which throw IllegalStateException while the
        // fragment is not attached.
        if (!isAdded) {
            return
        }

        val hasFineLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Both permissions must be granted, so a user who grants only coarse location still gets
        // the dialog, and it appears again on every resume until both are granted.
        if (hasFineLocationPermission && hasCoarseLocationPermission) {
            LocationManager.getInstance(requireContext())
                .getCurrentAddress(LocationAddressCallback(this))
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.fragment_authv2_setup_caltazo_account_missing_permission_title)
                .setMessage(R.string.fragment_authv2_setup_caltazo_account_missing_permission_message)
                .setPositiveButton(
                    getString(
                        R.string.fragment_authv2_setup_caltazo_account_missing_permission_positive_button
                    ),
                    MissingPermissionPositiveListener(this)
                )
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAuthv2SetupCaltazoAccountBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops view references because the fragment instance can outlive its view, for example
        // while it sits on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        logScreenViewEvent()
        // Runs on every return to the foreground, so the address is fetched again after the user
        // comes back from another screen.
        fetchCurrentAddress()
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.contactSupportLabel.setOnClickListener(
            ProfessionalsLabelClickListener(this, 1)
        )

        // The string resource holds HTML markup; legacy mode parses it into spans and the
        // SPANNABLE buffer type keeps those spans on the TextView.
        binding!!.labelCaltazo.setText(
            HtmlCompat.fromHtml(getString(R.string.fragment_authv2_setup_caltazo_account_header_txt_2), HtmlCompat.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE
        )

        // Shows India's flag, a space, then its dial code with a plus sign as the default country.
        binding!!.pickCountryCode.text =
            String.format("%s %s", Alpha3Country.IND.countryFlag, Alpha3Country.IND.dialCodeWPlus)

        binding!!.buttonSubmit.setOnClickListener(ContactSupportClickListener2(this, 0))

        binding!!.checkBoxConnectOnWa.setOnCheckedChangeListener(ConnectOnWaCheckedListener(this))

        binding!!.checkBoxMailPassword.setOnCheckedChangeListener(MailPasswordCheckedListener(this))

        // A null category throws, so an earlier screen must set userCategory before this view is
        // created; categories matched by else keep the visibility set in the layout.
        when (viewModel.registrationRequest.userCategory) {
            null -> throw IllegalStateException("user category is null")
            UserCategory.ATHLETE, UserCategory.COACH -> {
                binding!!.layoutPickLevel.visibility = View.VISIBLE
                binding!!.layoutPickSports.visibility = View.VISIBLE

                binding!!.layoutPickSports.setOnClickListener(
                    FullProfileClickListener(this, 1)
                )
                binding!!.layoutPickLevel.setOnClickListener(
                    CreateQuestionListener(this, 3)
                )
                // Only athletes and coaches get the level picker, so only they have the current
                // playing level's label filled in.
                binding!!.textParticipationLevel.setText(viewModel.registrationRequest.playingLevel.participationLevelStringResource)
            }

            UserCategory.SPONSOR -> {
                binding!!.layoutPickLevel.visibility = View.GONE
                binding!!.layoutPickSports.visibility = View.GONE
            }

            UserCategory.ACADEMY, UserCategory.ASSOCIATION, UserCategory.PHYSIOTHERAPIST, UserCategory.NUTRITIONIST -> {
                binding!!.layoutPickLevel.visibility = View.GONE
                binding!!.layoutPickSports.visibility = View.VISIBLE

                binding!!.layoutPickSports.setOnClickListener(
                    DoneClickListener(this, 0)
                )
            }

            else -> {}
        }

        binding!!.pickCountryCode.setOnClickListener(
            SkipClickListener(this, 0)
        )

        binding!!.layoutLoactionPicker.setEndIconOnClickListener(
            LocationPickerEndIconListener(this, 0)
        )

        val request: GetPhoneNumberHintIntentRequest =
            GetPhoneNumberHintIntentRequest.builder().build()
        // The hint request runs asynchronously as a Play services Task, and its outcome reaches
        // the two listener objects, each of which holds this fragment.
        Identity.getSignInClient(requireContext())
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener(
                PhoneHintSuccessListener(this)
            )
            .addOnFailureListener(
                PhoneHintFailureListener(this)
            )

        // viewLifecycleOwner removes the observer in onDestroyView, so recreating the view does
        // not stack duplicate observers.
        viewModel.navigation.observe(viewLifecycleOwner, NavigationObserver(this, 0))
    }

    /**
     * Fixed name that the screen-view logging reports for this screen.
     */
    override fun getScreenName(): String {
        return "user_registration_details_fragment"
    }

    override fun getScreenClass(): String {
        return "GetUserRegistrationDetailsFragment"
    }
}
