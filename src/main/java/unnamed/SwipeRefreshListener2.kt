/*
 * Passes the swipe gesture straight to the fragment's question loader.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.co.caltazo.caltazo.askme.ui.AskMeSelfQuestionsFragment

/**
 * Pull-to-refresh on the my-questions tab: loads from the first page again.
 */
class SwipeRefreshListener2(val fragment: AskMeSelfQuestionsFragment, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The true argument is what makes loadQuestions start again from the first page.
        fragment.loadQuestions(true)
    }
}
