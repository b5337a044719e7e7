/*
 * Request, resend and verify in the v2 OTP dialog are linked through fragment.lastToken. A
 * successful request stores the request id, resendOtp and verifyOtp both stop while it is null,
 * and each success points the submit button at verifyOtp. Each TaskResult is handled the same way:
 * Loading shows the progress dialog, Error closes it and reports an error code, and Success closes
 * it and moves the flow on. fragment.fragmentMode chooses between the email and phone calls on
 * viewModel.
 */
package unnamed

import `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment.FragmentMode
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * The v2 OTP dialog's request (and resend) result: progress while it runs, the error dialog when it
 * fails; once sent, the request id is kept, the resend countdown starts and submit verifies the
 * typed code.
 */
fun OtpRequestResult(fragment: OtpVerificationDialogFragment): (TaskResult<String>) -> Unit = { result ->
    when (result) {
        is TaskResult.Loading -> fragment.showProgressDialog(false)
        is TaskResult.Error -> {
            // The progress dialog is closed for every finished result, so each Loading is paired
            // with an end state.
            fragment.dismissProgressDialog()
            // A missing error code falls back to SOMETHING_WENT_WRONG.
            fragment.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
        }
        is TaskResult.Success -> {
            fragment.dismissProgressDialog()
            // Storing the id here is what lets resend and verify work, because both return early
            // until a success has stored one.
            fragment.lastToken = result.data
            // The countdown is started after every successful send, resends included.
            fragment.countDownTimer.start()
            // binding is null once the view is destroyed, and then no listener is set.
            fragment.binding?.buttonSubmit?.setOnClickListener { verifyOtp(fragment) }
        }
    }
}

/**
 * Resend: asks for a new code under the request id of the last one.
 */
fun resendOtp(fragment: OtpVerificationDialogFragment) {
    // Without an earlier request id there is nothing to resend.
    val requestId = fragment.lastToken ?: return
    // The when covers both modes of the enum, so it yields the LiveData without an else.
    val liveData = when (fragment.fragmentMode) {
        FragmentMode.EMAIL_OTP -> fragment.viewModel.retryEmailOtpRequest(requestId)
        FragmentMode.PHONE_OTP -> fragment.viewModel.retryPhoneOtpRequest(requestId)
    }
    // OtpRequestObserver routes this dialog to OtpRequestResult, so a successful resend runs the
    // same steps as the first request.
    liveData.observe(fragment.viewLifecycleOwner, OtpRequestObserver(fragment, 1))
}

/**
 * Checks the typed code; a verified code's token goes to the listener and the dialog closes.
 */
private fun verifyOtp(fragment: OtpVerificationDialogFragment) {
    val requestId = fragment.lastToken ?: return
    // A null binding or null input stops here, so a destroyed view never sends a verify request.
    val otp = fragment.binding?.inputOtpWidget?.text?.toString() ?: return
    val liveData = when (fragment.fragmentMode) {
        FragmentMode.EMAIL_OTP -> fragment.viewModel.verifyEmailOtp(requestId, fragment.finalEmail, otp)
        FragmentMode.PHONE_OTP -> fragment.viewModel.verifyPhoneOtp(requestId, fragment.finalPhone, fragment.finalAlpha3Country, otp)
    }
    // Each submit observes a new LiveData tied to the view's lifecycle owner, so the observer
    // stops when the view is destroyed.
    liveData.observe(fragment.viewLifecycleOwner) { result ->
        when (result) {
            is TaskResult.Loading -> fragment.showProgressDialog(false)
            is TaskResult.Error -> {
                fragment.dismissProgressDialog()
                val errorCode = result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG
                // When the result carries no message, the error code's enum name is used as the
                // message.
                fragment.notifyOtpVerificationFailed(errorCode, result.message ?: errorCode.name)
            }
            is TaskResult.Success -> {
                fragment.dismissProgressDialog()
                // data is asserted non-null, so a success without a token throws here.
                fragment.otpVerificationListener?.onOtpVerified(result.data!!)
                // The dialog closes only after the listener has received the token.
                fragment.dismiss()
            }
        }
    }
}
