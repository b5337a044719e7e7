/*
 * Relays a successful OTP check from the verification dialog to the change-mobile screen: the
 * token and stored phone go to the view model's changeUserPrimaryMobile with country IND, after
 * which the operation state moves to OTP_VERIFIED.
 */
package `in`.co.caltazo.caltazo.settings

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

class ChangePrimaryMobileOtpListener(
    private val activity: ChangePrimaryMobileActivity,
    private val phone: String
) : OtpVerificationDialogFragment.OtpVerificationListener {
    override fun onOtpVerified(token: String) {
        activity.getSharedViewModel().changeUserPrimaryMobile(token, Alpha3Country.IND, phone)
        activity.getSharedViewModel()
            .setCredentialOperationState(SharedChangeCredentialsViewModel.ChangeCredentialOperationState.OTP_VERIFIED)
    }

    override fun onOtpVerifiedFailed(
        errorCode: ErrorCode,
        errorMessage: String,
        dialog: DialogInterface
    ) {
    }
}
