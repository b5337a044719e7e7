/*
 * Routes a click by the type code given at construction. The target and value are cast to what
 * that type expects, so a mismatched pair throws ClassCastException on click. Type 10 starts the
 * profile screen for the user's id. Type 22 checks the KYC form, using the fragment's ui state and
 * the binding, before uploading. Unknown types do nothing.
 */
package unnamed

import android.view.View
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment
import `in`.co.caltazo.caltazo.databinding.DialogCreateOrEditKycBinding
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * Click listener shared by several screens; [type] names the caller: 3 submits the new account's
 * details (GetUserDetailsFragment); 10 opens the profile of a
 * user in a post's likes list ([value] is the User); 22 submits the KYC dialog's form ([value] is
 * its binding).
 */
class ClickDispatcher(private val type: Int, private val target: Any, private val value: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // This case is matched through the fragment's constant, so it follows whatever value
            // BIND_SUBMIT_BUTTON holds.
            GetUserDetailsFragment.BIND_SUBMIT_BUTTON -> (target as GetUserDetailsFragment).submitUserDetails()
            10 -> {
                val user = value as User
                v.context.startActivity(IntentUtils.getProfileIntent(v.context, user.id))
            }
            22 -> {
                // A complete form uploads the document; the upload then stores the KYC record.
                val fragment = target as CreateOrEditKYCDialogFragment
                val binding = value as DialogCreateOrEditKycBinding
                // This local shadows the constructor's type; from here on, type means the chosen
                // document type.
                val type = fragment.uiState.documentTypeLiveData.value
                // The name and the id are trimmed, so a field holding only spaces counts as empty.
                val name = binding.editTextNameOnDocument.text?.toString()?.trim()
                val documentId = binding.editTextDocumentId.text?.toString()?.trim()
                val dob = fragment.uiState.dateOfBirthLiveData.value
                val file = fragment.uiState.selectedFileUri
                // Any one missing piece, such as a chosen file but no date of birth, only shows
                // the incomplete toast and uploads nothing.
                if (type == null || name.isNullOrEmpty() || documentId.isNullOrEmpty() || dob == null || file == null) {
                    Toast.makeText(v.context, R.string.kyc_incomplete_description, Toast.LENGTH_SHORT).show()
                } else {
                    fragment.uploadDocument(type, name, documentId, dob, file)
                }
            }
        }
    }
}
