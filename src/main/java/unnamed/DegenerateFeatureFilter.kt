package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * Фильтрует вырожденные display feature.
 */
internal class DegenerateFeatureFilter : (SidecarDisplayFeature) -> Boolean {

    /**
     * Возвращает true, если feature не является складкой или её область имеет нулевую ширину или высоту.
     * @param feature Проверяемая feature.
     */
    fun isDegenerate(feature: SidecarDisplayFeature): Boolean =
        feature.type != SidecarDisplayFeature.TYPE_FOLD || feature.rect.width() == 0 ||
            feature.rect.height() == 0

    /**
     * Предикат вырожденности feature.
     */
    override fun invoke(p1: SidecarDisplayFeature): Boolean = isDegenerate(p1)

    /**
     * @property DEGENERATE_FILTER Общий экземпляр фильтра.
     */
    internal companion object {
        // The filter keeps no state, so one instance is enough. A fold with a 0x100 rect counts as
        // degenerate, and so does every non-fold feature.
        val DEGENERATE_FILTER = DegenerateFeatureFilter()
    }
}
