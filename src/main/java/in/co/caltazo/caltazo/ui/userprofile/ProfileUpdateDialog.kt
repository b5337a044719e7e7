/*
 * A full-screen dialog for editing a user's name, bio, date of birth, gender and city. On attach
 * it takes the session user and the submit listener from the host activity. When the view is
 * created it wires the toolbar and field icons to click handlers and seeds profileState from that
 * user. While the dialog is resumed, observers copy each profileState value into its text field,
 * and a location lookup starts, first asking for permission if it is missing. Observers are
 * removed on pause and added again on resume, and the binding is released when the view is
 * destroyed.
 */
package `in`.co.caltazo.caltazo.ui.userprofile

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.data.dto.UpdateProfileDTO
import `in`.co.caltazo.caltazo.core.data.enums.Gender
import `in`.co.caltazo.caltazo.core.data.models.Address
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.extensions.hasPermissions
import `in`.co.caltazo.caltazo.core.location.LocationManager
import `in`.co.caltazo.caltazo.databinding.ProfileUpdateDialogFragmentBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import java.util.Date
import unnamed.DateOfBirthUpdater
import unnamed.ProfileDialogClickListener
import unnamed.ProfileUpdateCallbacks

class ProfileUpdateDialog : DialogFragment(), ScreenAnalytics {

    interface OnDataSubmitListener {
        fun onProfileUpdateDataSubmit(dto: UpdateProfileDTO)
    }

    companion object {

        internal const val TAG = "ProfileUpdateDialog"

        /**
         * Throws if fragmentManager is null. The dialog is returned so the caller can keep a
         * reference to it.
         */
        fun display(fragmentManager: FragmentManager?): ProfileUpdateDialog {
            return ProfileUpdateDialog().also {
                it.show(fragmentManager!!, TAG)
            }
        }
    }

    private var _viewBinding: ProfileUpdateDialogFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView. The nullable binding property is
     * for callers that may run when no view exists.
     */
    internal val viewBinding get() = _viewBinding!!

    internal val binding get() = _viewBinding

    internal var submitListener: OnDataSubmitListener? = null

    private var user: User? = null

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created. The permission result goes to
     * ProfileUpdateCallbacks.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ProfileUpdateCallbacks(this))

    /**
     * Holds the values being edited. A null value means the matching field shows as empty.
     */
    internal class ProfileLiveDataHolder(
        val name: MutableLiveData<String?> = MutableLiveData(null),
        val bio: MutableLiveData<String?> = MutableLiveData(null),
        val dateOfBirth: MutableLiveData<Date?> = MutableLiveData(null),
        val gender: MutableLiveData<Gender?> = MutableLiveData(null),
        val location: MutableLiveData<Address?> = MutableLiveData(null),
    )

    internal val profileState = ProfileLiveDataHolder()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The user is loaded only when the host is a SessionActivity. Otherwise it stays null and
        // every field starts empty.
        if (context is SessionActivity) {
            user = ActiveSessionHolder.getActiveSession(requireContext())?.user
        }
        // A host activity that implements OnDataSubmitListener receives the submitted DTO. Other
        // hosts must set submitListener themselves.
        if (context is OnDataSubmitListener) {
            submitListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v =
            ProfileUpdateDialogFragmentBinding.inflate(inflater, container, false).also {
                _viewBinding = it
            }
        return v.root
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        user = null
        submitListener = null
        super.onDetach()
    }

    /**
     * onResume registers new observer lambdas each time. Removing the old ones here stops them
     * from piling up and firing several times per change.
     */
    override fun onPause() {
        profileState.name.removeObservers(viewLifecycleOwner)
        profileState.bio.removeObservers(viewLifecycleOwner)
        profileState.dateOfBirth.removeObservers(viewLifecycleOwner)
        profileState.gender.removeObservers(viewLifecycleOwner)
        profileState.location.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
        // A null name is shown as an empty string. Comparing the values first means an echo of the
        // field's own text does not call setText again.
        profileState.name.observe(viewLifecycleOwner) { text ->
            val currentText = text ?: ""
            if (viewBinding.editTextFullName.text.toString() != currentText) {
                // To make sure we do not update on same update
                viewBinding.editTextFullName.setText(currentText)
            }
        }
        profileState.bio.observe(viewLifecycleOwner) { text ->
            val currentText = text ?: ""
            if (viewBinding.editTextBio.text.toString() != currentText) {
                // To make sure we do not update on same update
                viewBinding.editTextBio.setText(currentText)
            }
        }
        profileState.dateOfBirth.observe(viewLifecycleOwner,
            DateOfBirthUpdater(this))
        // The city field shows the address's formattedAddress. A null address clears the field.
        profileState.location.observe(viewLifecycleOwner) { address ->
            val currentText = address?.formattedAddress ?: ""
            if (viewBinding.editTextCity.text.toString() != currentText) {
                // To make sure we do not update on same update
                viewBinding.editTextCity.setText(currentText)
            }
        }
        // The gender field shows the enum's toString value, or an empty string if the gender is
        // null.
        profileState.gender.observe(viewLifecycleOwner) { gender ->
            val currentText = gender?.toString() ?: ""
            if (viewBinding.editTextGender.text.toString() != currentText) {
                // To make sure we do not update on same update
                viewBinding.editTextGender.setText(currentText)
            }
        }
        requestLocation()
    }

    override fun onStart() {
        super.onStart()
        // Copied to a local value so the null check applies to a single reference. The window is
        // checked before the layout is forced to full screen and the slide animation is applied.
        val dialog = dialog
        // safety check
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The integer passed to each ProfileDialogClickListener tells the handlers apart. Menu
            // item clicks go to ProfileUpdateCallbacks.
            toolbar.setNavigationOnClickListener(ProfileDialogClickListener(this@ProfileUpdateDialog, 0))
            toolbar.inflateMenu(R.menu.menu_material_dialog)
            toolbar.setOnMenuItemClickListener(ProfileUpdateCallbacks(this@ProfileUpdateDialog))
            toolbar.setNavigationOnClickListener(ProfileDialogClickListener(this@ProfileUpdateDialog, 1))
            inputLayoutDob.setEndIconOnClickListener(ProfileDialogClickListener(this@ProfileUpdateDialog, 2))
            inputLayoutGender.setEndIconOnClickListener(ProfileDialogClickListener(this@ProfileUpdateDialog, 3))
            inputLayoutCity.setEndIconOnClickListener(ProfileDialogClickListener(this@ProfileUpdateDialog, 4))
        }
        // onViewCreated runs before onResume, so these values are already set when the observers
        // attach. LiveData then delivers them straight into the fields.
        user?.let {
            profileState.name.value = it.name
            profileState.bio.value = it.bio
            profileState.gender.value = it.gender
            profileState.location.value = it.address

            profileState.dateOfBirth.value = it.dateOfBirth
        }
    }

    /**
     * Returns early when the fragment is not added, because requireContext would throw. If both
     * location permissions are granted, it asks LocationManager for the current address with
     * ProfileUpdateCallbacks as the receiver. Otherwise it launches the permission request, and
     * permissionLauncher's callback handles the answer.
     */
    fun requestLocation() {
        if (!isAdded) {
            return
        }
        val permitted = requireContext().hasPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Proceeds only if every requested permission is granted. If only coarse location is
        // granted, it still asks for permission.
        if (permitted.all { it }) {
            // we have permitted all
            LocationManager.getInstance(requireContext()).getCurrentAddress(ProfileUpdateCallbacks(this))
            return
        }
        permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )
    }

    /**
     * The name reported to analytics when logScreenViewEvent runs in onResume.
     */
    override fun getScreenName(): String {
        return "user_profile_update_screen"
    }

    override fun getScreenClass(): String {
        return TAG
    }
}
