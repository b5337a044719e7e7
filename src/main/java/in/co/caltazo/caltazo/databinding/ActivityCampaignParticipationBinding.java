/*
 * Gives typed access to activity_campaign_participation: inflate builds the tree and hands its
 * root to bind, which requires stepper_indicator, toolbar and viewpager, in that order, before
 * wrapping them with the LinearLayout root. A missing view ends the lookup with a
 * NullPointerException naming its id.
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

import com.badoualy.stepperindicator.StepperIndicator;

import in.co.caltazo.caltazo.R;

/**
 * Typed view references for activity_campaign_participation: a toolbar, the step indicator and the
 * pager of the participation steps.
 */
public final class ActivityCampaignParticipationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final StepperIndicator stepperIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Public and unchecked: nothing here verifies that the views share one tree.
     */
    public ActivityCampaignParticipationBinding(@NonNull LinearLayout rootView,
            @NonNull StepperIndicator stepperIndicator, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewpager) {
        this.root = rootView;
        this.stepperIndicator = stepperIndicator;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCampaignParticipationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCampaignParticipationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind always gets the layout's own root, then added
        // to parent only when asked.
        View root = inflater.inflate(R.layout.activity_campaign_participation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignParticipationBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; after a break it is the first id that could not be found.
        int id;
        missingId: {
            id = R.id.stepper_indicator;
            // Returns null when no descendant of the root has this id, which sends control to the
            // throw below.
            StepperIndicator stepperIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepperIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Only reached when all three views were found; the cast fails if the root is not a
            // LinearLayout.
            return new ActivityCampaignParticipationBinding((LinearLayout) rootView, stepperIndicator,
                    toolbar, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
