/*
 * A ShimmerFrameLayout that fills itself with placeholder rows. Every constructor calls
 * populateChildren, which adds one vertical LinearLayout and inflates childItemCount copies of
 * targetLayoutRes into it. When attributes are given, the three settings come from the
 * ExtendedShimmerLayout styleable first. Changing the public fields afterwards re-inflates
 * nothing, and a further populateChildren call adds a second LinearLayout beside the first.
 */
package `in`.co.caltazo.caltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.facebook.shimmer.ShimmerFrameLayout
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class ExtendedShimmerLayout : ShimmerFrameLayout {
  var targetLayoutRes: Int = android.R.layout.simple_list_item_1
  var childItemCount: Int = 10
  var shouldAddMargin: Boolean = true

  /**
   * Property initializers run before secondary constructor bodies, so this is ready when
   * populateChildren runs.
   */
  private val layoutInflater = LayoutInflater.from(context)

  constructor(context: Context) : super(context) {
    populateChildren(null)
  }

  fun populateChildren(attrs: AttributeSet?) {
    val animationLayout = LinearLayout(context).apply {
      this.orientation = LinearLayout.VERTICAL
      this.layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
      )
    }
    addView(animationLayout)

    if (attrs != null) {
      val attributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.ExtendedShimmerLayout,
        0,
        0
      )

      // getResourceIdOrThrow throws when index 2 is absent, so any XML use must name a layout; the
      // other two fall back to 10 and true.
      targetLayoutRes = attributes.getResourceIdOrThrow(2)
      childItemCount = attributes.getInteger(0, 10)
      shouldAddMargin = attributes.getBoolean(1, true)

      attributes.recycle()
    }

    // A count of 0 or below adds no rows.
    repeat(childItemCount) {
      animationLayout.addView(
          layoutInflater.inflate(targetLayoutRes, animationLayout, false)
              .apply {
                // Replaces whatever params the inflated layout declared, so each row fills the
                // width and wraps its height.
                val layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                if (shouldAddMargin) {
                  val margin = UIUtils.dpToPx(context, 16f).roundToInt()
                  layoutParams.setMargins(margin, margin, margin, margin)
                }
                this.layoutParams = layoutParams
              }
      )
    }
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    populateChildren(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    populateChildren(attrs)
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    populateChildren(attrs)
  }
}
