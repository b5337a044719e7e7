/*
 * Routes a click to one of five actions chosen by the owner's runtime type, checked in order. The
 * first match runs, and nothing happens for other owners. The actions open support, open a form or
 * picker, clear a picked resume, or forward a see-all request.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.CreateNewPasswordFragment;
import in.co.caltazo.caltazo.util.IntentUtils;
import android.view.View;

import in.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAwardDialog;
import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;
import in.co.caltazo.caltazo.sports_jobs.CreateJobRequestActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateJobRequestActivity: the remove button drops the picked resume.
 * CampaignDetailsFragment: "see all" beside the trending posts shows all the campaign's posts.
 */
public class EndIconClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public EndIconClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof CreateNewPasswordFragment) {
            // The new password screen's contact support label.
            CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) owner;
            // The screen name goes along with the support request; the last two arguments are
            // passed as null.
            IntentUtils.startContactSupportIntent(fragment.requireContext(), fragment.getScreenName(), null, null);
            return;
        }
        if (owner instanceof EditExperiencesFragment) {
            // "add game" on the experiences step
            EditExperiencesFragment fragment = (EditExperiencesFragment) owner;
            // The dialog is built with the fragment and shown in the fragment's child fragment
            // manager with no tag.
            new AddGamePerformanceDialog(fragment).show(fragment.getChildFragmentManager(), null);
            return;
        }
        if (owner instanceof AddAwardDialog) {
            // the award form's document field
            FileSelectorIconClickListener.pickDocument((AddAwardDialog) owner, 376);
            return;
        }
        if (owner instanceof CreateJobRequestActivity) {
            CreateJobRequestActivity activity = (CreateJobRequestActivity) owner;
            // Every trace of the resume is cleared together (the flag, the Uri, the file name text
            // and the three views), so no field still points at the removed file.
            activity.resumeSelected = false;
            activity.resumeUri = null;
            activity.resumeFileName.setText(null);
            activity.resumeFileName.setVisibility(View.GONE);
            activity.resumeThumbnail.setVisibility(View.GONE);
            activity.removeResumeButton.setVisibility(View.GONE);
        } else if (owner instanceof CampaignDetailsFragment) {
            CampaignDetailsFragment.InteractionListener listener = ((CampaignDetailsFragment) owner).getInteractionListener();
            // The fragment may have no interaction listener, in which case the tap is ignored.
            if (listener != null) {
                listener.onSeeAllPostClick();
            }
        }
    }
}
