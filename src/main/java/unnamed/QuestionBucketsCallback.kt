/*
 * Replaces the landing fragment's topic list with the loaded buckets sorted by priority, then
 * redraws the whole category list.
 */
package unnamed

import androidx.core.util.Consumer
import `in`.co.caltazo.caltazo.askme.models.QuestionBucketModel
import `in`.co.caltazo.caltazo.askme.ui.AskMeLandingFragment

/**
 * AskMeAPI.loadQuestionBuckets on the Ask-Me home: shows the topics in their priority order.
 */
class QuestionBucketsCallback(val fragment: AskMeLandingFragment) : Consumer<List<QuestionBucketModel>> {
    override fun accept(buckets: List<QuestionBucketModel>) {
        // Dropped if the fragment has detached.
        if (!fragment.isAdded) return
        fragment.listOfBuckets.clear()
        // Ascending, so a lower bucketPriority shows first. sortedBy is stable, so equal
        // priorities keep the order they arrived in.
        fragment.listOfBuckets.addAll(buckets.sortedBy { it.bucketPriority })
        fragment.questionCategoryAdapter.notifyDataSetChanged()
    }
}
