/*
 * Handles clicks for a comments-and-replies sheet, with the constructor's action code picking what
 * a click does. Codes 1 and 4 do not post anything themselves; they install a new listener on the
 * post button with code 3 or 5. That listener then reads the input text on its own click. Replies
 * and top-level comments disable the clicked view and hand it to CommentPostCallback, so the
 * callback decides when the view is usable again.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector

class `CommentActionClickListener`(
  private val fragment: CommentsAndRepliesBottomSheetDialogFragment,
  private val action: Int,
) : View.OnClickListener {
  public override fun onClick(v: View) {
    if (action == 0) {
      fragment.bottomSheetBehaviorInputDialog.setState(5)
      fragment.dismissAllowingStateLoss()
      return
    }
    // A later click on the post button then goes through action 3 and posts a reply to
    // fragment.replyToComment.
    if (action == 1) {
      fragment.setupPostButton(CommentActionClickListener(fragment, 3))
      return
    }
    if (action == 2) {
      val update = fragment.binding!!.inputCommentAndReply.getText().toString().trim()
      val userTags = TokenCollector.collectAllUserTags(update)
      val updateRequest = UpdateCommentRequestBody(update,userTags)
      // Edits need replyToComment to hold the comment being edited, since its _id is passed as the
      // comment to change and must not be null.
      fragment.feedCommentViewModel.editComment(fragment.replyToComment._id!!,updateRequest, SwitchingCallbackAdapter(24,fragment,updateRequest))
      return
    }
    if (action == 3) {
      val reply = fragment.binding!!.inputCommentAndReply.getText().toString().trim()
      val userTags = TokenCollector.collectAllUserTags(reply)
      val model = FeedCommentModel(
        postId = fragment.replyToComment.postId,commentText = reply,replyToCommentId = fragment.replyToComment._id,userMentions = userTags
      )

      // Disabling before the request keeps repeated taps from sending duplicate replies while the
      // first is in flight.
      v.setEnabled(false)
      fragment.feedCommentViewModel.createCommentReply(fragment.replyToComment._id!!,model, CommentPostCallback(fragment,v,0))
      return
    }
    if (action == 4) {
      fragment.setupPostButton(CommentActionClickListener(fragment, 5))
      return
    }
    // Action 5, and any other code not matched above, posts a new top-level comment on
    // fragment.postId, with no reply target.
    val comment = fragment.binding!!.inputCommentAndReply.getText().toString().trim()
    val userTags = TokenCollector.collectAllUserTags(comment)
    val model = FeedCommentModel(
      postId = fragment.postId,commentText = comment,userMentions = userTags
    )

    v.setEnabled(false)
    fragment.feedCommentViewModel.createComment(model, CommentPostCallback(fragment,v,1))
  }
}
