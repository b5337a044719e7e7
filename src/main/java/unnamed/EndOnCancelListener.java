/*
 * Animator listener that calls end() whenever an animation is cancelled, so the animation jumps to
 * its final values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndOnCancelListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationCancel(Animator animation) {
        animation.end();
    }
}
