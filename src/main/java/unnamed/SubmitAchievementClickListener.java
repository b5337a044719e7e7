/*
 * Validates the achievement form, then chains an optional upload, the save call and the hand-off,
 * with the submit button disabled for the whole async chain. The static text, withDocument and
 * finished helpers are also used by the award and rank submits, so changing them changes how all
 * of those forms behave.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Folder;
import in.co.caltazo.caltazo.core.aws.S3Manager;
import in.co.caltazo.caltazo.core.aws.UploadListener;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteAchievementModel;

/**
 * The submit button of AddAchievementDialog: checks the form, uploads the proof document if one
 * was picked, records the achievement and hands it, with its new id, to the dialog's listener.
 */
public class SubmitAchievementClickListener implements View.OnClickListener {
    public final AddAchievementDialog dialog;
    public final int kind;

    public SubmitAchievementClickListener(AddAchievementDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Both required fields are read before any check, and each tap flags only the first
        // missing one.
        String team = text(dialog.teamInput);
        // A null from levelCode counts as a missing level.
        String level = LevelIconClickListener.levelCode(dialog.levelInput.getText());
        if (team.isEmpty()) {
            dialog.teamInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        if (level == null) {
            dialog.levelInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        AthleteAchievementModel model = new AthleteAchievementModel();
        model.setEntityName(team);
        model.setAchievementType(level);
        // Role and description are optional and can be saved as empty strings.
        model.setPlayerRole(text(dialog.roleInput));
        model.setDescription(text(dialog.descriptionInput));
        // Stays disabled until finished re-enables it after a failure; on success the dialog is
        // dismissed instead.
        v.setEnabled(false);
        withDocument(dialog, dialog.selectedFileUri, docLink -> {
            model.setDocumentLink(docLink);
            MyValueAPI.getInstance().addAnAchievement(dialog.requireContext(), model, (id, error) -> {
                if (finished(dialog, v, error)) return;
                model.setId(id);
                dialog.listener.onAchievementAdded(model);
                dialog.dismiss();
            });
        }, v);
    }

    public static String text(android.widget.TextView input) {
        // A null text reads as empty and surrounding whitespace is dropped, so a blank entry
        // counts as empty.
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /**
     * Uploads the picked document to the athlete documents folder and passes on its link, or
     * passes on null when none was picked. A failed upload re-enables the button with a toast.
     */
    public static void withDocument(DialogFragment dialog, Uri uri, Consumer<String> then, View submit) {
        // With no file there is no upload, and the save still runs with a null link.
        if (uri == null) {
            then.accept(null);
            return;
        }
        S3Manager.INSTANCE.uploadFile(dialog.requireContext(), uri, S3Folder.USER_ATHLETE_DOCUMENTS,
                FileUtilsV2.FileType.DOCUMENTS, new UploadListener() {
                    @Override
                    public void onUploadSuccess(String url) {
                        // A dialog closed during the upload drops the link, so the save never
                        // runs.
                        if (dialog.isAdded()) then.accept(url);
                    }

                    @Override
                    public void onUploadError(Throwable exception) {
                        // The return value is not needed here; the failure only re-enables the
                        // button and shows the toast.
                        finished(dialog, submit, exception);
                    }

                    @Override
                    public void onUploadProgressChange(Double percentCompleted) {
                    }
                });
    }

    /**
     * True when the dialog is gone or the request failed; a failure re-enables the button.
     */
    public static boolean finished(DialogFragment dialog, View submit, Throwable error) {
        // Checked first, so a closed dialog gets no toast and no button change.
        if (!dialog.isAdded()) return true;
        if (error == null) return false;
        submit.setEnabled(true);
        Toast.makeText(dialog.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
        return true;
    }
}
