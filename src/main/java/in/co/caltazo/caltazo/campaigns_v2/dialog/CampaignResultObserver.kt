/*
 * Serves two modes chosen by constructor: the list constructor leaves activity null and sets every
 * view and callback, and the activity constructor sets only activity and kind. onChanged picks the
 * branch by activity alone, and each branch dereferences its own mode's fields with !!, so they
 * must all be present. In list mode a Success updates the pagination client, runs the caller's
 * callbacks and redraws the adapter, while Loading only marks the client busy.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * Observer of one page of campaign participants: shows the rows or the empty state and moves the
 * pagination cursor past the page. Built for an activity instead, it mirrors a request's state
 * there: progress while loading, the error dialog on failure, and for kind 2 the screen closes
 * once the request succeeds.
 */
class CampaignResultObserver private constructor(
    private val activity: BaseActivity?,
    private val kind: Int,
    private val shimmerView: View?,
    private val recyclerView: RecyclerView?,
    private val emptyStateView: View?,
    private val animationNoContent: LottieAnimationView?,
    private val textViewNoContent: TextView?,
    private val pagination: CursorBasedPaginationClient<Double>?,
    private val itemList: MutableList<ListItem>?,
    private val recyclerViewAdapter: RecyclerView.Adapter<*>?,
    private val isEmptyStateLayoutV2: Boolean,
    private val isEmptyCheck: ((List<CampaignParticipationWithUser>) -> Boolean)?,
    private val onSuccessfulApiCall: ((List<CampaignParticipationWithUser>) -> Unit)?,
    private val onEmptyCallback: ((Boolean) -> Unit)?,
    private val onError: ((Boolean, String?, String?) -> Unit)?,
) : Observer<Any?> {

    /**
     * List mode: passes activity null and kind 0, so onChanged always takes the page branch.
     */
    constructor(
        shimmerView: View,
        recyclerView: RecyclerView,
        emptyStateView: View,
        animationNoContent: LottieAnimationView,
        textViewNoContent: TextView,
        pagination: CursorBasedPaginationClient<Double>,
        itemList: MutableList<ListItem>,
        recyclerViewAdapter: RecyclerView.Adapter<*>,
        isEmptyStateLayoutV2: Boolean,
        isEmptyCheck: (List<CampaignParticipationWithUser>) -> Boolean,
        onSuccessfulApiCall: (List<CampaignParticipationWithUser>) -> Unit,
        onEmptyCallback: (Boolean) -> Unit,
        onError: (Boolean, String?, String?) -> Unit,
    ) : this(null, 0, shimmerView, recyclerView, emptyStateView, animationNoContent, textViewNoContent, pagination,
        itemList, recyclerViewAdapter, isEmptyStateLayoutV2, isEmptyCheck, onSuccessfulApiCall, onEmptyCallback, onError)

    constructor(activity: BaseActivity, kind: Int) :
        this(activity, kind, null, null, null, null, null, null, null, null, false, null, null, null, null)

    override fun onChanged(value: Any?) {
        if (activity != null) {
            // A Once is unwrapped with getContentIfNotHandled and a null result is ignored below;
            // any other value must be a TaskResult or the cast throws.
            onRequestState((if (value is Once<*>) value.getContentIfNotHandled() else value) as TaskResult<*>?)
        } else {
            // This branch does not unwrap Once, so a Once value here fails the cast.
            onPage(value as TaskResult<*>?)
        }
    }

    private fun onRequestState(result: TaskResult<*>?) {
        when (result) {
            is TaskResult.Loading -> activity!!.showProgressDialog(false)
            is TaskResult.Error -> {
                activity!!.dismissProgressDialog()
                // An error without a code is shown as SOMETHING_WENT_WRONG.
                activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            }
            is TaskResult.Success -> {
                activity!!.dismissProgressDialog()
                // Any kind other than 2 only dismisses the dialog.
                if (kind == 2) activity.finish()
            }
            null -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onPage(result: TaskResult<*>?) {
        val pagination = pagination!!
        when (result) {
            null -> return
            is TaskResult.Loading -> {
                pagination.isLoading = true
                return
            }
            is TaskResult.Error -> {
                pagination.isLoading = false
                shimmerView!!.visibility = View.GONE
                // On error the list is shown again so rows already loaded stay visible; the empty
                // state view is not touched.
                recyclerView!!.visibility = View.VISIBLE
                onError!!(true, result.message, result.errorCode?.name)
                return
            }
            is TaskResult.Success -> Unit
        }
        pagination.isLoading = false
        shimmerView!!.visibility = View.GONE
        // Null data is treated as an empty page, so it still reaches onSuccessfulApiCall and can
        // end the pagination.
        val page = (result.data as List<CampaignParticipationWithUser>?).orEmpty()
        onSuccessfulApiCall!!(page)
        // Example: with limit 20, a page of 7 rows marks the last page, while a full page of 20
        // leaves more to fetch even if the next one is empty.
        if (page.size < pagination.limit) pagination.isLastPage = true
        if (page.isNotEmpty()) {
            // The cursor moves to the last row's userPoints and id; an empty page keeps the
            // previous cursor.
            pagination.currentCursorPosition = page.last().userPoints
            pagination.lastObjectId = page.last()._id
        }
        // Empty only when the first page brought no rows.
        val isEmpty = pagination.isFirstPage() && isEmptyCheck!!(page)
        if (isEmpty && isEmptyStateLayoutV2) {
            textViewNoContent!!.text = textViewNoContent.context.getString(`in`.co.caltazo.caltazo.R.string.campaign_leaderboard_empty)
        }
        emptyStateView!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
        onEmptyCallback!!(isEmpty)
        // Runs after onSuccessfulApiCall and onEmptyCallback, so changes they made to the
        // adapter's data are drawn.
        recyclerViewAdapter!!.notifyDataSetChanged()
    }
}
