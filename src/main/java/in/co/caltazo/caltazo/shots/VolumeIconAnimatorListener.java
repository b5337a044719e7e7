/*
 * Holds one shot's ViewHolder and sets its volume button to GONE in onAnimationEnd, which Android
 * also calls after a cancel.
 */
package in.co.caltazo.caltazo.shots;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a shot's volume icon once its animation ends.
 */
public class VolumeIconAnimatorListener extends AnimatorListenerAdapter {
    public final CaltaZoShotsRecyclerAdapter.ViewHolder holder;

    public VolumeIconAnimatorListener(CaltaZoShotsRecyclerAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.volumeButton.setVisibility(View.GONE);
    }
}
