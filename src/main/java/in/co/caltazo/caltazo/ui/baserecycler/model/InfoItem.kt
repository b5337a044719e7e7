/*
 * Holds the display settings for an informational row: message, sub-text and clickable text, their
 * compound drawables, colours, sizes, text styles, paddings, margins, a horizontal line and an
 * optional click listener. The constructor is private, so instances come from the nested Builder.
 * Its init block sets defaults, each setter overwrites fields and returns the Builder for
 * chaining, and build() copies the current values into a new item. As a ListItem it reports kind
 * INFO and is never selectable or selected. All properties stay mutable after building.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler.model

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import `in`.co.caltazo.caltazo.R

/**
 * To show any info message you can use this model.
 */
class InfoItem private constructor(
        @param:DrawableRes var infoMessageCompoundDrawableLeftRes: Int,
        @param:DrawableRes var infoMessageCompoundDrawableRightRes: Int,
        @param:DrawableRes var infoMessageCompoundDrawableTopRes: Int,
        @param:DrawableRes var infoMessageCompoundDrawableBottomRes: Int,
        var infoMessageCompoundDrawableVisibility: Boolean,
        @param:Dimension var infoMessageCompoundDrawableWidth: Int,
        @param:Dimension var infoMessageCompoundDrawableHeight: Int,
        @Dimension var infoMessageDrawablePadding: Int,
        var infoMessage: String?,
        @param:ColorInt var infoMessageTextColor: Int,
        @param:ColorInt var infoMessageBackground: Int,
        @param:Dimension var infoMessageTextSize: Float,
        var infoMessageTextStyle: Int,
        var infoMessageSubText: String?,
        @param:ColorInt var infoMessageSubTextColor: Int,
        @param:Dimension var infoMessageSubTextSize: Float,
        var infoMessageSubTextStyle: Int,
        var subTextVisibility: Boolean,
        var infoMessageClickableText: String?,
        @param:ColorInt var infoMessageClickableTextColor: Int,
        @param:Dimension var infoMessageClickableTextSize: Float,
        @param:Dimension var infoMessageClickableTextDrawableTextPadding: Float,
        var infoMessageClickableTextStyle: Int,
        var clickableTextCompoundDrawableLeft: Int,
        var clickableTextCompoundDrawableRight: Int,
        var clickableTextCompoundDrawableTop: Int,
        var clickableTextCompoundDrawableBottom: Int,
        var clickableTextVisibility: Boolean,
        var infoMessagePaddingLeft: Int,
        var infoMessagePaddingRight: Int,
        var infoMessagePaddingTop: Int,
        var infoMessagePaddingBottom: Int,
        var infoMessageMarginLeft: Int,
        var infoMessageMarginTop: Int,
        var infoMessageMarginRight: Int,
        var infoMessageMarginBottom: Int,
        @ColorInt var horizontalLineColor: Int,
        var horizontalLineVisibility: Boolean,
        // optionals
        var infoItemClickListener: InfoItemClickListener?) : ListItem {
    // Reporting INFO lets code that switches on ItemKind tell this row apart from DATA and LOADING
    // rows.
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.INFO
    override fun isItemSelectable(): Boolean = false
    override fun isItemSelected(): Boolean = false
    // No selection state is stored, so isItemSelected stays false whatever value is passed here.
    override fun setIsItemSelected(value: Boolean) {}
    // Takes a Context only so init can resolve two colours from app resources. The context is not
    // kept.
    class Builder(context: Context) {

        /**
         * 0 is never a valid Android resource id, so no drawable is chosen until
         * setInfoMessageCompoundDrawable is called.
         */
        @DrawableRes private var infoMessageCompoundDrawableLeftRes: Int = 0
        @DrawableRes private var infoMessageCompoundDrawableRightRes: Int = 0
        @DrawableRes private var infoMessageCompoundDrawableTopRes: Int = 0
        @DrawableRes private var infoMessageCompoundDrawableBottomRes: Int = 0
        /**
         * All four Boolean flags in this Builder start false; only their setters turn them on.
         */
        private var infoMessageCompoundDrawableVisibility: Boolean = false
        /**
         * These map to infoMessageCompoundDrawableWidth and infoMessageCompoundDrawableHeight in
         * build(). Their 0 is replaced by 32 in init.
         */
        @Dimension private var compoundDrawableWidth: Int = 0
        @Dimension private var compoundDrawableHeight: Int = 0
        @Dimension private var infoMessageDrawablePadding: Int = 0
        private var infoMessage: String? = null
        /**
         * The 0 starting values of colours and sizes here are placeholders that init overwrites,
         * apart from the style and padding fields.
         */
        @ColorInt private var infoMessageTextColor: Int = 0
        @ColorInt private var infoMessageBackgroundColor: Int = 0
        @Dimension private var infoMessageTextSize: Float = 0f
        private var infoMessageTextStyle: Int = 0
        /**
         * A null sub-text is passed through unchanged; subTextVisibility is a separate flag.
         */
        private var infoMessageSubText: String? = null
        @ColorInt private var infoMessageSubTextColor: Int = 0
        @Dimension private var infoMessageSubTextSize: Float = 0f
        private var infoMessageSubTextStyle: Int = 0
        private var subTextVisibility: Boolean = false
        private var infoMessageClickableText: String? = null
        @ColorInt private var infoMessageClickableTextColor: Int = 0
        @Dimension private var infoMessageClickableTextSize: Float = 0f
        /**
         * A Float, unlike the Int padding used for the message drawables.
         */
        @Dimension private var infoMessageClickableTextDrawableTextPadding: Float = 0f
        private var infoMessageClickableTextStyle: Int = 0
        private var clickableTextCompoundDrawableLeft: Int = 0
        private var clickableTextCompoundDrawableRight: Int = 0
        private var clickableTextCompoundDrawableTop: Int = 0
        private var clickableTextCompoundDrawableBottom: Int = 0
        private var clickableTextVisibility: Boolean = false
        /**
         * Padding and margin sides all start at 0. Only setInfoMessagePadding, setItemPadding and
         * setItemMargin change them.
         */
        private var infoMessagePaddingLeft: Int = 0
        private var infoMessagePaddingRight: Int = 0
        private var infoMessagePaddingTop: Int = 0
        private var infoMessagePaddingBottom: Int = 0
        private var infoMessageMarginLeft: Int = 0
        private var infoMessageMarginTop: Int = 0
        private var infoMessageMarginRight: Int = 0
        private var infoMessageMarginBottom: Int = 0
        @ColorInt private var horizontalLineColor: Int = 0
        private var horizontalLineVisibility: Boolean = false

        // optionals
        private var infoItemClickListener: InfoItemClickListener? = null

        /**
         * Runs after the property initializers above, because Kotlin runs them in declaration
         * order. Moving this block above the declarations would let their zero values overwrite
         * these defaults.
         */
        init {
            // default values
            this.compoundDrawableWidth = 32
            this.compoundDrawableHeight = 32
            this.infoMessageDrawablePadding = 4
            this.infoMessageTextColor = Color.DKGRAY
            this.infoMessageBackgroundColor = Color.WHITE
            this.infoMessageTextSize = 14F
            this.infoMessageSubTextColor = Color.GRAY
            this.infoMessageSubTextSize = 12F
            // The colour is resolved once with a null theme, when the Builder is created.
            // ResourcesCompat.getColor throws Resources.NotFoundException if the colour resource
            // is missing.
            this.infoMessageClickableTextColor = ResourcesCompat
                    .getColor(context.resources, R.color.colorSecondary, null)
            this.infoMessageClickableTextSize = 14F
            this.horizontalLineColor = ResourcesCompat
                    .getColor(context.resources, R.color.gray_F5F5F5, null)
        }

        /**
         * Each setter assigns its field and returns this, so calls chain. Calling the same setter
         * twice keeps the last value.
         */
        fun setInfoMessage(message: String?): Builder {
            this.infoMessage = message
            return this
        }

        fun setInfoMessageTextColor(@ColorInt textColor: Int): Builder {
            this.infoMessageTextColor = textColor
            return this
        }

        fun setInfoMessageBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.infoMessageBackgroundColor = backgroundColor
            return this
        }

        fun setInfoMessageTextSize(@Dimension textSize: Float): Builder {
            this.infoMessageTextSize = textSize
            return this
        }

        fun setInfoMessageTextStyle(textStyle: Int): Builder {
            this.infoMessageTextStyle = textStyle
            return this
        }

        fun setInfoMessageSubText(subText: String?): Builder {
            this.infoMessageSubText = subText
            return this
        }

        fun setInfoMessageSubTextColor(@ColorInt textColor: Int): Builder {
            this.infoMessageSubTextColor = textColor
            return this
        }

        fun setInfoMessageSubTextSize(@Dimension textSize: Float): Builder {
            this.infoMessageSubTextSize = textSize
            return this
        }

        fun setInfoMessageSubTextStyle(textStyle: Int): Builder {
            this.infoMessageSubTextStyle = textStyle
            return this
        }

        /**
         * Sets subTextVisibility; it does not alter the sub-text itself.
         */
        fun setInfoMessageSubTextVisibility(visibility: Boolean): Builder {
            this.subTextVisibility = visibility
            return this
        }

        fun setInfoMessageClickableText(clickableText: String?): Builder {
            this.infoMessageClickableText = clickableText
            return this
        }

        fun setInfoMessageClickableTextColor(@ColorInt textColor: Int): Builder {
            this.infoMessageClickableTextColor = textColor
            return this
        }

        fun setInfoMessageClickableTextSize(@Dimension textSize: Float): Builder {
            this.infoMessageClickableTextSize = textSize
            return this
        }

        fun setInfoMessageClickableTextDrawableTextPadding(@Dimension clickableTextDrawablePadding: Float): Builder {
            this.infoMessageClickableTextDrawableTextPadding = clickableTextDrawablePadding
            return this
        }

        fun setInfoMessageClickableTextStyle(textStyle: Int): Builder {
            this.infoMessageClickableTextStyle = textStyle
            return this
        }

        fun setInfoMessageClickableTextVisibility(visibility: Boolean): Builder {
            this.clickableTextVisibility = visibility
            return this
        }

        /**
         * Parameters come in left, top, right, bottom order. Each is assigned by name, so this
         * order differing from the constructor's left, right, top, bottom order causes no mix-up.
         */
        fun setInfoMessageCompoundDrawable(@DrawableRes left: Int,
                                           @DrawableRes top: Int,
                                           @DrawableRes right: Int,
                                           @DrawableRes bottom: Int): Builder {
            this.infoMessageCompoundDrawableLeftRes = left
            this.infoMessageCompoundDrawableRightRes = right
            this.infoMessageCompoundDrawableBottomRes = bottom
            this.infoMessageCompoundDrawableTopRes = top
            return this
        }

        fun setInfoMessageCompoundDrawableVisibility(visibility: Boolean): Builder {
            this.infoMessageCompoundDrawableVisibility = visibility
            return this
        }

        fun setInfoMessageDrawablePadding(@Dimension padding: Int): Builder {
            this.infoMessageDrawablePadding = padding
            return this
        }

        /**
         * Applies one value to all four sides. It writes the same fields as both setItemPadding
         * overloads, so whichever call comes last wins.
         */
        fun setInfoMessagePadding(padding: Int): Builder {
            this.infoMessagePaddingLeft = padding
            this.infoMessagePaddingRight = padding
            this.infoMessagePaddingTop = padding
            this.infoMessagePaddingBottom = padding
            return this
        }

        /**
         * The first value sets both horizontal sides and the second sets both vertical sides. For
         * example, setItemPadding(16, 8) gives left = right = 16 and top = bottom = 8.
         */
        fun setItemPadding(left: Int, top: Int): Builder {
            this.infoMessagePaddingLeft = left
            this.infoMessagePaddingRight = left
            this.infoMessagePaddingTop = top
            this.infoMessagePaddingBottom = top
            return this
        }

        fun setItemPadding(left: Int, top: Int, right: Int, bottom: Int): Builder {
            this.infoMessagePaddingLeft = left
            this.infoMessagePaddingRight = right
            this.infoMessagePaddingTop = top
            this.infoMessagePaddingBottom = bottom
            return this
        }

        /**
         * Same pairing as setItemPadding, for margins. setItemMargin(12, 4) gives left = right =
         * 12 and top = bottom = 4.
         */
        fun setItemMargin(left: Int, top: Int): Builder {
            this.infoMessageMarginLeft = left
            this.infoMessageMarginRight = left
            this.infoMessageMarginTop = top
            this.infoMessageMarginBottom = top
            return this
        }

        /**
         * Each side is set on its own, overwriting any earlier setItemMargin call.
         */
        fun setItemMargin(left: Int, top: Int, right: Int, bottom: Int): Builder {
            this.infoMessageMarginLeft = left
            this.infoMessageMarginRight = right
            this.infoMessageMarginTop = top
            this.infoMessageMarginBottom = bottom
            return this
        }

        /**
         * Sets ids for the clickable text's drawables. They have no width or height of their own;
         * setCompoundDrawableParams feeds only the message drawables.
         */
        fun setClickableTextCompoundDrawable(@DrawableRes left: Int,
                                             @DrawableRes top: Int,
                                             @DrawableRes right: Int,
                                             @DrawableRes bottom: Int): Builder {
            this.clickableTextCompoundDrawableLeft = left
            this.clickableTextCompoundDrawableTop = top
            this.clickableTextCompoundDrawableRight = right
            this.clickableTextCompoundDrawableBottom = bottom
            return this
        }

        /**
         * Replaces the 32 × 32 defaults from init.
         */
        fun setCompoundDrawableParams(@Dimension width: Int,
                                      @Dimension height: Int): Builder {
            this.compoundDrawableWidth = width
            this.compoundDrawableHeight = height
            return this
        }

        fun setHorizontalLineColor(@ColorInt lineColor: Int): Builder {
            horizontalLineColor = lineColor
            return this
        }

        fun setHorizontalLineVisibility(visibility: Boolean): Builder {
            horizontalLineVisibility = visibility
            return this
        }

        /**
         * Passing null removes any listener set earlier.
         */
        fun setInfoItemClickListener(itemClickListener: InfoItemClickListener?): Builder {
            this.infoItemClickListener = itemClickListener
            return this
        }

        /**
         * Arguments are positional and must follow the constructor's parameter order exactly. Many
         * neighbouring parameters are Ints, so a swap still compiles; exchanging margin top and
         * right, for example, would silently swap them in the item. Each call makes a new
         * InfoItem, and later setter calls do not change items already built. The listener object
         * is shared by reference.
         */
        fun build(): InfoItem {
            return InfoItem(
                    infoMessageCompoundDrawableLeftRes,
                    infoMessageCompoundDrawableRightRes,
                    infoMessageCompoundDrawableTopRes,
                    infoMessageCompoundDrawableBottomRes,
                    infoMessageCompoundDrawableVisibility,
                    compoundDrawableWidth,
                    compoundDrawableHeight,
                    infoMessageDrawablePadding,
                    infoMessage,
                    infoMessageTextColor,
                    infoMessageBackgroundColor,
                    infoMessageTextSize,
                    infoMessageTextStyle,
                    infoMessageSubText,
                    infoMessageSubTextColor,
                    infoMessageSubTextSize,
                    infoMessageSubTextStyle,
                    subTextVisibility,
                    infoMessageClickableText,
                    infoMessageClickableTextColor,
                    infoMessageClickableTextSize,
                    infoMessageClickableTextDrawableTextPadding,
                    infoMessageClickableTextStyle,
                    clickableTextCompoundDrawableLeft,
                    clickableTextCompoundDrawableRight,
                    clickableTextCompoundDrawableTop,
                    clickableTextCompoundDrawableBottom,
                    clickableTextVisibility,
                    infoMessagePaddingLeft,
                    infoMessagePaddingRight,
                    infoMessagePaddingTop,
                    infoMessagePaddingBottom,
                    infoMessageMarginLeft,
                    infoMessageMarginTop,
                    infoMessageMarginRight,
                    infoMessageMarginBottom,
                    horizontalLineColor,
                    horizontalLineVisibility,
                    infoItemClickListener
            )
        }
    }

    /**
     * Callback for clicks on an info item.
     */
    interface InfoItemClickListener {
        /**
         * Receives the InfoItem itself, so one listener can serve several items and read their
         * fields.
         */
        fun onInfoItemClickListener(infoItemModel: InfoItem)
    }

}
