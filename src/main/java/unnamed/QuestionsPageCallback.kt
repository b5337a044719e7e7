/*
 * Takes one loaded page of the user's own questions and merges it into the fragment's shared
 * paging state. It clears the loading flag, stores the total page count, appends the questions and
 * redraws the list.
 */
package unnamed

import android.view.View
import androidx.core.util.Consumer
import `in`.co.caltazo.caltazo.askme.ui.AskMeSelfQuestionsFragment
import `in`.co.caltazo.caltazo.core.data.api.volley.AskMeAPI

/**
 * AskMeAPI.loadQuestionByAuthor on the my-questions tab: appends the page, records the page count
 * and whether it was the last page, and shows the empty illustration when nothing was found.
 */
class QuestionsPageCallback(val fragment: AskMeSelfQuestionsFragment, val kind: Int) : Consumer<AskMeAPI.QuestionsPage> {
    override fun accept(page: AskMeAPI.QuestionsPage) {
        // A page that arrives after the fragment has been detached is dropped before any view is
        // touched, so loadingInProgress keeps its old value.
        if (!fragment.isAdded) return
        fragment.loadingInProgress = false
        fragment.totalPages = page.totalPages
        // The page number set by the fragment is compared with the new total. With currentPage 3
        // and totalPages 3 the flag is set, and this callback never clears it again.
        if (fragment.currentPage >= fragment.totalPages) fragment.lastPageReached = true
        fragment.swipeRefreshLayout.isRefreshing = false
        fragment.questionList.addAll(page.questions)
        fragment.questionsAdapter.notifyDataSetChanged()
        // Visibility follows the whole accumulated list, not this page alone, so an empty later
        // page keeps the illustration hidden.
        fragment.noContentIllustration.visibility = if (fragment.questionList.isEmpty()) View.VISIBLE else View.GONE
    }
}
