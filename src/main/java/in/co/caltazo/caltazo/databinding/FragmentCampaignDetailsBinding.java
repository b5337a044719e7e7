/*
 * Holds typed references to the views of the fragment_campaign_details layout, so callers can
 * reach them without their own id lookups. A caller gets an instance from inflate, which builds
 * the view tree from the layout and hands it to bind, or from bind directly on a tree that is
 * already inflated. bind looks up each required child by id, wraps four included sections in their
 * own binding classes, and passes everything to the constructor. The root must be a
 * SwipeRefreshLayout, and root and swipeRefreshLayout hold that same object. If any required child
 * is absent, bind throws a NullPointerException that names the first missing id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.sliderview.SliderView;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.InternalProgressView;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

/**
 * Every field is final and assigned once in the constructor, so the binding always points at the
 * one view tree it was built from; a re-inflated layout needs a new binding.
 */
public final class FragmentCampaignDetailsBinding implements ViewBinding {
    /**
     * The top-level view of the layout, returned by getRoot; bind fills it with the view it was
     * given, cast to SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final View campaignSeperator;

    /**
     * Typed as a nested binding rather than a raw View, so the header's own children are reached
     * through that binding's fields.
     */
    @NonNull
    public final LayoutCampaignLeaderboardStatusHeaderBinding containerHeaderView;

    @NonNull
    public final LinearLayout containerLeaderboard;

    @NonNull
    public final LinearLayout containerRewards;

    @NonNull
    public final LayoutCampaignLeaderboardBinding layoutCampaignLeaderboard;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Shares its binding type with layoutSupportCompactAlertItem: one included layout used twice,
     * told apart only by the id each include carries.
     */
    @NonNull
    public final LayoutCompactAlertsItemBinding layoutFaqAlertItem;

    @NonNull
    public final LayoutCompactAlertsItemBinding layoutSupportCompactAlertItem;

    @NonNull
    public final RecyclerView recyclerViewRewardDistribution;

    @NonNull
    public final SliderView sliderViewCampaignBigBanner;

    /**
     * The same object as root, because bind passes the root view for both, so refresh state set
     * through either field acts on one widget.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ResizableDrawableTextView textButtonViewCompleteLeaderboard;

    @NonNull
    public final TextView textLabelCampaignState;

    @NonNull
    public final TextView textViewCampaignEntriesLeft;

    @NonNull
    public final TextView textViewCampaignEntriesLeftValue;

    @NonNull
    public final TextView textViewCampaignTitle;

    @NonNull
    public final TextView textViewCampaignWinningPercent;

    @NonNull
    public final TextView textViewCampaignWinningPercentValue;

    @NonNull
    public final InternalProgressView timeBasedProgress;

    @NonNull
    public final RecyclerView recyclerViewCampaignTrendingPosts;

    @NonNull
    public final TextView textViewLabelSeeAll;

    public FragmentCampaignDetailsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull View campaignSeperator,
            @NonNull LayoutCampaignLeaderboardStatusHeaderBinding containerHeaderView,
            @NonNull LinearLayout containerLeaderboard,
            @NonNull LinearLayout containerRewards,
            @NonNull LayoutCampaignLeaderboardBinding layoutCampaignLeaderboard,
            @NonNull LinearLayout layoutContent, @NonNull LayoutCompactAlertsItemBinding layoutFaqAlertItem,
            @NonNull LayoutCompactAlertsItemBinding layoutSupportCompactAlertItem,
            @NonNull RecyclerView recyclerViewRewardDistribution,
            @NonNull SliderView sliderViewCampaignBigBanner,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
            @NonNull ResizableDrawableTextView textButtonViewCompleteLeaderboard,
            @NonNull TextView textLabelCampaignState, @NonNull TextView textViewCampaignEntriesLeft,
            @NonNull TextView textViewCampaignEntriesLeftValue,
            @NonNull TextView textViewCampaignTitle,
            @NonNull TextView textViewCampaignWinningPercent,
            @NonNull TextView textViewCampaignWinningPercentValue,
            @NonNull InternalProgressView timeBasedProgress, @NonNull RecyclerView recyclerViewCampaignTrendingPosts, @NonNull TextView textViewLabelSeeAll) {
        // When bind builds the binding, rootView here and the swipeRefreshLayout argument are the
        // same object.
        this.root = rootView;
        this.campaignSeperator = campaignSeperator;
        this.containerHeaderView = containerHeaderView;
        this.containerLeaderboard = containerLeaderboard;
        this.containerRewards = containerRewards;
        this.layoutCampaignLeaderboard = layoutCampaignLeaderboard;
        this.layoutContent = layoutContent;
        this.layoutFaqAlertItem = layoutFaqAlertItem;
        this.layoutSupportCompactAlertItem = layoutSupportCompactAlertItem;
        this.recyclerViewRewardDistribution = recyclerViewRewardDistribution;
        this.sliderViewCampaignBigBanner = sliderViewCampaignBigBanner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.textButtonViewCompleteLeaderboard = textButtonViewCompleteLeaderboard;
        this.textLabelCampaignState = textLabelCampaignState;
        this.textViewCampaignEntriesLeft = textViewCampaignEntriesLeft;
        this.textViewCampaignEntriesLeftValue = textViewCampaignEntriesLeftValue;
        this.textViewCampaignTitle = textViewCampaignTitle;
        this.textViewCampaignWinningPercent = textViewCampaignWinningPercent;
        this.textViewCampaignWinningPercentValue = textViewCampaignWinningPercentValue;
        this.timeBasedProgress = timeBasedProgress;
        this.recyclerViewCampaignTrendingPosts = recyclerViewCampaignTrendingPosts;
        this.textViewLabelSeeAll = textViewLabelSeeAll;
    }

    /**
     * Satisfies ViewBinding and narrows the return type to SwipeRefreshLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params but the call returns the layout's own root, not the parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_campaign_details, parent, false);
        // Attaching needs a non-null parent; addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id is reported only once the view has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated; the tree is searched, not inflated again.
     */
    @NonNull
    public static FragmentCampaignDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed null check breaks out of this labelled block, skipping the return and
        // landing on the throw, so only the first missing view in lookup order is reported even
        // when several are absent.
        missingId: {
            id = R.id.campaign_Seperator;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null rather than throwing when nothing matches.
            View campaignSeperator = ViewBindings.findChildViewById(rootView, id);
            if (campaignSeperator == null) {
                break missingId;
            }

            id = R.id.container_headerView;
            View containerHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (containerHeaderView == null) {
                break missingId;
            }
            // The included layout's root goes to its own binding class's bind, and that nested
            // binding, not the raw view, is what the constructor receives.
            LayoutCampaignLeaderboardStatusHeaderBinding binding_containerHeaderView = LayoutCampaignLeaderboardStatusHeaderBinding.bind(containerHeaderView);

            id = R.id.container_leaderboard;
            // The assignment to LinearLayout relies on the generic return type of
            // findChildViewById; a view of another class under this id throws ClassCastException
            // instead of the missing-view error.
            LinearLayout containerLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (containerLeaderboard == null) {
                break missingId;
            }

            id = R.id.container_rewards;
            LinearLayout containerRewards = ViewBindings.findChildViewById(rootView, id);
            if (containerRewards == null) {
                break missingId;
            }

            id = R.id.layout_campaign_leaderboard;
            View layoutCampaignLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCampaignLeaderboard == null) {
                break missingId;
            }
            LayoutCampaignLeaderboardBinding binding_layoutCampaignLeaderboard = LayoutCampaignLeaderboardBinding.bind(layoutCampaignLeaderboard);

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_faq_alert_item;
            View layoutFaqAlertItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutFaqAlertItem == null) {
                break missingId;
            }
            // Both alert items use LayoutCompactAlertsItemBinding; they stay separate because each
            // is bound from the view found under its own id.
            LayoutCompactAlertsItemBinding binding_layoutFaqAlertItem = LayoutCompactAlertsItemBinding.bind(layoutFaqAlertItem);

            id = R.id.layout_support_compact_alert_item;
            View layoutSupportCompactAlertItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutSupportCompactAlertItem == null) {
                break missingId;
            }
            LayoutCompactAlertsItemBinding binding_layoutSupportCompactAlertItem = LayoutCompactAlertsItemBinding.bind(layoutSupportCompactAlertItem);

            id = R.id.recyclerView_rewardDistribution;
            RecyclerView recyclerViewRewardDistribution = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRewardDistribution == null) {
                break missingId;
            }

            id = R.id.sliderView_campaignBigBanner;
            SliderView sliderViewCampaignBigBanner = ViewBindings.findChildViewById(rootView, id);
            if (sliderViewCampaignBigBanner == null) {
                break missingId;
            }

            // No lookup here: the root itself is the SwipeRefreshLayout, so id is not updated, and
            // a root of another type throws ClassCastException at this cast.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // The same id constant is used by FragmentCampaignRootBinding; lookups are limited to
            // this rootView's subtree, so the two layouts do not collide.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_button_view_Complete_leaderboard;
            ResizableDrawableTextView textButtonViewCompleteLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (textButtonViewCompleteLeaderboard == null) {
                break missingId;
            }

            id = R.id.text_label_campaign_state;
            TextView textLabelCampaignState = ViewBindings.findChildViewById(rootView, id);
            if (textLabelCampaignState == null) {
                break missingId;
            }

            id = R.id.textView_CampaignEntriesLeft;
            TextView textViewCampaignEntriesLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCampaignEntriesLeft == null) {
                break missingId;
            }

            id = R.id.textView_CampaignEntriesLeftValue;
            TextView textViewCampaignEntriesLeftValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCampaignEntriesLeftValue == null) {
                break missingId;
            }

            id = R.id.textView_campaignTitle;
            TextView textViewCampaignTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewCampaignTitle == null) {
                break missingId;
            }

            id = R.id.textView_CampaignWinningPercent;
            TextView textViewCampaignWinningPercent = ViewBindings.findChildViewById(rootView, id);
            if (textViewCampaignWinningPercent == null) {
                break missingId;
            }

            id = R.id.textView_CampaignWinningPercentValue;
            TextView textViewCampaignWinningPercentValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCampaignWinningPercentValue == null) {
                break missingId;
            }

            id = R.id.time_based_progress;
            InternalProgressView timeBasedProgress = ViewBindings.findChildViewById(rootView, id);
            if (timeBasedProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view_campaign_trending_posts;
            RecyclerView recyclerViewCampaignTrendingPosts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCampaignTrendingPosts == null) {
                break missingId;
            }

            id = R.id.text_view_label_see_all;
            TextView textViewLabelSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (textViewLabelSeeAll == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root is passed twice, once as
            // root and once as swipeRefreshLayout.
            return new FragmentCampaignDetailsBinding((SwipeRefreshLayout) rootView, campaignSeperator,
                    binding_containerHeaderView, containerLeaderboard, containerRewards,
                    binding_layoutCampaignLeaderboard, layoutContent, binding_layoutFaqAlertItem,
                    binding_layoutSupportCompactAlertItem, recyclerViewRewardDistribution,
                    sliderViewCampaignBigBanner, swipeRefreshLayout, tabLayout,
                    textButtonViewCompleteLeaderboard, textLabelCampaignState,
                    textViewCampaignEntriesLeft, textViewCampaignEntriesLeftValue,
                    textViewCampaignTitle, textViewCampaignWinningPercent,
                    textViewCampaignWinningPercentValue, timeBasedProgress, recyclerViewCampaignTrendingPosts, textViewLabelSeeAll);
        }
        // id still holds the value set just before the lookup that failed, so getResourceName
        // gives that view's full resource name, in the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a tree lacking only text_view_label_see_all passes every earlier check,
        // fails at the last lookup, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
