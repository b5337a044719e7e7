/*
 * Shows one user row in search results (avatar, username with an optional blue tick, full name and
 * a follower/views line) and forwards row taps to the listener given by the adapter.
 * bindToRecycler sets or clears each field it touches, since holders are reused across users, and
 * onViewRecycled cancels the avatar load.
 */
package `in`.co.caltazo.caltazo.search

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.databinding.LayoutSearchItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

class SearchItemViewHolder(
    viewBinding: LayoutSearchItemBinding,
    private val interactionListener: ListItemInteractionListener<User>,
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val defaultViewType = 0
    }

    private val binding = viewBinding
    private val context: Context = viewBinding.root.context

    @SuppressLint("SetTextI18n")
    fun bindToRecycler(user: User) {
        // The placeholder avatar shows until the picture loads.
        GlideApp.with(context)
            .load(user.profilePic?.url())
            .placeholder(R.drawable.icon_avatar_user)
            .into(binding.imageViewProfilePic)

        // Resource 0 removes the end drawable, so a reused row never keeps a previous user's tick;
        // only hasBlueTick == true adds it, and null counts as no tick.
        binding.textViewUsername.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (user.hasBlueTick == true) R.drawable.icon_blue_tick else 0,
            0
        )
        binding.textViewUsername.text = "@${user.username ?: "username"}"

        binding.textViewName.text = user.name

        // Both counts, with null read as 0, must reach 10: e.g. 12 followers and 9 views hides the
        // line.
        binding.textViewFollowerViewsCount.setVisibilityBool(
            (user.followersCount ?: 0L) >= 10 && (user.mediaViewsCount ?: 0L) >= 10
        )
        if (binding.textViewFollowerViewsCount.isVisible) {
            binding.textViewFollowerViewsCount.text = HtmlCompat.fromHtml(
                String.format(
                    context.getString(R.string.followers_views_count),
                    NumberFormatUtils.format(user.followersCount ?: 0L),
                    NumberFormatUtils.format(user.mediaViewsCount ?: 0L)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.textViewFollowerViewsCount.text = null
        }

        binding.parent.setOnClickListener {
            // adapterPosition is read at click time, so it reflects the row's current place in the
            // list.
            interactionListener.onItemClick(adapterPosition, user)
        }
    }

    fun onViewRecycled() {
        GlideApp.with(context).clear(binding.imageViewProfilePic)
    }
}
