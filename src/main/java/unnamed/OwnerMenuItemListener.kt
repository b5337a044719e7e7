/*
 * The chosen menu item is routed by id to the fragment, along with the question and its index so
 * the fragment can update that row.
 */
package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.askme.ui.AskMeSelfQuestionsFragment

/**
 * The author's menu on a question of the my-questions tab: 1 edits it, 2 deletes it.
 */
class OwnerMenuItemListener(
    val fragment: AskMeSelfQuestionsFragment,
    val index: Int,
    val question: AskMeQuestion
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> fragment.onQuestionEditClick(index, question)
            2 -> fragment.onQuestionDeleteClick(index, question)
        }
        // The method always returns true, so every click counts as handled, including ids other
        // than 1 and 2.
        return true
    }
}
