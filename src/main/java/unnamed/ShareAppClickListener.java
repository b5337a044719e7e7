/*
 * Picks one click action by the runtime type of its owner: submitting the award form, opening
 * event creation, posting a discussion comment, or launching a resume document picker. The same
 * object is also the completion callback for the comment post, so onComplete assumes a
 * DiscussionActivity owner. The award path uses SubmitAchievementClickListener's text,
 * withDocument and finished helpers, so it follows the same trimming, upload and failure rules as
 * the other myvalue forms.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FilePickerIntents;
import in.co.caltazo.caltazo.core.media.MimeTypes;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAwardDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteAwardModel;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.sports_events.DiscussionActivity;
import in.co.caltazo.caltazo.sports_jobs.CreateJobRequestActivity;
import in.co.caltazo.caltazo.ui.fragments.EventFragment;

/**
 * Click listener shared by several screens; the owner picks the action.
 * EventFragment: the button opens the form for a new event.
 * DiscussionActivity: the send icon posts the typed comment; once posted, the comments reload.
 * CreateJobRequestActivity: the add-resume button picks the resume file.
 */
public class ShareAppClickListener implements View.OnClickListener, OnCompleteListener<String> {
    /**
     * The request code CreateJobRequestActivity reads the picked resume under.
     */
    public static final int PICK_RESUME = 895;

    /**
     * onClick chooses its action by this object's runtime type; an owner matching none of the
     * checked types makes clicks do nothing.
     */
    public final Object owner;
    public final int kind;

    public ShareAppClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AddAwardDialog) {
            // the award form's submit: checks it, uploads the document if one was picked, records
            // the award and hands it, with its new id, to the form's listener
            AddAwardDialog dialog = (AddAwardDialog) owner;
            // The text is trimmed and a null reads as empty, so a name of only spaces fails the
            // check.
            String name = SubmitAchievementClickListener.text(dialog.awardNameInput);
            if (name.isEmpty()) {
                dialog.awardNameInput.setError(dialog.getString(R.string.myvalue_field_required));
                return;
            }
            AthleteAwardModel model = new AthleteAwardModel();
            model.setAwardName(name);
            // The button is disabled before the async chain so a second tap cannot submit twice;
            // finished re-enables it on failure, and success dismisses the dialog instead.
            v.setEnabled(false);
            // withDocument calls this lambda with null when no file was picked, or with the
            // uploaded link; a failed upload never reaches it.
            SubmitAchievementClickListener.withDocument(dialog, dialog.selectedFileUri, docLink -> {
                model.setDocumentLink(docLink);
                MyValueAPI.getInstance().addAnAward(dialog.requireContext(), model, (id, error) -> {
                    // Stops when the dialog is gone or the save failed; the id is set only after
                    // success, so the listener receives a saved award.
                    if (SubmitAchievementClickListener.finished(dialog, v, error)) return;
                    model.setId(id);
                    dialog.listener.onAwardAdded(model);
                    dialog.dismiss();
                });
            }, v);
            return;
        }
        if (owner instanceof EventFragment) {
            EventFragment fragment = (EventFragment) owner;
            fragment.startActivity(new Intent(fragment.requireContext(), CreateEventActivity.class));
        } else if (owner instanceof DiscussionActivity) {
            DiscussionActivity activity = (DiscussionActivity) owner;
            // A null editor text reads as empty, and trimming means a comment of only whitespace
            // is never posted.
            String text = activity.commentEditText.getText() == null ? "" : activity.commentEditText.getText().toString().trim();
            if (text.isEmpty()) return;
            // Passing this as the callback routes the result to onComplete below.
            activity.discussionsApi.createEventDiscussionItem(activity.eventId, text, this);
        } else if (owner instanceof CreateJobRequestActivity) {
            CreateJobRequestActivity activity = (CreateJobRequestActivity) owner;
            // The picked file returns to the activity's onActivityResult under PICK_RESUME; the
            // picker offers only the PDF and any-image MIME types.
            activity.startActivityForResult(FilePickerIntents.getStartIntent(activity,
                    FilePickerActivity.PickerMode.PICK_DOCUMENT,
                    new FilePickerActivity.PickDocumentRequest(5242880L,
                            new String[]{MimeTypes.INSTANCE.getPDF().getValue(), MimeTypes.INSTANCE.getANY_IMAGE().getValue()})),
                    PICK_RESUME);
        }
    }

    /**
     * DiscussionActivity: the answer to posting the comment.
     */
    @Override
    public void onComplete(String data, Throwable error) {
        DiscussionActivity activity = (DiscussionActivity) owner;
        // The post can finish after the user has left the screen; views are then left alone.
        if (activity.isFinishing()) return;
        if (error != null) {
            activity.showToast(R.string.sports_event_discussion_toast_post_failed, null);
            return;
        }
        // Cleared only on success, so after a failure the typed text stays in place to be sent
        // again.
        activity.commentEditText.setText(null);
        activity.loadDiscussions();
    }
}
