/*
 * CampaignPostsObserver is one observer class whose constructor argument `type` picks the
 * behaviour for each value it receives. With type 0 it unwraps a one-shot TaskResult and shows or
 * dismisses the fragment's progress dialog. With type 1 a non-null Campaign re-enables
 * swipe-to-refresh and starts loading posts. Any other type handles the results of loading posts:
 * it drives the refresh spinner, tells the adapter which rows were inserted, and logs errors. It
 * then decides whether the empty-state illustration is shown.
 */
package unnamed

import androidx.core.view.isVisible
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignPostsFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import kotlin.jvm.internal.Lambda

internal class CampaignPostsObserver(
    private val fragment: CampaignPostsFragment,
    private val type: Int
) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        // A null value, or a null from getContentIfNotHandled, skips the whole branch.
        if (type == 0) {
            (any as Once<TaskResult<*>>?)?.getContentIfNotHandled()?.let { taskResult ->
                when (taskResult) {
                    is TaskResult.Success -> {
                        fragment.dismissProgressDialog()
                    }
                    is TaskResult.Loading -> {
                        fragment.showProgressDialog(false)
                    }
                    is TaskResult.Error -> {
                        fragment.dismissProgressDialog()
                    }
                }
            }
        } else if (type == 1) {
            //campaign fetched
            (any as Campaign?)?.let {
                fragment.viewBinding.swipeRefreshLayout.isEnabled = true
                fragment.loadPosts(true)
            }
        } else {
            val res = any as TaskResult<*>?
            when (res) {
                is TaskResult.Success -> {
                    fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
                    // The data must be a Pair of Ints, read as start position and count, for
                    // example (20, 10) marks rows 20 to 29 as new; any other shape throws
                    // ClassCastException.
                    val range = res.data as Pair<*, *>
                    fragment.postAdapter.notifyItemRangeInserted(
                        range.first as Int,
                        range.second as Int
                    )
                }
                is TaskResult.Error -> {
                    fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
                    LogHelper.logConcat(
                        "loadCampaignPosts: [ERROR] errorCode=",
                        res.errorCode,
                        " & errorMessage=",
                        res.message,
                        fragment.screenClass
                    )
                }
                is TaskResult.Loading -> {
                    fragment.viewBinding.swipeRefreshLayout.isRefreshing = true
                }
                else -> {}
            }
            // A null result also counts as not Loading, so an empty post list then shows the
            // illustration too.
            if (res !is TaskResult.Loading && fragment.viewModel.listOfCampaignPosts.isEmpty())
                fragment.viewBinding.noContentIllustration.isVisible = true
            else fragment.viewBinding.noContentIllustration.isVisible = false
        }
    }

}
