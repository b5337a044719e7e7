/*
 * Routes one-argument callbacks to screen-specific handlers. The integer kind picks which branch
 * runs, and the target supplies the object that branch acts on. The public invoke casts its
 * argument according to kind: TaskResult kinds go to onTaskResult, kinds 0, 1 and 4 go to the
 * Throwable overload, and the rest update a screen, resume a continuation or compute a value
 * directly. onTaskResult turns Loading, Error and Success states into loading indicators,
 * pagination flags and adapter insert notifications on the target's lists. Every branch casts
 * target to a concrete type, so a kind paired with the wrong target throws ClassCastException when
 * the callback runs.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.common.util.concurrent.ListenableFuture
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment
import `in`.co.caltazo.caltazo.challenges.dialog.CampaignLeaderBoardDialog
import `in`.co.caltazo.caltazo.challenges.fragment.ParticipatedCampaignsFragment
import `in`.co.caltazo.caltazo.challenges.fragment.PastCampaignsFragment
import `in`.co.caltazo.caltazo.challenges.participation.ChooseVideoFragment
import `in`.co.caltazo.caltazo.core.app.Firelytics
import `in`.co.caltazo.caltazo.core.data.models.Address
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.databinding.FragmentAuthSetupCaltazoAccountBinding
import `in`.co.caltazo.caltazo.databinding.FragmentParticipatedCampaignsBinding
import `in`.co.caltazo.caltazo.databinding.FragmentPastCampaignsBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment
import `in`.co.caltazo.caltazo.friendship.FollowersFragment
import `in`.co.caltazo.caltazo.friendship.FollowingFragment
import `in`.co.caltazo.caltazo.referral.ReferralActivity
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridActivity
import `in`.co.caltazo.caltazo.ui.postgrid.UserFeedFragment
import `in`.co.caltazo.caltazo.wallet.bank.ManageBankAccountActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * Single-argument lambda shared by many callers; [kind] selects which body runs against [target].
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Applies a TaskResult to the target screen. Loading starts a spinner or shimmer where the
     * kind handles it. Error stops it and passes the error code and message, with the screen
     * class, to StringFormatter.format. Success appends the data and notifies the adapter. A null
     * result matches none of the state branches.
     */
    @Suppress("UNCHECKED_CAST")
    fun onTaskResult(result: TaskResult<*>?) {
        // Kind 19, and any kind not listed below, falls to the else branch, which refreshes the
        // bank account list.
        when (kind) {
            9 -> {
                if (result is TaskResult.Error) {
                    val fragment = target as ParticipatedCampaignsFragment
                    fragment.stopLoading()
                    val screenClass = fragment.screenClass
                    StringFormatter.format(
                        "loadActiveParticipatedCampaigns: [ERROR] errorCode=", result.errorCode, " & errorMessage=",
                        result.message, screenClass
                    )
                } else if (result is TaskResult.Loading) {
                    (target as ParticipatedCampaignsFragment).startLoading()
                } else if (result is TaskResult.Success) {
                    val fragment = target as ParticipatedCampaignsFragment
                    fragment.stopLoading()
                    val adapter = fragment.campaignParticipationActiveAdapter
                    // Success data here is a pair of start position and item count, and only the
                    // adapter is notified; the list itself is not touched here. For example, the
                    // pair (4, 6) announces six new rows starting at position 4.
                    val range = result.data!! as Pair<*, *>
                    adapter.notifyItemRangeInserted(
                        (range.first as Number).toInt(),
                        (range.second as Number).toInt()
                    )
                }
                // After Error or Success, an empty participated list shows the no-content
                // illustration and returns early. Loading, or a non-empty list, falls through to
                // the line that hides it.
                if (result !is TaskResult.Loading) {
                    val fragment = target as ParticipatedCampaignsFragment
                    if (fragment.challengeViewModel.listOfParticipatedCampaign.isEmpty()) {
                        (fragment.viewBinding as FragmentParticipatedCampaignsBinding).noContentIllustration
                            .visibility = 0
                        return
                    }
                }
                ((target as ParticipatedCampaignsFragment).viewBinding as FragmentParticipatedCampaignsBinding).noContentIllustration
                    .visibility = 8
            }
            // Follows the same flow as kind 9, but for past campaigns. There is no Loading branch,
            // so no spinner is started here.
            10 -> {
                if (result is TaskResult.Error) {
                    val fragment = target as PastCampaignsFragment
                    fragment.stopLoading()
                    val screenClass = fragment.screenClass
                    StringFormatter.format(
                        "loadPastParticipatedCampaigns: [ERROR] with errorCode=", result.errorCode, " & errorMessage=",
                        result.message, screenClass
                    )
                } else if (result is TaskResult.Success) {
                    val fragment = target as PastCampaignsFragment
                    fragment.stopLoading()
                    val adapter = fragment.campaignParticipationPastAdapter
                    val range = result.data!! as Pair<*, *>
                    adapter.notifyItemRangeInserted(
                        (range.first as Number).toInt(),
                        (range.second as Number).toInt()
                    )
                }
                // Loading still falls through to hiding the illustration, even when the
                // past-campaign list is empty.
                if (result !is TaskResult.Loading) {
                    val fragment = target as PastCampaignsFragment
                    if (fragment.challengeViewModel.listOfPastCampaign.isEmpty()) {
                        (fragment.viewBinding as FragmentPastCampaignsBinding).noContentIllustration
                            .visibility = 0
                        return
                    }
                }
                ((target as PastCampaignsFragment).viewBinding as FragmentPastCampaignsBinding).noContentIllustration
                    .visibility = 8
            }
            // On Error, the continue button becomes a retry button. On Success, the String data is
            // handed to the listener along with a freshly built post body; if no listener is set,
            // nothing happens.
            11 -> {
                if (result is TaskResult.Error) {
                    (target as ChooseVideoFragment).changeContinueButtonUIToRetry()
                } else if (result is TaskResult.Success) {
                    val fragment = target as ChooseVideoFragment
                    val listener = fragment.listener
                    if (listener != null) {
                        val body = fragment.buildCreatePostBody()
                        listener.onChooseVideoAndPaymentSuccess(body, result.data!! as String)
                    }
                }
            }
            13 -> {
                if (result is TaskResult.Error) {
                    val fragment = target as MyArenaFragment
                    // Error only clears the loading flag. The page counter is not advanced, so
                    // currentPage stays on the failed page.
                    fragment.paginationClient.isLoading = false
                    val screenClass = fragment.screenClass
                    StringFormatter.format(
                        "loadFeed: [ERROR] errorCode=", result.errorCode, " and message=", result.message,
                        screenClass
                    )
                } else if (result is TaskResult.Loading) {
                    (target as MyArenaFragment).paginationClient.isLoading = true
                } else if (result is TaskResult.Success) {
                    val fragment = target as MyArenaFragment
                    // Success is ignored once the fragment is no longer added. In that case
                    // isLoading stays true and currentPage is unchanged.
                    if (fragment.isAdded) {
                        fragment.paginationClient.isLoading = false
                        val listOfExploreComponent = fragment.listOfExploreComponent as MutableList<Any?>
                        val size = listOfExploreComponent.size
                        // The !! and the List cast throw if a Success carries null or a non-list
                        // value.
                        val data = result.data!! as List<*>
                        var insertedCount = data.size
                        // The first page is preceded by the suggested-posts header.
                        if (fragment.paginationClient.currentPage == 1 && data.isNotEmpty()) {
                            listOfExploreComponent.add(fragment.suggestedPostsInfoItem)
                            insertedCount++
                        }
                        // An empty first page marks the feed as finished, and the adapter is then
                        // notified of zero items.
                        if (fragment.paginationClient.currentPage == 1 && data.isEmpty()) {
                            fragment.paginationClient.isLastPage = true
                        }
                        listOfExploreComponent.addAll(data)
                        // Worked example: with 10 existing components and a first page of 5 posts,
                        // the header lands at index 10 and the posts at 11 to 15. The adapter is
                        // told of 6 items starting at 10. Later pages add no header.
                        fragment.exploreParentAdapter.notifyItemRangeInserted(size, insertedCount)
                        val client = fragment.paginationClient
                        // The page counter advances after every Success handled while the fragment
                        // is added, including an empty first page.
                        client.currentPage = client.currentPage + 1
                    }
                }
            }
            // Both Error and Success hide the shimmer and clear isLoading, so the loading flag
            // never stays set once a response arrives.
            14 -> if (result is TaskResult.Error) {
                val fragment = target as FollowersFragment
                fragment.hideShimmer()
                fragment.paginationState.pagination.isLoading = false
            } else if (result is TaskResult.Loading) {
                (target as FollowersFragment).showShimmer()
            } else if (result is TaskResult.Success) {
                val fragment = target as FollowersFragment
                fragment.hideShimmer()
                fragment.paginationState.pagination.isLoading = false
                val size = fragment.paginationState.items.size
                val data = result.data!! as List<*>
                val insertedCount = data.size
                (fragment.paginationState.items as MutableList<Any?>).addAll(data)
                // A short page marks the end. For example, with 40 existing items, a limit of 20
                // and 12 received, rows 40 to 51 are inserted and isLastPage becomes true. A full
                // page of 20 leaves the flag unchanged.
                if (insertedCount < fragment.paginationState.pagination.pageLimit) {
                    fragment.paginationState.pagination.isLastPage = true
                }
                fragment.adapter.notifyItemRangeInserted(size, insertedCount)
            }
            // Same handling as kind 14, applied to the following list.
            15 -> if (result is TaskResult.Error) {
                val fragment = target as FollowingFragment
                fragment.hideShimmer()
                fragment.paginationState.pagination.isLoading = false
            } else if (result is TaskResult.Loading) {
                (target as FollowingFragment).showShimmer()
            } else if (result is TaskResult.Success) {
                val fragment = target as FollowingFragment
                fragment.hideShimmer()
                fragment.paginationState.pagination.isLoading = false
                val size = fragment.paginationState.items.size
                val data = result.data!! as List<*>
                val insertedCount = data.size
                (fragment.paginationState.items as MutableList<Any?>).addAll(data)
                if (insertedCount < fragment.paginationState.pagination.pageLimit) {
                    fragment.paginationState.pagination.isLastPage = true
                }
                fragment.adapter.notifyItemRangeInserted(size, insertedCount)
            }
            17 -> if (result is TaskResult.Error) {
                val activity = target as PostGridActivity
                activity.stopLoading()
                val screenClass = activity.screenClass
                StringFormatter.format(
                    "loadMoreData: error code = ", result.errorCode, ", message = ", result.message,
                    screenClass
                )
            } else if (result is TaskResult.Loading) {
                (target as PostGridActivity).startLoading()
            } else if (result is TaskResult.Success) {
                val activity = target as PostGridActivity
                activity.stopLoading()
                val client = activity.paginationClient
                val data = result.data!! as List<*>
                // The last-page flag is computed before the emptiness check, so an empty page
                // still ends pagination. With a limit of 15, a page of 15 leaves it false, while a
                // page of 14 sets it true.
                client.isLastPage = data.size < activity.paginationClient.pageLimit
                // Empty pages skip the insert notification, since there is no range to announce.
                if (data.isNotEmpty()) {
                    val size = activity.postList.size
                    (activity.postList as MutableList<Any?>).addAll(data)
                    activity.adapter.notifyItemRangeInserted(size, data.size)
                }
            }
            // Unlike kind 17, this branch reports the error before loading stops.
            18 -> if (result is TaskResult.Error) {
                val fragment = target as UserFeedFragment
                val screenClass = fragment.screenClass
                StringFormatter.format(
                    "loadAuthorPosts: error. code = ", result.errorCode, " message = ", result.message,
                    screenClass
                )
                fragment.stopLoading()
            } else if (result is TaskResult.Loading) {
                (target as UserFeedFragment).startLoading()
            } else if (result is TaskResult.Success) {
                val fragment = target as UserFeedFragment
                fragment.stopLoading()
                val client = fragment.paginationClient
                val data = result.data!! as List<*>
                // Applies the same last-page rule as kind 17, here to the author's posts.
                client.isLastPage = data.size < fragment.paginationClient.pageLimit
                if (data.isNotEmpty()) {
                    val size = fragment.posts.size
                    (fragment.posts as MutableList<Any?>).addAll(data)
                    fragment.adapter.notifyItemRangeInserted(size, data.size)
                }
            }
            else -> if (result is TaskResult.Success) {
                // Replaces the whole list rather than appending, so the entire adapter is
                // refreshed instead of a range. Error and Loading are ignored for this kind.
                val activity = target as ManageBankAccountActivity
                activity.uiState.bankAccountList.clear()
                val bankAccounts = activity.uiState.bankAccountList as MutableList<Any?>
                bankAccounts.addAll(result.data!! as Collection<*>)
                activity.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The result type depends on kind. Kind 23 returns a Boolean, kind 20 a String, and the rest
     * return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 4 are completion handlers.
            0, 1, 4 -> {
                // Resolves to the Throwable overload. Only kind 0 does anything there, so kinds 1
                // and 4 return Unit with no effect.
                invoke(value as Throwable?)
                Unit
            }
            5 -> {
                val appUpdateInfo = value as AppUpdateInfo
                // The flag is set before the availability check, so it records that a check ran
                // whatever the outcome.
                AppConfiguration.hasCheckedForAppUpdate = true
                // Value 2 is UpdateAvailability.UPDATE_AVAILABLE in Play Core. In that case the
                // user is told to update, sent to the store listing for this package, and the
                // activity is finished.
                if (appUpdateInfo.updateAvailability() == 2) {
                    Log.i("BaseActivity", "checkForAppUpdate: App update available")
                    val activity = target as BaseActivity
                    Toast.makeText(
                        activity,
                        activity.getResources().getString(
                            R.string.activity_main_toast_update_app_to_continue
                        ), Toast.LENGTH_LONG
                    ).show()
                    val packageName = activity.getPackageName()
                    try {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=$packageName")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        // When no app handles the market scheme, the same listing is opened as a
                        // web URL instead.
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                            )
                        )
                    }
                    // finish runs after either launch path, so the current activity closes once
                    // the store page has been started.
                    activity.finish()
                } else if (appUpdateInfo.updateAvailability() == 1) {
                    Log.i("BaseActivity", "checkForAppUpdate: App update not available")
                }
                Unit
            }
            6 -> {
                val session = value as Session
                val activity = target as SessionActivity
                // Stores the session and its user on the activity, then pushes the session into
                // the analytics user properties.
                activity.activeSession = session
                activity.activeUser = session.user
                Firelytics.updateUserSessionProperties(session)
                Unit
            }
            7 -> {
                // A null address leaves the location field unchanged; otherwise the field shows
                // city, state and country separated by commas.
                val address = value as Address?
                if (address != null) {
                    ((target as GetUserDetailsFragment).viewBinding as FragmentAuthSetupCaltazoAccountBinding).inputLocation
                        .setText(
                            String.format(
                                "%s, %s, %s", address.city, address.state, address.country
                            )
                        )
                }
                Unit
            }
            8 -> {
                // The value says whether the leaderboard is empty. Either way the shimmer is
                // hidden: true shows the no-content animation and false shows the list. Null
                // changes nothing, so the shimmer keeps showing.
                val isEmpty = value as Boolean?
                if (isEmpty == true) {
                    val dialog = target as CampaignLeaderBoardDialog
                    dialog.viewBinding.shimmerCampaignParticipation.visibility = 8
                    dialog.viewBinding.animationNoContent.visibility = 0
                    dialog.viewBinding.recyclerViewCampaignLeaderboard.visibility = 8
                } else if (isEmpty == false) {
                    val dialog = target as CampaignLeaderBoardDialog
                    dialog.viewBinding.shimmerCampaignParticipation.visibility = 8
                    dialog.viewBinding.animationNoContent.visibility = 8
                    dialog.viewBinding.recyclerViewCampaignLeaderboard.visibility = 0
                }
                Unit
            }
            // Kind 19 is sent here as well and is handled by the else branch of onTaskResult.
            9, 10, 11, 13, 14, 15, 17, 18, 19 -> {
                onTaskResult(value as TaskResult<*>?)
                Unit
            }
            12 -> {
                (target as Continuation<Any?>).resumeWith(Result.success(value))
                Unit
            }
            16 -> {
                (target as ReferralActivity).textViewReferralCode.setText(value as String?)
                Unit
            }
            20 -> {
                // When the element is the target itself, a fixed label is returned in place of its
                // toString. This keeps the rendering of a collection that contains itself from
                // recursing.
                if (value === target) {
                    "(this Collection)"
                } else {
                    value.toString()
                }
            }
            // Compares two class references by equality, with two nulls counting as equal. This is
            // the only kind that returns a Boolean.
            23 -> (value as KClass<*>?) == (target as KClass<*>?)
            else -> Unit
        }
    }

    /**
     * Completion handler that receives the failure cause or null. For kind 0 it cancels the target
     * future without interrupting a running task, whether or not e is null.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> (target as ListenableFuture<*>).cancel(false)
        }
    }
}
