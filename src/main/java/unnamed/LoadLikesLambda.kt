/*
 * Fetches one page of post reactions for the likes bottom sheet, picked by likesPagination.after()
 * and limit. It applies the result to the sheet's views, list and pagination, and a successful
 * page moves the cursor so the next call continues after it.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.feed.LikesBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class LoadLikesLambda(private val sheet: LikesBottomSheet) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		
		val result = sheet.feedRepository.getPostReactions(sheet.postId, sheet.likesPagination.after(), sheet.likesPagination.limit)
			
		
		// Loading only sets isLoading, while Error and Success both hide the progress bar, show
		// the list and clear the flag.
		when (result) {
		is TaskResult.Error -> {
				sheet.progressBar.visibility = View.GONE
				sheet.recyclerViewLikedByUsers.visibility = View.VISIBLE
				sheet.likesPagination.isLoading = false
				
				LogUtils.logCodeAndMessage("loadPost: error. error code = ", result.errorCode, " message = ", result.message, LikesBottomSheet.TAG)
			}
		is TaskResult.Loading -> {
				sheet.likesPagination.isLoading = true
				
			}
		is TaskResult.Success -> {
				sheet.progressBar.visibility = View.GONE
				sheet.recyclerViewLikedByUsers.visibility = View.VISIBLE
				sheet.likesPagination.isLoading = false
				
				val size = result.data!!.size
				
				sheet.dataList.addAll(result.data as Collection<PostReaction>)
				// A short page marks the end. With a limit of 20, a result of 12 sets isLastPage,
				// but a full 20 leaves it open even if nothing follows.
				if (size < sheet.likesPagination.limit) {
					sheet.likesPagination.isLastPage = true
				}
				
				if (size > 0) {
					sheet.likesAdapter.notifyDataSetChanged()
					
					// The last loaded reaction becomes the cursor for the next page.
					sheet.likesPagination.lastObjectId = result.data!![size - 1]._id!!
					
					sheet.likesPagination.currentCursorPosition = result.data!![size - 1].createdAt!!
				}
			}
		}
	}
}
