/*
 * Shows one profile-view row: picture, name with a verified badge, category, sport, level, time of
 * the view and a contact button. bindToRecycler fills every view from a ProfileView and resets
 * each view it changes, since the holder is reused for other rows. Taps on the row and on the
 * contact button call the listener with the position and item captured at bind time.
 */
package `in`.co.caltazo.caltazo.profile_views.recycler

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class ProfileViewRecyclerViewHolder(
  itemView: View,
  val interactionListener: ProfileViewRecyclerAdapter.ProfileViewInteractionListener
) : RecyclerView.ViewHolder(itemView) {

  val actorProfilePic: CircleImageView = itemView.findViewById(R.id.actor_profile_image)
  val name: ResizableDrawableTextView = itemView.findViewById(R.id.actor_profile_name)
  val category: TextView = itemView.findViewById(R.id.actor_profile_category)
  val sport: TextView = itemView.findViewById(R.id.actor_profile_sport)
  val level: TextView = itemView.findViewById(R.id.actor_profile_level)
  val dotSeparator: TextView = itemView.findViewById(R.id.dot_separator)
  val dotSeparator2: TextView = itemView.findViewById(R.id.dot_separator2)
  val contactButton: TextView = itemView.findViewById(R.id.button_contact)
  val viewedAt: TextView = itemView.findViewById(R.id.viewed_at)

  fun bindToRecycler(position: Int, profileViewModel: ProfileView) {
    // The category's default picture shows while the remote image loads.
    Glide.with(actorProfilePic)
      .load(profileViewModel.getProfilePic())
      .placeholder(
          ProfilePicUtils
              .getDefaultProfilePicForCategory(profileViewModel.category))
      .into(actorProfilePic)
    name.setText(profileViewModel.getName())
    if (profileViewModel.isUserAccountVerified) {
      name.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        R.drawable.icon_verified_profile,
        0
      )
    } else {
      // Clears the badge explicitly, because a reused holder may still carry it from a verified
      // row.
      name.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        0,
        0
      )
    }
    // category and lastViewedAt must be non-null and the timestamp must parse, or the !!
    // assertions throw here.
    category.setText(UserCategory.getDisplayString(profileViewModel.category!!))
    viewedAt.setText(
      DateTimeUtils.microFormatDateWithStandardFormat(
        itemView.context,
        DateTimeUtils.getTimeStampFromISODate(profileViewModel.lastViewedAt!!)!!,
        System.currentTimeMillis()
      ).toString()
    )
    // Only the two listed category codes show the sport, and only the first also shows a level.
    // Each branch sets every visibility it touches, so recycled rows do not keep an earlier state.
    when (profileViewModel.getCategory()) {
      826 -> {
        sport.visibility = View.VISIBLE
        dotSeparator.visibility = View.VISIBLE
        profileViewModel.getPrimarySport()?.let {
          // A primary sport code that matches no known Sport sets no text, as no code does.
          Sport.fromCode(it)?.let { known -> sport.setText(known.sportNameResource) }
        }
        // A null or empty level hides both the level and its dot separator.
        if (profileViewModel.getHighestAthleteLevel().isNullOrEmpty()) {
          level.visibility = View.GONE
          dotSeparator2.visibility = View.GONE
        } else {
          level.visibility = View.VISIBLE
          dotSeparator2.visibility = View.VISIBLE
          level.setText(profileViewModel.getHighestAthleteLevel())
        }
      }
      751 -> {
        sport.visibility = View.VISIBLE
        dotSeparator.visibility = View.VISIBLE
        profileViewModel.getPrimarySport()?.let {
          Sport.fromCode(it)?.let { known -> sport.setText(known.sportNameResource) }
        }
        level.visibility = View.GONE
        dotSeparator2.visibility = View.GONE
      }
      else -> {
        dotSeparator.visibility = View.GONE
        dotSeparator2.visibility = View.GONE
        level.visibility = View.GONE
        sport.visibility = View.GONE

      }
    }
    // Milliseconds since the view, parsed again from the same string used above.
    val delta: Long = System.currentTimeMillis()
      .minus(DateTimeUtils.getTimeStampFromISODate(profileViewModel.lastViewedAt)!!)
    // Integer division gives whole seconds, so 90,000,000 ms becomes 90000.
    val dayDiff = delta / 1000
    // 0..172799 seconds covers anything under 48 hours old, and a negative delta from a future
    // timestamp gets the else colour.
    if (dayDiff in 0..172799) {
      viewedAt.setTextColor(Color.parseColor("#74A11E"))
    } else {
      viewedAt.setTextColor(Color.parseColor("#8C000000"))
    }
    // Listeners are reassigned on every bind, so they refer to the row bound last.
    contactButton.setOnClickListener {
      interactionListener.onContactClick(position, profileViewModel)
    }
    itemView.setOnClickListener {
      interactionListener.onViewProfileClick(position, profileViewModel)
    }
  }

  companion object {
    @JvmField
    val ZERO_VALUE = 0
  }

  init {
    itemView.findViewById<View>(R.id.horizontal_line)
    // Built once per holder: the background uses a white fill, with 4dp and 1dp values converted
    // to pixels and the second rounded to whole pixels.
    contactButton.background = UIUtils.getRoundedBackground(
      Color.WHITE,
      UIUtils.dpToPx(contactButton.context, 4.0f),
      Color.parseColor("#D3D3D3"),
      UIUtils.dpToPx(contactButton.context, 1.0f).roundToInt()
    )
  }
}
