/*
 * Acts on a click according to the owner's runtime type. A registration fragment opens contact
 * support, a season screen shows or hides its professionals list, and the experience dialog
 * submits its form. An owner of any other type makes the click do nothing. Submitting checks three
 * fields, disables the button, lets withDocument handle the chosen file, and only then records the
 * experience through MyValueAPI.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment;
import in.co.caltazo.caltazo.util.IntentUtils;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteExperienceModel;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddExperienceDialog: the submit button checks the form, uploads the proof document if one was
 * picked, records the experience and hands it, with its new id, to the dialog's listener.
 */
public class ProfessionalsLabelClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ProfessionalsLabelClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof GetUserRegistrationDetailsFragment) {
            // The registration form's contact support label.
            GetUserRegistrationDetailsFragment fragment = (GetUserRegistrationDetailsFragment) owner;
            IntentUtils.startContactSupportIntent(fragment.requireContext(), fragment.getScreenName(), null, null);
            return;
        }
        // Switches between VISIBLE and GONE. A list that is INVISIBLE counts as not visible, so it
        // becomes VISIBLE.
        if (owner instanceof in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity) { View list = ((in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity) owner).professionalsRecycler; list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE); return; }
        if (owner instanceof AddExperienceDialog) {
            submitExperience((AddExperienceDialog) owner, v);
        }
    }

    /**
     * Checks stop at the first missing field, in the order team, level, start date, so only one
     * error is set per tap. For example, an empty team with an empty date flags only the team.
     */
    private static void submitExperience(AddExperienceDialog dialog, View v) {
        String team = SubmitAchievementClickListener.text(dialog.teamInput);
        // A null result from levelCode is treated as a missing level.
        String level = LevelIconClickListener.levelCode(dialog.levelInput.getText());
        String from = SubmitAchievementClickListener.text(dialog.fromDateInput);
        if (team.isEmpty()) {
            dialog.teamInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        if (level == null) {
            dialog.levelInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        if (from.isEmpty()) {
            dialog.fromDateInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        AthleteExperienceModel model = new AthleteExperienceModel();
        model.setEntityName(team);
        model.setExperienceType(level);
        // Role and end date are not checked, so they may be sent as empty text.
        model.setPlayerRole(SubmitAchievementClickListener.text(dialog.roleInput));
        model.setFromDate(from);
        model.setToDate(SubmitAchievementClickListener.text(dialog.toDateInput));
        // Disabled before the upload and the request start, so further taps cannot send a second
        // copy while they run.
        v.setEnabled(false);
        // The experience is recorded inside the callback, so the request waits for withDocument
        // and carries the link it supplies.
        SubmitAchievementClickListener.withDocument(dialog, dialog.selectedFileUri, docLink -> {
            model.setDocumentLink(docLink);
            MyValueAPI.getInstance().addAnExperience(dialog.requireContext(), model, (id, error) -> {
                // When finished reports that this attempt is over, the model is not passed on.
                // Otherwise the server's id is set before the listener sees the model.
                if (SubmitAchievementClickListener.finished(dialog, v, error)) return;
                model.setId(id);
                dialog.listener.onExperienceAdded(model);
                // Dismissed only after the listener has the complete model.
                dialog.dismiss();
            });
        }, v);
    }
}
