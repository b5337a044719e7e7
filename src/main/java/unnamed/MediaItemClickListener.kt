/*
 * Routes a click at a fixed position to the adapter's listener: mode 0 reports an item click with
 * its media entry, and other modes request removal. When no listener is set, nothing happens.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.feed.create_post.LocalMediaAdapter

class MediaItemClickListener(
    private val adapter: LocalMediaAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> adapter.onMediaItemRemoveListener?.onItemClick(
                position, adapter.listMediaItem[position]
            )
            else -> adapter.onMediaItemRemoveListener?.onRemoveMediaItemClick(position)
        }
    }
}
