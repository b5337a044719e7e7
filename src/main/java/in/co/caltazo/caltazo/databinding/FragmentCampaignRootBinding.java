/*
 * Gives typed access to the fragment_campaign_root layout, whose root is a RelativeLayout holding
 * a TabLayout and a ViewPager2. inflate creates the tree and passes it to bind, which finds both
 * children by id, casts the root, and builds the binding, or throws a NullPointerException naming
 * the missing id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.R;

public final class FragmentCampaignRootBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the three views as given; bind is the path that checks that both children exist.
     */
    public FragmentCampaignRootBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout's root is returned; attaching happens on the next lines
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_campaign_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignRootBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // tabLayout is looked up first, so if both children are absent the message names
        // tabLayout, not viewPager.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Unlike the other layouts, the root is stored only once; a root that is not a
            // RelativeLayout fails this cast with ClassCastException.
            return new FragmentCampaignRootBinding((RelativeLayout) rootView, tabLayout, viewPager);
        }
        // id holds whichever of the two ids failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
