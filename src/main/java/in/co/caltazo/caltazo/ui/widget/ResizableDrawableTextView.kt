/*
 * Both compound-drawable setters funnel into setCompoundDrawables. That method rewrites each
 * drawable's bounds before handing them on to AppCompatTextView. The size fields are read only
 * there, so a new width or height applies only to drawables set afterwards. setEndDrawable resends
 * the current left, top and bottom drawables, and they take on the current size too.
 */
package `in`.co.caltazo.caltazo.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose compound drawables are drawn at the height of one line of its text, whatever
 * their own size, or at the size set for them.
 */
class ResizableDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 0 means follow the line height; any positive value is used as pixels.
     */
    private var compoundDrawableWidth = 0
    private var compoundDrawableHeight = 0

    /**
     * Fixes the drawables' width in pixels; 0 goes back to the line height.
     */
    fun setCompoundDrawableWidth(width: Int) {
        compoundDrawableWidth = width
    }

    /**
     * Height counterpart of setCompoundDrawableWidth: 0 or less falls back to the line height.
     */
    fun setCompoundDrawableHeight(height: Int) {
        compoundDrawableHeight = height
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // lineHeight is read at call time, so drawables set before a text size change keep the old
        // size. Example: with a 48 px line height, width set to 24 and height left at 0, each
        // drawable gets bounds 0, 0, 24, 48.
        val size = lineHeight
        listOf(left, top, right, bottom).forEach {
            it?.setBounds(0, 0, compoundDrawableWidth.takeIf { w -> w > 0 } ?: size, compoundDrawableHeight.takeIf { h -> h > 0 } ?: size)
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }

    /**
     * The intrinsic-bounds variant ends with the same bounds as setCompoundDrawables; each
     * drawable's own size is ignored.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        setCompoundDrawables(left, top, right, bottom)
    }

    /** Puts the drawable at the end (right), sized as above; the other sides stay. */
    fun setEndDrawable(drawable: Drawable?) = compoundDrawables.let { setCompoundDrawables(it[0], it[1], drawable, it[3]) }
}
