/*
 * Binds a list of ProfileView rows into a RecyclerView through BaseRecyclerAdapter and builds a
 * ProfileViewRecyclerViewHolder for the default data view type. Every holder it makes gets the
 * same interaction listener, which carries row taps back to the caller. When a row is recycled,
 * its Glide load is cleared before the base class handles the holder.
 */
package `in`.co.caltazo.caltazo.profile_views.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class ProfileViewRecyclerAdapter(
  context: Context,
  listOfItems: MutableList<ListItem>,
  val interactionListener: ProfileViewInteractionListener
) : BaseRecyclerAdapter(context, listOfItems) {

  interface ProfileViewInteractionListener {
    fun onViewProfileClick(position: Int, profileViewModel: ProfileView)
    fun onContactClick(position: Int, profileViewModel: ProfileView)
  }

  override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      if (viewType == getDefaultDataItemViewType()) {
        val itemView = LayoutInflater.from(context)
          .inflate(R.layout.layout_profile_view_recycler_view_item, parent, false)
        return ProfileViewRecyclerViewHolder(itemView, interactionListener)
      }
      throw IllegalStateException("no supported view type found")
  }

  /**
   * Each data position must hold a ProfileView, or the cast throws.
   */
  override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ProfileViewRecyclerViewHolder).bindToRecycler(
      position,
      itemsList[position] as ProfileView
    )
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    if (holder is ProfileViewRecyclerViewHolder) {
      // Cancels any pending image load so that a reused holder does not later receive the previous
      // row's picture.
      Glide.with(holder.actorProfilePic).clear(holder.actorProfilePic)
    }
    super.onViewRecycled(holder)
  }
}
