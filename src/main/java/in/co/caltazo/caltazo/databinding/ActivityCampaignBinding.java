/*
 * Gives typed access to the activity_campaign views: inflate builds the tree, optionally adds it
 * to a parent, and passes the root to bind, which looks up each required child by id in a fixed
 * order. Every view must exist; the first missing one stops the lookup and raises a
 * NullPointerException naming its resource, so a binding returned by bind never holds a null
 * field.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.R;

/**
 * Typed view references for activity_campaign: toolbar and tabs over the paged campaign screens,
 * with the participation bottom sheet.
 */
public final class ActivityCampaignBinding implements ViewBinding {
    /**
     * The same object that getRoot returns, also exposed here as a public field.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ConstraintLayout campaignBottomSheet;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshSharedCampaignHome;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textViewButtonParticipate;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public and unchecked, so a caller that builds a binding directly must supply views from the
     * same tree itself.
     */
    public ActivityCampaignBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout campaignBottomSheet, @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout swipeRefreshSharedCampaignHome, @NonNull TabLayout tabLayout,
            @NonNull TextView textViewButtonParticipate, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.campaignBottomSheet = campaignBottomSheet;
        this.progressBar = progressBar;
        this.swipeRefreshSharedCampaignHome = swipeRefreshSharedCampaignHome;
        this.tabLayout = tabLayout;
        this.textViewButtonParticipate = textViewButtonParticipate;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names exactly the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to reach the shared throw; only a
        // full set of views returns from inside it.
        missingId: {
            id = R.id.campaign_bottom_sheet;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null rather than throwing when the id is absent.
            ConstraintLayout campaignBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (campaignBottomSheet == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Checks run in declaration order, so if both swipe_refresh_shared_campaign_home and
            // tab_layout are missing, the error names only swipe_refresh_shared_campaign_home.
            id = R.id.swipe_refresh_shared_campaign_home;
            SwipeRefreshLayout swipeRefreshSharedCampaignHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshSharedCampaignHome == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_view_button_participate;
            TextView textViewButtonParticipate = ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonParticipate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // CoordinatorLayout.
            return new ActivityCampaignBinding((CoordinatorLayout) rootView, campaignBottomSheet,
                    progressBar, swipeRefreshSharedCampaignHome, tabLayout, textViewButtonParticipate,
                    toolbar, viewPager);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
