/*
 * Shows a full-screen form that either creates a user address or edits an existing one, depending
 * on the Mode it is given. The address and the mode go into the fragment arguments, and the
 * getters read them back on each access. When the form is shown, the toolbar title, the button
 * text and the field contents are set from those arguments. On submit, the fields are trimmed into
 * a fresh AddressModel. That model goes to AddressAPI's add or edit call, together with a progress
 * dialog and a callback built from this dialog and the model.
 */
package `in`.co.caltazo.caltazo.settings.useraddresses

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.api.volley.AddressAPI
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ActiveSessionAccessor
import unnamed.AddAddressCallback
import unnamed.EditAddressCallback
import unnamed.EditResultListener
import unnamed.ScreenAnalyticsLogger

class EditAddressDialog : DialogFragment, ScreenAnalytics {

    private lateinit var editTextAddressLabel: TextInputEditText

    private lateinit var editTextAddressLine1: TextInputEditText

    private lateinit var editTextAddressLine2: TextInputEditText

    private lateinit var editTextAddressCity: TextInputEditText

    private lateinit var editTextAddressState: TextInputEditText

    private lateinit var editTextAddressCountry: TextInputEditText

    private lateinit var editTextAddressPinCode: TextInputEditText

    private lateinit var editTextAddressLandmark: TextInputEditText

    private lateinit var editTextAddressContactNumber: TextInputEditText

    /**
     * Button for submitting the address form.
     */
    private lateinit var buttonSubmit: MaterialButton

    /**
     * Toolbar at the top.
     */
    private lateinit var toolbar: MaterialToolbar

    /**
     * Address to be passed in. It and the mode are kept in the arguments, so a dialog recreated
     * after a rotation or a process restore still has them.
     */
    private val address: AddressModel?
        get() = arguments?.getSerializable("address") as AddressModel?
    private val mode: Mode
        get() = requireArguments().getSerializable("mode") as Mode

    /**
     * Set by one of the two constructors. It is not stored in the arguments, so a dialog recreated
     * by the system gets the listener from the no-argument constructor.
     */
    internal val listener: OnCompleteListener<Pair<Mode, AddressModel>>

    constructor(
            originalAddress: AddressModel? = null,
            dialogMode: Mode,
            onCompleteListener: OnCompleteListener<Pair<Mode, AddressModel>>
    ) {
        // A null originalAddress is stored as a null entry, so the address getter returns null for
        // new addresses.
        arguments = bundleOf("address" to originalAddress, "mode" to dialogMode)
        this.listener = onCompleteListener
    }

    /**
     * Used when the dialog is recreated: the result goes to the addresses screen that shows it.
     */
    constructor() {
        // The result is forwarded only when the hosting activity is a UserAddressesActivity. With
        // any other host, the safe cast yields null and the result is dropped.
        this.listener = OnCompleteListener { data, error ->
            (activity as? UserAddressesActivity)?.let { EditResultListener(it, 1).onComplete(data, error) }
        }
    }

    internal fun showErrorToast(title: String, message: String) {
        // requireActivity would throw once the fragment is detached, so the toast is skipped when
        // it is no longer added or has no activity.
        if (!isAdded || activity == null) {
            return
        }
        FancyToast.createColorToast(
                requireActivity(),
                title,
                message,
                FancyToast.Style.TOAST_ERROR,
                Gravity.CENTER)
    }

    /**
     * Adds a new address or saves the changes to the address being edited.
     */
    private fun saveAddress(address: AddressModel, isNew: Boolean) {
        if (context == null) {
            showErrorToast(resources.getString(R.string.login_activity_toast_message_login_error),
                    getString(R.string.dialog_edit_address_error_msg_invalid_context))
            return
        }
        // isNew selects the add call or the edit call. In both branches a progress dialog is shown
        // in this dialog's child fragment manager first, then handed to the callback along with
        // this dialog and the built address.
        if (isNew) {
            val progressDialog = ProgressDialog()
            progressDialog.show(childFragmentManager, null)
            AddressAPI.addUserAddress(
                    requireContext(),
                    address,
                    AddAddressCallback(progressDialog, this, address)
            )
        } else {
            val progressDialog = ProgressDialog()
            progressDialog.show(childFragmentManager, null)
            // The id comes from the address the dialog was opened with, not from the rebuilt
            // model, which has none. Editing therefore requires that the original address and its
            // id are non-null; otherwise the !! throws.
            AddressAPI.editUserAddress(
                    requireContext(),
                    this.address?.id!!,
                    address,
                    EditAddressCallback(progressDialog, this, address, 1)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user cannot dismiss the dialog with back or an outside tap. The toolbar's navigation
        // button is the exit wired up in this class.
        isCancelable = false
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        @Suppress("UNUSED_VARIABLE")
        val sessionV2 = ActiveSessionAccessor.getActiveSession(
                ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
        )
    }

    /**
     * Makes the dialog fill the screen and slide in.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The window exists by onStart, and setting MATCH_PARENT here overrides the default
            // wrap-content dialog size.
            dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        // The title depends only on mode. An EDIT dialog shows the edit title even if no address
        // was passed.
        toolbar.title = getString(
                when (mode) {
                    Mode.CREATE -> R.string.dialog_edit_address_title_add_an_address
                    Mode.EDIT -> R.string.dialog_edit_address_title_edit_an_address
                }
        )
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        buttonSubmit = view.findViewById(R.id.button_submit)
        buttonSubmit.setOnClickListener {
            // The form is read at click time. CREATE maps to isNew = true and EDIT to the edit
            // call.
            saveAddress(makeAddressModel(), mode == Mode.CREATE)
        }
        editTextAddressLabel = view.findViewById(R.id.editText_addressLabel)
        editTextAddressLine1 = view.findViewById(R.id.editText_addressLine1)
        editTextAddressLine2 = view.findViewById(R.id.editText_addressLine2)
        editTextAddressCity = view.findViewById(R.id.editText_city)
        editTextAddressState = view.findViewById(R.id.editText_state)
        editTextAddressCountry = view.findViewById(R.id.editText_country)
        editTextAddressPinCode = view.findViewById(R.id.editText_pincode)
        editTextAddressLandmark = view.findViewById(R.id.editText_landmark)
        editTextAddressContactNumber = view.findViewById(R.id.editText_contactNumber)
        // Copied to a local because the getter re-reads the bundle on each access, so a property
        // with a custom getter cannot be smart-cast after the null check.
        val address = address
        when (mode) {
            Mode.CREATE -> {
                buttonSubmit.text = getString(R.string.dialog_edit_address_button_submit_new_address)
            }
            Mode.EDIT -> {
                buttonSubmit.text = getString(R.string.dialog_edit_address_button_submit_edit_address)
            }
        }
        // Fields are filled whenever an address is present, whatever the mode. On recreation,
        // saved EditText state is restored after onViewCreated, so text the user typed replaces
        // these values.
        if (address != null) {
            // This means we are editing this address - need to populate fields.
            editTextAddressLabel.setText(address.label)
            editTextAddressLine1.setText(address.line1)
            editTextAddressLine2.setText(address.line2)
            editTextAddressCity.setText(address.city)
            editTextAddressState.setText(address.state)
            editTextAddressCountry.setText(address.country)
            editTextAddressPinCode.setText(address.pincode)
            editTextAddressLandmark.setText(address.landmark)
            editTextAddressContactNumber.setText(address.contactNumber)
        }
    }

    /**
     * Logs the screen view each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    /**
     * Logs the screen view event for this screen.
     */
    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    /**
     * Returns the class name.
     *
     * @return the class name
     */
    override fun getScreenClass(): String {
        return "EditAddressDialog"
    }

    /**
     * Returns the screen name.
     *
     * @return the screen name
     */
    override fun getScreenName(): String {
        return "edit_user_addresses_screen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_address, container, false)
    }

    /**
     * Each field becomes its trimmed text, with null text turned into an empty string; for
     * example, "  Home " becomes "Home". Empty fields are kept as "" and no field is validated.
     * The new model's id is left unset, so saveAddress takes the id from the original address.
     */
    private fun makeAddressModel(): AddressModel {
        val addressLabel = editTextAddressLabel.text?.toString()?.trim() ?: ""
        val addressLine1 = editTextAddressLine1.text?.toString()?.trim() ?: ""
        val addressLine2 = editTextAddressLine2.text?.toString()?.trim() ?: ""
        val city = editTextAddressCity.text?.toString()?.trim() ?: ""
        val state = editTextAddressState.text?.toString()?.trim() ?: ""
        val country = editTextAddressCountry.text?.toString()?.trim() ?: ""
        val pincode = editTextAddressPinCode.text?.toString()?.trim() ?: ""
        val landmark = editTextAddressLandmark.text?.toString()?.trim() ?: ""
        val contactNumber = editTextAddressContactNumber.text?.toString()?.trim() ?: ""
        val address = AddressModel()
        address.label = addressLabel
        address.line1 = addressLine1
        address.line2 = addressLine2
        address.city = city
        address.state = state
        address.country = country
        address.pincode = pincode
        address.landmark = landmark
        address.contactNumber = contactNumber
        return address
    }

    /**
     * CREATE leads to the add call and the add-address texts. EDIT leads to the edit call, which
     * needs an original address with an id.
     */
    enum class Mode {
        CREATE,
        EDIT
    }

    companion object {
        val TAG = EditAddressDialog::class.simpleName
    }
}
