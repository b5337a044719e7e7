/*
 * A full-screen onboarding screen with five swipeable pages, each an IntroFragment told its page
 * index through arguments. A page-change callback greys all five dot views and highlights the dot
 * for the selected page. The back key steps back one page and leaves the screen only from the
 * first page. Each resume logs a screen-view event through ScreenAnalyticsLogger.
 */
package in.co.caltazo.caltazo.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.BaseActivity;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.viewpager.pagetransformer.IntroFragmentPageTransformer;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.ActivityClickListener;
import unnamed.ScreenAnalyticsLogger;

public class IntroActivity extends BaseActivity implements ScreenAnalytics {

    public static final int FIRST_PAGE = 0;

    public ViewPager2 pager;
    public View firstDot;
    public View secondDot;
    public View thirdDot;
    public View fourthDot;
    public View fifthDot;



    @Override
    public void onBackPressed() {
        // On any page after the first, back moves one page left instead of closing the activity.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem()-1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these lines come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro_new);


        IntroPagerAdapter pagerAdapter  = new IntroPagerAdapter(this);

        pager = findViewById(R.id.view_pager2);
        pager.setAdapter(pagerAdapter);
        // Page transitions are animated by IntroFragmentPageTransformer.
        pager.setPageTransformer(new IntroFragmentPageTransformer());

        MaterialButton getStartedButton = findViewById(R.id.button_get_started);

        firstDot = findViewById(R.id.dot1);
        secondDot = findViewById(R.id.dot2);
        thirdDot = findViewById(R.id.dot3);
        fourthDot = findViewById(R.id.dot4);
        fifthDot = findViewById(R.id.dot5);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Cases 0–4 match the five pages from getItemCount. Any other position leaves the
                // dots unchanged.
                switch (position) {
                    case 0:
                        // Every dot is greyed first, so only one stays highlighted. Example:
                        // moving from page 2 to page 3 greys thirdDot and colours fourthDot.
                        resetDots(IntroActivity.this);
                        firstDot.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.dot_color_primary, null));

                        break;

                    case 1:
                        resetDots(IntroActivity.this);
                        secondDot.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.dot_color_primary, null));
                        break;

                    case 2:
                        resetDots(IntroActivity.this);
                        thirdDot.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.dot_color_primary, null));
                        break;

                    case 3:
                        resetDots(IntroActivity.this);
                        fourthDot.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.dot_color_primary, null));
                        break;

                    case 4 :
                        resetDots(IntroActivity.this);
                        fifthDot.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.dot_color_primary, null));
                }
            }
        });

        // The button's behaviour lives in ActivityClickListener, which receives this activity and
        // the value 11.
        getStartedButton.setOnClickListener(new ActivityClickListener(this, 11));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another view.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // IntroFragment reports the same screen name; only getScreenClass tells the two apart.
        return "app_intro_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "IntroActivity";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }

    /**
     * Static but reads the activity's dot fields, so it may only be called after onCreate has
     * found them.
     */
    public static void resetDots(IntroActivity activity) {
        activity.firstDot.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.dot_color_e1e1e1, null));
        activity.secondDot.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.dot_color_e1e1e1, null));
        activity.thirdDot.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.dot_color_e1e1e1, null));
        activity.fourthDot.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.dot_color_e1e1e1, null));
        activity.fifthDot.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.dot_color_e1e1e1, null));
    }

    /**
     * Creates each page on demand and puts its index in the "position" argument that IntroFragment
     * switches on. Because the index travels as an argument, a re-created fragment still knows its
     * page.
     */
    public static final class IntroPagerAdapter extends FragmentStateAdapter {

        public IntroPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment introFragment = new IntroFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            introFragment.setArguments(bundle);
            return introFragment;
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the five dot views and the five cases in IntroFragment.
            return 5;
        }
    }
}
