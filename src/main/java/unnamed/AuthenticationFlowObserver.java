/*
 * One LiveData observer whose reaction depends on the owner's runtime type. For the authentication
 * entry fragment it reads flow events. For CampaignDetailsFragment it shows or hides the demotion
 * view for a participation. The value is typed Object, so each branch casts it to what that
 * owner's LiveData carries.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.AuthenticationFlowEntryFragment;
import in.co.caltazo.caltazo.authenticationv2.ui.Event;
import in.co.caltazo.caltazo.core.data.enums.AuthenticationFlow;
import android.view.View;

import androidx.lifecycle.Observer;

import in.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment;
import in.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser;

/**
 * Observer shared by several screens; the owner picks the reaction.
 * CampaignDetailsFragment: the user's own participation shows its moderation (promotion,
 * demotion or disqualification) with the reason, and nothing when it has none.
 */
public class AuthenticationFlowObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public AuthenticationFlowObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (owner instanceof AuthenticationFlowEntryFragment) {
            // The sign-in entry: an email with no account goes on to registration, starting with
            // the user category.
            Object flow = value instanceof Event ? ((Event<?>) value).getContentIfNotHandled() : null;
            // Comparing by identity works because enum constants are singletons; any other flow is
            // ignored here.
            if (flow == AuthenticationFlow.REGISTRATION) {
                ((AuthenticationFlowEntryFragment) owner).getSharedViewModel().navigateToSelectUserCategory();
            }
            return;
        }
        if (owner instanceof CampaignDetailsFragment) {
            CampaignDetailsFragment fragment = (CampaignDetailsFragment) owner;
            // Without a view there is nothing to bind, so the update is dropped.
            if (fragment.getView() == null) {
                return;
            }
            // This cast expects a CampaignParticipationWithUser or null; any other type throws
            // ClassCastException.
            CampaignParticipationWithUser participation = (CampaignParticipationWithUser) value;
            if (participation == null || participation.getModerationStatus() == null) {
                fragment.getDemotionViewHolder().getViewBinding().getRoot().setVisibility(View.GONE);
            } else {
                fragment.getDemotionViewHolder().getViewBinding().getRoot().setVisibility(View.VISIBLE);
                fragment.getDemotionViewHolder().bind(participation.getModerationStatus(),
                        participation.getModerationReason() == null ? "" : participation.getModerationReason());
            }
        }
    }
}
