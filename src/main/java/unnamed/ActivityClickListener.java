/*
 * The action is chosen only from the runtime class of owner, which is tested with instanceof in a
 * fixed order. Each branch returns when done, so exactly one action runs per click. An owner of an
 * unlisted class makes the click do nothing. The branches read and write the owner's fields
 * directly.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment;
import android.view.View;

import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.askme.ui.CreateAndEditAnswerDialog;
import in.co.caltazo.caltazo.campaigns_v2.dialog.CampaignWinnerPromptDialogFragment;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency;
import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAwardDialog;
import in.co.caltazo.caltazo.post_collection.ui.CreateAndEditPostCollectionActivity;
import in.co.caltazo.caltazo.post_collection.ui.PostCollectionDetailsActivity;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;
import in.co.caltazo.caltazo.ui.activities.IntroActivity;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.wallet.WalletActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the end date's end icon opens the date picker.
 * CreateJobActivity: the remove-image button drops the picked background image.
 * PostCollectionDetailsActivity: the edit button opens the collection's edit screen.
 */
public class ActivityClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one class can serve every screen; onClick casts it only after an
     * instanceof check.
     */
    public final Object owner;
    public final int kind;

    public ActivityClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof OtpVerificationDialogFragment) {
            // The v2 OTP dialog's error dialog: the neutral button closes it.
            ((OtpVerificationDialogFragment) owner).dismissExceptionDialog();
            return;
        }
        // The first-run flag is written before the restart intent starts, so the new launch
        // already sees it as false.
        if (owner instanceof IntroActivity) {
            // "Get started" on the intro slides: the intro counts as seen and the app starts from the splash
            AppPreferenceManager.INSTANCE.setAppFirstRunFlag(false);
            ((IntroActivity) owner).startActivity(IntentUtils.getRestartAppIntent((IntroActivity) owner));
            ((IntroActivity) owner).finish();
            return;
        }
        if (owner instanceof CampaignWinnerPromptDialogFragment) {
            // the winner prompt's button: the reward lands in the cash wallet
            CampaignWinnerPromptDialogFragment dialog = (CampaignWinnerPromptDialogFragment) owner;
            // The dialog's context is used before the dialog is dismissed, and the wallet screen
            // opens on the CASH currency.
            WalletActivity.Companion.start(dialog.requireContext(), WalletCurrency.CASH);
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // host's state has been saved.
            dialog.dismissAllowingStateLoss();
            return;
        }
        if (owner instanceof AskMeQuestionDetailsActivity) {
            // the question screen's FAB: a new answer goes on top of the list once it is stored
            AskMeQuestionDetailsActivity activity = (AskMeQuestionDetailsActivity) owner;
            // Without a loaded question there is nothing to answer, so the tap is ignored.
            if (activity.question == null) return;
            new CreateAndEditAnswerDialog(activity.questionId, activity.question.getQuestion(), null,
                    CreateAndEditAnswerDialog.MODE.CREATE, (answer, error) -> {
                // A null answer, or an activity that is already finishing, leaves the screen
                // untouched.
                if (answer == null || activity.isFinishing()) return;
                // Inserting at index 0 and notifying only that position lets the adapter add the
                // one row without rebinding the rest.
                activity.answers.add(0, answer);
                activity.answersAdapter.notifyItemInserted(0);
                activity.noContentIllustration.setVisibility(View.GONE);
                // The count is raised locally instead of being fetched again, and bindQuestion
                // redraws the question with it.
                activity.question.setAnswerCount(activity.question.getAnswerCount() + 1);
                activity.bindQuestion(activity.question);
            }).show(activity.getSupportFragmentManager(), null);
            return;
        }
        if (owner instanceof EditAchievementsFragment) {
            // "add award" on the achievements step
            EditAchievementsFragment fragment = (EditAchievementsFragment) owner;
            // The child fragment manager ties the dialog's lifetime to the fragment.
            new AddAwardDialog(fragment).show(fragment.getChildFragmentManager(), null);
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.payments.v3.CartActivity) {
            // the v3 cart's wallet payment method
            ((in.co.caltazo.caltazo.payments.v3.CartActivity) owner).payWithWallet();
            return;
        }
        if (owner instanceof PostCollectionDetailsActivity) {
            // the collection's edit button, shown to its author
            PostCollectionDetailsActivity activity = (PostCollectionDetailsActivity) owner;
            // The edit intent needs the loaded collection, so taps before it loads do nothing.
            if (activity.getCollection() == null) return;
            // The result launcher returns the outcome of editing to this activity's callback.
            activity.getCollectionLauncher().launch(
                    CreateAndEditPostCollectionActivity.Companion.getEditCollectionIntent(activity, activity.getCollection()));
            return;
        }
        // The last two owners are tested with else-if instead of a return, so at most one of them
        // runs.
        if (owner instanceof CreateEventActivity) {
            // EndDatePickerListener puts the picked date into endDateEdit.
            EndDatePickerListener.pickDate((CreateEventActivity) owner, ((CreateEventActivity) owner).endDateEdit);
        } else if (owner instanceof CreateJobActivity) {
            ((CreateJobActivity) owner).resetBackgroundImage();
        }
    }
}
