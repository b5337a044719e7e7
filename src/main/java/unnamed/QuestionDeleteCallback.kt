/*
 * Removes the row at the index captured when the delete was asked for, but only once the server
 * confirms the deletion.
 */
package unnamed

import androidx.core.util.Consumer
import `in`.co.caltazo.caltazo.askme.ui.AskMeSelfQuestionsFragment

/**
 * AskMeAPI.deleteAQuestion on the my-questions tab: drops the deleted question's row.
 */
class QuestionDeleteCallback(val fragment: AskMeSelfQuestionsFragment, val index: Int) : Consumer<Boolean> {
    override fun accept(deleted: Boolean) {
        // The range check keeps an index that is no longer in the list from throwing after the
        // list has shrunk.
        if (!deleted || !fragment.isAdded || index !in fragment.questionList.indices) return
        fragment.questionList.removeAt(index)
        fragment.questionsAdapter.notifyItemRemoved(index)
    }
}
