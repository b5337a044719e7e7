/*
 * Gives typed access to the views of the fragment_campaign_participation_moderation_child layout.
 * inflate builds the tree and calls bind; bind finds five required children by id and hands them,
 * with the root, to the constructor. The root must be a SwipeRefreshLayout, and it is stored
 * twice, as root and as layoutSwipeRefresh. A missing child stops bind with a NullPointerException
 * that names the first absent id in lookup order.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;

public final class FragmentCampaignParticipationModerationChildBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final FrameLayout layoutRecyclerItems;

    @NonNull
    public final ExtendedShimmerLayout layoutShimmer;

    /**
     * Not a child view: bind fills it with the root view itself, so it is the same object as root.
     */
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;

    @NonNull
    public final ImageView noContentIllustration;

    @NonNull
    public final RecyclerView recyclerCampaignParticipationModeration;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Stores the views with no checks of its own; bind is the path that makes sure each one
     * exists.
     */
    public FragmentCampaignParticipationModerationChildBinding(
            @NonNull SwipeRefreshLayout rootView, @NonNull FrameLayout layoutRecyclerItems,
            @NonNull ExtendedShimmerLayout layoutShimmer,
            @NonNull SwipeRefreshLayout layoutSwipeRefresh,
            @NonNull ImageView noContentIllustration,
            @NonNull RecyclerView recyclerCampaignParticipationModeration,
            @NonNull ScrollView scrollView) {
        this.root = rootView;
        this.layoutRecyclerItems = layoutRecyclerItems;
        this.layoutShimmer = layoutShimmer;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.noContentIllustration = noContentIllustration;
        this.recyclerCampaignParticipationModeration = recyclerCampaignParticipationModeration;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignParticipationModerationChildBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignParticipationModerationChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent says, so inflate returns the layout's own
        // root; attaching is done by hand just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_campaign_participation_moderation_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignParticipationModerationChildBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id naming the
        // view that was not found.
        missingId: {
            id = R.id.layout_recycler_items;
            FrameLayout layoutRecyclerItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecyclerItems == null) {
                break missingId;
            }

            id = R.id.layout_shimmer;
            ExtendedShimmerLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }

            // Casts the root itself, placed in lookup order without updating id; a root of another
            // type throws ClassCastException here, not the missing-view error.
            SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.no_content_illustration;
            ImageView noContentIllustration = ViewBindings.findChildViewById(rootView, id);
            if (noContentIllustration == null) {
                break missingId;
            }

            id = R.id.recycler_campaign_participation_moderation;
            RecyclerView recyclerCampaignParticipationModeration = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCampaignParticipationModeration == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root fills both the root
            // and layoutSwipeRefresh parameters.
            return new FragmentCampaignParticipationModerationChildBinding(
                    (SwipeRefreshLayout) rootView, layoutRecyclerItems, layoutShimmer,
                    layoutSwipeRefresh, noContentIllustration, recyclerCampaignParticipationModeration,
                    scrollView);
        }
        // Turns the last id tried into its full resource name, so the message shows a readable
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
