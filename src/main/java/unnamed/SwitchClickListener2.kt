/*
 * One click listener whose type picks one of four behaviours: navigating with a bundle, or passing
 * a filter, emoji or content item click on from an adapter. Each constructor sets type, position
 * and payload, and onClick casts payload back to the class that type implies.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.media.camera.adapters.ColorFilterAdapter
import `in`.co.caltazo.caltazo.core.media.camera.adapters.EmojiAdapter
import `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent.ContentAdapter

public class SwitchClickListener2 : View.OnClickListener {
    public val type: Int

    public val position: Int

    /**
     * Holds the Bundle for navigation or the adapter for the other types. A payload that does not
     * match type throws ClassCastException on click.
     */
    public val payload: Any?

    public override fun onClick(v: View) {
        when (type) {
            // Here position is the navigation destination or action id, not a list index.
            LISTENER_SIMPLE_REDIRECT -> Navigation.findNavController(v).navigate(
                position,
                payload as Bundle?
            )
            LISTENER_FILTER_SELECTOR_ADAPTER -> {
                var adapter: ColorFilterAdapter
                adapter = payload as ColorFilterAdapter
                // The filter item must be a Pair whose second value is a PhotoFilter.
                adapter.listener
                    .onItemClick(
                        position,
                        (adapter.filterItems.get(position) as android.util.Pair<*, *>).second as ja.burhanrashid52.photoeditor.PhotoFilter
                    )
            }
            LISTENER_EMOJI_ADAPTER -> {
                var adapter: EmojiAdapter
                adapter = payload as EmojiAdapter
                val listener: EmojiAdapter.EmojiListener? = adapter.listener
                if (listener != null) listener.onEmojiClick(adapter.emojis.get(position))
            }
            else -> {
                // Any type other than 0, 1 or 2 treats payload as a ContentAdapter.
                var adapter: ContentAdapter
                adapter = payload as ContentAdapter
                adapter.listener.onItemClick(position, adapter.list.get(position))
            }
        }
    }

    public constructor(position: Int, bundle: Bundle?) {
        type = LISTENER_SIMPLE_REDIRECT
        this.position = position
        payload = bundle
    }

    public constructor(adapter: RecyclerView.Adapter<*>, position: Int, type: Int) {
        this.type = type
        payload = adapter
        this.position = position
    }

    private companion object {
        private const val LISTENER_SIMPLE_REDIRECT: Int = 0

        private const val LISTENER_FILTER_SELECTOR_ADAPTER: Int = 1

        private const val LISTENER_EMOJI_ADAPTER: Int = 2
    }
}
