/*
 * Picks one click action by the owner's runtime type: choosing a country code during registration,
 * contacting support from the password screen, and closing the sign-up suggestions or game
 * performance dialog. Owners are checked in order and each branch returns, so an owner of none of
 * these types makes the click do nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment;
import in.co.caltazo.caltazo.ui.picker.country.CountryPicker;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddGamePerformanceDialog: the toolbar's close button dismisses the dialog.
 */
public class SkipClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SkipClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof GetUserRegistrationDetailsFragment) {
            // The registration form's dial code: the picked country goes into the request and the field.
            GetUserRegistrationDetailsFragment fragment = (GetUserRegistrationDetailsFragment) owner;
            // The request's current country is passed as the picker's preselection.
            CountryPicker.displaySinglePicker(fragment.getChildFragmentManager(), country -> {
                // The picker may answer with no country, or after the fragment's view is gone;
                // either case leaves the request and the field unchanged.
                if (country == null || fragment.getBinding() == null) return;
                fragment.getViewModel().getRegistrationRequest().setCountry(country);
                // The field shows the flag, a space, then the dial code with its plus sign, for
                // example the flag followed by "+91".
                fragment.getBinding().pickCountryCode.setText(country.getCountryFlag() + " " + country.getDialCodeWPlus());
            }, fragment.getViewModel().getRegistrationRequest().getCountry());
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.settings.ChangePasswordActivity) {
            // The password screen's contact support label.
            in.co.caltazo.caltazo.settings.ChangePasswordActivity activity = (in.co.caltazo.caltazo.settings.ChangePasswordActivity) owner;
            // Passes the activity's screen name, with the other two arguments null.
            in.co.caltazo.caltazo.util.IntentUtils.startContactSupportIntent(activity, activity.getScreenName(), null, null);
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.suggestions.SignUpSuggestionsDialog) {
            // The sign-up suggestions' skip label closes them.
            ((in.co.caltazo.caltazo.suggestions.SignUpSuggestionsDialog) owner).dismiss();
            return;
        }
        if (owner instanceof AddGamePerformanceDialog) {
            ((AddGamePerformanceDialog) owner).dismiss();
        }
    }
}
