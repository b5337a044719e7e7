/*
 * One onboarding page, styled by the page index in its "position" argument. onCreateView inflates
 * the page layout and sets the image, background and texts for that index. Pages 0, 2 and 4 use a
 * white background with the layout's own text colour. Pages 1 and 3 use the #287DA8 background
 * with white text. Each resume logs a screen view under the same screen name as IntroActivity.
 */
package in.co.caltazo.caltazo.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.ScreenAnalyticsLogger;

public class IntroFragment extends Fragment implements ScreenAnalytics {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_new, container, false);
        ConstraintLayout backGroundLayout = view.findViewById(R.id.parentLayout);
        ImageView imageView = view.findViewById(R.id.image);
        TextView headingview = view.findViewById(R.id.text_view_heading);
        TextView subHeadingView = view.findViewById(R.id.text_view_sub_heading);

        // IntroPagerAdapter always sets arguments. A fragment created without them would get null
        // here and crash on the next line.
        Bundle bundle = getArguments();

        // A missing key gives 5, which matches no case and leaves the layout's defaults in place.
        switch (bundle.getInt("position", 5)) {

            case 0 :
                backGroundLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                imageView.setImageResource(R.drawable.intro_network_of_profiles);
                headingview.setText(R.string.fragments_intro_new_text_view_heading_connect_with_pro);
                subHeadingView.setText(R.string.fragments_intro_new_bundel_sub_heading);

                break;

            case 1 :
                imageView.setImageResource(R.drawable.intro_my_value);
                backGroundLayout.setBackgroundColor(Color.parseColor("#287DA8"));
                // Text colour is only set on the coloured pages. Each call inflates a fresh view,
                // so the white text never carries over to the other pages.
                headingview.setTextColor(Color.parseColor("#FFFFFF"));
                subHeadingView.setTextColor(Color.parseColor("#FFFFFF"));
                headingview.setText(R.string.fragments_intro_new_bundel_heading_my_value);
                subHeadingView.setText(R.string.fragments_intro_new_bundel_sub_heading_my_value);

                break;

            case 2 :
                imageView.setImageResource(R.drawable.intro_sports_job_and_events);
                backGroundLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                headingview.setText(R.string.fragments_intro_new_bundel_heading_job_events);
                subHeadingView.setText(R.string.fragments_intro_new_bundel_sub_heading_job_events);

                break;

            case 3 :
                imageView.setImageResource(R.drawable.community);
                headingview.setTextColor(Color.parseColor("#FFFFFF"));
                subHeadingView.setTextColor(Color.parseColor("#FFFFFF"));
                backGroundLayout.setBackgroundColor(Color.parseColor("#287DA8"));
                headingview.setText(R.string.fragments_intro_new_bundel_heading_sports_community);
                subHeadingView.setText(R.string.fragments_intro_new_bundel_sub_heading_sports_community);

                break;

            case 4 :
                imageView.setImageResource(R.drawable.sponsorshipdeals);
                backGroundLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                headingview.setText(R.string.fragments_intro_new_bundel_heading_sponship_deals);
                subHeadingView.setText(R.string.fragments_intro_new_bundel_sub_heading_sponship_deals);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both this fragment and IntroActivity log on resume, so one visit can record both screen
        // classes.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "app_intro_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        // Differs from IntroActivity's class name while sharing its screen name.
        return "IntroFragment";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
