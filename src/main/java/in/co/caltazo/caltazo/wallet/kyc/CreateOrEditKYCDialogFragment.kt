/*
 * A full-screen dialog that lets a user enter or edit KYC details, pick a document file, upload it
 * to S3 and save the KYC record through the activity-scoped WalletViewModel. newInstance places a
 * StartData holding the user id in the arguments. onViewCreated reads it back, builds the
 * document-type lookup, creates the four-LiveData uiState, wires up observers and end-icon
 * listeners, and asks the view model for any existing KYC. The picker callback stores the chosen
 * Uri and posts its MIME type into uiState. uploadDocument shows progress, uploads the file
 * privately with the user id as metadata, then creates or updates the record.
 */
package `in`.co.caltazo.caltazo.wallet.kyc

import android.app.ProgressDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.amazonaws.services.s3.model.CannedAccessControlList
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.aws.S3Bucket
import `in`.co.caltazo.caltazo.core.aws.S3Folder
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.aws.UploadListener
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.databinding.DialogCreateOrEditKycBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.caltazo.wallet.WalletViewModel
import kotlinx.parcelize.Parcelize
import unnamed.ClickDispatcher
import unnamed.KycDateObserver
import unnamed.KycDialogClickListener
import unnamed.KycFragmentObserver
import unnamed.KycUploadUiState
import kotlin.math.roundToInt

class CreateOrEditKYCDialogFragment : DialogFragment(), ScreenAnalytics {

    companion object {
        /**
         * The arguments key shared by newInstance and onViewCreated for the StartData parcelable.
         */
        private const val START_DATA_KEY = "x-start-data"
        /**
         * The metadata key under which the active user id is attached to the uploaded S3 object.
         */
        private const val USER_ID_TAG = "sa-user-id"

        /**
         * Passes the user id through fragment arguments rather than a constructor, so the
         * FragmentManager restores it when it recreates the fragment.
         */
        fun newInstance(activeUserId: String): CreateOrEditKYCDialogFragment {
            val fragment = CreateOrEditKYCDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(START_DATA_KEY, StartData(activeUserId))
            }

            return fragment
        }
    }

    internal val logTag = CreateOrEditKYCDialogFragment::class.simpleName
    private var _binding: DialogCreateOrEditKycBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    internal val binding: DialogCreateOrEditKycBinding get() = _binding!!

    private lateinit var startData: StartData

    /**
     * Created in onViewCreated, so the picker callback and onDestroyView depend on onViewCreated
     * having run first.
     */
    internal lateinit var uiState: KycUploadUiState

    /**
     * Scoped to the activity, so this dialog shares the WalletViewModel instance with other
     * fragments of the same activity.
     */
    private val walletViewModel by viewModels<WalletViewModel>({ requireActivity() })

    /**
     * Registered at field initialisation because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    internal val documentPickerLauncher =
        registerForActivityResult(FilePickerActivity.ResultContracts.PickDocument()) { uri ->
            if (uri != null) {
                // getType can return null for an unknown type, and that null is posted unchanged.
                // The Uri is set synchronously first, so the observer sees it once postValue
                // delivers on the main thread.
                val type = requireContext().contentResolver.getType(uri)
                uiState.selectedFileUri = uri
                uiState.selectedFileDetailsLiveData.postValue(type)
            } else {
                // A null Uri means the picker returned nothing, for example when the user backs
                // out.
                Toast.makeText(
                    requireContext(),
                    R.string.message_cannot_select_document,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    // generated data
    internal lateinit var positionToDocumentMap: Map<Int, KYCDocumentType>
    /**
     * Built from the map values in insertion order, which mapOf keeps. Title index i therefore
     * matches positionToDocumentMap[i]; for example, index 3 is the pan_card title.
     */
    internal var documentTypeTitles: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the MATCH_PARENT window layout in onStart to make the dialog full-screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogCreateOrEditKycBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The uiState observers were registered with the activity as owner, so they outlive this
        // view unless removed here.
        if (isAdded) {
            val activity = requireActivity()
            uiState.kycLiveData.removeObservers(activity)
            uiState.documentTypeLiveData.removeObservers(activity)
            uiState.dateOfBirthLiveData.removeObservers(activity)
            uiState.selectedFileDetailsLiveData.removeObservers(activity)
        }

        // Releases the view hierarchy; any later binding access would throw.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only the first.
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists only once the dialog is created, so sizing and animation are
        // applied here rather than in onCreate.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Positions 0 to 3 map to the four supported document types.
        positionToDocumentMap = mapOf(
            0 to KYCDocumentType.passport,
            1 to KYCDocumentType.driving_license,
            2 to KYCDocumentType.voter_id,
            3 to KYCDocumentType.pan_card
        )
        documentTypeTitles = positionToDocumentMap.values.map { getString(it.title) }.toTypedArray()

        val startDataArgument = arguments?.let {
            if (it.containsKey(START_DATA_KEY)) {
                // API 33 and above use the typed getParcelable. Older versions use the deprecated
                // untyped call and cast the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(START_DATA_KEY, StartData::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(START_DATA_KEY) as StartData
                }
            } else {
                null
            }
        }

        // Without StartData the dialog cannot upload for a user, so it logs, dismisses and returns
        // before anything reads startData.
        if (startDataArgument != null) {
            startData = startDataArgument
        } else {
            Log.e(logTag, "onViewCreated: start data not found in arguments")
            dismissAllowingStateLoss()
            return
        }

        // All four LiveData start with a null value.
        uiState = KycUploadUiState(
            MutableLiveData(null),
            MutableLiveData(null),
            MutableLiveData(null),
            MutableLiveData(null)
        )

        // observers
        uiState.kycLiveData.observe(requireActivity(), KycFragmentObserver(this, 0))
        // Like the kyc observer above it, these use requireActivity() as lifecycle owner, which is
        // why onDestroyView removes them by hand.
        uiState.documentTypeLiveData.observe(requireActivity(), KycFragmentObserver(this, 1))
        uiState.dateOfBirthLiveData.observe(requireActivity(), KycDateObserver(this))
        uiState.selectedFileDetailsLiveData.observe(requireActivity(), KycFragmentObserver(this, 2))

        // view
        with(binding) {
            // The three end icons share one listener class and are told apart by the integers 0, 1
            // and 2.
            inputLayoutDocumentType.setEndIconOnClickListener(KycDialogClickListener(this@CreateOrEditKYCDialogFragment, 0))
            inputLayoutDobOnDocument.setEndIconOnClickListener(KycDialogClickListener(this@CreateOrEditKYCDialogFragment, 1))
            inputLayoutDocumentFile.setEndIconOnClickListener(KycDialogClickListener(this@CreateOrEditKYCDialogFragment, 2))

            // The submit button gets a ClickDispatcher built with 22, this fragment and the
            // binding.
            buttonSubmit.setOnClickListener(
                ClickDispatcher(
                    22,
                    this@CreateOrEditKYCDialogFragment,
                    this@with
                )
            )
        }

        // Observed with viewLifecycleOwner, so unlike the uiState observers it detaches
        // automatically when the view is destroyed.
        walletViewModel.getKYCForUser(startData.activeUserId, false).observe(viewLifecycleOwner,
            KycFragmentObserver(this, 3)
        )
    }

    /**
     * Every KYC field is force-unwrapped, so a record with any null field throws here. The date of
     * birth timestamp is formatted before display.
     */
    internal fun updateUIFromExistingKYC(kyc: KYC) {
        with(binding) {
            editTextNameOnDocument.setText(kyc.nameOnDocument!!)
            editTextDobOnDocument.setText(
                DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.formatTimestamp(kyc.dobOnDocument!!)
            )
            // Uses the document type's title, the same field mapped through getString to build
            // documentTypeTitles.
            editTextDocumentType.setText(kyc.documentType!!.title)
            editTextDocumentId.setText(kyc.documentId!!)
            editTextDocumentFile.setText(kyc.documentUri!!)
        }
    }

    fun uploadDocument(
        documentType: KYCDocumentType,
        nameOnDocument: String,
        documentId: String,
        dobOnDocument: Long,
        sourceUri: Uri,
    ) {
        // requireContext below would throw when the fragment is detached, so the method returns
        // early.
        if (!isAdded) return

        // The max of 100 matches the percentage rounded in onUploadProgressChange.
        val progressDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.label_uploading))
            max = 100
            show()
        }

        S3Manager.uploadFile(
            context = requireContext(),
            uri = sourceUri,
            bucket = S3Bucket.USERCONTENT_CALTAZO,
            folder = S3Folder.USER_KYC,
            acl = CannedAccessControlList.Private,
            fileType = FileType.DOCUMENTS,
            listener = object : UploadListener {
                override fun onUploadError(exception: Throwable) {
                    Log.e(logTag, "onUploadError: source uri = $sourceUri", exception)
                    // Upload callbacks can arrive after the fragment has detached, so UI work is
                    // guarded by isAdded.
                    if (isAdded) {
                        progressDialog.dismiss()
                        Toast.makeText(
                            requireContext(), R.string.text_upload_file_error, Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onUploadProgressChange(percentCompleted: Double?) {
                    if (isAdded && percentCompleted != null) {
                        // A value such as 42.6 shows as 43; null progress values are skipped.
                        progressDialog.progress = percentCompleted.roundToInt()
                    }
                }

                override fun onUploadSuccess(url: String) {
                    Log.d(logTag, "onUploadSuccess: file uploaded")
                    if (isAdded) {
                        progressDialog.dismiss()
                        // Observed with the activity as owner, so the result is still handled
                        // after this dialog's view goes away.
                        walletViewModel.createOrUpdateKYCRecord(
                            documentType,
                            documentId,
                            url,
                            nameOnDocument,
                            dobOnDocument
                        ).observe(requireActivity()) {
                            // Only Success and Error are handled; any other TaskResult is ignored.
                            if (it is TaskResult.Success) {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.text_document_upload_success,
                                    Toast.LENGTH_LONG
                                ).show()
                                // The dialog closes only after the record is saved, not merely
                                // after the upload finishes.
                                dismiss()
                            } else if (it is TaskResult.Error) {
                                Toast.makeText(
                                    requireContext(), R.string.message_try_later, Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        Log.e(
                            logTag, "onUploadSuccess: fragment not attached. deleting uploaded file"
                        )
                        // No KYC record will be created for this file once the fragment is gone,
                        // so the uploaded object is deleted.
                        S3Manager.deleteFile(url, null)
                    }
                }
            },
            metadata = mapOf(USER_ID_TAG to startData.activeUserId)
        )
    }

    /**
     * Parcelable so it can be stored in and restored from the arguments bundle.
     */
    @Parcelize
    data class StartData(val activeUserId: String) : Parcelable

    /**
     * The fixed analytics name reported by logScreenViewEvent.
     */
    override fun getScreenName(): String {
        return "create_or_edit_kyc_screen"
    }

    override fun getScreenClass(): String {
        return "CreateOrEditKYCDialogFragment"
    }
}
