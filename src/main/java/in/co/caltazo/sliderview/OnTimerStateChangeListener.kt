/*
 * Generic callback receiving a timer state result of a caller-chosen type.
 */
package `in`.co.caltazo.sliderview

interface OnTimerStateChangeListener<T> {
    fun onTimerStateChange(result: T)
}
