/*
 * Shows a full-screen dialog for entering a bank account number (typed twice), an IFSC code, a
 * holder name and a proof document, and serves both for adding a new fund account and for editing
 * an existing one. newInstance packs the user id, the optional existing account and the derived
 * mode into the arguments. onViewCreated unpacks them, builds a fresh BankDetailsUiState, and
 * wires text watchers and observers that keep that state current while the user types. On submit
 * the fields are checked in a fixed order and the proof file is uploaded to S3 behind a progress
 * dialog. Only after a successful upload is the view model asked to add or update the account with
 * the returned URL.
 */
package `in`.co.caltazo.caltazo.wallet.bank

import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData

import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.android.material.snackbar.Snackbar

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.aws.S3Bucket
import `in`.co.caltazo.caltazo.core.aws.S3Folder
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.aws.UploadListener
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.extensions.getColorFromResource
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.databinding.DialogAddABankAccountBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

import kotlin.math.roundToInt

import kotlinx.parcelize.Parcelize

import unnamed.BankAccountMode
import unnamed.BankAccountResultHandler
import unnamed.BankDetailsUiState
import unnamed.CallbackRouter
import unnamed.SwitchClickListener
import unnamed.UiStateHandler

/**
 * Reports itself to analytics through ScreenAnalytics, using fixed screen name and class strings
 * and logging a view event on every resume.
 */
class AddOrEditBankAccountDialogFragment : DialogFragment(), ScreenAnalytics {
    companion object {
        /**
         * Builds the fragment with a single StartData parcel under the x-start-data key. The mode
         * is derived from bank alone: passing null always opens the add flow, and any non-null
         * account opens the edit flow with its fields prefilled.
         */
        fun newInstance(
            activeUserId: String,
            bank: FundAccount?,
        ): AddOrEditBankAccountDialogFragment {
            val fragment = AddOrEditBankAccountDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable(
                "x-start-data",
                StartData(
                    activeUserId = activeUserId,
                    bank = bank,
                    mode = when (bank) {
                        null -> {
                            BankAccountMode.ADD
                        }

                        else -> {
                            BankAccountMode.EDIT
                        }
                    },
                ),
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    private val logTag = AddOrEditBankAccountDialogFragment::class.simpleName
    /**
     * Scoped to the hosting activity, so IFSC lookups and add or update requests go through the
     * same WalletViewModel instance that the activity holds.
     */
    private val walletViewModel by activityViewModels<WalletViewModel>()

    /**
     * Travels in the fragment arguments so it is restored when the fragment is recreated. When
     * built through newInstance, bank is null exactly in ADD mode.
     */
    @Parcelize
    data class StartData(
        val activeUserId: String,
        val bank: FundAccount?,
        val mode: BankAccountMode,
    ) : Parcelable

    /**
     * Assigned in onViewCreated from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startData: StartData

    /**
     * Holds the typed form values plus the LiveData holders for the IFSC lookup result and the
     * chosen proof file. It is rebuilt on every onViewCreated, so its values last only as long as
     * the current view.
     */
    internal lateinit var uiState: BankDetailsUiState

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * early in the fragment lifecycle, before it is created. It is internal, so other code in the
     * same module can reach it.
     */
    internal val filePickerLauncher =
        registerForActivityResult(FilePickerActivity.ResultContracts.PickDocument(), CallbackRouter(this, 22))

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared on destroy so the
     * fragment does not keep the old view hierarchy alive.
     */
    private var binding: DialogAddABankAccountBinding? = null

    /**
     * Throws if read outside that window, for example from a late upload callback; the callbacks
     * below check isAdded before touching it.
     */
    internal val viewBinding: DialogAddABankAccountBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DialogAddABankAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The state observers were registered against the activity, so they would outlive this
        // view unless removed here. The isAdded check matters because requireActivity throws once
        // the fragment is detached.
        if (isAdded) with(uiState) {
            ifscDetails.removeObservers(requireActivity())
            selectedFileDetails.removeObservers(requireActivity())
        }
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog itself is created, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // Forces the dialog window to fill the screen instead of the default dialog size, and
        // slides it in and out with the given animation style.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // process data passed to the fragment
        if (arguments?.containsKey("x-start-data") != true) {
            Log.e(logTag, "onViewCreated: start data not found in arguments")
            dismissAllowingStateLoss()
            return
        }
        val startDataArguments = arguments
        // The typed getParcelable overload exists only from API 33, so older versions use the
        // deprecated generic one. The trailing !! throws if the key is present but its value reads
        // back as null.
        startData = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startDataArguments?.getParcelable("x-start-data", StartData::class.java)
            } else {
                startDataArguments?.getParcelable<StartData>("x-start-data")
            }
        )!!

        // init ui state
        uiState = BankDetailsUiState(
            ifscDetails = MutableLiveData(null),
            selectedFileDetails = MutableLiveData(null),
        )

        // set up ui observers
        with(uiState) {
            // Both observers use the activity as lifecycle owner, with handlers built from this
            // fragment and fixed integer codes; onDestroyView detaches them again.
            selectedFileDetails.observe(requireActivity(), UiStateHandler(this@AddOrEditBankAccountDialogFragment, 0))
            ifscDetails.observe(requireActivity(), UiStateHandler(this@AddOrEditBankAccountDialogFragment, 1))
        }

        // configure ui components
        binding!!.apply {
            // Mirrors the first account number field into uiState on every edit, so the confirm
            // watcher has a value to compare against.
            editTextBankAccountNumber.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        uiState.bankAccountNumber = editable?.toString()
                    }

                    override fun onTextChanged(p0: CharSequence?, i: Int, i1: Int, i2: Int) {}
                },
            )
            editTextConfirmBankAccountNumber.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, i: Int, i1: Int, i2: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        editable ?: return
                        // Sets the mismatch error only when no error is showing yet, so further
                        // mismatching keystrokes leave it as is. A match clears the error, shows a
                        // green helper and records the confirmed value. Example: with account
                        // 12345, typing 1234 in the confirm field shows the error, and typing the
                        // final 5 turns it green.
                        if (editable.toString() != uiState.bankAccountNumber && inputLayoutConfirmBankAccountNumber.error == null) {
                            inputLayoutConfirmBankAccountNumber.helperText = null
                            inputLayoutConfirmBankAccountNumber.setHelperTextColor(null)
                            inputLayoutConfirmBankAccountNumber.error =
                                getString(R.string.bank_account_number_doesnt_match)
                        } else if (editable.toString() == uiState.bankAccountNumber) {
                            inputLayoutConfirmBankAccountNumber.error = null
                            inputLayoutConfirmBankAccountNumber.setHelperTextColor(
                                ColorStateList.valueOf(viewBinding.getColorFromResource(R.color.green_3bb45a)),
                            )
                            inputLayoutConfirmBankAccountNumber.helperText =
                                getString(R.string.bank_account_number_matched)
                            uiState.confirmBankAccountNumber = editable.toString()
                        }
                    }

                    override fun onTextChanged(
                        p0: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int,
                    ) {
                    }
                },
            )
            editTextIfscCode.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        // an IFSC code has 11 characters; look up its details once complete
                        when {
                            isAdded && editable?.length == 11 -> {
                                // Each complete code starts a new lookup whose LiveData is
                                // observed on the activity, with a result handler built from this
                                // fragment and a fixed code.
                                walletViewModel.getIFSCDetails(
                                    ifsc = editable.toString(),
                                    monitor = false,
                                ).observe(requireActivity(), UiStateHandler(this@AddOrEditBankAccountDialogFragment, 2))
                            }

                            else -> {
                                // Any other length, including empty, clears the lookup result.
                                // Deleting one character from a complete code therefore makes
                                // submit reject the IFSC until a full code is looked up again.
                                uiState.ifscDetails.value = null
                            }
                        }
                    }

                    override fun onTextChanged(p0: CharSequence?, i: Int, i1: Int, i2: Int) {}
                },
            )
            // Clicks on the proof field's end icon go to a SwitchClickListener built from this
            // fragment and a fixed code.
            inputLayoutBankAccountProof.setEndIconOnClickListener(SwitchClickListener(this@AddOrEditBankAccountDialogFragment, 29))
            buttonSubmit.setOnClickListener {
                // Passes this binding explicitly, so submit reads from the same views the listener
                // was attached to.
                submitBankAccount(binding = this@apply)
            }
            textViewPageTitle.setText(
                when (startData.mode) {
                    BankAccountMode.ADD -> {
                        R.string.add_bank_account
                    }

                    BankAccountMode.EDIT -> {
                        R.string.edit_bank_account
                    }
                },
            )
            // In edit mode the existing values are written into the fields, which fires the
            // watchers above. The account number is stored, the confirm field matches and turns
            // green, and an 11-character IFSC starts a lookup.
            startData.bank?.bankAccount?.run {
                editTextBankAccountNumber.setText(account_number)
                editTextConfirmBankAccountNumber.setText(account_number)
                editTextIfscCode.setText(ifsc)
                editTextAccountHolderName.setText(name)
            }
        }
    }

    /**
     * Re-reads every field into uiState, then checks them in order and shows a snackbar for the
     * first failure only: blank account number, mismatching confirmation, blank name, an IFSC that
     * is not 11 characters or has no lookup result, then a missing proof file. The checks use the
     * raw text but the submitted values are trimmed, so " 1234 " typed in both fields passes and
     * is sent as "1234".
     */
    private fun submitBankAccount(binding: DialogAddABankAccountBinding) {
        if (!isAdded) return
        with(uiState) {
            binding.run {
                bankAccountNumber = editTextBankAccountNumber.text?.toString()

                confirmBankAccountNumber = editTextConfirmBankAccountNumber.text?.toString()

                ifsc = editTextIfscCode.text?.toString()

                accountHolderName = editTextAccountHolderName.text?.toString()

                when {
                    bankAccountNumber.isNullOrBlank() -> {
                        Snackbar.make(viewBinding.root, R.string.please_enter_valid_bank_account_number, Snackbar.LENGTH_LONG)
                            .show()
                    }

                    // Compared after both fields are re-read, so this also catches edits to the
                    // first field made after the confirmation had already turned green.
                    confirmBankAccountNumber != bankAccountNumber -> {
                        Snackbar.make(viewBinding.root, R.string.bank_account_number_doesnt_match, Snackbar.LENGTH_LONG).show()
                    }

                    accountHolderName.isNullOrBlank() -> {
                        Snackbar.make(viewBinding.root, R.string.please_enter_correct_name, Snackbar.LENGTH_LONG).show()
                    }

                    // ifscDetails holds a value only when a lookup has delivered one, because the
                    // IFSC watcher clears it whenever the length is not 11.
                    ifsc == null || ifsc!!.length != 11 || ifscDetails.value == null -> {
                        Snackbar.make(viewBinding.root, R.string.please_enter_correct_ifsc_code, Snackbar.LENGTH_LONG).show()
                    }

                    selectedFileUri == null || selectedFileDetails.value == null -> {
                        Snackbar.make(viewBinding.root, R.string.please_select_a_valid_bank_account_proof, Snackbar.LENGTH_LONG)
                            .show()
                    }

                    else -> {
                        val accountNumber = bankAccountNumber!!.trim()
                        val ifsc = ifsc!!.trim()
                        val name = accountHolderName!!.trim()
                        val ifscDetail = ifscDetails.value!!
                        // The lookup result must carry both a bank code and a bank name, or these
                        // !! throw before any upload starts.
                        val bankCode = ifscDetail.bankCode!!
                        val bankName = ifscDetail.bank!!
                        val context: Context = requireContext()

                        if (!isAdded) return

                        // setup a progress dialog to show the upload progress
                        val progressDialog =
                            ProgressDialog(context).apply {
                                // Progress is a percentage, so max is 100, and each reported value
                                // is rounded; for example, 42.6 becomes 43.
                                max = 100
                                setMessage(getString(R.string.label_uploading))
                                show()
                            }

                        // initiate the s3 file upload and add observers
                        val uploadListener = when (startData.mode) {
                            BankAccountMode.EDIT -> {
                                object : UploadListener {
                                    override fun onUploadProgressChange(percentCompleted: Double?) {
                                        // Progress reports can arrive after the dialog is gone;
                                        // those, and null percentages, are ignored.
                                        if (!isAdded || percentCompleted == null) return
                                        progressDialog.progress = percentCompleted.roundToInt()
                                    }

                                    override fun onUploadSuccess(url: String) {
                                        // If the dialog was closed during the upload, the uploaded
                                        // file is deleted and no account request is made, so no
                                        // unused proof document remains stored.
                                        if (!isAdded) {
                                            // the fragment is no longer added, so remove the uploaded file
                                            S3Manager.deleteFile(url, null)
                                            return
                                        }

                                        progressDialog.dismiss()
                                        // The request is observed on the activity, so its result
                                        // handler can still run if this dialog is dismissed while
                                        // the request is pending.
                                        walletViewModel.updateAFundAccount(
                                            fundAccountId = startData.bank!!._id!!,
                                            bankAccountNumber = accountNumber,
                                            ifsc = ifsc,
                                            accountHolderName = name,
                                            proofDocumentUrl = url,
                                            bankCode = bankCode,
                                            bankName = bankName,
                                        ).observe(
                                            requireActivity(),
                                            BankAccountResultHandler(
                                                this@AddOrEditBankAccountDialogFragment,
                                                url,
                                                1,
                                            ),
                                        )
                                    }

                                    override fun onUploadError(exception: Throwable) {
                                        // Logged before the isAdded check, so failures are
                                        // recorded even after the dialog is gone; the snackbar is
                                        // shown only while the fragment is added.
                                        Log.e(logTag, "onUploadError:", exception)

                                        if (!isAdded) return
                                        progressDialog.dismiss()
                                        Snackbar.make(
                                            viewBinding.root,
                                            R.string.text_upload_file_error,
                                            Snackbar.LENGTH_LONG,
                                        ).show()
                                    }
                                }
                            }

                            BankAccountMode.ADD -> {
                                object : UploadListener {
                                    override fun onUploadProgressChange(percentCompleted: Double?) {
                                        if (!isAdded || percentCompleted == null) return
                                        progressDialog.progress = percentCompleted.roundToInt()
                                    }

                                    /**
                                     * Same cleanup rule as in edit mode: a detached fragment
                                     * deletes the fresh upload instead of creating an account.
                                     */
                                    override fun onUploadSuccess(url: String) {
                                        if (!isAdded) {
                                            // the fragment is no longer added, so remove the uploaded file
                                            S3Manager.deleteFile(url, null)
                                            return
                                        }
                                        progressDialog.dismiss()
                                        walletViewModel.addBankAccount(
                                            bankAccountNumber = accountNumber,
                                            proofDocumentUrl = url,
                                            ifsc = ifsc,
                                            accountHolderName = name,
                                            bankCode = bankCode,
                                            bankName = bankName,
                                        ).observe(
                                            requireActivity(),
                                            BankAccountResultHandler(
                                                this@AddOrEditBankAccountDialogFragment,
                                                url,
                                                0,
                                            ),
                                        )
                                    }

                                    override fun onUploadError(exception: Throwable) {
                                        // Same handling as the edit listener: always logs, and
                                        // dismisses the progress dialog and shows the error only
                                        // while added.
                                        Log.e(logTag, "onUploadError:", exception)

                                        if (!isAdded) return
                                        progressDialog.dismiss()
                                        Snackbar.make(
                                            viewBinding.root,
                                            R.string.text_upload_file_error,
                                            Snackbar.LENGTH_LONG,
                                        ).show()
                                    }
                                }
                            }
                        }

                        // Runs only once every check above has passed. The object is uploaded with
                        // a private ACL and tagged with the active user's id in its metadata, and
                        // from here on the chosen listener's callbacks drive everything that
                        // follows.
                        S3Manager.uploadFile(
                            context = context,
                            uri = selectedFileUri!!,
                            bucket = S3Bucket.USERCONTENT_CALTAZO,
                            folder = S3Folder.USER_BANK_ACCOUNT,
                            acl = CannedAccessControlList.Private,
                            fileType = FileType.DOCUMENTS,
                            listener = uploadListener,
                            metadata = mapOf("sa-user-id" to startData.activeUserId),
                        )
                    }
                }
            }
        }
    }

    /**
     * Fixed analytics identifiers that are the same in add and edit mode.
     */
    override fun getScreenName(): String {
        return "add_a_bank_account_screen"
    }

    override fun getScreenClass(): String {
        return "AddABankAccountDialogFragment"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a view is logged again whenever the user returns to this dialog
        // from another screen.
        logScreenViewEvent()
    }
}
