/*
 * Predicate that accepts a display feature whose rectangle touches zero on either axis.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

private object ZeroOriginFeaturePredicate : (SidecarDisplayFeature) -> Boolean {
    /**
     * Either edge is enough, so left 0 with top 500 returns true.
     */
    override fun invoke(feature: SidecarDisplayFeature): Boolean =
        feature.rect.left == 0 || feature.rect.top == 0
}
