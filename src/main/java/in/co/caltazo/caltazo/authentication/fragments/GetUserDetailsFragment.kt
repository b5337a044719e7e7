/*
 * Collects registration details: full name, referral code, current location, profile picture and a
 * WhatsApp opt-in. The values live in the view model's userDetailsUiState, a UiState instance held
 * by the activity-scoped view model. Address and picture updates reach the screen through its
 * LiveData observers, which are attached and detached with the view lifecycle. Location is fetched
 * only when both location permissions are granted; otherwise they are requested, and results go to
 * UserDetailsCallbacks tagged with a request code. Clicks are routed through listener objects
 * given this fragment and a BIND_ code, and submitting validates the name and the address before
 * moving on to interest selection.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.core.aws.DeleteListener
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.data.models.Address
import `in`.co.caltazo.caltazo.core.extensions.hasPermissions
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.core.location.LocationManager
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata
import `in`.co.caltazo.caltazo.databinding.FragmentAuthSetupCaltazoAccountBinding
import unnamed.CheckedChangeListener2
import unnamed.ClickDispatcher
import unnamed.FragmentClickListener
import unnamed.ProfilePicCallback
import unnamed.UserDetailsCallbacks

class GetUserDetailsFragment : AbstractFragment<FragmentAuthSetupCaltazoAccountBinding>() {

    internal val logTag = "GetUserDetailsFragment"

    private val viewModel by activityViewModels<AuthenticationViewModel>()
    /**
     * Internal accessor for the private view model, visible anywhere in the module.
     */
    internal val authViewModel get() = viewModel

    override fun attachViewModelObservers() {
        // Addresses go to onAddressUpdated, and profile-picture pick results go to a
        // ProfilePicCallback holding this fragment.
        authViewModel.userDetailsUiState.address.observe(viewLifecycleOwner, ::onAddressUpdated)
        authViewModel.userDetailsUiState.dpPickResponse.observe(
            viewLifecycleOwner, ProfilePicCallback(this)
        )
    }

    override fun detachViewModelObservers() {
        // Removes the observers from both LiveData fields of UiState at once.
        authViewModel.userDetailsUiState.removeObservers(viewLifecycleOwner)
    }

    /**
     * Location Handling
     */
    internal fun fetchCurrentLocation() {
        // requireContext throws when the fragment is detached, so the method returns early in that
        // case.
        if(!isAdded) return
        val (
            coarse, fine
        ) = requireContext().hasPermissions(
    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
        )

        // Both permissions are required. If either is missing, both are requested together, and
        // the result reaches UserDetailsCallbacks with PERMISSION_REQUEST_MULTIPLE_PERMISSIONS.
        if(coarse && fine) {
            LocationManager.getInstance(requireContext())
                .getCurrentAddress(UserDetailsCallbacks(this, LOCATION_REQUEST))
        }else permissionLauncher.launch(
            arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )
    }

    /**
     * Set after the first resume, so a denial is not asked for again on every later resume.
     */
    private var locationPermissionAsked = false

    /**
     * Runs on every resume, so the permission check repeats after returning from the permission
     * dialog or settings. The permissions are requested from here only on the first resume.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        val (
            coarse, fine
        ) = requireContext().hasPermissions(
    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
        )
        // First resume with no permissions: fetchCurrentLocation launches the request. A later
        // resume while still denied: the flag is true and nothing happens. Once both are granted:
        // the location is fetched.
        if ((coarse && fine) || !locationPermissionAsked) fetchCurrentLocation()
        locationPermissionAsked = true
    }

    override fun bindUI(viewBinding: FragmentAuthSetupCaltazoAccountBinding) {
        viewBinding.apply {
            contactSupportLabel.setOnClickListener(
                FragmentClickListener(
                    this@GetUserDetailsFragment,
                    BIND_CONTACT_SUPPORT
                )
            )

            // The header string holds HTML, parsed in legacy mode and set as a spannable so the
            // styling shows.
            labelCaltazo.setText(
                HtmlCompat.fromHtml(
                    getString(R.string.fragment_authv2_setup_caltazo_account_header_txt_2),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ), TextView.BufferType.SPANNABLE
            )

            // Clips the picture to its view's outline, so the image takes the shape of its
            // background.
            this.imageViewProfilePic.clipToOutline = true
            this.imageViewProfilePic.setOnClickListener(
                FragmentClickListener(
                    this@GetUserDetailsFragment, BIND_PROFILE_PIC_CLICK
                )
            )

            this.buttonSubmit.setOnClickListener(
                ClickDispatcher(
                    BIND_SUBMIT_BUTTON,
                    this@GetUserDetailsFragment,
                    this
                )
            )

            this.checkBoxConnectOnWa.setOnCheckedChangeListener(
                CheckedChangeListener2(
                    this@GetUserDetailsFragment, BIND_CONN_ON_WA
                )
            )

            this.layoutLoactionPicker.setEndIconOnClickListener(
                FragmentClickListener(
                    this@GetUserDetailsFragment, BIND_PIN_CLICK
                )
            )
        }
    }

    /**
     * Keeps the entered name and referral code and moves on to the interests. The name needs a
     * first and a last name, and the location must be known.
     */
    internal fun submitUserDetails() {
        val uiState = authViewModel.userDetailsUiState
        uiState.fullName = viewBinding.editTextName.text.toString()
        // Surrounding spaces are trimmed, and an empty code is stored as null.
        uiState.referralCode = viewBinding.editTextReferralCode.text.toString().trim().ifEmpty { null }
        // firstAndLastName throws when the name is unusable, and runCatching turns that into a
        // field error. "Asha" fails, while "Asha Rao Kumar" passes as ("Asha", "Rao").
        if (runCatching { uiState.firstAndLastName }.isFailure) {
            viewBinding.editTextName.error = getString(R.string.please_enter_your_full_name)
            return
        }
        // With no address yet, the user is told and a new location fetch starts; navigation waits
        // for a later submit.
        if (uiState.address.value == null) {
            Toast.makeText(requireContext(), R.string.unable_to_get_location, Toast.LENGTH_SHORT).show()
            fetchCurrentLocation()
            return
        }
        findNavController().navigate(GetUserDetailsFragmentDirections.actionEnterBasicDetailsToSelectUserInterests())
    }

    private fun onAddressUpdated(address: Address?) {
        // Uses safe calls on the binding, and a null address shows the "unable to get location"
        // text in the field.
        viewBinding?.inputLocation?.setText(
            address?.formattedAddress ?: getString(R.string.unable_to_get_location)
        )
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), UserDetailsCallbacks(
            this, PERMISSION_REQUEST_MULTIPLE_PERMISSIONS
        )
    )


    internal val imageRequestOptions = arrayOf(FilePickerActivity.AspectRatio.SQUARE)
    internal val pickImageLauncher = registerForActivityResult(
        FilePickerActivity.ResultContracts.CaptureOrPickImage(
            false
        ), UserDetailsCallbacks(
            this, REQUEST_PICK_PROFILE_PIC
        )
    )


    override fun getScreenName(): String {
        return "user_registration_details_fragment"
    }

    override fun getScreenClass(): String {
        return "GetUserRegistrationDetailsFragment"
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentAuthSetupCaltazoAccountBinding {
        return FragmentAuthSetupCaltazoAccountBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Mutable holder for the registration inputs, shared through the view model so that the values
     * outlive this fragment's view.
     */
    data class UiState(
        var fullName: String?,
        var address: MutableLiveData<Address>,
        var referralCode: String?,
        var canSendUpdatesOnWhatsApp: Boolean,
        var dpPickResponse: MutableLiveData<FilePickerActivity.PickResponse>,
        var profilePic: Media?
    ) {
        /**
         * Deletes the uploaded original at "bucket/originalKey". profilePic is cleared only in the
         * success callback; on error the failure is logged and the reference stays.
         */
        fun deleteProfilePicIfExists() {
            profilePic ?: return

            S3Manager
                .deleteFile(profilePic!!.bucket + "/" + profilePic!!.originalKey,
                object : DeleteListener {
                    override fun onDeleteSuccess() {
                        profilePic = null
                    }

                    override fun onDeleteError(exception: Throwable) {
                        Log.e(
                            "UiState,",
                            "onDeleteError: unable to delete profile pic",
                            exception
                        )
                    }
                })
        }

        /**
         * Trims the name, splits it on single spaces and returns the first two words. It throws
         * IllegalStateException for a null or blank name, or for a single word.
         */
        val firstAndLastName: Pair<String, String> get() {
            if (fullName.isNullOrBlank()) throw IllegalStateException("fullName must not be null or empty")
            val nameArray = fullName!!.trim().split(" ")
            if (nameArray.size >= 2)
                return Pair(nameArray[0], nameArray[1])
            else throw IllegalStateException("fullName = {$fullName} doesnt contain first and last name")
        }

        fun removeObservers(owner: LifecycleOwner) {
            address.removeObservers(owner)
            dpPickResponse.removeObservers(owner)
        }
    }


    companion object {
        private const val PERMISSION_REQUEST_MULTIPLE_PERMISSIONS = 1
        private const val LOCATION_REQUEST = 0
        private const val REQUEST_PICK_PROFILE_PIC = 2

        /**
         * BIND_CONN_ON_WA and BIND_PROFILE_PIC_CLICK share the value 1; they are passed to
         * different listener classes.
         */
        const val BIND_SUBMIT_BUTTON = 3
        const val BIND_CONN_ON_WA = 1
        const val BIND_PROFILE_PIC_CLICK = 1
        const val BIND_CONTACT_SUPPORT = 0
        const val BIND_PIN_CLICK = 2
    }
}
