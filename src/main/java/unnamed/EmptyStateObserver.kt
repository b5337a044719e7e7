/*
 * Dispatches each LiveData value by the owner's runtime type, casting the value to the result type
 * that owner expects; owners of any other type ignore values. Collection details drive the
 * progress dialog, the error dialog and the first load of posts.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.post_collection.ui.PostCollectionDetailsActivity

/**
 * Observer shared by several screens; the owner picks what a result does.
 * PostCollectionDetailsActivity: the collection's details arrive: the screen shows them and loads
 * the first page of its posts; a failure shows the error dialog.
 */
class EmptyStateObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (owner) {
            // The v2 OTP dialog: the phone OTP request's result.
            is `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment -> OtpRequestResult(owner)(value as TaskResult<String>)
            is PostCollectionDetailsActivity -> onCollectionDetails(owner, value as TaskResult<*>?)
            is `in`.co.caltazo.caltazo.payments.v3.CartActivity -> owner.uiState.wallet = (value as TaskResult<*>?)?.data as `in`.co.caltazo.caltazo.core.data.models.payments.Wallet?
        }
    }

    private fun onCollectionDetails(activity: PostCollectionDetailsActivity, result: TaskResult<*>?) {
        when (result) {
            // A null value changes nothing on screen.
            null -> Unit
            is TaskResult.Loading -> activity.showProgressDialog()
            is TaskResult.Error -> {
                activity.dismissProgressDialog()
                // An error without a code is shown as the generic something-went-wrong error.
                activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            }
            is TaskResult.Success -> {
                activity.dismissProgressDialog()
                val collection = result.data as PostCollection
                // The collection is stored on the activity before it is bound and before posts are
                // loaded.
                activity.collection = collection
                activity.bindCollection(collection)
                activity.loadPosts(true)
            }
        }
    }
}
