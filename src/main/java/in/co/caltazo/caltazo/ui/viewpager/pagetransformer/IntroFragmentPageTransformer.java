/*
 * ViewPager2 calls transformPage for every attached page on each scroll frame, with position 0 for
 * the centred page and 1 or -1 for a page a full width away.
 */
package in.co.caltazo.caltazo.ui.viewpager.pagetransformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import in.co.caltazo.caltazo.R;

/**
 * Intro slides: a page fades as it moves off centre, and its picture slides at half the page's
 * speed.
 */
public class IntroFragmentPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // A page a full width or more away is hidden outright, and its picture is left where it
        // was.
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
            return;
        }
        // Example: position 0.25 gives alpha 0.75, and on a 400 px page the picture moves -50 px,
        // against the page's motion.
        page.setAlpha(1f - Math.abs(position));
        View image = page.findViewById(R.id.image);
        // A page without an R.id.image child still fades.
        if (image != null) {
            image.setTranslationX(-position * page.getWidth() / 2f);
        }
    }
}
