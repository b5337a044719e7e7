/*
 * Shows a horizontal row of avatar images, optionally ending with a "+N" bubble that counts the
 * avatars left out. getItemCount and getItemViewType together decide how many avatar slots there
 * are and whether the last slot is the remainder bubble; onCreateViewHolder then inflates a layout
 * for that type. Avatar rows read the size, stroke and margin fields on every bind. The remainder
 * bubble takes its styling once, when its holder is created.
 */
package `in`.co.caltazo.caltazo.ui.avatargroupview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import `in`.co.caltazo.caltazo.R

class AvatarAdapter(
    val context: Context,
    var avatars: List<Any?>,
    var limit: Int,
    var remain: Boolean,
    @Dimension var avatarStrokeWidth: Int,
    @ColorInt var borderColor: Int,
    @Dimension var avatarSize: Int,
    @Dimension var avatarMargin: Int,
    @ColorInt var remainBackgroundColor: Int,
    @ColorInt var remainTextColor: Int,
    @Dimension var remainTextSize: Float,
    @DrawableRes var avatarPlaceHolder: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW) {
            AvatarViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_avatar_view_item, viewGroup, false))
        } else {
            RemainViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_avatar_view_remaining_item, viewGroup, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is AvatarViewHolder -> viewHolder.bind(position)
            is RemainViewHolder -> viewHolder.bind()
        }
    }

    override fun getItemCount(): Int {
        // When remain is false, limit is ignored and every avatar gets its own slot.
        if (remain) {
            // One extra slot for the "+N" item when avatars exceed the limit
            return if (avatars.size <= limit) avatars.size else limit + 1
        }
        return avatars.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 7 avatars with limit 4 gives 5 slots, where positions 0 to 3 are avatars and
        // position 4 (which is at least min(7, 4) = 4) is the bubble. With 3 avatars and limit 4,
        // no position reaches 3, so every slot is an avatar. A limit of 0 never produces the
        // bubble type, and AvatarGroupView passes remain as false in that case.
        return if (remain && position >= Math.min(avatars.size, limit) && limit != 0) {
            REMAINS_VIEW
        } else {
            ITEM_VIEW
        }
    }

    inner class AvatarViewHolder
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: ShapeableImageView = itemView.findViewById(R.id.image_avatar)

        fun bind(position: Int) {
            avatar.apply {
                strokeWidth = avatarStrokeWidth.toFloat()
                layoutParams.height = avatarSize
                layoutParams.width = avatarSize
            }
            // The first avatar has no left margin and each later one is shifted by avatarMargin.
            // AvatarGroupView's default margin is negative, so its avatars overlap.
            if (position == 0) {
                // Fresh LinearLayout params replace the inflated ones but keep the size set just
                // above, so the margin is applied in a form the row's LinearLayout accepts.
                val params = LinearLayout.LayoutParams(avatar.layoutParams.width, avatar.layoutParams.height)
                params.setMargins(0, 0, 0, 0)
                avatar.layoutParams = params
            } else {
                val params = LinearLayout.LayoutParams(avatar.layoutParams.width, avatar.layoutParams.height)
                params.setMargins(avatarMargin, 0, 0, 0)
                avatar.layoutParams = params
            }
            // avatars holds Any?, so each entry is handed to Glide as its load model. The
            // placeholder drawable is shown until the image arrives.
            Glide.with(context).load(avatars[position]).placeholder(avatarPlaceHolder).into(avatar)
        }
    }

    inner class RemainViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var remainCount: TextView = itemView.findViewById(R.id.remain_count)

        /**
         * Styling is applied only here, so changing size, colour or text size after a holder is
         * created does not reach bubbles already on screen.
         */
        init {
            remainCount.apply {
                layoutParams.height = avatarSize
                layoutParams.width = avatarSize
                setTextSize(TypedValue.COMPLEX_UNIT_SP, remainTextSize)
                setTextColor(remainTextColor)
            }
            val shape = GradientDrawable().apply {
                this.shape = GradientDrawable.OVAL
                this.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                this.setColor(remainBackgroundColor)
            }
            remainCount.background = shape
        }

        fun bind() {
            if (remain) {
                remainCount.visibility = View.VISIBLE
                // The count shown is the total minus the limit, so 7 avatars with limit 4 shows
                // "+3 " with a trailing space.
                remainCount.text = String.format("+%d ", avatars.size - limit)
            } else {
                remainCount.visibility = View.GONE
            }
        }
    }

    companion object {
        const val REMAINS_VIEW = 2
        const val ITEM_VIEW = 1
    }
}
