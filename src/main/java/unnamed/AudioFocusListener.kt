/*
 * Reacts to audio focus changes for one video view holder. The type value picks the holder class
 * and how it reacts: 0 for the slider, 1 for the feed, and any other value for shots.
 */
package unnamed

import android.media.AudioManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.sliderview.SliderViewVideoItemViewHolder
import `in`.co.caltazo.sliderview.Utils
import `in`.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsRecyclerAdapter

class AudioFocusListener(private val holder: RecyclerView.ViewHolder, private val type: Int) : AudioManager.OnAudioFocusChangeListener {
	// Focus codes: -1 loss, -2 transient loss, -3 transient loss with ducking, 1 gain.
	override fun onAudioFocusChange(focusChange: Int) {
		
		// The cast must match type, so a mismatched holder and type pair throws ClassCastException
		// at the first focus change.
		when (type) {
		0 -> {
				holder as SliderViewVideoItemViewHolder
				
				// Only gain (1) falls through to the unmute below; only -1
				// mutes, other codes are ignored.
				if (focusChange != 1) {
					if (focusChange == -1) {
						// The shared mute flag guards both directions, so an already muted slider
						// is not muted again, and unmute runs only while the flag says muted.
						if (!Utils.isSliderVideoMediaMute) {
							holder.muteVolume(true)
						}
						
						return
					} else {
						return
					}
					
				}
				
				if (Utils.isSliderVideoMediaMute) {
					holder.unmuteVolume(true)
				}
				
			}
		1 -> {
				holder as RecyclerVideoFeedViewHolderNew
				// Feed and shots holders only mute here, so regaining focus leaves them muted.
				if (focusChange == -1) {
					holder.muteMedia(true)
				}
				
			}
		else -> {
				holder as CaltaZoShotsRecyclerAdapter.ViewHolder
				
				if (focusChange == -1) {
					holder.muteMedia(true)
				}
				
			}
		}
	}
}
