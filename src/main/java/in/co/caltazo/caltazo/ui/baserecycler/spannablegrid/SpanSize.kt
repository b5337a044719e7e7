package `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid

/**
 * How many grid cells one item covers: width across the spans, height along the scroll axis.
 */
open class SpanSize(val width: Int, val height: Int)
