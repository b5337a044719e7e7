/*
 * Handles one click according to the runtime type of owner. A VideoPlayerDialogFragment rewinds
 * its player and starts it, a CreateJobActivity opens its job type dialog, and any other owner is
 * ignored.
 */
package unnamed;

import in.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateJobActivity: the job type field opens the job type choices.
 */
public class ReloadClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ReloadClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and return after a match, so an owner that matches the first
        // type never reaches the second.
        if (owner instanceof VideoPlayerDialogFragment) {
            // the video popup's replay: from the start, playing
            VideoPlayerDialogFragment dialog = (VideoPlayerDialogFragment) owner;
            // setPlayWhenReady alone would resume from where playback stopped; the seek makes the
            // click a restart, even after the video has ended.
            dialog.getPlayer().seekTo(0);
            dialog.getPlayer().setPlayWhenReady(true);
            return;
        }
        if (owner instanceof CreateJobActivity) {
            ((CreateJobActivity) owner).showJobTypeDialog();
        }
    }
}
