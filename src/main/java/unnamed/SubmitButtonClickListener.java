/*
 * Picks one click action by the owner's runtime type across several screens, checking owners in
 * order. Only the rank submit does multi-step work: like the achievement submit, it uses
 * SubmitAchievementClickListener's helpers for trimmed text, the optional upload and failure
 * handling, so the same button rules apply.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.IntentUtils;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.dialogs.AddRankDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteRankModel;
import in.co.caltazo.caltazo.post_collection.ui.ListPostCollectionBottomSheet;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AthleteDataRepresentationActivity: "negotiate" asks for a new duration of the open contract.
 * ListPostCollectionBottomSheet: "done" closes the sheet.
 * AddRankDialog: the submit button checks the form, uploads the proof document if one was picked,
 * records the ranking and hands it, with its new id, to the dialog's listener.
 */
public class SubmitButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SubmitButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof SponsorEditProfessionalDialog) {
            // the sponsor editor's shown highlighted product: its link button opens the click link, as on the profile
            SponsorEditProfessionalDialog dialog = (SponsorEditProfessionalDialog) owner;
            // Reads the first highlighted product's click link; when IntentUtils returns null,
            // nothing is started.
            android.content.Intent intent = IntentUtils.getOpenLinkIntent(((SponsorProfileModel.HighlightedProduct) dialog.highlightedProducts.get(0)).getClickLink());
            if (intent != null) dialog.startActivity(intent);
            return;
        }
        if (owner instanceof AthleteDataRepresentationActivity) {
            AthleteDataRepresentationActivity activity = (AthleteDataRepresentationActivity) owner;
            // Nothing happens until the athlete profile has loaded; the dialog receives the
            // profile's value and true.
            if (activity.athleteProfile != null) activity.showCreateContractDialog(activity.athleteProfile.value, true);
        } else if (owner instanceof AddRankDialog) {
            submitRank((AddRankDialog) owner, v);
        } else if (owner instanceof ListPostCollectionBottomSheet) {
            // the save-to-collection sheet's "done"
            ((ListPostCollectionBottomSheet) owner).dismissAllowingStateLoss();
        }
    }

    private static void submitRank(AddRankDialog dialog, View v) {
        // Both fields are read before the checks, and each tap flags only the first empty one.
        String entity = SubmitAchievementClickListener.text(dialog.entityInput);
        String rank = SubmitAchievementClickListener.text(dialog.rankInput);
        if (entity.isEmpty()) {
            dialog.entityInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        if (rank.isEmpty()) {
            dialog.rankInput.setError(dialog.getString(R.string.myvalue_field_required));
            return;
        }
        AthleteRankModel model = new AthleteRankModel();
        model.setEntityName(entity);
        model.setPlayerRank(rank);
        // Re-enabled only by finished after a failure; a successful save dismisses the dialog
        // instead.
        v.setEnabled(false);
        SubmitAchievementClickListener.withDocument(dialog, dialog.selectedFileUri, docLink -> {
            model.setDocumentLink(docLink);
            MyValueAPI.getInstance().addARank(dialog.requireContext(), model, (id, error) -> {
                // The id is set only after a successful save, so the listener receives a stored
                // rank.
                if (SubmitAchievementClickListener.finished(dialog, v, error)) return;
                model.setId(id);
                dialog.rankAddedListener.onRankAdded(model);
                dialog.dismiss();
            });
        }, v);
    }
}
