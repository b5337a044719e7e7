/*
 * Dispatches a click on the owner's runtime type to one of four actions. The sign-in entry path is
 * checked first and returns. The other owners go through one if-else chain, so each click runs
 * exactly one action, and an owner of any other type does nothing. The sign-in path hands checking
 * to the credentials widget in the fragment's view, with a success listener built around the same
 * fragment.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.AuthenticationFlowEntryFragment;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.CredentialValidationSuccessListener;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;
import in.co.caltazo.caltazo.R;
import android.view.View;

import in.co.caltazo.caltazo.Valuation.SponsorSide.SendTermsActivity;
import in.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * Click listener shared by several screens; the owner picks the action.
 * SendTermsActivity: "add terms" adds an empty term row to fill in and tick.
 * AddAchievementDialog: the toolbar's close button dismisses the dialog.
 * CampaignDetailsFragment: the campaign support item contacts support from the campaign screen.
 */
public class AddTermsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AddTermsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AuthenticationFlowEntryFragment) {
            // The sign-in entry's submit: a valid email goes on to the account check.
            AuthenticationFlowEntryFragment fragment = (AuthenticationFlowEntryFragment) owner;
            ((InputCredentialsWidget) fragment.requireView().findViewById(R.id.credentials_validator))
                    .validate(new CredentialValidationSuccessListener(fragment));
            // Returning here keeps the sign-in fragment out of the chain below.
            return;
        }
        if (owner instanceof SendTermsActivity) {
            ((SendTermsActivity) owner).addTermItem();
        } else if (owner instanceof AddAchievementDialog) {
            ((AddAchievementDialog) owner).dismiss();
        } else if (owner instanceof CampaignDetailsFragment) {
            // The support request carries the fragment's screen name and the session LiveData's
            // current value, which is null until a session is set; the last argument is passed as
            // null.
            CampaignDetailsFragment fragment = (CampaignDetailsFragment) owner;
            IntentUtils.startContactSupportIntent(fragment.requireContext(), fragment.getScreenName(),
                    fragment.getSessionViewModel().getActiveSession().getValue(), null);
        }
    }
}
