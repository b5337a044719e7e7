package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavDeepLink
import androidx.work.JobListenableFuture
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
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.findValueForMostSpecificFqname
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Single-argument lambda shared by many callers; [kind] selects which body runs against [target].
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles a TaskResult for kinds 9, 10, 11, 13, 14, 15, 17 and 18. Kind 19 and any other kind
     * fall to the bank-account branch. In most branches Loading starts a loading indicator, Error
     * stops it and formats a log line, and Success appends the new items and notifies the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    fun onTaskResult(result: TaskResult<*>?) {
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
                    // Success carries a Pair of (start position, item count), passed as-is to
                    // notifyItemRangeInserted; both must be Numbers.
                    val range = result.data!! as Pair<*, *>
                    adapter.notifyItemRangeInserted(
                        (range.first as Number).toInt(),
                        (range.second as Number).toInt()
                    )
                }
                // Only a finished result (Error or Success) can show the empty illustration.
                // Loading always hides it, because a Loading result skips this check and reaches
                // the hide below.
                if (result !is TaskResult.Loading) {
                    val fragment = target as ParticipatedCampaignsFragment
                    if (fragment.challengeViewModel.listOfParticipatedCampaign.isEmpty()) {
                        (fragment.viewBinding as FragmentParticipatedCampaignsBinding).noContentIllustration
                            .visibility = 0
                        // Returning here keeps the illustration VISIBLE (0). Without the return,
                        // the line below would set it straight back to GONE (8).
                        return
                    }
                }
                ((target as ParticipatedCampaignsFragment).viewBinding as FragmentParticipatedCampaignsBinding).noContentIllustration
                    .visibility = 8
            }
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
                // Past campaigns have no Loading branch above, but Loading still skips this check
                // and hides the illustration.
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
            11 -> {
                if (result is TaskResult.Error) {
                    (target as ChooseVideoFragment).changeContinueButtonUIToRetry()
                } else if (result is TaskResult.Success) {
                    val fragment = target as ChooseVideoFragment
                    val listener = fragment.interactionListener
                    if (listener != null) {
                        val body = fragment.buildCreatePostRequestBody()
                        // With no listener attached, a successful result is dropped. The String
                        // payload is passed together with a freshly built request body.
                        listener.onChooseVideoAndPaymentSuccess(body, result.data!! as String)
                    }
                }
            }
            13 -> {
                if (result is TaskResult.Error) {
                    val fragment = target as MyArenaFragment
                    fragment.paginationClient.setLoading(false)
                    val screenClass = fragment.screenClass
                    StringFormatter.format(
                        "loadFeed: [ERROR] errorCode=", result.errorCode, " and message=", result.message,
                        screenClass
                    )
                } else if (result is TaskResult.Loading) {
                    (target as MyArenaFragment).paginationClient.setLoading(true)
                } else if (result is TaskResult.Success) {
                    val fragment = target as MyArenaFragment
                    // A success that arrives after the fragment is detached is dropped whole. The
                    // loading flag, the list and the page counter all stay unchanged.
                    if (fragment.isAdded) {
                        fragment.paginationClient.setLoading(false)
                        val listOfExploreComponent = fragment.listOfExploreComponent as MutableList<Any?>
                        val size = listOfExploreComponent.size
                        val data = result.data!! as List<*>
                        var insertedCount = data.size
                        // The first page is preceded by the suggested-posts header.
                        if (fragment.paginationClient.getCurrentPage() == 1 && data.isNotEmpty()) {
                            listOfExploreComponent.add(fragment.suggestedPostsInfoItem)
                            insertedCount++
                        }
                        // An empty first page means there is nothing to paginate, so no header is
                        // added and paging stops.
                        if (fragment.paginationClient.getCurrentPage() == 1 && data.isEmpty()) {
                            fragment.paginationClient.setLastPage(true)
                        }
                        listOfExploreComponent.addAll(data)
                        fragment.exploreParentAdapter.notifyItemRangeInserted(size, insertedCount)
                        val client = fragment.paginationClient
                        // The page advances after every handled success, including an empty one.
                        client.setCurrentPage(client.getCurrentPage() + 1)
                    }
                }
            }
            14 -> if (result is TaskResult.Error) {
                val fragment = target as FollowersFragment
                fragment.hideShimmer()
                fragment.paginationState.client.setLoading(false)
            } else if (result is TaskResult.Loading) {
                (target as FollowersFragment).showShimmer()
            } else if (result is TaskResult.Success) {
                val fragment = target as FollowersFragment
                fragment.hideShimmer()
                fragment.paginationState.client.setLoading(false)
                // The size is read before addAll so the notified range starts at the first new
                // item. For example, 40 existing items plus 15 new ones notifies (40, 15).
                val size = fragment.paginationState.items.size
                val data = result.data!! as List<*>
                val insertedCount = data.size
                (fragment.paginationState.items as MutableList<Any?>).addAll(data)
                // A page shorter than pageLimit is taken as the end. For example, with a limit of
                // 20, receiving 7 marks the last page, and an exact 20 leaves paging open.
                if (insertedCount < fragment.paginationState.client.pageLimit) {
                    fragment.paginationState.client.setLastPage(true)
                }
                fragment.adapter.notifyItemRangeInserted(size, insertedCount)
            }
            15 -> if (result is TaskResult.Error) {
                val fragment = target as FollowingFragment
                fragment.hideShimmer()
                fragment.paginationState.client.setLoading(false)
            } else if (result is TaskResult.Loading) {
                (target as FollowingFragment).showShimmer()
            } else if (result is TaskResult.Success) {
                val fragment = target as FollowingFragment
                fragment.hideShimmer()
                fragment.paginationState.client.setLoading(false)
                val size = fragment.paginationState.items.size
                val data = result.data!! as List<*>
                val insertedCount = data.size
                (fragment.paginationState.items as MutableList<Any?>).addAll(data)
                if (insertedCount < fragment.paginationState.client.pageLimit) {
                    fragment.paginationState.client.setLastPage(true)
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
                // The last-page flag is recomputed on every success, so it can turn back to false
                // if a later page comes back full.
                client.setLastPage(data.size < activity.paginationClient.pageLimit)
                // An empty page changes neither the list nor the adapter.
                if (data.isNotEmpty()) {
                    val size = activity.postList.size
                    (activity.postList as MutableList<Any?>).addAll(data)
                    activity.adapter.notifyItemRangeInserted(size, data.size)
                }
            }
            18 -> if (result is TaskResult.Error) {
                val fragment = target as UserFeedFragment
                val screenClass = fragment.screenClass
                StringFormatter.format(
                    "loadAuthorPosts: error. code = ", result.errorCode, " message = ", result.message,
                    screenClass
                )
                // The loading indicator is stopped only after the error is logged.
                fragment.stopLoading()
            } else if (result is TaskResult.Loading) {
                (target as UserFeedFragment).startLoading()
            } else if (result is TaskResult.Success) {
                val fragment = target as UserFeedFragment
                fragment.stopLoading()
                val client = fragment.paginationClient
                val data = result.data!! as List<*>
                client.setLastPage(data.size < fragment.paginationClient.pageLimit)
                if (data.isNotEmpty()) {
                    val size = fragment.posts.size
                    (fragment.posts as MutableList<Any?>).addAll(data)
                    fragment.adapter.notifyItemRangeInserted(size, data.size)
                }
            }
            else -> if (result is TaskResult.Success) {
                val activity = target as ManageBankAccountActivity
                // The whole bank-account list is replaced, not appended to, so
                // notifyDataSetChanged is used instead of a ranged insert.
                activity.uiState.bankAccounts.clear()
                val bankAccounts = activity.uiState.bankAccounts as MutableList<Any?>
                bankAccounts.addAll(result.data!! as Collection<*>)
                activity.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The result type depends on kind. Kinds 2, 23 and 27 return a Boolean, kinds 20 to 22 return
     * a String, the reflection kinds return descriptors or types, and the rest return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 4 are completion handlers. Kind 4 reaches the JobListenableFuture
            // branch of the Throwable overload.
            0, 1, 4 -> {
                invoke(value as Throwable?)
                Unit
            }
            // True when the name is not one of the deep link's argument names.
            2 -> !(target as NavDeepLink).argumentsNames.contains(value as String)
            3 -> {
                val candidate = RankedKey.build(value as List<*>)
                val ref = target as Ref.ObjectRef<RankedKey>
                val current = ref.element as RankedKey
                // Keep the smallest key, ordered by primary rank and then by secondary rank.
                var comparison = candidate.primaryRank.compareTo(current.primaryRank)
                if (comparison == 0) {
                    comparison = candidate.secondaryRank.compareTo(current.secondaryRank)
                }
                // The comparison is strict, so a candidate that ties on both ranks leaves the
                // current key in place.
                if (comparison < 0) {
                    ref.element = candidate
                }
                Unit
            }
            5 -> {
                val appUpdateInfo = value as AppUpdateInfo
                // The flag is set whatever the outcome, so the check counts as done even when no
                // update is found.
                AppConfiguration.hasCheckedForAppUpdate = true
                // In Play Core, 2 is UPDATE_AVAILABLE and 1 is UPDATE_NOT_AVAILABLE. Any other
                // availability value is ignored without logging.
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
                        // The market: scheme fails when no store app can handle it, so the web
                        // listing is opened instead.
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                            )
                        )
                    }
                    // The activity finishes once the store is opened, so the current build cannot
                    // be used past this point.
                    activity.finish()
                } else if (appUpdateInfo.updateAvailability() == 1) {
                    Log.i("BaseActivity", "checkForAppUpdate: App update not available")
                }
                Unit
            }
            6 -> {
                val session = value as Session
                val activity = target as SessionActivity
                // The session is set before its user, and analytics properties are updated last
                // from the same session.
                activity.setActiveSession(session)
                activity.setActiveUser(session.user)
                Firelytics.updateUserSessionProperties(session)
                Unit
            }
            7 -> {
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
                // A null value changes none of the three views, so the shimmer stays as it was.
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
                // A collection that contains itself is printed as a marker, so its toString does
                // not recurse without end.
                if (value === target) {
                    "(this Collection)"
                } else {
                    value.toString()
                }
            }
            21 -> (target as AbstractMap<*, *>).toString(value as Map.Entry<*, *>)
            22 -> (target as TypeReference).asString(value as KTypeProjection)
            23 -> (value as KClass<*>?) == (target as KClass<*>?)
            24 -> EmptyPackageFragmentDescriptor(
                (target as NotFoundClasses).b,
                value as FqName
            )
            25 -> (value as ModuleDescriptor).getBuiltIns()
                .getArrayType(Variance.INVARIANT, (target as KotlinBuiltIns).getStringType())
            26 -> {
                val moduleDescriptor = target as ModuleDescriptorImpl
                moduleDescriptor.f.compute(moduleDescriptor, value as FqName, moduleDescriptor.c)
            }
            27 -> {
                val method = value as Method
                // Keeps non-synthetic methods, skipping an enum's generated values()/valueOf().
                if (!method.isSynthetic && (!(target as ReflectJavaClass).isEnum || !target.isEnumValuesOrValueOf(method))) {
                    true
                } else {
                    false
                }
            }
            28 -> findValueForMostSpecificFqname(
                value as FqName,
                (target as NullabilityAnnotationStatesImpl).states
            )
            else -> {
                val annotations = target as LazyJavaAnnotations
                JavaAnnotationMapper.mapOrResolveJavaAnnotation(value as JavaAnnotation, annotations.a, annotations.c)
            }
        }
    }

    /**
     * Completion callback. A null Throwable means normal completion.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(e: Throwable?) {
        when (kind) {
            // cancel(false) lets a task that is already running finish without interruption.
            0 -> (target as ListenableFuture<*>).cancel(false)
            1 -> {
                // The exception state is recorded only on failure. Normal completion leaves the
                // current state alone.
                if (e != null) {
                    (target as SingleProcessDataStore<Any?>).h.value = ExceptionState(e)
                }
                val dataStore = target as SingleProcessDataStore<*>
                // The file path is removed on every completion, failing or not. The lock guards
                // the set shared by all SingleProcessDataStore instances.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(dataStore.a().absolutePath)
                }
            }
            else -> {
                // A CancellationException cancels the future with interruption. Any other error is
                // set with its cause unwrapped when there is one, so the future reports the
                // underlying failure.
                if (e == null) {
                    // Normal completion requires the future to be done already; otherwise this
                    // throws, as a failed require would.
                    if ((target as JobListenableFuture<*>).b.isDone() == false) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (e is CancellationException) {
                    (target as JobListenableFuture<*>).b.cancel(true)
                } else {
                    (target as JobListenableFuture<*>).b.setException(e.cause ?: e)
                }
            }
        }
    }
}
