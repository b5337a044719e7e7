/*
 * One click handler whose action depends on the owner's runtime type. The types are tested in the
 * order written and each branch returns, so at most one runs. Each branch opens a picker or form,
 * and the result goes back into the owner's fields, its view model or its launcher.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.picker.date.DatePicker;
import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.text.SimpleDateFormat;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment;
import in.co.caltazo.caltazo.ui.picker.level.ParticipationLevelPicker;
import android.view.View;

import in.co.caltazo.caltazo.askme.ui.AskMeActivity;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.askme.ui.CreateAndEditQuestionDialog;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.post_collection.ui.CreateAndEditPostCollectionActivity;
import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AskMeActivity: the create-question button (also called with a null view for the create deep
 * link) opens the question form, and a stored question opens on its own screen.
 * CreateAndEditPostCollectionActivity: "add / change cover image" opens the image picker.
 */
public class CreateQuestionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CreateQuestionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof BasicProfileUpdateDialog) {
            // BasicProfileUpdateDialog's birth date: a past date, written as dd/MM/yyyy.
            BasicProfileUpdateDialog dialog = (BasicProfileUpdateDialog) owner;
            // The picked date is formatted with the DATE_ONLY_SLASH pattern in the device's
            // default locale, because the SimpleDateFormat is built without a locale.
            DatePicker.show(dialog.requireContext(), null, null, System.currentTimeMillis(), date ->
                    dialog.dobEdit.setText(new SimpleDateFormat(DateTimeUtils.DateFormat.DATE_ONLY_SLASH.getFormat()).format(date)));
            return;
        }
        if (owner instanceof GetUserRegistrationDetailsFragment) {
            // The registration form's level field: the picked level goes into the request and the field.
            GetUserRegistrationDetailsFragment fragment = (GetUserRegistrationDetailsFragment) owner;
            ParticipationLevelPicker.Companion.displaySinglePicker(fragment.getChildFragmentManager(), level -> {
                // A null level, or a fragment whose binding is already gone, ends the callback
                // before anything is written, so the request and the field never disagree.
                if (level == null || fragment.getBinding() == null) return;
                // The request is updated before the field, so the stored level is what later
                // submission reads.
                fragment.getViewModel().getRegistrationRequest().setPlayingLevel(level);
                fragment.getBinding().textParticipationLevel.setText(level.getParticipationLevelStringResource());
            }, fragment.getViewModel().getRegistrationRequest().getPlayingLevel());
            return;
        }
        if (owner instanceof AddGamePerformanceDialog) {
            // the game performance form's document field
            FileSelectorIconClickListener.pickDocument((AddGamePerformanceDialog) owner, 678);
            return;
        }
        if (owner instanceof CreateAndEditPostCollectionActivity) {
            // "add / change cover image" picks the collection's cover
            ((CreateAndEditPostCollectionActivity) owner).getCoverImageLauncher().launch(
                    new FilePickerActivity.PickImageRequest(new FilePickerActivity.AspectRatio[]{FilePickerActivity.AspectRatio.SQUARE}));
            return;
        }
        if (owner instanceof AskMeActivity) {
            AskMeActivity activity = (AskMeActivity) owner;
            // CREATE mode with no existing question opens an empty form. When the dialog hands
            // back a question, its id opens AskMeQuestionDetailsActivity. Unit is returned because
            // the callback is a Kotlin function type.
            new CreateAndEditQuestionDialog(null, CreateAndEditQuestionDialog.MODE.CREATE, question -> {
                activity.startActivity(AskMeQuestionDetailsActivity.getStartIntent(activity, question.getId()));
                return kotlin.Unit.INSTANCE;
            }).show(activity.getSupportFragmentManager(), null);
        }
    }
}
