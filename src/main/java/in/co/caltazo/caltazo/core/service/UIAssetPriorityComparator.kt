package `in`.co.caltazo.caltazo.core.service

import `in`.co.caltazo.caltazo.core.data.models.UIAsset

/**
 * UI asset priority comparator
 *
 * Comparator object to sort the UI assets based on the priority
 */
object UIAssetPriorityComparator : Comparator<UIAsset> {
    /**
     * Equal priorities return 0, so stable sorts keep their input order.
     */
    override fun compare(o1: UIAsset, o2: UIAsset): Int {
        return when {
            // Higher assetPriority sorts first, giving descending priority order.
            o1.assetPriority > o2.assetPriority -> -1
            o1.assetPriority < o2.assetPriority -> 1
            else -> 0
        }
    }
}
