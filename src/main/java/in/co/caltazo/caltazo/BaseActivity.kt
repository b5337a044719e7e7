package `in`.co.caltazo.caltazo

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.LayoutAlertDialogHandleExceptionsBinding
import `in`.co.caltazo.caltazo.ui.dialog.LottieAnimationDialog
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.RequiresExceptionDialog
import `in`.co.caltazo.caltazo.util.interfaces.RequiresLottieAnimationDialog
import `in`.co.caltazo.caltazo.util.interfaces.RequiresProgressDialog
import `in`.co.caltazo.fancytoast.FancyToast
import java.util.function.Function
import kotlin.math.roundToInt
import unnamed.DelegatingClickListener
import unnamed.DispatchLambda

/**
 * Base of every screen: the Hilt activity component (injection and the Hilt view-model factory),
 * the action bar title and back arrow, the progress, error and animation dialogs, and the active
 * user read from [ActiveSessionHolder].
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder,
    RequiresProgressDialog, RequiresExceptionDialog, RequiresLottieAnimationDialog {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var baseInjected = false

    private lateinit var progressDialogFragment: ProgressDialog
    private var isProgressDialogShowing = false
    private lateinit var lottieAnimationDialogFragment: DialogFragment
    private lateinit var dialogErrorViewBinding: LayoutAlertDialogHandleExceptionsBinding
    override lateinit var exceptionDialog: AlertDialog

    init {
        // Injection runs once the context is available, that is in onCreate before any field is read.
        addOnContextAvailableListener { inject() }
    }

    /**
     * The user of the active session. Throws when there is no active session.
     */
    open val activeUser: User
        get() = ActiveSessionHolder.getNonNullActiveSession(this).user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareProgressDialog()
        prepareExceptionDialog()
        prepareLottieAnimationDialog()
        if (!AppConfiguration.hasCheckedForAppUpdate) {
            checkForAppUpdate()
        }
    }

    /**
     * Subclasses with injected fields override this through their Hilt_ base.
     */
    open fun inject() {
        if (!baseInjected) {
            baseInjected = true
            (generatedComponent() as BaseActivity_GeneratedInjector).injectBaseActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Sends the user to the store listing when a newer build is published there.
     */
    fun checkForAppUpdate() {
        AppUpdateManagerFactory.create(this).appUpdateInfo
            .addOnSuccessListener { DispatchLambda(this, 5).invoke(it) }
    }

    fun setToolbarTitle(title: CharSequence?) {
        // The title reaches the action bar, or the toolbar set as the action bar.
        setTitle(title)
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        setToolbarTitle(getString(titleRes))
    }

    fun setToolbarSubtitle(subtitle: CharSequence?) {
        supportActionBar?.subtitle = subtitle
    }

    /**
     * Shows the up arrow on the action bar; pressing it goes back.
     */
    fun setShowBackNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun isGuestSession(): Boolean {
        // A guest account carries neither a mobile number nor an email address.
        val user = ActiveSessionHolder.getActiveSession(this)?.user ?: return true
        return user.primaryMobile.isNullOrEmpty() && user.primaryEmail.isNullOrEmpty()
    }

    /**
     * True when the active user is not of [category]; the screen then closes. A missing session
     * counts as not matching; a user without a category is let through, as MyValueActivity does.
     */
    fun userNotIs(category: UserCategory): Boolean {
        val session = ActiveSessionHolder.getActiveSession(this)
        val notMatching = session == null ||
            (session.user.category != null && session.user.category != category.categoryNumericCode)
        if (notMatching) {
            Log.w(TAG, "userNotIs: active user is not ${category.categoryStringCode}")
            finish()
        }
        return notMatching
    }

    fun showColorToast(title: String?, message: String, style: FancyToast.Style) {
        FancyToast.createColorToast(this, title, message, style, Gravity.CENTER)
    }

    override fun prepareProgressDialog() {
        progressDialogFragment = ProgressDialog()
    }

    fun showProgressDialog() = showProgressDialog(false)

    /**
     * show() commits asynchronously, so the flag stops a second show before the first is added.
     */
    override fun showProgressDialog(isCancellable: Boolean) {
        if (!progressDialogFragment.isAdded && !isProgressDialogShowing && !supportFragmentManager.isStateSaved) {
            isProgressDialogShowing = true
            progressDialogFragment.isCancelable = isCancellable
            progressDialogFragment.show(supportFragmentManager, null)
        }
    }

    override fun dismissProgressDialog() {
        if (isProgressDialogShowing) {
            isProgressDialogShowing = false
            progressDialogFragment.dismissAllowingStateLoss()
        }
    }

    override fun getProgressDialog(): ProgressDialog = progressDialogFragment

    override val isSafeDismissProgressDialog: Boolean
        get() = progressDialogFragment.isAdded && isProgressDialogShowing

    fun showLoaderDialog() = showProgressDialog(false)

    fun hideLoaderDialog() = dismissProgressDialog()

    /**
     * The blocking progress: the same dialog as [showProgressDialog], so that a caller handed
     * [getProgressDialog] dismisses the one that shows. Its layout carries no message.
     */
    fun displayProgressBar(@Suppress("UNUSED_PARAMETER") message: String? = null) = showProgressDialog(false)

    fun hideProgressBar() = dismissProgressDialog()

    override fun prepareExceptionDialog() {
        dialogErrorViewBinding = LayoutAlertDialogHandleExceptionsBinding.inflate(layoutInflater)
        exceptionDialog = AlertDialog.Builder(this)
            .setView(dialogErrorViewBinding.root)
            .create()
        exceptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogErrorViewBinding.neutralButton.background = UIUtils.getRoundedBackground(
            0,
            UIUtils.dpToPx(this, 5f),
            Color.parseColor("#33000000"),
            UIUtils.dpToPx(this, 1f).roundToInt()
        )
        dialogErrorViewBinding.positiveButton.background = UIUtils.getRoundedBackground(
            Color.parseColor("#287DA8"),
            UIUtils.dpToPx(this, 5f)
        )
        dialogErrorViewBinding.neutralButton.setOnClickListener { dismissExceptionDialog() }
    }

    override val isSafeDismissExceptionDialog: Boolean
        get() = exceptionDialog.isShowing

    override fun showExceptionDialog() {
        if (!isSafeDismissExceptionDialog && !isFinishing) {
            exceptionDialog.show()
        }
    }

    override fun dismissExceptionDialog() {
        if (isSafeDismissExceptionDialog) {
            exceptionDialog.dismiss()
        }
    }

    /**
     * The positive button shows only when a listener is given; the neutral button and back-cancel
     * follow [isCancellable].
     */
    @JvmOverloads
    fun handleErrorAndShowDialog(
        errorCode: ErrorCode,
        isCancellable: Boolean = true,
        positiveButtonText: String = getString(R.string.error_dialog_positive_button_label_retry),
        dismissOnClick: Boolean = true,
        onPositiveButtonClickListener: View.OnClickListener? = null
    ) {
        dialogErrorViewBinding.imageViewErrorIllustration.setImageResource(errorCode.errorDrawableRes)
        dialogErrorViewBinding.errorTitle.setText(
            HtmlCompat.fromHtml(getString(errorCode.errorTitleResource), HtmlCompat.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE
        )
        dialogErrorViewBinding.errorDescription.text =
            getString(errorCode.errorSummaryResource) + " (Code: ${errorCode.code})"
        dialogErrorViewBinding.neutralButton.visibility = if (isCancellable) View.VISIBLE else View.GONE
        exceptionDialog.setCancelable(isCancellable)
        if (onPositiveButtonClickListener != null) {
            dialogErrorViewBinding.positiveButton.visibility = View.VISIBLE
            dialogErrorViewBinding.positiveButton.text = positiveButtonText
        } else {
            dialogErrorViewBinding.positiveButton.visibility = View.GONE
        }
        dialogErrorViewBinding.positiveButton.setOnClickListener(
            DelegatingClickListener(onPositiveButtonClickListener, dismissOnClick, this, 0)
        )
        showExceptionDialog()
    }

    /**
     * Logs [message] and tells the user that something went wrong.
     */
    fun defaultErrorHandler(message: String) {
        Log.e(TAG, "defaultErrorHandler: $message")
        handleErrorAndShowDialog(ErrorCode.SOMETHING_WENT_WRONG)
    }

    /**
     * An observer of a request state: the progress dialog while loading (only with
     * [useIndefiniteProgress]), the error dialog on failure, and [successHandler] on success.
     */
    fun observer(useIndefiniteProgress: Boolean = false, successHandler: () -> Unit = {}): Observer<TaskResult<*>?> =
        Observer { result ->
            if (result !is TaskResult.Loading || useIndefiniteProgress) takeRequestStateSnapshot(result)
            if (result is TaskResult.Success) successHandler()
        }

    /** Runs [task] on a thread of its own. */
    fun queueTaskForExecutionParallelly(task: () -> Unit) = Thread(task).start()

    /** Runs [task] on the main thread. */
    fun runTaskOnUiThread(task: () -> Unit) = runOnUiThread(task)

    /**
     * Mirrors a request's state: progress while loading, the error dialog on failure.
     */
    fun takeRequestStateSnapshot(taskResult: TaskResult<*>?) {
        when (taskResult) {
            is TaskResult.Loading -> showProgressDialog(false)
            is TaskResult.Error -> {
                dismissProgressDialog()
                handleErrorAndShowDialog(taskResult.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            }
            is TaskResult.Success -> dismissProgressDialog()
            null -> Unit
        }
    }

    override fun prepareLottieAnimationDialog() {
        lottieAnimationDialogFragment =
            LottieAnimationDialog.newInstance("https://cdn.media.example/design/animation/success.json")
        lottieAnimationDialogFragment.isCancelable = false
    }

    /**
     * Plays the animation for [seconds], then closes it and runs [onFinishCallback].
     */
    override fun showLottieAnimationDialog(lottieUrl: String, seconds: Int, onFinishCallback: Function<Unit, Unit>?) {
        lottieAnimationDialogFragment = LottieAnimationDialog.newInstance(lottieUrl)
        lottieAnimationDialogFragment.isCancelable = false
        lottieAnimationDialogFragment.show(supportFragmentManager, null)
        object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dismissLottieAnimationDialog()
                onFinishCallback?.apply(Unit)
            }
        }.start()
    }

    override fun dismissLottieAnimationDialog() {
        if (isSafeDismissLottieAnimation) {
            lottieAnimationDialogFragment.dismissAllowingStateLoss()
        }
    }

    override fun getLottieAnimationDialog(): DialogFragment = lottieAnimationDialogFragment

    override val isSafeDismissLottieAnimation: Boolean
        get() = lottieAnimationDialogFragment.isAdded

    override fun onDestroy() {
        dismissExceptionDialog()
        hideProgressBar()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "BaseActivity"
    }
}
