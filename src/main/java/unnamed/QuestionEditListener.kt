/*
 * Only the stored index is used: that row is redrawn and the passed question is not read.
 */
package unnamed

import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.askme.ui.AskMeSelfQuestionsFragment

/**
 * CreateAndEditQuestionDialog in EDIT mode from the my-questions tab: the question was changed in
 * place, so its row is redrawn.
 */
class QuestionEditListener(val index: Int, val kind: Int, val fragment: AskMeSelfQuestionsFragment) : (AskMeQuestion) -> Unit {
    override fun invoke(question: AskMeQuestion) {
        // Skipped when the fragment has detached, since the adapter's views are then gone.
        if (fragment.isAdded) fragment.questionsAdapter.notifyItemChanged(index)
    }
}
