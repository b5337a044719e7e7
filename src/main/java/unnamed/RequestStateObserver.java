/*
 * Routes each new request state to the screen that owns this observer, chosen by the owner's
 * runtime type. The cart and v2 sign-in screens take the whole state as a TaskResult snapshot. The
 * campaign details fragment only checks whether the state is still loading. For the first two
 * owners the state is cast to TaskResult, so the LiveData they observe must emit TaskResult
 * values.
 */
package unnamed;

import androidx.lifecycle.Observer;

import in.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment;
import in.co.caltazo.caltazo.core.data.models.TaskResult;

/**
 * Observer of a screen's request state, shared by several screens; the owner picks the reaction.
 * CampaignDetailsFragment: the pull-to-refresh spinner stops once a request has finished.
 */
public class RequestStateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public RequestStateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public RequestStateObserver(Object owner) {
        this(owner, 0);
    }

    @Override
    public void onChanged(Object state) {
        // For a cart owner, a state that is not a TaskResult makes the cast throw
        // ClassCastException; null passes the cast.
        if (owner instanceof in.co.caltazo.caltazo.payments.v3.CartActivity) ((in.co.caltazo.caltazo.payments.v3.CartActivity) owner).takeRequestStateSnapshot((TaskResult<?>) state);
        if (owner instanceof in.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity) {
            // The v2 sign-in screen: progress while a request runs, the error dialog when one fails.
            ((in.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity) owner).takeRequestStateSnapshot((TaskResult<?>) state);
            return;
        }
        if (owner instanceof CampaignDetailsFragment) {
            CampaignDetailsFragment fragment = (CampaignDetailsFragment) owner;
            // getView() is null before the fragment's view exists and after it is destroyed, and
            // then the binding is not touched. Any state other than Loading, whether success or
            // failure, ends the spinner.
            if (fragment.getView() != null && !(state instanceof TaskResult.Loading)) {
                fragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
