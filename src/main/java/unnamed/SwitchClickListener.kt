package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew
import `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent.CreateContentBottomSheet
import `in`.co.caltazo.caltazo.ui.fragments.HomeFragment
import `in`.co.caltazo.sliderview.SliderViewVideoItemViewHolder
import `in`.co.caltazo.sliderview.Utils

/**
 * Click listener shared by several screens; [type] names the caller and so the reaction:
 * 8 and 17 toggle the sound of a slider or feed video, 14 and 25 close the dialog they belong to,
 * 24 (HomeFragment's create button) opens the sheet to pick what to create.
 */
class SwitchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            8 -> {
                val holder = target as SliderViewVideoItemViewHolder
                if (Utils.isSliderVideoMediaMute) holder.unmuteVolume(true) else holder.muteVolume(true)
            }
            17 -> {
                val holder = target as RecyclerVideoFeedViewHolderNew
                if (AppConfiguration.isMediaMute) holder.unmuteMedia(true) else holder.muteMedia(true)
            }
            14, 25 -> (target as DialogFragment).dismiss()
            24 -> CreateContentBottomSheet.display((target as HomeFragment).childFragmentManager)
        }
    }
}
