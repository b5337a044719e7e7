/*
 * Two unrelated roles share this class: a static concatenation in which a null part becomes the
 * text "null", and a TabLayoutMediator strategy. Any position other than 0 gets the posts title.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import in.co.caltazo.caltazo.R;

/**
 * Joins two parts of a URL or path. As a tab strategy it names the campaign screen's pages: 0 the
 * details, 1 the posts.
 */
public class StringConcat implements TabLayoutMediator.TabConfigurationStrategy {

    public static String concat(String first, String second) {
        return first + second;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.campaign_tab_details : R.string.campaign_tab_posts);
    }
}
