/*
 * Shows five external career-site rows and opens the matching address from careerUrls in a Custom
 * Tab when one is tapped. onCreateView inflates the layout, binds the rows and registers the
 * fragment itself as their click listener. onClick matches the tapped view by identity to a fixed
 * array index, and onResume logs a screen view.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.ScreenAnalyticsLogger;

public class ExternalCareerLinksFragment extends Fragment implements View.OnClickListener, ScreenAnalytics {

    /**
     * The order is fixed: onClick maps the five rows to indices 0 through 4 in the order the rows
     * are declared below.
     */
    public final String[] careerUrls = {
            "https://www.naukri.com/sports-jobs",
            "https://www.indeed.com/q-Sports-jobs.html",
            "https://www.monster.com/jobs/q-sports-jobs.aspx",
            "http://www.sportsnaukri.in/#page-section",
            "http://www.buddy4study.com/scholarships",
    };

    public LinearLayout naukriLink;
    public LinearLayout indeedLink;
    public LinearLayout monsterLink;
    public LinearLayout sportsNaukriLink;
    public LinearLayout buddyLink;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ExternalCareerLinksFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_career_links, container, false);

        naukriLink = view.findViewById(R.id.ll_naukri);
        indeedLink = view.findViewById(R.id.ll_indeed);
        monsterLink = view.findViewById(R.id.ll_monster);
        sportsNaukriLink = view.findViewById(R.id.ll_sportsNaukri);
        buddyLink = view.findViewById(R.id.ll_buddy);


        naukriLink.setOnClickListener(this);
        indeedLink.setOnClickListener(this);
        monsterLink.setOnClickListener(this);
        sportsNaukriLink.setOnClickListener(this);
        buddyLink.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Does nothing when getContext is null, for instance when a click arrives after the fragment
     * has detached.
     */
    public final void openLink(@NonNull String link) {
        CustomTabsIntent customTabsIntent = IntentUtils.getChromeCustomTabsIntent();
        if (getContext() != null)
            customTabsIntent.launchUrl(getContext(), Uri.parse(link));
    }

    @Override
    public void onClick(View v) {
        // A view that is none of the five rows opens nothing.
        if (v == naukriLink) openLink(careerUrls[0]);
        else if (v == indeedLink) openLink(careerUrls[1]);
        else if (v == monsterLink) openLink(careerUrls[2]);
        else if (v == sportsNaukriLink) openLink(careerUrls[3]);
        else if (v == buddyLink) openLink(careerUrls[4]);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "ExternalCareerLinksFragment";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "external_career_links_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }

}
