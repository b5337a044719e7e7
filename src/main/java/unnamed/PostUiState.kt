/*
 * Holds a post operation's observable state and the created post; toString labels it UiState.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost

data class PostUiState( val opState: MutableLiveData<Any?> = MutableLiveData(null), var createdPost: FeedPost? = null){
    override fun toString() = "UiState(opState=$opState, createdPost=$createdPost)"

}
