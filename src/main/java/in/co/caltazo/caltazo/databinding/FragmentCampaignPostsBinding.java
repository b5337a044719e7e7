/*
 * Gives typed access to the views of the fragment_campaign_posts layout. inflate creates the tree
 * from the layout and passes it to bind. bind looks up five children by id, takes the root itself
 * as swipeRefreshLayout, and builds the binding, or throws a NullPointerException naming the first
 * id it could not find. The root must be a SwipeRefreshLayout, since it is cast to that type
 * twice.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class FragmentCampaignPostsBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * A ConstraintLayout here, while the details layout's view under the same id constant is a
     * LinearLayout; each binding looks it up only in its own tree.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ImageView noContentIllustration;

    @NonNull
    public final RecyclerView recyclerViewPost;

    /**
     * The same object as root, because bind passes the root view for both.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textLabel;

    /**
     * Stores the views as given; it does no lookups or null checks itself.
     */
    public FragmentCampaignPostsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ConstraintLayout layoutContent, @NonNull NestedScrollView nestedScrollView,
            @NonNull ImageView noContentIllustration, @NonNull RecyclerView recyclerViewPost,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textLabel) {
        this.root = rootView;
        this.layoutContent = layoutContent;
        this.nestedScrollView = nestedScrollView;
        this.noContentIllustration = noContentIllustration;
        this.recyclerViewPost = recyclerViewPost;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignPostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; a true
        // attachToParent then needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_campaign_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignPostsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A failed check breaks to the throw after this block, so lookups stop at the first
        // missing view and later ids are never tried.
        missingId: {
            id = R.id.layout_content;
            // A view of another class under this id throws ClassCastException at this assignment
            // rather than reaching the null check.
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.no_content_illustration;
            ImageView noContentIllustration = ViewBindings.findChildViewById(rootView, id);
            if (noContentIllustration == null) {
                break missingId;
            }

            id = R.id.recycler_view_post;
            RecyclerView recyclerViewPost = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPost == null) {
                break missingId;
            }

            // No lookup and no change to id: the root is cast directly, so a root of another type
            // throws ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.text_label;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root is passed first as rootView and again as swipeRefreshLayout.
            return new FragmentCampaignPostsBinding((SwipeRefreshLayout) rootView, layoutContent,
                    nestedScrollView, noContentIllustration, recyclerViewPost, swipeRefreshLayout,
                    textLabel);
        }
        // For example, if recycler_view_post is absent, id was set to it just before the failed
        // lookup, and the message names it; text_label is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
