/*
 * Records an analytics event for the chosen entry of a question's popup menu: id 1 logs a report
 * and id 2 logs a share tap; nothing else happens here.
 */
package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.askme.ui.AskMeSelfQuestionsFragment
import `in`.co.caltazo.caltazo.core.app.Analytics

/**
 * The menu on someone else's question: 1 reports it, 2 shares it.
 */
class ReportMenuItemListener(
    val fragment: AskMeSelfQuestionsFragment,
    val index: Int,
    val question: AskMeQuestion
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> Analytics.askMeReport()
            2 -> Analytics.askMeShareTapped()
        }
        // True is returned for every id, including ids not matched above, so every click is
        // consumed.
        return true
    }
}
