/*
 * Shows a full-screen dialog that requests a one-time code for either an email address or a phone
 * number, lets the user type it in and submits it for verification through an activity-scoped view
 * model. One of the two newInstance factories writes the mode and contact details into the
 * arguments, and onCreate parses them back. onViewCreated then sets the labels and the required
 * code length (6 digits for email, 4 for phone), registers an SMS Retriever receiver in phone
 * mode, and sends the first code request. updateRequestSend stores the request token that
 * verifyOtpRequest later sends back, so a verification needs that call to have happened first.
 * Results reach the OtpVerificationListener through handleSuccess or handleFailed, while progress,
 * error and animation dialogs are shown and hidden around the flow.
 */
package `in`.co.caltazo.caltazo.authentication

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.broadcast_receiver.OtpSmsBroadcastReceiver
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.databinding.FragmentAuthOtpVerifcationBinding
import `in`.co.caltazo.caltazo.databinding.LayoutAlertDialogHandleExceptionsBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.ui.dialog.LottieAnimationDialog
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.RequiresExceptionDialog
import `in`.co.caltazo.caltazo.util.interfaces.RequiresLottieAnimationDialog
import `in`.co.caltazo.caltazo.util.interfaces.RequiresProgressDialog
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import java.util.function.Function
import kotlin.math.roundToInt
import unnamed.DelegatingClickListener
import unnamed.LiveDataObserver
import unnamed.OtpDialogClickListener
import unnamed.OtpRequestObserver
import unnamed.OtpResultObserver
import unnamed.OtpResultObserver2
import unnamed.OtpVerificationObserver

class OtpVerificationDialogFragment :
    DialogFragment(),
    ScreenAnalytics,
    RequiresExceptionDialog,
    RequiresProgressDialog,
    RequiresLottieAnimationDialog {

    /**
     * Nullable view binding, set in onCreateView; every `binding!!` access, including those in the
     * timer callbacks, throws if it runs while this is null.
     */
    private var binding: FragmentAuthOtpVerifcationBinding? = null

    /**
     * Assigned only by parseArguments in onCreate; each later lifecycle step branches on it, so it
     * must be set before the view is created.
     */
    internal lateinit var fragmentMode: FragmentMode

    private lateinit var finalEmail: String
    private lateinit var finalAlpha3Country: Alpha3Country
    private lateinit var finalPhone: String
    /**
     * Token from the latest successful code request, set by updateRequestSend; verifyOtpRequest
     * dereferences it with `!!`, so it must be non-null by then.
     */
    internal var requestToken: String? = null

    /**
     * Scoped to the host activity, so it is shared with that activity and outlives this dialog's
     * own instance.
     */
    private val singleLoginViewModel: OtpVerificationViewModel by activityViewModels()

    /**
     * Set directly by the newInstance factories, not read from arguments; every call on it uses
     * `?.`, so with no listener the notifications are simply skipped.
     */
    private var listener: OtpVerificationListener? = null

    /**
     * Otp update reciever
     */
    private var smsReceiver: OtpSmsBroadcastReceiver? = null

    /**
     * Reporting state
     */
    override fun getScreenClass(): String
        = "OtpVerificationBottomSheet"
    override fun getScreenName(): String
        = "otp_verification_screen"

    private lateinit var progressDialog: ProgressDialog
    override lateinit var exceptionDialog: AlertDialog
    private lateinit var lottieAnimationDialog: DialogFragment
    override fun getProgressDialog() = progressDialog
    override fun getLottieAnimationDialog() = lottieAnimationDialog
    /**
     * Internal accessors that code in the same module can use to reach the binding and view model;
     * viewBinding throws while the binding is null.
     */
    internal val viewBinding get() = binding!!
    internal val viewModel get() = singleLoginViewModel
    lateinit var dialogErrorViewBinding: LayoutAlertDialogHandleExceptionsBinding

    /**
     * 15-second resend countdown that ticks once per second. While it runs, the resend label is
     * disabled and shows the remaining seconds; onFinish restores the plain label and enables it
     * again.
     */
    private val resendTimer = object : CountDownTimer(15 * 1000, 1 * 1000) {

        override fun onTick(millisecondsUntilFinished: Long) {
            // Integer division truncates, so a tick at 14,990 ms remaining shows 14 and one at
            // 15,000 ms shows 15.
            val secondsUntilFinished = millisecondsUntilFinished / 1000
            binding!!.labelResend.setText(
                HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.string_authv2_otp_verification_format_label_resend_),
                        secondsUntilFinished
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                ), TextView.BufferType.SPANNABLE
            )
            binding!!.labelResend.isEnabled = false
        }

        override fun onFinish() {
            binding!!.labelResend.setText(
                HtmlCompat.fromHtml(
                    getString(R.string.string_authv2_otp_verification_label_resend_),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ), TextView.BufferType.SPANNABLE
            )
            binding!!.labelResend.isEnabled = true
        }
    }

    private var isProgressDialogShowing: Boolean = false

    enum class FragmentMode {
        EMAIL_OTP, PHONE_OTP
    }

    /**
     * Callback for the verification outcome; the failure callback also receives the dialog, so the
     * host can act on it.
     */
    interface OtpVerificationListener {
        fun onOtpVerified(token: String)

        fun onOtpVerifiedFailed(errorCode: ErrorCode, errorMessage: String, dialog: DialogInterface)
    }

    companion object {

        /**
         * Stores the email and the EMAIL_OTP mode under the keys parseArguments reads back.
         */
        fun newInstance(email: String, otpVerificationListener: OtpVerificationListener) =
            OtpVerificationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("x_email", email)
                    putString("x_mode", FragmentMode.EMAIL_OTP.name)
                }
                listener = otpVerificationListener
            }

        /**
         * Stores the country by its enum name so parseArguments can restore it with valueOf, along
         * with the phone number and the PHONE_OTP mode.
         */
        fun newInstance(
            alpha3Country: Alpha3Country,
            phone: String,
            otpVerificationListener: OtpVerificationListener
        ) =
            OtpVerificationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("x_phone_wc", phone)
                    putString("x_phone_alph3code", alpha3Country.name)
                    putString("x_mode", FragmentMode.PHONE_OTP.name)
                }
                listener = otpVerificationListener
            }

    }


    /**
     * A parsing failure, whether a missing key or an unknown enum name, is logged and the dialog
     * dismisses itself instead of crashing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        try {
            val arguments = requireArguments()
            parseArguments(arguments)

        } catch (e: Exception) {
            Log.e(screenClass, "onCreate: [ERROR] parsing frament arguments", e)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthOtpVerifcationBinding.inflate(inflater, container, false)
        prepareProgressDialog()
        prepareExceptionDialog()
        return binding!!.root
    }

    /**
     * A screen-view event is logged every time the dialog resumes, not only the first time.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    /**
     * Stretches the dialog window to fill the screen and sets a horizontal slide animation; the
     * null checks cover the case where no dialog or window exists.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide_Horizontal)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareProgressDialog()
        val binding = binding!!

        // The code lengths set here (6 and 4) must match the length checks in the TextWatcher
        // below, or the submit button would never become enabled.
        when (fragmentMode) {
            FragmentMode.EMAIL_OTP -> {

                binding.lottieAnimationView.setImageResource(R.drawable.icon_email_otp)

                binding.labelEditEmailOrPhone.setText(R.string.string_fragment_authv2_otp_txt_label_edit_email)
                binding.labelVerifyEmailOrPhone.setText(R.string.string_fragment_authv2_otp_txt_label_email)
                binding.textViewOtpSentOn.setText(
                    HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.fragment_authv2_otp_verification_format_otp_sent_on), finalEmail
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ), TextView.BufferType.SPANNABLE
                )
                binding.inputOtpWidget.setItemCount(6)
            }
            FragmentMode.PHONE_OTP -> {

                binding.lottieAnimationView.setImageResource(R.drawable.icon_mobile_otp)

                binding.labelEditEmailOrPhone.setText(R.string.string_fragment_authv2_otp_txt_label_edit_phone)
                binding.labelVerifyEmailOrPhone.setText(R.string.string_fragment_authv2_otp_txt_label_phone)

                binding.textViewOtpSentOn.setText(
                    HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.fragment_authv2_otp_verification_format_otp_sent_on),
                            finalAlpha3Country.dialCodeWPlus + "-" + finalPhone
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ), TextView.BufferType.SPANNABLE
                )

                binding.inputOtpWidget.setItemCount(4)
            }
        }

        val contactSupportClickListener = OtpDialogClickListener(this, 0)
        binding.contactSupportLabel.setOnClickListener(contactSupportClickListener)

        // Enables submit only when the input has exactly the length for the current mode. For
        // example, in email mode 5 characters leave it disabled and 6 enable it, and clearing the
        // input disables it again.
        binding.inputOtpWidget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.isNullOrEmpty()) {
                    binding.buttonSubmit.isEnabled = false
                    return
                }
                when (fragmentMode) {
                    FragmentMode.EMAIL_OTP -> {
                        if (charSequence.length == 6) {
                            binding.buttonSubmit.isEnabled = true
                            return
                        }
                    }
                    FragmentMode.PHONE_OTP -> {
                        if (charSequence.length == 4) {
                            binding.buttonSubmit.isEnabled = true
                            return
                        }
                    }
                }
                // Reached when the length does not match the mode's required length.
                binding.buttonSubmit.isEnabled = false
            }
        })

        binding.labelResend.setText(
            HtmlCompat.fromHtml(
                getString(R.string.string_authv2_otp_verification_label_resend_),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ), TextView.BufferType.SPANNABLE
        )

        binding.labelResend.setOnClickListener(OtpDialogClickListener(this, 1))
        binding.labelEditEmailOrPhone.setOnClickListener(OtpDialogClickListener(this, 2))

        // Resend stays disabled until the countdown finishes, and the countdown is started only by
        // updateRequestSend or resetTimer.
        binding.labelResend.isEnabled = false


        prepareProgressDialog()
        prepareExceptionDialog()
        prepareLottieAnimationDialog()

        // In phone mode an SMS Retriever receiver is registered, protected by
        // SmsRetriever.SEND_PERMISSION so only senders holding that permission can deliver to it.
        // A detected code is written into the input field, which also runs the TextWatcher.
        when (fragmentMode) {
            FragmentMode.PHONE_OTP -> {
                smsReceiver = OtpSmsBroadcastReceiver()
                smsReceiver!!.attachOtpListener(otpAutoDetectListener)
                requireContext().registerReceiver(
                    smsReceiver!!,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null
                )
            }
            else -> {}
        }

        // Sends the first code request every time the view is created; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        when (fragmentMode) {
            FragmentMode.EMAIL_OTP -> {
                singleLoginViewModel.requestEmailOtp(finalEmail).observe(viewLifecycleOwner,
                    LiveDataObserver(5, OtpRequestObserver(this))
                )
            }
            FragmentMode.PHONE_OTP -> {
                singleLoginViewModel.requestPhoneOtp(finalAlpha3Country, finalPhone).observe(
                    viewLifecycleOwner, LiveDataObserver(5, OtpResultObserver(this))
                )
            }
        }
    }

    /**
     * The timer is cancelled first because its callbacks dereference the binding. The receiver is
     * unregistered only in phone mode, the only mode that registered it.
     */
    override fun onDestroyView() {
        resendTimer.cancel()
        dismissExceptionDialog()
        dismissLottieAnimationDialog()
        dismissProgressDialog()
        when (fragmentMode) {
            FragmentMode.PHONE_OTP -> {
                requireContext().unregisterReceiver(smsReceiver)
            }
            else -> {}
        }

        super.onDestroyView()
    }

    /**
     * Parse arguments
     *
     * @param arguments
     */
    private fun parseArguments(arguments: Bundle) {
        if (!arguments.containsKey("x_mode")) {
            throw InsufficientDataException("no sufficient data to continue")
        }

        val fragmentModeString = arguments.getString("x_mode")
            ?: throw InsufficientDataException("fragment mode is null in fragmentMode=$fragmentMode")

        fragmentMode = FragmentMode.valueOf(fragmentModeString)

        Log.i(OtpVerificationDialogFragment::class.simpleName, "yuhu --> $fragmentMode")

        when (fragmentMode) {
            FragmentMode.EMAIL_OTP -> {
                finalEmail = arguments.getString("x_email")
                    ?: throw InsufficientDataException("email is null in fragmentMode=$fragmentMode")
            }

            FragmentMode.PHONE_OTP -> {
                val alpha3Country = arguments.getString("x_phone_alph3code")
                    ?: throw InsufficientDataException("alpha3country code is null in fragmentMode=$fragmentMode")
                finalAlpha3Country = Alpha3Country.valueOf(alpha3Country)

                finalPhone = arguments.getString("x_phone_wc")
                    ?: throw InsufficientDataException("phone is null in fragmentMode=$fragmentMode")
            }
        }
    }

    /**
     * Otp auto detect listener
     */
    private val otpAutoDetectListener = object : OtpSmsBroadcastReceiver.OtpAutoDetectListener {
        // Puts the detected code into the input field, which then runs the same length check as
        // typed input.
        override fun onOtpReceived(otpText: String) {
            binding!!.inputOtpWidget.setText(otpText)
        }
    }

    /**
     * Sends the entered OTP for verification with the token of the last OTP request
     */
    fun verifyOtpRequest() {
        // Sends the current input text together with the stored request token; each mode uses its
        // own view model call and observer.
        when (fragmentMode) {
            FragmentMode.EMAIL_OTP -> {
                singleLoginViewModel.verifyEmailOtp(
                    requestToken!!, finalEmail, binding!!.inputOtpWidget.text.toString()
                ).observe(viewLifecycleOwner, LiveDataObserver(5, OtpVerificationObserver(this)))
            }
            FragmentMode.PHONE_OTP -> {
                singleLoginViewModel.verifyPhoneOtp(
                    requestToken!!, finalPhone, finalAlpha3Country, binding!!.inputOtpWidget.text.toString()
                ).observe(viewLifecycleOwner, LiveDataObserver(5, OtpResultObserver2(this)))
            }
        }
    }

    /**
     * Stores the token of a newly sent OTP and restarts the resend countdown
     */
    fun updateRequestSend(token: String) {
        // Cancelling before starting makes the countdown restart from the full 15 seconds even if
        // it is still running.
        Toast.makeText(requireContext(), getString(R.string.label_otp_sent), Toast.LENGTH_SHORT).show()
        requestToken = token
        resendTimer.cancel()
        resendTimer.start()
    }

    /**
     * Restarts the countdown from 15 seconds without storing a token or showing the toast.
     */
    fun resetTimer() {
        resendTimer.cancel()
        resendTimer.start()
    }

    /**
     * Notifies the listener first, then dismisses; allowing state loss lets the dismissal go
     * through even after the host has saved its state.
     */
    fun handleSuccess(token: String) {
        listener?.onOtpVerified(token)
        dismissAllowingStateLoss()
    }

    /**
     * Shows the error dialog with the default arguments (cancellable, with the retry text but no
     * button listener, so the positive button is hidden), then passes this fragment's dialog to
     * the listener.
     */
    fun handleFailed(errorCode: ErrorCode, errorMessage: String) {
        handleErrorAndShowDialog(errorCode)
        listener?.onOtpVerifiedFailed(errorCode, errorMessage, requireDialog())
    }

    override fun showProgressDialog(isCancellable: Boolean) {
        // The flag blocks a second show that arrives before the fragment manager reports the first
        // one as added, because show commits asynchronously.
        if (!progressDialog.isAdded && !isProgressDialogShowing) {
            isProgressDialogShowing = true
            progressDialog.isCancelable = isCancellable
            progressDialog.show(childFragmentManager, null)
        }
    }

    override fun dismissProgressDialog() {
        // Dismisses only a dialog that was both shown by this class and added, then clears the
        // flag so it can be shown again.
        if (isSafeDismissProgressDialog) {
            isProgressDialogShowing = false
            progressDialog.dismissAllowingStateLoss()
        }
    }

    override val isSafeDismissProgressDialog: Boolean get() {
        return progressDialog.isAdded && isProgressDialogShowing
    }

    override fun prepareProgressDialog() {
        // Each call replaces the previous instance with a new, unshown one.
        progressDialog = ProgressDialog()
    }

    /**
     * Builds the shared AlertDialog once around an inflated custom layout;
     * handleErrorAndShowDialog refills that same view for each error.
     */
    override fun prepareExceptionDialog() {
        dialogErrorViewBinding = LayoutAlertDialogHandleExceptionsBinding.inflate(layoutInflater)
        exceptionDialog = AlertDialog.Builder(requireContext())
            .setView(dialogErrorViewBinding.root)
            .create()
        // The title feature is removed before the dialog is shown, so only the custom layout
        // appears.
        exceptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogErrorViewBinding.neutralButton.background = UIUtils.getRoundedBackground(
            0,
            UIUtils.dpToPx(requireContext(), 5f),
            Color.parseColor("#33000000"),
            UIUtils.dpToPx(requireContext(), 1f).roundToInt()
        )

        dialogErrorViewBinding.positiveButton.background = UIUtils.getRoundedBackground(
            Color.parseColor("#287DA8"),
            UIUtils.dpToPx(requireContext(), 5f)
        )

        // The neutral button gets a click listener once here; its visibility is changed later per
        // error.
        dialogErrorViewBinding.neutralButton.setOnClickListener(
            OtpDialogClickListener(
                this,
                3
            )
        )
    }

    override val isSafeDismissExceptionDialog: Boolean get() {
        // "Safe to dismiss" means the dialog is currently showing; showExceptionDialog uses the
        // opposite so the dialog is never shown twice.
        return exceptionDialog.isShowing
    }

    override fun showExceptionDialog() {
        if (!isSafeDismissExceptionDialog) {
            exceptionDialog.show()
        }
    }

    override fun dismissExceptionDialog() {
        if (isSafeDismissExceptionDialog) {
            exceptionDialog.dismiss()
        }
    }

    fun handleErrorAndShowDialog(
        errorCode: ErrorCode,
        isCancellable: Boolean = true,
        positiveButtonText: String = getString(R.string.error_dialog_positive_button_label_retry),
        dismissOnClick: Boolean = true,
        buttonClickListener: View.OnClickListener? = null
    ) {
        // Illustration, title and summary all come from the error code's resources.
        val errorIllustration = errorCode.errorDrawableRes

        dialogErrorViewBinding.imageViewErrorIllustration.setImageResource(errorIllustration)
        dialogErrorViewBinding.errorTitle.setText(
            HtmlCompat.fromHtml(getString(errorCode.errorTitleResource), HtmlCompat.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE
        )
        // The numeric code is appended to the summary; for a code of 1001 the text ends with "
        // (Code: 1001)".
        dialogErrorViewBinding.errorDescription.text =
            getString(errorCode.errorSummaryResource) + " (Code: ${errorCode.code})"


        // The neutral button is shown only for a cancellable dialog, in step with setCancelable on
        // the next line.
        if (isCancellable) dialogErrorViewBinding.neutralButton.visibility = View.VISIBLE else dialogErrorViewBinding.neutralButton.visibility = View.GONE
        exceptionDialog.setCancelable(isCancellable)

        // The positive button and its text appear only when a click listener is supplied;
        // otherwise it is hidden.
        if (buttonClickListener != null) {
            dialogErrorViewBinding.positiveButton.visibility = View.VISIBLE
            dialogErrorViewBinding.positiveButton.text = positiveButtonText
        } else {
            dialogErrorViewBinding.positiveButton.visibility = View.GONE
        }

        // A fresh listener is set on each call, replacing the one from the previous error.
        dialogErrorViewBinding.positiveButton.setOnClickListener(
            DelegatingClickListener(
                buttonClickListener,
                dismissOnClick,
                this,
                1
            )
        )

        showExceptionDialog()
    }

    override val isSafeDismissLottieAnimation: Boolean get() {
        // Treated as safe to dismiss only while the animation fragment is added to a fragment
        // manager.
        return lottieAnimationDialog.isAdded
    }

    override fun dismissLottieAnimationDialog() {
        if (isSafeDismissLottieAnimation) {
            lottieAnimationDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Creates a default, non-cancelable instance so the field is initialized before any dismiss
     * call, such as the one in onDestroyView.
     */
    override fun prepareLottieAnimationDialog() {
        lottieAnimationDialog =
            LottieAnimationDialog.newInstance("https://cdn.media.example/design/animation/success.json")
        lottieAnimationDialog.isCancelable = false
    }

    /**
     * Shows the animation from the given URL and dismisses it after timeoutToDismiss seconds, then
     * runs the optional callback with Unit. For example, 3 gives a 3000 ms timer.
     */
    override fun showLottieAnimationDialog(
        lottieUrl: String,
        timeoutToDismiss: Int,
        runOnCompletion: Function<Unit, Unit>?
    ) {
        // Replaces the instance created in prepareLottieAnimationDialog with a new one for the
        // given URL.
        lottieAnimationDialog = LottieAnimationDialog.newInstance(lottieUrl)

        // The timer starts before show is called; only onFinish does any work.
        object : CountDownTimer(timeoutToDismiss * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dismissLottieAnimationDialog()
                runOnCompletion?.apply(Unit)
            }
        }.start()

        // Shown as a child of this dialog, so it uses this dialog's child fragment manager.
        lottieAnimationDialog.show(childFragmentManager, null)

    }

}
