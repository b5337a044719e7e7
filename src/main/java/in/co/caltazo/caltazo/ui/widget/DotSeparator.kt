/*
 * A plain View painted as a filled rounded shape in one color, taken from index 0 of the
 * DotSeparator styleable or white by default. Every constructor runs init before the view has a
 * size, so onSizeChanged rebuilds the background with a radius from half the width.
 */
package `in`.co.caltazo.caltazo.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.util.UIUtils

class DotSeparator : View {
  private var backgroundColor: Int = Color.parseColor("#FFFFFF")

  constructor(context: Context?) : super(context) {
    init(context, null)
  }

  fun init(
    context: Context?,
    attrs: AttributeSet?
  ) {
    // width is 0 during construction, so this radius starts at 0.
    val circleRadius = width / 2
    if (attrs != null && context != null) {
      val attributeArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.DotSeparator,
        0,
        0
      )
      backgroundColor = attributeArray.getColor(0, backgroundColor)
      attributeArray.recycle()
    }
    background = UIUtils.getRoundedBackground(backgroundColor, UIUtils.dpToPx(context!!, circleRadius))
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // For example, w = 20 gives 10, which UIUtils.dpToPx turns into the corner radius.
    background = UIUtils.getRoundedBackground(backgroundColor, UIUtils.dpToPx(context, w / 2))
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    init(context, attrs)
  }

  constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    init(context, attrs)
  }
}
