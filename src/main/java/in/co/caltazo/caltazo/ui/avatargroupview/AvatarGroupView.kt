/*
 * A horizontal RecyclerView that draws a group of avatars, styled from XML attributes. Every
 * constructor calls init, which installs the horizontal layout manager and copies the attributes
 * into private fields. Assigning dataSource builds a new AvatarAdapter from those fields at that
 * moment. Styling therefore has to be in place before dataSource is set, because an adapter that
 * already exists keeps the values it was given.
 */
package `in`.co.caltazo.caltazo.ui.avatargroupview

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R

class AvatarGroupView : RecyclerView {
    /**
     * A limit of 0 turns off the remainder bubble (see the dataSource setter).
     */
    private var avatarLimit: Int = 0
    private var showRemain: Boolean = false
    private var avatarStrokeWidth: Int = 0
    /**
     * Property initialisers run after the super constructor and before any constructor body, so
     * this manager already exists when init installs it. The name shadows RecyclerView's own
     * layoutManager property, which is why init calls super.setLayoutManager.
     */
    private var layoutManager: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var borderColor: Int = Color.BLACK
    /**
     * Passed to the adapter as raw layout-param pixels, unlike avatarMargin, which is treated as
     * dp.
     */
    private var avatarSize: Int = 38
    private var remainBackgroundColor: Int = Color.BLACK
    private var remainTextColor: Int = Color.LTGRAY
    private var remainTextSize: Float = 16f
    private var avatarPlaceHolder: Int = R.drawable.image_fallback
    private var avatarMargin: Int = -16

    var dataSource: List<Any?> = ArrayList<Any?>()
        set(value) {
            field = value
            // Each assignment replaces the whole adapter instead of notifying the old one, so
            // every row is created again with the current styling.
            adapter =
                AvatarAdapter(
                    context,
                    dataSource,
                    avatarLimit,
                    if (avatarLimit == 0) false else showRemain,
                    avatarStrokeWidth,
                    borderColor,
                    avatarSize,
                    computeAvatarMargin(),
                    remainBackgroundColor,
                    remainTextColor,
                    remainTextSize,
                    avatarPlaceHolder
                )
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    // Converts the margin from dp to pixels
    private fun computeAvatarMargin(): Int {
        // Uses the system display density rather than the view context's. Example: with -16 and
        // density 3, the sum is -48 + 0.5 = -47.5, and toInt truncates toward zero, giving -47.
        return (
            this.avatarMargin * Resources.getSystem().displayMetrics.density + 0.5f
            ).toInt()
    }

    private fun setLayoutManagerField(value: LinearLayoutManager) {
        super.setLayoutManager(value)
        this.layoutManager = value
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // init runs from every constructor, so the horizontal manager is installed even when there
        // are no attributes and every field keeps its default.
        super.setLayoutManager(layoutManager)
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.AvatarGroupView, 0, 0
            ).apply {
                // These fallbacks match the field defaults, except for the two remainder colours
                // below, which are swapped. So an XML-inflated view and a code-built view differ
                // in those colours.
                avatarLimit = getInteger(R.styleable.AvatarGroupView_limit, 0)
                showRemain = getBoolean(R.styleable.AvatarGroupView_showRemain, false)
                avatarStrokeWidth =
                    getDimensionPixelSize(R.styleable.AvatarGroupView_strokeWidth, 0)
                borderColor = getColor(R.styleable.AvatarGroupView_borderColor, Color.BLACK)
                avatarSize = getDimensionPixelSize(R.styleable.AvatarGroupView_size, 38)
                // Read as a plain integer, not a dimension, and later treated as dp by
                // computeAvatarMargin.
                avatarMargin = getInt(R.styleable.AvatarGroupView_margin, -16)
                remainBackgroundColor =
                    getColor(R.styleable.AvatarGroupView_remainBackground, Color.LTGRAY)
                remainTextColor =
                    getColor(R.styleable.AvatarGroupView_remainTextColor, Color.BLACK)
                // Read as a bare float and applied as sp by the remainder bubble.
                remainTextSize = getFloat(R.styleable.AvatarGroupView_remainTextSize, 16f)
                avatarPlaceHolder =
                    getResourceId(
                        R.styleable.AvatarGroupView_avatarPlaceHolder,
                        R.drawable.image_fallback
                    )
                // The TypedArray is released only after every attribute has been read, since reads
                // are not allowed once it is recycled.
                recycle()
            }
        }
    }
}
