/*
 * Builds the same plain-text share of the job's link as the job card menu, but from the activity's
 * jobId. The dialog option decides whether it goes to one fixed app package or through the
 * chooser.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;

/**
 * DetailedJobActivity share dialog: option 0 shares a link to the job on WhatsApp, option 1
 * through any app.
 */
public class JobOptionsClickListener implements DialogInterface.OnClickListener {
    public final DetailedJobActivity activity;

    public JobOptionsClickListener(DetailedJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.detailed_job_activity_share_text),
                "https://links.share-host.example/sports-jobs/details?jid=" + activity.jobId));
        if (which == 0) {
            intent.setPackage("com.whatsapp");
            // If no installed activity handles the intent in that package, the package is dropped
            // so the share falls back to the chooser instead of failing to start.
            if (intent.resolveActivity(activity.getPackageManager()) == null) intent.setPackage(null);
        }
        // A package that is still set means the target resolved, so the intent starts directly.
        // Otherwise the chooser is shown, both for option 1 and for the fallback.
        activity.startActivity(intent.getPackage() == null ? Intent.createChooser(intent, null) : intent);
    }
}
