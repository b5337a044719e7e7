/*
 * Deletes one ranking after the user confirms. The item at the captured position goes by id to
 * MyValueAPI.removeARanking. It leaves rankings, with a single-row notice to the adapter, only
 * when the answer has no error; a failure shows a toast and leaves the list unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;

/**
 * The positive button of the remove-ranking dialog: removes the ranking on the server, then its row.
 */
public class RemoveRankingClickListener implements DialogInterface.OnClickListener {
    public final EditAchievementsFragment fragment;
    public final int position;

    public RemoveRankingClickListener(EditAchievementsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A position that no longer exists, such as 1 on a 1-item list, makes the click do
        // nothing.
        if (position >= fragment.rankings.size()) return;
        Object item = fragment.rankings.get(position);
        // Every element of rankings must be an AthleteRankModel, or this cast throws.
        MyValueAPI.getInstance().removeARanking(fragment.requireContext(), ((in.co.caltazo.caltazo.myvalue.models.AthleteRankModel) item).getId(), (data, error) -> {
            // A fragment that detached while the request was pending is left alone, so
            // requireContext is not called on it.
            if (!fragment.isAdded()) return;
            if (error != null) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                return;
            }
            // The ranking is found by equality rather than by the old position, so earlier
            // removals cannot shift the wrong row out.
            int index = fragment.rankings.indexOf(item);
            if (index < 0) return;
            fragment.rankings.remove(index);
            fragment.rankingsAdapter.notifyItemRemoved(index);
        });
    }
}
