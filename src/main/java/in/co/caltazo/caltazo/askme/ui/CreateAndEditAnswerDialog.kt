/*
 * Shows a full-screen dialog where the signed-in user writes a new answer to a question or edits
 * one of their own, and sends it through AskMe. onCreate reads the active user from the activity's
 * SessionViewModel, and every later step depends on that value. onViewCreated then wires the
 * toolbar, fills the author header and, in EDIT mode, pre-fills the text. The submit item checks
 * the input, then observes either submitAnswer or updateAnswer. On success the answer goes to
 * onCompleteListener, and on success or failure the dialog shows a snackbar and dismisses itself.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp

import de.hdodenhof.circleimageview.CircleImageView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.AskMe
import `in`.co.caltazo.caltazo.askme.models.AskMeAnswer
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.Result
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.TextUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

/**
 * existingAnswer must be non-null when mode is EDIT, because the edit path dereferences it with
 * !!; CREATE ignores it. questionString is only displayed, while questionId is stored on newly
 * created answers.
 */
class CreateAndEditAnswerDialog(
    private val questionId: String,
    private val questionString: String,
    private val existingAnswer: AskMeAnswer?,
    private val mode: MODE,
    private val onCompleteListener: OnCompleteListener<AskMeAnswer>
) : DialogFragment(), ScreenAnalytics {


    private lateinit var toolbar: MaterialToolbar
    private lateinit var authorProfilePic: CircleImageView
    private lateinit var authorName: TextView
    private lateinit var authorSport: TextView
    private lateinit var authorLevel: TextView
    private lateinit var questionText: TextView
    private lateinit var answerEditText: TextInputEditText
    private lateinit var dotSeparator: View
    /**
     * Assigned in onCreate, so any code that reads it must run after onCreate.
     */
    private lateinit var activeUser : User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, which is why it
        // is in onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Needs the activity-scoped session LiveData to already hold a value; if it is empty, the
        // !! throws and the dialog cannot be created.
        activeUser = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java).activeSession.value!!.user
    }


    override fun onDestroy() {
        // Runs before super.onDestroy while the fragment is still attached, so requireContext does
        // not throw; it closes the keyboard opened in onViewCreated.
        UIUtils.hideSoftKeyBoard(requireContext())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this dialog from the background logs another
        // screen view.
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only after the dialog is created, so the full-screen size and
        // slide animation are set here rather than in onCreate.
        if (dialog != null && dialog!!.window != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        authorProfilePic = view.findViewById(R.id.authorProfilePic)
        authorName = view.findViewById(R.id.authorName)
        authorSport = view.findViewById(R.id.author_sport)
        authorLevel = view.findViewById(R.id.author_level)
        dotSeparator = view.findViewById(R.id.dot_separator)
        // Gives the separator dot a rounded background, using a 1.5dp value passed through dpToPx
        // as the rounding size.
        dotSeparator.background = UIUtils.getRoundedBackground(Color.parseColor("#8C000000"), UIUtils.dpToPx(requireContext(), 1.5f))
        questionText = view.findViewById(R.id.textView_question)
        val answerTextInputLayout: TextInputLayout = view.findViewById(R.id.answerLayout)
        answerEditText = view.findViewById(R.id.answer)

        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The menu must be inflated before getItem(0) is read below, and that index assumes the
        // submit item comes first in the menu.
        toolbar.inflateMenu(R.menu.menu_material_dialog)

        // The same submit item is relabelled for each mode; only the wording changes, not the item
        // id that the click handler matches.
        toolbar.menu.getItem(0).title =
            getString(if (MODE.EDIT == mode) R.string.create_or_edit_answer_dialog_menu_item_title_edit else R.string.create_or_edit_answer_dialog_menu_item_title_submit)
        toolbar.title =
            getString(if (MODE.EDIT == mode) R.string.create_or_edit_answer_dialog_toolbar_title_edit_answer else R.string.create_or_edit_answer_dialog_toolbar_title_new_answer)

        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.ac_submit -> {
                    // Empty or whitespace-only text shows an error on the field and consumes the
                    // click, so no request is sent.
                    if (answerEditText.text.isNullOrBlank()) {
                        answerEditText.error = getString(R.string.answer_cannot_be_empty)
                        return@setOnMenuItemClickListener true
                    }
                    var answer: AskMeAnswer
                    when (mode) {
                        MODE.CREATE -> {
                            // The id starts empty and is filled from the server's reply on
                            // success, so the listener receives an answer that carries its new id.
                            answer = AskMeAnswer(
                                id = "",
                                questionId = questionId,
                                user = activeUser,
                                answer = answerEditText.text.toString()
                            )
                            // The dialog stays up, observing, until the result arrives.
                            AskMe.submitAnswer(answer).observe(this) { result ->
                                when (result) {
                                    is Result.Success -> {
                                        UIUtils.showSoftKeyBoard(requireContext())
                                        answer.apply {
                                            // The success payload is taken to be the new answer's
                                            // id; a null payload makes the !! throw inside the
                                            // observer.
                                            id = result.data!!
                                        }
                                        // The listener is called before dismiss, while the
                                        // fragment is still attached.
                                        onCompleteListener.onComplete(answer)
                                        UIUtils.showSnackBar(requireActivity(), UIUtils.SnackBarType.SUCCESS, getString(R.string.answer_submitted_successful))
                                        dismiss()
                                    }
                                    is Result.InProgress -> {

                                    }
                                    is Result.Failure -> {
                                        // On failure the dialog closes without calling the
                                        // listener, and the typed text is not kept.
                                        UIUtils.showSnackBar(requireActivity(), UIUtils.SnackBarType.ERROR, getString(R.string.answer_submitted_failed))
                                        dismiss()
                                    }
                                }
                            }
                        }
                        MODE.EDIT -> {
                            // The caller's own instance is changed here, before the update is
                            // sent, so it already holds the new text and timestamp whatever the
                            // result is.
                            answer = existingAnswer!!
                            answer.answer = answerEditText.text.toString()
                            // lastModified is set from the device clock at the moment of
                            // submission.
                            answer.lastModified = Timestamp.now()
                            AskMe.updateAnswer(answer).observe(this) { result ->
                                when (result) {
                                    is Result.Success -> {
                                        UIUtils.showSnackBar(
                                            requireActivity(),
                                            UIUtils.SnackBarType.SUCCESS,
                                            getString(R.string.answer_edited_successful)
                                        )
                                        onCompleteListener.onComplete(answer)
                                        dismiss()
                                    }
                                    is Result.InProgress -> {

                                    }
                                    is Result.Failure -> {
                                        UIUtils.showSnackBar(
                                            requireActivity(),
                                            UIUtils.SnackBarType.ERROR,
                                            getString(R.string.answer_edited_failed)
                                        )
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                    // Returning true marks the submit click as handled, whether the input was sent
                    // or failed validation.
                    true
                }
                else -> {
                    // Any other menu item is handed to the fragment's onOptionsItemSelected, and
                    // its Boolean result becomes this listener's result.
                    super.onOptionsItemSelected(it)
                }
            }
        }

        // Glide ties the load to this fragment's lifecycle and shows the category's default
        // picture until the image arrives.
        Glide.with(this).load(
            activeUser.profilePic
        ).placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(activeUser.category)).into(
            authorProfilePic
        )
        authorName.text = activeUser.name
        questionText.text = questionString
        // Only EDIT pre-fills the field; CREATE starts with empty text.
        if (MODE.EDIT == mode) {
            existingAnswer?.let {
                answerEditText.setText(it.answer)
            }
        }
        // The category label is the default sport line; a null category leaves the layout's text
        // as it is and falls into the else branch below.
        activeUser.category?.let { authorSport.setText(UserCategory.getDisplayString(it)) }
        when (activeUser.category) {
            // only this category shows primary sport and level
            826 -> {
                if (!activeUser.primarySport.isNullOrEmpty()) {
                    // Underscores become spaces before title-casing, e.g. "table_tennis" is turned
                    // into "table tennis" first.
                    authorSport.text = TextUtils.toTitleCase(activeUser.primarySport?.replace("_", " "))
                }
                // The level and the dot are hidden or shown together, so the separator never
                // appears without a level after it.
                if (activeUser.highestAthleteLevel.isNullOrEmpty()) {
                    authorLevel.visibility = View.GONE
                    dotSeparator.visibility = View.GONE
                } else {
                    authorLevel.text = TextUtils.toTitleCase(activeUser.highestAthleteLevel)
                    authorLevel.visibility = View.VISIBLE
                    dotSeparator.visibility = View.VISIBLE
                }

            }
            else -> {
                authorLevel.visibility = View.GONE
                dotSeparator.visibility = View.GONE
            }
        }

        // Focus is requested before the keyboard is shown, so typing goes straight into the answer
        // field.
        answerEditText.requestFocus()
        UIUtils.showSoftKeyBoard(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_fragment_create_or_edit_answer, container, false)
    }

    override fun getScreenClass(): String {
        return this::class.java.simpleName
    }

    override fun getScreenName(): String {
        // A fixed name, so it stays the same whichever mode the dialog is in.
        return "askme_create_edit_answer_screen"
    }

    /**
     * Selects both the toolbar wording and which AskMe call the submit item makes.
     */
    enum class MODE {
        CREATE, EDIT
    }

}
