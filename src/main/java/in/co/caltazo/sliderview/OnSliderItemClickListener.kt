/*
 * Callback for a clicked slider item, given its position; the item may be null.
 */
package `in`.co.caltazo.sliderview

interface OnSliderItemClickListener {
    fun onSliderItemClick(position: Int, sliderItem: SliderItemModel?)
}
