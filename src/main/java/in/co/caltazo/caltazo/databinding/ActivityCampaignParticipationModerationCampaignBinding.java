/*
 * Gives typed access to activity_campaign_participation_moderation_campaign: bind finds
 * tab_layout, toolbar and view_pager under the LinearLayout root in that order, and any missing
 * one ends binding with a NullPointerException naming its id. inflate creates the tree and routes
 * it through the same bind.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.R;

/**
 * Typed view references for activity_campaign_participation_moderation_campaign: a toolbar over
 * the tabs of the moderation lists.
 */
public final class ActivityCampaignParticipationModerationCampaignBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public and unchecked, unlike bind, which guarantees all four views are non-null and come
     * from one tree.
     */
    public ActivityCampaignParticipationModerationCampaignBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCampaignParticipationModerationCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCampaignParticipationModerationCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps root pointing to the inflated view; addView then attaches it only
        // when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_campaign_participation_moderation_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignParticipationModerationCampaignBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds the failure path: each null lookup breaks to the throw with id
        // still set to the view that failed.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A layout with tabs and a toolbar but no view_pager gets this far, then fails here
            // with a message naming view_pager.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCampaignParticipationModerationCampaignBinding((LinearLayout) rootView,
                    tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
