/*
 * Binds User rows for a RecyclerView from a list the caller owns and changes. Each bind fills the
 * name and the username, or an empty string for no username, and loads the profile picture with
 * Glide over a default placeholder. Clicks go to the listener with the holder's current adapter
 * position and the user bound to the row.
 */
package `in`.co.caltazo.caltazo.friendship

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener

/**
 * Rows of followers or followings: picture, name and username. A tap goes to the listener with the
 * row's user. The list is the fragment's own, changed in place before each notify.
 */
class FriendsAdapter(
    val context: Context,
    val items: List<User>,
    val listItemInteractionListener: ListItemInteractionListener<User>,
) : RecyclerView.Adapter<FriendsAdapter.FriendViewHolder>() {

    class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profilePic: CircleImageView = itemView.findViewById(R.id.profilePic)
        val name: TextView = itemView.findViewById(R.id.name)
        /**
         * The username is shown in the layout's category view.
         */
        val username: TextView = itemView.findViewById(R.id.category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder =
        FriendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_list_item, parent, false))

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val user = items[position]
        holder.name.text = user.name
        // A null username shows as empty text, so a recycled row never keeps the previous user's
        // username.
        holder.username.text = user.username.orEmpty()
        // Loading even when there is no picture URL lets Glide replace the image left on a
        // recycled row.
        Glide.with(context).load(user.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(holder.profilePic)
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so a row that moved since binding
            // reports where it is now. It can be NO_POSITION (-1) while the row is being removed.
            listItemInteractionListener.onItemClick(holder.bindingAdapterPosition, user)
        }
    }

    override fun getItemCount(): Int = items.size
}
