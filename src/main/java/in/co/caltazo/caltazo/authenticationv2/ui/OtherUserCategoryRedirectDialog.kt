/*
 * A dialog that cannot be cancelled shows a user category, counts down fifteen seconds, then opens
 * the professional onboarding form link and closes itself. newInstance stores the category's
 * numeric code in the fragment arguments, and onCreate turns that code back into selectedCategory.
 * onCreateView inflates the binding, and onViewCreated fills it with the category name, image and
 * HTML labels before it starts the timer. If no app can open the link, the link is copied to the
 * clipboard and a toast says so. A screen view is logged every time the dialog resumes.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutOtherUserCategorySelectDialogBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.util.ClipboardUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.FaqClickListener
import unnamed.ScreenAnalyticsLogger

class OtherUserCategoryRedirectDialog : DialogFragment(), ScreenAnalytics {

    private val tag: String = "OtherUserCategoryRedirectDialog"

    /**
     * Set only by parseIncomingData and read in onViewCreated for the label, the image and the
     * image's category code.
     */
    lateinit var selectedCategory: UserCategory
    /**
     * Assigned in onCreateView, which runs before onViewCreated; the !! uses there and in onTick
     * rely on that order.
     */
    var viewBinding: LayoutOtherUserCategorySelectDialogBinding? = null

    /**
     * A new timer is built and started on each onViewCreated call.
     */
    lateinit var timer: CountDownTimer


    companion object {
        const val EXTRA_CATEGORY_SELECTED = "x-category-selected"

        /**
         * Only the numeric code goes into the Bundle; parseIncomingData maps it back to a
         * UserCategory.
         */
        fun newInstance(category: UserCategory): OtherUserCategoryRedirectDialog {

            val args = Bundle()

            args.putInt(OtherUserCategoryRedirectDialog.EXTRA_CATEGORY_SELECTED, category.categoryNumericCode)

            val fragment = OtherUserCategoryRedirectDialog()
            fragment.arguments = args

            return fragment
        }
    }

    @Throws(InsufficientDataException::class)
    fun parseIncomingData(args: Bundle) {
        // getInt returns 0 when the key is absent, so a missing argument reaches fromNumericCode
        // as code 0 instead of failing here.
        val categoryCode = args.getInt(EXTRA_CATEGORY_SELECTED)

        selectedCategory = UserCategory.fromNumericCode(categoryCode)
            ?: throw InsufficientDataException("error parsing category")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments were set; that error is caught here along with
        // a failed parse.
        try {
            val args = requireArguments()
            parseIncomingData(args)
        } catch (exception: Exception) {
            Log.e(tag, "onCreate: error parsing fragment arguments", exception)
            // Allowing state loss lets the dismissal go ahead even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is made non-cancellable here and again in onStart.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding =
            LayoutOtherUserCategorySelectDialogBinding.inflate(
                inflater,
                container,
                false
            )

        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs another screen view.
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()

        val dialog = requireDialog()

        dialog.setCancelable(false);

        // Without a window there is nothing to size or animate, so both steps are skipped.
        if (dialog.window == null) return

        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,  //for full width
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) //for dynamic height




        dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This refers to the fragment, not the Dialog, so isAdded, requireContext and the dismiss
        // call in the timer callbacks all go through the fragment.
        val dialog = this@OtherUserCategoryRedirectDialog
        val layoutBinding = viewBinding!!

        // Of the eight radius values, the middle four are 8dp and the two outer pairs are zero;
        // dpToPx converts them so the corners scale with screen density.
        layoutBinding.layoutSelectedCategory.background =
            UIUtils.getRoundedBackground(
                Color.WHITE,
                floatArrayOf(
                    0F,
                    0F,
                    UIUtils.dpToPx(requireContext(), 8F),
                    UIUtils.dpToPx(requireContext(), 8F),
                    UIUtils.dpToPx(requireContext(), 8F),
                    UIUtils.dpToPx(requireContext(), 8F),
                    0F,
                    0F
                )
            )

        layoutBinding.textSelectedCategory.setText(selectedCategory.categoryNameResource)
        layoutBinding.imageViewUserCategory.setImageResource(
            ProfilePicUtils.getDetailedProfilePicForCategory(
                selectedCategory.categoryNumericCode
            )
        )

        // The string resource holds HTML markup, which is rendered as spans and stored as a
        // spannable buffer.
        layoutBinding.labelUserCategoryLabelYourFirstIsDone.setText(
            HtmlCompat.fromHtml(
                getString(R.string.string_label_your_first_is_done),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ), TextView.BufferType.SPANNABLE
        )

        layoutBinding.labelContinueAsAthlete.setOnClickListener(FaqClickListener(this, 1));


        // Runs for 15,000 ms in total and calls onTick about once every 1,000 ms.
        timer =
            object : CountDownTimer(15 * 1000, 1000) {
                override fun onFinish() {
                    try {

                        val intent = Intent(Intent.ACTION_VIEW)
                        // A generic ACTION_VIEW lets whichever app handles this URI open the form.
                        intent.data = Uri.parse(AppConfiguration.professionalOnBoardingFormLink)
                        startActivity(intent)

                    } catch (exception: java.lang.Exception) {
                        // If the fragment is detached, requireContext would throw, so the fallback
                        // is skipped.
                        if (!dialog.isAdded) return

                        Log.e(
                            tag,
                            "showCategoryRegistrationRestrictionDialog: no activity found to handle intent",
                            exception
                        )

                        // Fallback for when startActivity fails: the user can still paste the link
                        // by hand.
                        ClipboardUtils.copyText(
                            dialog.requireContext(),
                            "CaltaZo Registration Link",
                            AppConfiguration.professionalOnBoardingFormLink
                        )

                        Toast.makeText(
                            dialog.requireContext(),
                            "Registration form link copied",
                            Toast.LENGTH_SHORT
                        ).show()

                    }


                    // Reached after a successful launch or after the fallback; the dismiss call
                    // needs the fragment to still be attached.
                    if (!dialog.isAdded) return

                    dialog.dismissAllowingStateLoss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (!dialog.isAdded) return

                    // Integer division drops the remainder, so 9,800 ms left is shown as 9.
                    dialog.viewBinding!!.textRedirectingTimer.setText(
                        HtmlCompat.fromHtml(
                            String.format(
                                getString(R.string.string_other_user_category_text_format_redirecting_timer),
                                millisUntilFinished / 1000
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        ), TextView.BufferType.SPANNABLE
                    )
                }
            }


        timer.start()
    }

    override fun getScreenClass(): String {
        return "OtherUserCategoryRedirectDialog"
    }

    override fun getScreenName(): String {
        return "professional_registration_redirect_screen";
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

}
