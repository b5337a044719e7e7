/*
 * MediaItemClickListener2 is a click listener whose type picks the action: type 0 reports the
 * position and its media item, and any other value reports a remove request for that position.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.feed.create_post.MediaItemAdapter

class MediaItemClickListener2(
    private val adapter: MediaItemAdapter,
    private val position: Int,
    private val type: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
//  open media
                adapter.onMediaItemRemoveListener?.onItemClick(position, adapter.listMediaItem[position])
            }
            else -> { //remove item
                adapter.onMediaItemRemoveListener?.onRemoveMediaItemClick(position)
            }
        }

    }
}
