/*
 * ViewPager2 page transformer that scales each page about its center by its offset from the
 * current page and hides pages more than one page away.
 */
package in.co.caltazo.caltazo.ui.viewpager.pagetransformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ZoomInTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {

        float scale;

        // Example: positions -0.5 and 0.5 both give scale 0.5, and position 0 gives 1. Outside
        // -1..1 the alpha is 0.
        if (position < 0)
        {
            scale = 1 + position;
        }
        else
        {
            scale = Math.abs(1 - position);
        }

        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setAlpha(position >= -1 && position <= 1 ? 1 - (scale - 1) : 0);
    }
}
