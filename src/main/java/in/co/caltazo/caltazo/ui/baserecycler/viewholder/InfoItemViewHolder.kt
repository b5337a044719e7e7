/*
 * Binds an InfoItem onto a list row made of a message, an optional sub-text, an optional clickable
 * text, a background container and a divider line. The views are looked up once when the holder is
 * built. bindToRecycler then copies every text, size, colour, style, drawable, padding and margin
 * value from the item onto them, converting dp values to whole pixels. Taps on the clickable text
 * go to the item's own listener, so each bind rewires that callback to the item being shown.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.baserecycler.model.InfoItem
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class InfoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val text: ResizableDrawableTextView = itemView.findViewById(R.id.info_message)
    val subText: TextView = itemView.findViewById(R.id.info_message_sub_text)
    val clickableText: ResizableDrawableTextView =
        itemView.findViewById(R.id.info_message_clickable_text)
    val layoutInfoMessage: ConstraintLayout =
        itemView.findViewById(R.id.layout_info_message)
    val horizontalLineView: View = itemView.findViewById(R.id.horizontal_line)

    init {
        // The params are replaced only when the inflated row already carries staggered-grid
        // params. The new full-span MATCH_PARENT by WRAP_CONTENT params make the row stretch
        // across every column of a multi-column staggered grid. In any other layout the params are
        // left as inflated.
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }
        }
    }

    companion object {
        /**
         * View-type value tied to this holder.
         */
        const val VIEW_TYPE = 0
    }

    /**
     * Every visual property is set on each call because a recycled holder still carries the
     * previous item's values. The visibility of the sub-text, the clickable text and the divider
     * comes from their boolean flags, not from whether their text is empty.
     */
    fun bindToRecycler(data: InfoItem) {
        val infoMessage = data.infoMessage

        text.apply {
            text = infoMessage
            setTextSize(TypedValue.COMPLEX_UNIT_SP, data.infoMessageTextSize)
            setTextColor(data.infoMessageTextColor)
            // Keeps the view's current typeface and applies the item's style constant to it.
            setTypeface(typeface, data.infoMessageTextStyle)
            // Drawable size, padding and icons are set only when this flag is true. When it is
            // false, the view keeps whatever drawables it already had from an earlier bind.
            if (data.infoMessageCompoundDrawableVisibility) {
                // Each dp value goes through UIUtils.dpToPx and then roundToInt, so a converted
                // value of 40.5 becomes 41 pixels.
                setCompoundDrawableHeight(
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageCompoundDrawableHeight
                    ).roundToInt()
                )
                setCompoundDrawableWidth(
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageCompoundDrawableWidth
                    ).roundToInt()
                )
                compoundDrawablePadding =
                    UIUtils.dpToPx(itemView.context, data.infoMessageDrawablePadding).roundToInt()
                // The four resource IDs are applied as left, top, right and bottom, in that order.
                setCompoundDrawablesWithIntrinsicBounds(
                    data.infoMessageCompoundDrawableLeftRes,
                    data.infoMessageCompoundDrawableTopRes,
                    data.infoMessageCompoundDrawableRightRes,
                    data.infoMessageCompoundDrawableBottomRes
                )
            }
        }

        val infoMessageSubText = data.infoMessageSubText
        subText.apply {
            text = infoMessageSubText
            setTextSize(TypedValue.COMPLEX_UNIT_SP, data.infoMessageSubTextSize)
            setTextColor(data.infoMessageSubTextColor)
            setTypeface(typeface, data.infoMessageSubTextStyle)
            visibility = if (data.subTextVisibility) View.VISIBLE else View.GONE
        }

        val infoMessageClickableText = data.infoMessageClickableText
        clickableText.apply {
            text = infoMessageClickableText
            setTextSize(TypedValue.COMPLEX_UNIT_SP, data.infoMessageClickableTextSize)
            setTextColor(data.infoMessageClickableTextColor)
            setTypeface(typeface, data.infoMessageClickableTextStyle)
            compoundDrawablePadding = UIUtils.dpToPx(
                itemView.context,
                data.infoMessageClickableTextDrawableTextPadding
            ).roundToInt()
            setCompoundDrawablesWithIntrinsicBounds(
                data.clickableTextCompoundDrawableLeft,
                data.clickableTextCompoundDrawableTop,
                data.clickableTextCompoundDrawableRight,
                data.clickableTextCompoundDrawableBottom
            )
            visibility = if (data.clickableTextVisibility) View.VISIBLE else View.GONE
            // The listener is replaced on each bind so a tap reports the item currently shown. A
            // null infoItemClickListener makes the tap do nothing.
            setOnClickListener {
                data.infoItemClickListener?.onInfoItemClickListener(data)
            }
        }

        layoutInfoMessage.apply {
            setBackgroundColor(data.infoMessageBackground)
            setPadding(
                UIUtils.dpToPx(itemView.context, data.infoMessagePaddingLeft).roundToInt(),
                UIUtils.dpToPx(itemView.context, data.infoMessagePaddingTop).roundToInt(),
                UIUtils.dpToPx(itemView.context, data.infoMessagePaddingRight).roundToInt(),
                UIUtils.dpToPx(itemView.context, data.infoMessagePaddingBottom).roundToInt()
            )
        }
        // Margins are written only for RecyclerView or LinearLayout params. The staggered params
        // set in init are a subtype of RecyclerView.LayoutParams, so they take this branch. Any
        // other params type gets no margins.
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            (itemView.layoutParams as RecyclerView.LayoutParams).run {
                setMargins(
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageMarginLeft
                    ).roundToInt(),
                    UIUtils.dpToPx(itemView.context, data.infoMessageMarginTop).roundToInt(),
                    UIUtils.dpToPx(itemView.context, data.infoMessageMarginRight).roundToInt(),
                    UIUtils.dpToPx(itemView.context, data.infoMessageMarginBottom).roundToInt()
                )
                // Assigning the params back to the view requests a new layout. Changing the
                // margins on the params object alone would not re-measure the row.
                itemView.layoutParams = this
            }
        } else if (itemView.layoutParams is LinearLayout.LayoutParams) {
            (itemView.layoutParams as LinearLayout.LayoutParams).run {
                setMargins(
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageMarginLeft
                    ).roundToInt(),
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageMarginTop
                    ).roundToInt(),
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageMarginRight
                    ).roundToInt(),
                    UIUtils.dpToPx(
                        itemView.context,
                        data.infoMessageMarginBottom
                    ).roundToInt()
                )
                itemView.layoutParams = this
            }
        }

        horizontalLineView.apply {
            // A hidden divider is GONE rather than INVISIBLE, so it takes up no space.
            visibility = if (data.horizontalLineVisibility) View.VISIBLE else View.GONE
            setBackgroundColor(data.horizontalLineColor)
        }

    }

}
