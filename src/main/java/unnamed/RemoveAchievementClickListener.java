/*
 * Deletes one achievement after the user confirms. The item at the position captured when the
 * dialog was built is sent by id to MyValueAPI.removeAnAchievement. Only after an answer without
 * error is it taken out of achievements, and the adapter is told of that one removal. A failure
 * keeps the row and shows a could-not-save toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;

/**
 * The positive button of the remove-achievement dialog: removes the achievement on the server, then its row.
 */
public class RemoveAchievementClickListener implements DialogInterface.OnClickListener {
    public final EditAchievementsFragment fragment;
    public final int position;

    public RemoveAchievementClickListener(EditAchievementsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A stale position, such as 5 when only 5 rows remain after an earlier removal, makes the
        // click do nothing instead of throwing.
        if (position >= fragment.achievements.size()) return;
        // The item itself, not its position, is carried into the callback, because the list may
        // change while the request is pending.
        Object item = fragment.achievements.get(position);
        MyValueAPI.getInstance().removeAnAchievement(fragment.requireContext(), ((in.co.caltazo.caltazo.myvalue.models.AthleteAchievementModel) item).getId(), (data, error) -> {
            // The answer can arrive after the fragment is detached, where requireContext would
            // throw, so the result is dropped.
            if (!fragment.isAdded()) return;
            if (error != null) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                return;
            }
            // The row is found again by equality when the answer arrives. If it is already gone,
            // index is -1 and nothing changes.
            int index = fragment.achievements.indexOf(item);
            if (index < 0) return;
            fragment.achievements.remove(index);
            fragment.achievementsAdapter.notifyItemRemoved(index);
        });
    }
}
