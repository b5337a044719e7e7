/*
 * Checks the team and level fields, builds an AthleteGamePerformanceModel, and then chains an
 * optional document upload and the add call. Helpers on SubmitAchievementClickListener and
 * LevelIconClickListener do the text reading, the level mapping, the upload and the error
 * handling, which are shared with other forms.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteGamePerformanceModel;

/**
 * The submit button of AddGamePerformanceDialog: checks the form, uploads the proof document if
 * one was picked, records the performance and hands it, with its new id, to the listener.
 */
public class SubmitGamePerformanceClickListener implements View.OnClickListener {
    public final AddGamePerformanceDialog dialog;
    public final int kind;

    public SubmitGamePerformanceClickListener(AddGamePerformanceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String team = SubmitAchievementClickListener.text(dialog.teamInput);
        // levelCode turns the level field's text into the value stored as the performance type; a
        // null result is treated as a missing level.
        String level = LevelIconClickListener.levelCode(dialog.levelInput.getText());
        // The team is checked before the level, so only the first missing field gets an error on
        // each tap.
        if (team.isEmpty()) {
            dialog.teamInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        if (level == null) {
            dialog.levelInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        AthleteGamePerformanceModel model = new AthleteGamePerformanceModel();
        model.setEntityName(team);
        model.setPerformanceType(level);
        model.setPlayerRole(SubmitAchievementClickListener.text(dialog.roleInput));
        model.setDescription(SubmitAchievementClickListener.text(dialog.descriptionInput));
        // The button is disabled for the upload and the request, and is handed on to withDocument
        // and finished along with the dialog.
        v.setEnabled(false);
        // The add call starts only inside this callback, so the model already carries whatever
        // document link withDocument passes.
        SubmitAchievementClickListener.withDocument(dialog, dialog.selectedFileUri, docLink -> {
            model.setDocumentLink(docLink);
            MyValueAPI.getInstance().addAGamePerformance(dialog.requireContext(), model, (id, error) -> {
                // When finished returns true, the model gets no id and is neither given to the
                // listener nor is the dialog dismissed here.
                if (SubmitAchievementClickListener.finished(dialog, v, error)) return;
                // The server's id is set before the model is handed on, so the listener receives
                // the stored record.
                model.setId(id);
                dialog.listener.onGamePerformanceAdded(model);
                dialog.dismiss();
            });
        }, v);
    }
}
