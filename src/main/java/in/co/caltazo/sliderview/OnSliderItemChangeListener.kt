/*
 * Callback that receives the current position and item after a slide.
 */
package `in`.co.caltazo.sliderview

interface OnSliderItemChangeListener {
    fun onSlide(currentPosition: Int, currentSliderItem: SliderItemModel)
}
