/*
 * Packs several one-argument lambdas into one Function1 whose kind picks the behaviour. Kinds 0
 * and 1 push the input through a captured function into MediatorLiveData, kind 3 routes an
 * ActivityResult to a Facebook login fragment, and kinds 4, 5, 6, 8 and 9 pass TaskResult states
 * to handleTaskResult. Kind 12 is a predicate that rejects the first input equal to captured;
 * every other kind returns Unit. receiver and captured hold whatever objects the chosen kind casts
 * them to, so a mismatched pairing throws ClassCastException when invoked.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignDetailsBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ActiveCampaignsComponent
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.settings.SettingsActivity
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// kind selects which of the merged lambdas an instance stands for
class MultiLambda(val kind: Int, val receiver: Any?, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reacts to Loading, Success and Error states with the UI behaviour of the current kind;
     * invoke calls it only for kinds 4, 5, 6, 8 and 9.
     */
    fun handleTaskResult(result: TaskResult<*>) {
        when (kind) {
            // The refresh spinner is stopped for every state, Loading included, before the result
            // type is checked.
            4 -> {
                (receiver as FragmentCampaignDetailsBinding).swipeRefreshLayout.isRefreshing = false
                if (result is TaskResult.Success) {
                    val campaignMLD = (captured as CampaignDetailsFragment).challengeViewModel.campaignMLD as MutableLiveData<Any?>
                    // Success with null data throws through !!.
                    campaignMLD.value = result.data!!
                }
            }
            5 -> {
                val fragment = receiver as MyArenaFragment
                if (result is TaskResult.Error) {
                    val screenClass = fragment.screenClass
                    // On error the code, message and the fragment's screenClass are passed to
                    // LogUtils.logParts.
                    LogUtils.logParts(
                        "getActiveCampaigns: [ERROR] errorCode=", result.errorCode, "; errorMessage=",
                        result.message, screenClass
                    )
                } else if (result is TaskResult.Loading) {
                    Log.d(fragment.screenClass, "getActiveCampaigns: [Loading] : Campaign")
                } else if (result is TaskResult.Success) {
                    // Results that arrive after the fragment is detached are dropped without
                    // binding.
                    if (fragment.isAdded) {
                        Log.d(fragment.screenClass, "getActiveCampaigns: [Success]")
                        // Success with null data throws through !!, as does a payload that is not
                        // a List.
                        val campaigns = result.data!! as List<*>
                        (captured as ActiveCampaignsComponent).bind(campaigns.toMutableList() as List<CampaignMinified>)
                    }
                }
            }
            // Loading shows the dialog, while Error and Success both dismiss it before acting.
            6 -> {
                val progressDialog = receiver as ProgressDialog
                val activity = captured as PostDetailsActivity
                if (result is TaskResult.Error) {
                    LogUtils.logParts(
                        "loadPost: error. error code = ", result.errorCode, " message = ", result.message,
                        PostDetailsActivity.TAG
                    )
                    // The state-loss variant lets the dismiss go through even after the activity
                    // has saved its state.
                    progressDialog.dismissAllowingStateLoss()
                    // A null error code falls back to SOMETHING_WENT_WRONG.
                    activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                } else if (result is TaskResult.Loading) {
                    progressDialog.show(activity.supportFragmentManager, null)
                } else if (result is TaskResult.Success) {
                    progressDialog.dismissAllowingStateLoss()
                    // Null data is stored, and then showPost throws through !!.
                    activity.feedPost = result.data as FeedPost?
                    activity.showPost(activity.feedPost!!)
                }
            }
            8 -> {
                val settingsActivity = receiver as SettingsActivity
                if (result is TaskResult.Error) {
                    Toast.makeText(
                        settingsActivity,
                        settingsActivity.getString(R.string.update_interest_failed_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (result !is TaskResult.Loading && result is TaskResult.Success) {
                    Toast.makeText(
                        settingsActivity,
                        settingsActivity.getString(R.string.interests_updated_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The success toast is already shown, so a failure in the local update below
                    // is only logged.
                    Log.d("SettingsActivity", "postUpdateUserInterests: start")
                    try {
                        val activeSession: Session = settingsActivity.activeSession
                        val activeUser: User = settingsActivity.activeUser
                        Log.d("SettingsActivity", "postUpdateUserInterests: received session and user")
                        // The interests are copied into a new mutable set rather than kept as the
                        // captured set.
                        activeUser.interests = (captured as Set<String>).toMutableSet()
                        activeSession.user = activeUser
                        settingsActivity.sessionViewModel.updateActiveSessionUser(activeUser)
                    } catch (e: Exception) {
                        Log.e("SettingsActivity", "postUpdateUserInterests: change in local db error", e)
                    }
                }
            }
            else -> {
                // Only kind 9 reaches this branch, since invoke sends no other kind here.
                val fragment = receiver as CreateOrEditKYCDialogFragment
                if (result is TaskResult.Success) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.kyc_submitted_successfully,
                        Toast.LENGTH_LONG
                    ).show()
                    fragment.dismissAllowingStateLoss()
                } else if (result !is TaskResult.Loading && result is TaskResult.Error) {
                    LogUtils.logParts(
                        "onUploadSuccess: could not create kyc error code = ", result.errorCode, ", message = ",
                        result.message, fragment.logTag
                    )
                    // On failure, the file named by captured is deleted through S3Manager, with
                    // null as the second argument.
                    S3Manager.deleteFile(captured as String, null)
                    Toast.makeText(
                        fragment.requireContext(),
                        "Could not submit kyc. Message = " + result.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Kinds 4, 5, 6, 8 and 9 pass through to handleTaskResult; other kinds return Unit.
     */
    override operator fun invoke(output: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as MediatorLiveData<Any?>).value = (captured as Function1<Any?, Any?>).invoke(output)
                return Unit
            }
            1 -> {
                (receiver as MediatorLiveData<Any?>).value = (captured as Function<Any?, Any?>).apply(output)
                return Unit
            }
            3 -> {
                val activityResult = output as ActivityResult
                // Only RESULT_OK is forwarded, under LoginClient's login request code.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Hand the result on to the login client
                    (receiver as LoginFragment).loginClient.onActivityResult(
                        LoginClient.getLoginRequestCode(),
                        activityResult.resultCode,
                        activityResult.data
                    )
                } else {
                    // Any other result closes the host activity
                    (captured as FragmentActivity).finish()
                }
                return Unit
            }
            // Kinds 4, 5, 6, 8 and 9 differ only inside handleTaskResult; each cast fails if the
            // input is not a TaskResult.
            4 -> {
                handleTaskResult(result = output as TaskResult<*>)
                return Unit
            }
            5 -> {
                handleTaskResult(result = output as TaskResult<*>)
                return Unit
            }
            6 -> {
                handleTaskResult(result = output as TaskResult<*>)
                return Unit
            }
            8 -> {
                handleTaskResult(result = output as TaskResult<*>)
                return Unit
            }
            9 -> {
                handleTaskResult(result = output as TaskResult<*>)
                return Unit
            }
            // receiver flags whether the match has already been consumed.
            12 -> {
                val notCalled = receiver as Ref.BooleanRef
                // Example: with captured "a", the inputs a, b, a give false, true, true, so just
                // the first match is rejected.
                if (!notCalled.element && output == captured) {
                    notCalled.element = true
                    return false
                }
                return true
            }
            else -> return Unit
        }
    }
}
