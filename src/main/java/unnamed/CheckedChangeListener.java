/*
 * Implements both the CompoundButton and the RadioGroup checked-change callbacks in one class,
 * keyed by the owner passed in. Only a VideoPlayerDialogFragment owner gets a reaction: the box's
 * state is written to the global AppConfiguration.isAutomaticMuteEnabled flag. Box changes for any
 * other owner, and every radio group change, do nothing here.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment;

/**
 * Checked-change listener shared by several screens; the owner picks the reaction.
 * VideoPlayerDialogFragment: the "keep this setting" box turns automatic muting on or off.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    public final Object owner;

    public CheckedChangeListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (owner instanceof VideoPlayerDialogFragment) {
            // The flag is a static field, so the choice reaches every reader of AppConfiguration,
            // not just this dialog.
            AppConfiguration.isAutomaticMuteEnabled = isChecked;
        }
    }

    /**
     * ReportContentDialog: the group keeps the chosen category, which is read when the report is
     * sent.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
