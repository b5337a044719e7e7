/*
 * Full-screen dialog that sends a one-time code to an email address or a phone number and lets the
 * user enter it, with a 15-second countdown controlling the resend label. The companion factories
 * build the arguments, and onCreate parses them into the mode plus either the email or the country
 * and phone; any missing value dismisses the dialog. onViewCreated then fills the labels for that
 * mode, sets the code length (6 for email, 4 for phone), wires the listeners, prepares the
 * progress, error and animation dialogs, registers an SMS Retriever receiver in phone mode and
 * observes the view model's code request. Errors go through handleErrorAndShowDialog and the
 * exception AlertDialog, and results reach the caller through OtpVerificationListener. The
 * receiver registered in onViewCreated is unregistered in onDestroyView, so both steps must stay
 * tied to the same mode.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui

import android.app.AlertDialog
import android.app.Dialog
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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.broadcast_receiver.OtpSmsBroadcastReceiver
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.databinding.FragmentAuthv2OtpVerifcationBinding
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
import unnamed.ActivityClickListener
import unnamed.CouponIconClickListener
import unnamed.EmptyStateObserver
import unnamed.MessageFormatter
import unnamed.OtpRequestObserver
import unnamed.PickerCancelClickListener
import unnamed.PositiveButtonClickListener
import unnamed.ScreenAnalyticsLogger
import unnamed.ToolbarNavigationClickListener

/**
 * Implements the dialog helper interfaces by holding one ProgressDialog, one AlertDialog and one
 * LottieAnimationDialog. Each prepare method creates its dialog, and it must run before any show
 * or dismiss call reads the lateinit field.
 */
class OtpVerificationDialogFragment : DialogFragment(), ScreenAnalytics, RequiresExceptionDialog,
    RequiresProgressDialog, RequiresLottieAnimationDialog {
    /**
     * Counts down 15 s in 1 s ticks. Each tick writes the remaining whole seconds into the resend
     * label and keeps the label disabled; for example, 14980 ms left gives 14980 / 1000 = 14. Its
     * callbacks dereference binding with !!, and onDestroyView cancels the timer before the view
     * goes away.
     */
    internal val countDownTimer = object : CountDownTimer(15000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding!!.labelResend.setText(
                HtmlCompat.fromHtml(
                    String.format(getString(R.string.string_authv2_otp_verification_format_label_resend_),
                        millisUntilFinished / 1000), 0), TextView.BufferType.SPANNABLE)
            binding!!.labelResend.isEnabled = false
        }

        // When the countdown ends, the label switches to the plain resend text and becomes
        // clickable again.
        override fun onFinish() {
            binding!!.labelResend.setText(HtmlCompat.fromHtml(
                getString(R.string.string_authv2_otp_verification_label_resend_), 0),
                TextView.BufferType.SPANNABLE)
            binding!!.labelResend.isEnabled = true
        }

    }
    /**
     * Assigned in onCreateView. Every use dereferences it with !!, so any access before
     * onCreateView throws.
     */
    internal var binding: FragmentAuthv2OtpVerifcationBinding? = null
    /**
     * Assigned by parseIncomingData in onCreate. It decides the labels, the code length, whether
     * the receiver is registered and which request is made.
     */
    internal lateinit var fragmentMode: FragmentMode
    /**
     * Held as a plain field set by newInstance, not in the arguments Bundle, so a fragment
     * re-created from its arguments starts with null here. The uses in this file reach it with ?..
     */
    internal var otpVerificationListener: OtpVerificationListener? = null
    /**
     * Only the fields for the parsed mode are assigned: email mode fills finalEmail, and phone
     * mode fills finalAlpha3Country and finalPhone. Reading a field of the other mode throws as an
     * uninitialized lateinit.
     */
    internal lateinit var finalEmail: String
    internal lateinit var finalAlpha3Country: Alpha3Country
    internal lateinit var finalPhone: String
    /**
     * Non-null only in phone mode. It is created and registered in onViewCreated and unregistered
     * in onDestroyView.
     */
    private var otpSmsBroadcastReceiver: OtpSmsBroadcastReceiver? = null
    /**
     * Puts an auto-detected code into the input widget. This fires the TextWatcher, so a code of
     * the right length enables submit just as typing would.
     */
    private val otpAutoDetectListener = object : OtpSmsBroadcastReceiver.OtpAutoDetectListener {
        override fun onOtpReceived(otpText: String) {
            binding!!.inputOtpWidget.setText(otpText)
        }

    }
    internal var lastToken: String? = null
    /**
     * Fills the prepared error layout from the ErrorCode's drawable, title and summary, then shows
     * the exception dialog. It needs prepareExceptionDialog to have run, because
     * dialogErrorViewBinding and exceptionDialog are lateinit. The neutral button and
     * cancelability follow isCancellable; the positive button appears, labelled with
     * positiveButtonText, only when buttonClickListener is given.
     */
    fun handleErrorAndShowDialog(errorCode: ErrorCode,
                                 isCancellable: Boolean = true,
                                 positiveButtonText: String = getString(R.string.error_dialog_positive_button_label_retry),
                                 dismissOnClick: Boolean = true,
                                 buttonClickListener: View.OnClickListener? = null) {
        dialogErrorViewBinding.imageViewErrorIllustration
            .setImageResource(errorCode.errorDrawableRes)
        dialogErrorViewBinding.errorTitle.setText(HtmlCompat.fromHtml(
            getString(errorCode.errorTitleResource), HtmlCompat.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE)
        // The description reads as "<summary> (Code: <code>)" using the error code's numeric code.
        dialogErrorViewBinding.errorDescription.text =
            getString(errorCode.errorSummaryResource) + " (Code: " + errorCode.code + ")"

        if (isCancellable) {
            dialogErrorViewBinding.neutralButton.visibility = View.VISIBLE
        } else {
            dialogErrorViewBinding.neutralButton.visibility = View.GONE
        }
        exceptionDialog.setCancelable(isCancellable)

        if (buttonClickListener != null) {
            dialogErrorViewBinding.positiveButton.visibility = View.VISIBLE
            dialogErrorViewBinding.positiveButton.text = positiveButtonText
        } else {
            dialogErrorViewBinding.positiveButton.visibility = View.GONE
        }

        // The positive listener is set even when the button is hidden, and it replaces any
        // listener from an earlier call.
        dialogErrorViewBinding.positiveButton.setOnClickListener(
            PositiveButtonClickListener(buttonClickListener, dismissOnClick, this))
        // showExceptionDialog does nothing if the dialog is already showing, so a second error
        // only updates the content of the visible dialog.
        showExceptionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // Any failure while parsing, including an unknown enum name rejected by valueOf, is logged
        // under the screen class tag and closes the dialog. dismissAllowingStateLoss avoids a
        // state-loss exception if the state was already saved.
        try {
            parseIncomingData(requireArguments())
        } catch (e: Exception) {
            Log.e(screenClass, "onCreate: [ERROR] parsing frament arguments", e)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAuthv2OtpVerifcationBinding.inflate(inflater, container, false)
        // The helper dialogs are created here and again in onViewCreated; each prepare call
        // replaces the instance created earlier.
        prepareProgressDialog()
        prepareExceptionDialog()
        return binding!!.root
    }

    override fun onDestroyView() {
        // Stops the resend countdown so its callbacks stop touching the binding. Each helper
        // dialog is then dismissed only if its isSafeDismiss check allows it.
        countDownTimer.cancel()
        dismissExceptionDialog()
        dismissLottieAnimationDialog()
        dismissProgressDialog()
        // Only phone mode registers a receiver in onViewCreated, so only phone mode unregisters
        // one here.
        when (fragmentMode) {
            FragmentMode.PHONE_OTP -> {
                requireContext().unregisterReceiver(otpSmsBroadcastReceiver)
            }

            else -> {
                //ignore
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume records a screen view each time the dialog comes back to the
        // foreground.
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        // Stretches the window to fill the screen in both directions and applies the horizontal
        // slide animation. This is skipped when there is no dialog or no window yet.
        if (dialog != null && dialog.window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!
                .setWindowAnimations(R.style.AppTheme_Slide_Horizontal)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareProgressDialog()
        // A local non-null copy, so the TextWatcher below captures it without repeated !!.
        val binding = binding!!

        when (fragmentMode) {
            FragmentMode.EMAIL_OTP -> {
                binding.lottieAnimationView.setImageResource(R.drawable.icon_email_otp)
                binding.labelEditEmailOrPhone
                    .setText(R.string.string_fragment_authv2_otp_txt_label_edit_email)
                binding.labelVerifyEmailOrPhone
                    .setText(R.string.string_fragment_authv2_otp_txt_label_email)
                binding.textViewOtpSentOn.setText(HtmlCompat.fromHtml(
                    String.format(getString(R.string.fragment_authv2_otp_verification_format_otp_sent_on),
                        finalEmail), HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                // The widget's item count must match the length checked in onTextChanged: 6 for
                // email here and 4 for phone below.
                binding.inputOtpWidget.setItemCount(6)
            }

            FragmentMode.PHONE_OTP -> {
                binding.lottieAnimationView.setImageResource(R.drawable.icon_mobile_otp)
                binding.labelEditEmailOrPhone
                    .setText(R.string.string_fragment_authv2_otp_txt_label_edit_phone)
                binding.labelVerifyEmailOrPhone
                    .setText(R.string.string_fragment_authv2_otp_txt_label_phone)
                binding.textViewOtpSentOn.setText(HtmlCompat.fromHtml(String.format(getString(R.string.fragment_authv2_otp_verification_format_otp_sent_on),
                    MessageFormatter.format(finalAlpha3Country.dialCodeWPlus, "-", finalPhone)),
                    HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                binding.inputOtpWidget.setItemCount(4)
            }
        }
        binding.contactSupportLabel.setOnClickListener(CouponIconClickListener(this, 0))
        binding.inputOtpWidget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Submit is enabled only when the text length equals the mode's code length. For
            // example, in phone mode "123" leaves it disabled and "1234" enables it, while empty
            // or null text disables it at once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.buttonSubmit.isEnabled = false
                    return
                }
                when (fragmentMode) {
                    FragmentMode.EMAIL_OTP -> {
                        if (s.length == 6) {
                            binding.buttonSubmit.isEnabled = true
                            return
                        }
                    }

                    FragmentMode.PHONE_OTP -> {
                        if (s.length == 4) {
                            binding.buttonSubmit.isEnabled = true
                            return
                        }
                    }
                }

                // Reached for every length other than the exact one, including text that is too
                // long.
                binding.buttonSubmit.isEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.labelResend.setOnClickListener(PickerCancelClickListener(this, 0))
        binding.labelEditEmailOrPhone.setOnClickListener(ToolbarNavigationClickListener(this, 0))
        // Resend starts disabled, and only the countdown's onFinish enables it again.
        binding.labelResend.isEnabled = false

        // The animation dialog is prepared only here, so the dismissLottieAnimationDialog call in
        // onDestroyView relies on onViewCreated having run.
        prepareProgressDialog()
        prepareExceptionDialog()
        prepareLottieAnimationDialog()

        when (fragmentMode) {
            FragmentMode.PHONE_OTP -> {
                otpSmsBroadcastReceiver = OtpSmsBroadcastReceiver().apply {
                    attachOtpListener(otpAutoDetectListener)
                }
                // The receiver gets the SMS Retriever broadcast only from senders that hold
                // SmsRetriever.SEND_PERMISSION. The null scheduler delivers it on the main thread.
                requireContext().registerReceiver(otpSmsBroadcastReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }

            else -> {

            }
        }


        /**
         * Start their flows
         * */
        when (fragmentMode) {

            // Each request is observed with viewLifecycleOwner, so its observer stops when the
            // view is destroyed, and a re-created view issues a fresh request.
            FragmentMode.EMAIL_OTP -> {
                viewModel.requestEmailOtp(finalEmail).observe(viewLifecycleOwner,
                    OtpRequestObserver(this, 1))
            }

            FragmentMode.PHONE_OTP -> {
                viewModel.requestPhoneOtp(
                    finalAlpha3Country, finalPhone)
                    .observe(viewLifecycleOwner, EmptyStateObserver(this, 0))
            }
        }
    }

    /**
     * Reads the mode first, then only the keys that mode needs. A missing mode key or a null value
     * throws InsufficientDataException, and a name that is not a FragmentMode or Alpha3Country
     * makes valueOf throw IllegalArgumentException. Both exceptions reach the catch in onCreate.
     */
    @Throws(InsufficientDataException::class)
    fun parseIncomingData(fragmentArguments: Bundle) {
        if (!fragmentArguments.containsKey(ARGUMENT_KEY_MODE)) {
            throw InsufficientDataException("no sufficient data to continue")
        }

        fragmentMode =
            FragmentMode.valueOf(fragmentArguments.getString(ARGUMENT_KEY_MODE)
                ?: throw InsufficientDataException("fragment mode is null in fragmentMode=$fragmentMode"))

        when (fragmentMode) {
            FragmentMode.EMAIL_OTP -> {
                finalEmail = fragmentArguments.getString(ARGUMENT_KEY_EMAIL) ?: throw
                InsufficientDataException("email is null in fragmentMode=$fragmentMode")
            }

            FragmentMode.PHONE_OTP -> {
                // newInstance stores the country by its enum name, so valueOf here turns it back
                // into the same constant.
                finalAlpha3Country =
                    Alpha3Country.valueOf(fragmentArguments.getString(ARGUMENT_KEY_PHONE_ALPHABET3)
                        ?: throw
                        InsufficientDataException("alpha3country code is null in fragmentMode=$fragmentMode"))

                finalPhone = fragmentArguments.getString(
                    ARGUMENT_KEY_PHONE_WITHOUT_COUNTRY) ?: throw
                InsufficientDataException("phone is null in fragmentMode=$fragmentMode")
            }
        }
    }

    /**
     * isSafeDismissExceptionDialog is true while the dialog is showing, so this returns early
     * instead of calling show a second time.
     */
    override fun showExceptionDialog() {
        if (isSafeDismissExceptionDialog) return
        exceptionDialog.show()
    }

    /**
     * Shows the error with the default arguments, so the dialog is cancellable and has no positive
     * button. It then passes the code, the message and this fragment's dialog to the listener, if
     * one is set; requireDialog throws if the fragment has no dialog.
     */
    fun notifyOtpVerificationFailed(errorCode: ErrorCode, errorMessage: String) {
        handleErrorAndShowDialog(errorCode)
        otpVerificationListener
            ?.onOtpVerifiedFailed(errorCode, errorMessage, requireDialog())
    }

    //Dialog dependencies
    private lateinit var progressDialog: ProgressDialog
    override lateinit var exceptionDialog: AlertDialog
    private lateinit var lottieAnimationDialog: LottieAnimationDialog
    private lateinit var dialogErrorViewBinding: LayoutAlertDialogHandleExceptionsBinding
    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments. It is created on first access, which must come after the fragment is attached.
     */
    internal val viewModel by activityViewModels<OtpVerificationViewModel>()
    /**
     * Tracks a show request separately from isAdded: showProgressDialog checks both, and dismissal
     * needs both to be true.
     */
    private var isProgressDialogShowing = false

    override fun getScreenName(): String =
        "otp_verification_screen"
    /**
     * Also used as the log tag in onCreate.
     */
    override fun getScreenClass(): String =
        "OtpVerificationBottomSheet"

    override fun getProgressDialog(): ProgressDialog {
        return progressDialog
    }

    /**
     * True only while the animation dialog is added to a fragment manager, so dismissing a dialog
     * that was never shown is skipped.
     */
    override val isSafeDismissLottieAnimation: Boolean get() {
        return lottieAnimationDialog.isAdded
    }

    override fun getLottieAnimationDialog(): DialogFragment {
        return lottieAnimationDialog
    }

    override fun dismissLottieAnimationDialog() {
        if (!isSafeDismissLottieAnimation) return
        lottieAnimationDialog.dismissAllowingStateLoss()
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logAppScreenView(this)
    }

    override val isSafeDismissProgressDialog: Boolean get() {
        // Both conditions must hold; `and` evaluates both sides, which here only reads two values.
        return getProgressDialog().isAdded and isProgressDialogShowing
    }

    override val isSafeDismissExceptionDialog: Boolean get() {
        return exceptionDialog.isShowing
    }

    /**
     * Returns early if the dialog is already added or a show is pending, so repeated calls show it
     * only once. isCancellable applies only on the call that actually shows it.
     */
    override fun showProgressDialog(isCancellable: Boolean) {
        if (getProgressDialog().isAdded) return
        if (isProgressDialogShowing) return

        isProgressDialogShowing = true
        progressDialog.isCancelable = isCancellable
        progressDialog.show(childFragmentManager, null)
    }

    override fun prepareProgressDialog() {
        progressDialog = ProgressDialog()
    }

    /**
     * Inflates the error layout inside setView's run block, so dialogErrorViewBinding is assigned
     * before create. The apply block then removes the title bar, styles both buttons with
     * UIUtils.getRoundedBackground using dp sizes converted for this context, and wires the
     * neutral button.
     */
    override fun prepareExceptionDialog() {
        exceptionDialog = AlertDialog.Builder(requireContext())
            .setView(run {
                dialogErrorViewBinding = LayoutAlertDialogHandleExceptionsBinding.inflate(
                    layoutInflater)
                dialogErrorViewBinding.root
            })
            .create().apply {

                // requestWindowFeature must come before the dialog is first shown, so it runs
                // right after create.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogErrorViewBinding.neutralButton.background = UIUtils
                    .getRoundedBackground(Color.TRANSPARENT,
                        UIUtils.dpToPx(requireContext(), 5f),
                        Color.parseColor("#33000000"),
                        UIUtils.dpToPx(requireContext(), 1f).roundToInt())
                dialogErrorViewBinding.positiveButton.background =
                    UIUtils.getRoundedBackground(Color.parseColor("#287DA8"),
                        UIUtils.dpToPx(requireContext(), 5f))
                dialogErrorViewBinding.neutralButton.setOnClickListener(ActivityClickListener(this@OtpVerificationDialogFragment, 1))

            }
    }

    override fun dismissExceptionDialog() {
        if (!isSafeDismissExceptionDialog) return
        exceptionDialog.dismiss()
    }

    override fun showLottieAnimationDialog(
        lottieUrl: String,
        seconds: Int,
        runnable: Function<Unit, Unit>?,
    ) {
        // Each call creates a new instance, so the field always refers to the dialog shown last,
        // and that is the one dismissed by any timer's onFinish.
        lottieAnimationDialog = LottieAnimationDialog.newInstance(lottieUrl)

        // seconds * 1000L uses Long arithmetic so large values cannot overflow Int, e.g. 3 becomes
        // 3000 ms. onFinish dismisses the animation dialog before running the callback.
        object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismissLottieAnimationDialog()
                runnable?.apply(Unit)
            }

        }.start()
        // The dialog is added through childFragmentManager, and isSafeDismissLottieAnimation
        // checks that before the timer's onFinish dismisses it.
        lottieAnimationDialog.show(childFragmentManager, null)
    }

    /**
     * Prepares a non-cancelable default animation dialog, so the lateinit field exists before any
     * dismiss check.
     */
    override fun prepareLottieAnimationDialog() {
        lottieAnimationDialog =
            LottieAnimationDialog.newInstance("https://cdn.animations.example/design/animation/success.json")
        lottieAnimationDialog.isCancelable = false
    }

    override fun dismissProgressDialog() {

        // Skips unless the dialog is both added and marked showing. The flag is cleared before
        // dismissing, so a later showProgressDialog can pass its check.
        if (!isSafeDismissProgressDialog) return

        isProgressDialogShowing = false
        progressDialog.dismissAllowingStateLoss()
    }

    /**
     * The enum names are stored as strings in the arguments under ARGUMENT_KEY_MODE and read back
     * with valueOf.
     */
    enum class FragmentMode {
        EMAIL_OTP, PHONE_OTP
    }

    /**
     * Callback to the creator; onOtpVerifiedFailed also receives the dialog interface along with
     * the error code and message.
     */
    interface OtpVerificationListener {
        fun onOtpVerified(token: String)

        fun onOtpVerifiedFailed(errorCode: ErrorCode,
                                errorMessage: String,
                                dialog: DialogInterface)
    }

    companion object {
        /**
         * Bundle keys shared by the factories and parseIncomingData; changing a key on only one
         * side makes parsing throw.
         */
        const val ARGUMENT_KEY_EMAIL = "x_email"
        const val ARGUMENT_KEY_MODE = "x_mode"
        const val ARGUMENT_KEY_PHONE_WITHOUT_COUNTRY = "x_phone_wc"
        const val ARGUMENT_KEY_PHONE_ALPHABET3 = "x_phone_alph3code"

        /**
         * Use this method to start email otp flow
         */
        fun newInstance(email: String,
                        otpVerificationListener: OtpVerificationListener): OtpVerificationDialogFragment =
            newInstance(email, FragmentMode.EMAIL_OTP, otpVerificationListener)

        /**
         * Use this method to start phone otp flow
         * @param phone - phone without country
         */
        fun newInstance(alpha3Country: Alpha3Country,
                        phone: String,
                        otpVerificationListener: OtpVerificationListener): OtpVerificationDialogFragment {
            // Phone mode stores the local number and the country's enum name. No email key is
            // written, and parseIncomingData does not read one in this mode.
            val bundle = Bundle()
            bundle.putString(ARGUMENT_KEY_PHONE_WITHOUT_COUNTRY, phone)
            bundle.putString(ARGUMENT_KEY_PHONE_ALPHABET3, alpha3Country.name)
            bundle.putString(ARGUMENT_KEY_MODE, FragmentMode.PHONE_OTP.name)

            val otpVerificationDialogFragment = OtpVerificationDialogFragment()
            otpVerificationDialogFragment.arguments = bundle
            otpVerificationDialogFragment.otpVerificationListener =
                otpVerificationListener
            return otpVerificationDialogFragment
        }


        /**
         * Shared by the public email factory, which always passes EMAIL_OTP; only the email and
         * mode keys are written.
         */
        private fun newInstance(email: String,
                                fragmentMode: FragmentMode,
                                otpVerificationListener: OtpVerificationListener): OtpVerificationDialogFragment {
            val bundle = Bundle()
            bundle.putString(ARGUMENT_KEY_EMAIL, email)
            bundle.putString(ARGUMENT_KEY_MODE, fragmentMode.name)

            val emailOtpVerifcationFragment = OtpVerificationDialogFragment()
            emailOtpVerifcationFragment.arguments = bundle
            emailOtpVerifcationFragment.otpVerificationListener =
                otpVerificationListener;
            return emailOtpVerifcationFragment
        }

    }
}
