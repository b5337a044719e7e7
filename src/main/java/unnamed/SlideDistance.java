/*
 * Gives the horizontal offset that moves a view across its parent's full width. It adds the parent
 * width to, or subtracts it from, the view's current translationX.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public final class SlideDistance extends SlideCalculator {
    public final int slideEdge ;

    public SlideDistance(int i) {
        this.slideEdge = i;
    }

    // 0: left, 1: start, 2: right, otherwise: end (start/end follow the layout direction)
    @Override
    public final float getSlideDistance(ViewGroup viewGroup, View view) {
        switch (this.slideEdge) {
            case 0:
                // With width 400 and translation 0 this returns -400.
                return view.getTranslationX() - ((float) viewGroup.getWidth());
            case 1:
                // ViewCompat reports 1 for right-to-left layout, in which the start edge is on the
                // right, so the sign flips.
                return ViewCompat.getLayoutDirection(viewGroup) == 1 ? view.getTranslationX() + ((float) viewGroup.getWidth()) : view.getTranslationX() - ((float) viewGroup.getWidth());
            case 2:
                return view.getTranslationX() + ((float) viewGroup.getWidth());
            default:
                return ViewCompat.getLayoutDirection(viewGroup) == 1 ? view.getTranslationX() - ((float) viewGroup.getWidth()) : view.getTranslationX() + ((float) viewGroup.getWidth());
        }
    }
}
