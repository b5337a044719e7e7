/*
 * Routes one click to a different action depending on the runtime type of the owner, checked in a
 * fixed order; an owner that matches none of the three types makes the click do nothing. The kind
 * value is kept, but the choice rests only on the owner.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.SportPickCallback;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddGamePerformanceDialog: the level field's end icon picks the level.
 */
public class DoneClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DoneClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof GetUserRegistrationDetailsFragment) {
            // The registration form's sports field: the picked sports go into the request.
            GetUserRegistrationDetailsFragment fragment = (GetUserRegistrationDetailsFragment) owner;
            // Opens the multiple-choice sport picker in the fragment's child fragment manager with
            // no preselection; the callback is built with the fragment so the picked sports reach
            // it.
            SportPicker.displayMultiplePicker(fragment.getChildFragmentManager(), null, new SportPickCallback(fragment));
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.suggestions.SignUpSuggestionsDialog) {
            // The sign-up suggestions' done button closes them (follows were sent from the rows).
            ((in.co.caltazo.caltazo.suggestions.SignUpSuggestionsDialog) owner).dismiss();
            return;
        }
        if (owner instanceof AddGamePerformanceDialog) {
            // Hands over the dialog's own level input, so the picked level is written into that
            // field.
            LevelIconClickListener.pickLevel((AddGamePerformanceDialog) owner, ((AddGamePerformanceDialog) owner).levelInput);
        }
    }
}
