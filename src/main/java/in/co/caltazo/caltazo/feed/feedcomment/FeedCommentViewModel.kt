/*
 * Runs the comment and reply operations of a feed post (create, edit, delete, like and page
 * loading) by handing each one to the injected repository inside viewModelScope. Every operation
 * follows one pattern. Input checks return silently, write and like calls log an analytics event,
 * and a Loading value goes on the shared request-state LiveData. A coroutine then reports the
 * outcome twice: first to the caller's OnCompleteListener, then to that same LiveData. Success
 * gives the listener the repository data, while any other result gives it null and republishes the
 * raw result. Because every operation writes to one LiveData, an observer sees only the most
 * recent request's state when calls overlap.
 */
package `in`.co.caltazo.caltazo.feed.feedcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.enums.FeedCommentReaction
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector

import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Hilt supplies the repository through the injected constructor when a Hilt-aware owner requests
 * this view model.
 */
@HiltViewModel
class FeedCommentViewModel @Inject constructor(
    val repository: FeedCommentsRepository
) : ViewModel() {

    /*
        Live data shared by all requests of this view model to report their state
    */
    private val requestStateLazy by lazy { MutableLiveData<TaskResult<*>>() }

    /**
     * The first call creates the MutableLiveData through the lazy delegate, and every later call
     * returns that same instance, so any holder of it can also set states.
     */
    fun getRequestStateLiveData(): MutableLiveData<TaskResult<*>> {
        return requestStateLazy
    }

    /**
     * Exposes the same instance as getRequestStateLiveData, typed as LiveData so observers can
     * read it but not set it.
     */
    val requestStateMonitor: LiveData<TaskResult<*>>
        get() = getRequestStateLiveData()

    /**
     * Comments failing isValidComment are dropped before any side effect, so nothing is logged,
     * published or sent for them. Unlike the other operations, a success here puts the created
     * comment itself into the state instead of Unit.
     */
    fun createComment(
        comment: FeedCommentModel,
        listener: OnCompleteListener<FeedCommentModel>
    ) {
        if (!comment.isValidComment()) {
            //comment body isn't valid
            return
        }

        Analytics.feedCommentCreate()

        //collect all user mentions
        val userMentions = TokenCollector.collectAllUserTags(comment.commentText!!)
        // Mentions are parsed from the text and stored on the model before sending, so the
        // repository receives them with the body. commentText is asserted non-null here, relying
        // on the validity check above.
        comment.userMentions = userMentions

        // Loading is set synchronously before the coroutine starts, so observers can show progress
        // at once. Setting LiveData.value requires the main thread, so these methods must be
        // called from it.
        getRequestStateLiveData().value = TaskResult.Loading<FeedCommentModel>()
        // viewModelScope dispatches on the main thread, so setting value inside the coroutine is
        // allowed. The coroutine is cancelled when the view model is cleared, and in that case
        // neither the listener nor the state hears of the result.
        viewModelScope.launch {
            when (val result = repository.createComment(comment)) {
                is TaskResult.Success<FeedCommentModel> -> {
                    val createdComment = result.data
                    listener.onComplete(createdComment)
                    getRequestStateLiveData().value =
                        TaskResult.Success<Any>(data = createdComment!!)
                }
                else -> {
                    // Any result that is not a Success reaches the listener as null. The result
                    // object itself is republished so that observers can read its details.
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    /*
        Create a new comment reply on a comment
    */
    fun createCommentReply(
        commentId: String,
        reply: FeedCommentModel,
        listener: OnCompleteListener<FeedCommentModel>
    ) {
        // An empty commentId leaves the reply without a target, so the call ends before any
        // analytics, state change or request.
        if (commentId.isEmpty()) {
            return
        }

        if (!reply.isValidCommentReply()) {
            //comment is not valid reply
            return
        }

        Analytics.feedCommentReply()
        //collect all user mentions
        val userMentions = TokenCollector.collectAllUserTags(reply.commentText!!)
        reply.userMentions = userMentions

        getRequestStateLiveData().value = TaskResult.Loading<FeedCommentModel>()
        viewModelScope.launch {
            val result = repository.createCommentReply(commentId, reply)
            when (result) {
                is TaskResult.Success<FeedCommentModel> -> {
                    val createdReply = result.data!!
                    // A Success can still carry a reply with hasError set. That case is handled as
                    // a failure: the listener gets null and the state becomes an Error built from
                    // the reply's errors.
                    if (createdReply.hasError) {
                        //there was some error, the reply has errors
                        listener.onComplete(null)
                        getRequestStateLiveData().value = TaskResult.Error<Any>(createdReply.errors)
                        return@launch
                    }
                    listener.onComplete(createdReply)
                    // Unlike createComment, the state reports Unit here, and the created reply
                    // reaches only the listener.
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    //request the server to delete a comment
    fun deleteComment(commentId: String, listener: OnCompleteListener<Boolean>) {
        if (commentId.isEmpty()) {
            return
        }

        Analytics.feedCommentDelete()

        getRequestStateLiveData().value = TaskResult.Loading<Boolean>()
        viewModelScope.launch {
            val result = repository.deleteComment(commentId)
            when (result) {
                is TaskResult.Success<Boolean> -> {
                    // The listener is told true whatever Boolean the repository wrapped in the
                    // Success.
                    listener.onComplete(true)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    /**
     * Both ids must be non-empty. An empty one ends the call before analytics, state or network.
     */
    fun deleteCommentReply(
        commentId: String,
        replyId: String,
        listener: OnCompleteListener<Boolean>
    ) {
        if (commentId.isEmpty()) {
            return
        }

        if (replyId.isEmpty()) {
            return
        }

        Analytics.feedCommentReplyDelete()

        getRequestStateLiveData().value = TaskResult.Loading<Boolean>()
        viewModelScope.launch {
            val result = repository.deleteCommentReply(commentId, replyId)
            when (result) {
                is TaskResult.Success<Boolean> -> {
                    // As in deleteComment, the listener receives true on any Success.
                    listener.onComplete(true)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    /**
     * The listener is typed OnCompleteListener<in Long>, so a listener of Long or of a supertype
     * such as Number or Any can receive the Long from the repository's Success.
     */
    fun editComment(
        commentId: String,
        updateCommentRequest: UpdateCommentRequestBody,
        listener: OnCompleteListener<in Long>
    ) {
        if (commentId.isEmpty()) {
            return
        }

        // The analytics event is logged before the request body is checked, so an invalid body is
        // still counted as an edit even though nothing is sent.
        Analytics.feedCommentEdit()

        if (!updateCommentRequest.isValid) {
            //updateCommentRequest is not valid
            return
        }

        //collect all user mentions
        val userMentions = TokenCollector
            .collectAllUserTags(updateCommentRequest.commentText!!)
        // Mentions are recomputed from the new text and written into the request body, replacing
        // whatever it held before.
        updateCommentRequest.userMentions = userMentions

        getRequestStateLiveData().value = TaskResult.Loading<Long>()
        viewModelScope.launch {
            val result = repository.editComment(commentId, updateCommentRequest)
            when (result) {
                is TaskResult.Success<Long> -> {
                    listener.onComplete(result.data)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    //update an existing comment reply
    fun editCommentReply(
        commentId: String,
        replyId: String,
        replyUpdateRequestBody: UpdateCommentRequestBody,
        listener: OnCompleteListener<in Long>
    ) {
        if (commentId.isEmpty()) {
            return
        }

        if (!replyUpdateRequestBody.isValid) {
            //update isn't valid
            return
        }

        // Reply edits log the same analytics event as comment edits.
        Analytics.feedCommentEdit()

        //collect all user mentions
        val userMentions = TokenCollector.collectAllUserTags(replyUpdateRequestBody.commentText!!)
        replyUpdateRequestBody.userMentions = userMentions

        getRequestStateLiveData().value = TaskResult.Loading<Long>()
        viewModelScope.launch {
            val result = repository.editCommentReply(commentId, replyId, replyUpdateRequestBody)
            when (result) {
                is TaskResult.Success<Long> -> {
                    listener.onComplete(result.data)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    /**
     * after and pageSize are passed to repository.getComment unchanged, with no checks in this
     * method, and reads log no analytics event.
     */
    fun loadComments(
        postId: String,
        after: String?,
        pageSize: Int,
        listener: OnCompleteListener<List<FeedCommentModel>>
    ) {
        if (postId.isEmpty()) {
            return
        }
        getRequestStateLiveData().value = TaskResult.Loading<List<FeedCommentModel>>()
        viewModelScope.launch {
            val result = repository.getComment(postId, after, pageSize)
            when (result) {
                is TaskResult.Success<List<FeedCommentModel>> -> {
                    listener.onComplete(result.data)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    /**
     * Same flow as loadComments, but it pages through the replies of one comment via
     * getCommentReply.
     */
    fun loadCommentReplies(
        commentId: String,
        after: String?,
        pageSize: Int,
        listener: OnCompleteListener<List<FeedCommentModel>>
    ) {
        if (commentId.isEmpty()) {
            return
        }
        getRequestStateLiveData().value = TaskResult.Loading<List<FeedCommentModel>>()
        viewModelScope.launch {
            val result = repository.getCommentReply(commentId, after, pageSize)
            when (result) {
                is TaskResult.Success<List<FeedCommentModel>> -> {
                    listener.onComplete(result.data)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    //for liking a comment
    fun likeAComment(commentId: String, listener: OnCompleteListener<FeedCommentReaction>) {
        // The listener receives the FeedCommentReaction from the repository's result, so the
        // caller can update the comment from that value rather than assume the new state.
        if (commentId.isEmpty()) {
            return
        }

        Analytics.feedCommentLike()

        getRequestStateLiveData().value = TaskResult.Loading<FeedCommentReaction>()
        viewModelScope.launch {
            val result = repository.likeAComment(commentId)
            when (result) {
                is TaskResult.Success<FeedCommentReaction> -> {
                    listener.onComplete(result.data)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }

    //for liking a comment reply
    fun likeACommentReply(
        commentId: String,
        replyId: String,
        listener: OnCompleteListener<FeedCommentReaction>
    ) {
        if (commentId.isEmpty()) {
            return
        }

        // Reply likes log the same analytics event as comment likes.
        Analytics.feedCommentLike()

        getRequestStateLiveData().value = TaskResult.Loading<FeedCommentReaction>()
        viewModelScope.launch {
            val result = repository.likeACommentReply(commentId, replyId)
            when (result) {
                is TaskResult.Success<FeedCommentReaction> -> {
                    listener.onComplete(result.data)
                    getRequestStateLiveData().value = TaskResult.Success<Any>(Unit)
                }
                else -> {
                    listener.onComplete(null)
                    getRequestStateLiveData().value = result
                }
            }
        }
    }
}
