/*
 * Collects a question's text and topic in a full-screen dialog, saves it through
 * AskMe.saveQuestion and hands the stored question to onComplete. The mode and the question live
 * in the arguments and are read again on every access, while onComplete lives only in its field.
 * The secondary constructor replaces onComplete, but a dialog rebuilt through the no-argument
 * constructor falls back to the default routing lambda. The submit item is disabled from the
 * moment of sending until a failure, and a success closes the dialog.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.AskMe
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestionBucket
import `in`.co.caltazo.caltazo.core.data.models.Result
import `in`.co.caltazo.caltazo.util.UIUtils

/**
 * Full-screen dialog to ask a question (CREATE, no question given) or to edit the text and topic
 * of one (EDIT, changed in place). onComplete gets the question once the server has stored it.
 * The question and mode are kept in the arguments, so a dialog recreated after a rotation or a
 * process restore still has them; it hands its result to the screen that shows it.
 */
class CreateAndEditQuestionDialog() : DialogFragment() {

    /**
     * Null in CREATE mode, or when the arguments hold no question.
     */
    private val existingQuestion: AskMeQuestion? get() = arguments?.getParcelable("question")
    /**
     * requireArguments throws when the dialog has no arguments, so the no-argument constructor
     * works only where the framework restores the arguments it saved.
     */
    private val mode: MODE get() = requireArguments().getSerializable("mode") as MODE
    /**
     * The default looks for the host in the parent fragment first, then the activity. In the two
     * list fragments the question is matched by id; an id not in the list gives index -1, which
     * takeIf drops, so nothing changes. Any other host opens the details screen, with an empty id
     * when the question has none.
     */
    private var onComplete: (AskMeQuestion) -> Unit = { question ->
        when (val host = parentFragment ?: activity) {
            is AskMeQuestionDetailsActivity -> { host.question = question; host.bindQuestion(question) }
            is AskMeSelfQuestionsFragment -> host.questionList.indexOfFirst { it.id == question.id }.takeIf { it >= 0 }
                ?.let { host.questionList[it] = question; host.questionsAdapter.notifyItemChanged(it) }
            is AskMeAllQuestionsFragment -> host.questionList.indexOfFirst { it.id == question.id }.takeIf { it >= 0 }
                ?.let { host.questionList[it] = question; host.questionsAdapter.notifyItemChanged(it) }
            else -> startActivity(AskMeQuestionDetailsActivity.getStartIntent(requireContext(), question.id.orEmpty()))
        }
    }

    /**
     * Puts the question and mode into the arguments so they survive recreation; the onComplete
     * given here does not.
     */
    constructor(existingQuestion: AskMeQuestion?, mode: MODE, onComplete: (AskMeQuestion) -> Unit) : this() {
        arguments = bundleOf("question" to existingQuestion, "mode" to mode)
        this.onComplete = onComplete
    }

    enum class MODE {
        CREATE, EDIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is showing, so the full-screen size is set in
        // onStart rather than earlier.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_fragment_create_or_edit_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        val questionInput = view.findViewById<TextInputEditText>(R.id.question)
        val bucketSelector = view.findViewById<QuestionBucketSelector>(R.id.questionBucketSelector)

        toolbar.title = getString(if (mode == MODE.EDIT) R.string.askme_menu_item_title_edit_question else R.string.askme_feature_discovery_item_create_question_title)
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.inflateMenu(R.menu.menu_material_dialog)
        toolbar.menu.getItem(0).title =
            getString(if (mode == MODE.EDIT) R.string.create_or_edit_answer_dialog_menu_item_title_edit else R.string.create_or_edit_answer_dialog_menu_item_title_submit)
        // Only EDIT prefills the text; CREATE starts empty even when a question was passed.
        if (mode == MODE.EDIT) questionInput.setText(existingQuestion?.question)

        toolbar.setOnMenuItemClickListener {
            // Blank or whitespace-only text shows the error and returns true, so the click counts
            // as handled and nothing is sent.
            if (questionInput.text.isNullOrBlank()) {
                questionInput.error = getString(R.string.askme_question_cannot_be_empty)
                return@setOnMenuItemClickListener true
            }
            // an unchosen topic keeps the question's own, or files a new one under "other"
            val bucket = bucketSelector.selectedQuestionBucket?.bucketCode
                ?: existingQuestion?.questionBucket ?: AskMeQuestionBucket.OTHERS.bucketCode
            // A CREATE question carries no id, so the stored one gets its id from the server; hash
            // and user tags are copied from the existing question, or left null.
            val question = AskMeQuestion(
                id = if (mode == MODE.EDIT) existingQuestion?.id else null,
                question = questionInput.text.toString().trim(),
                questionBucket = bucket,
                hashTags = existingQuestion?.hashTags,
                userTags = existingQuestion?.userTags
            )
            // Disabled so repeated taps cannot send the same question twice while the request
            // runs.
            toolbar.menu.getItem(0).isEnabled = false
            AskMe.saveQuestion(requireContext(), question).observe(this) { result ->
                when (result) {
                    is Result.Success -> {
                        // A success without data falls back to the question that was sent.
                        val saved = result.data ?: question
                        // In EDIT mode the existing object is changed in place, so any list
                        // holding it sees the new text and topic. In CREATE mode, or when there is
                        // no existing question, the saved one is passed on.
                        val target = existingQuestion?.takeIf { mode == MODE.EDIT }?.apply {
                            this.question = saved.question
                            questionBucket = saved.questionBucket
                        } ?: saved
                        UIUtils.showSnackBar(requireActivity(), UIUtils.SnackBarType.SUCCESS, getString(R.string.askme_question_saved))
                        onComplete(target)
                        dismiss()
                    }
                    is Result.InProgress -> {
                    }
                    is Result.Failure -> {
                        UIUtils.showSnackBar(requireActivity(), UIUtils.SnackBarType.ERROR, getString(R.string.askme_question_not_saved))
                        // Re-enabled so the user can retry; the dialog stays open with the typed
                        // text.
                        toolbar.menu.getItem(0).isEnabled = true
                    }
                }
            }
            // True marks the menu click handled, whatever the outcome of the save.
            true
        }
    }
}
