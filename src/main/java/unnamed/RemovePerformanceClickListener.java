/*
 * Deletes one game performance after the user confirms. The item at the captured position is sent
 * by id to MyValueAPI.removeAGamePerformance. When the answer carries no error, the item leaves
 * gamePerformances and the adapter gets a single-row removal; otherwise a toast shows and the row
 * stays.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;

/**
 * The positive button of the remove-performance dialog: removes the game performance on the server, then its row.
 */
public class RemovePerformanceClickListener implements DialogInterface.OnClickListener {
    public final EditExperiencesFragment fragment;
    public final int position;

    public RemovePerformanceClickListener(EditExperiencesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A position beyond the current list, for instance 4 on a 4-item list, ends the click
        // quietly instead of throwing.
        if (position >= fragment.gamePerformances.size()) return;
        // The item is held, not the position, because other rows may be removed while the request
        // is in flight.
        Object item = fragment.gamePerformances.get(position);
        // The cast requires every element of gamePerformances to be an
        // AthleteGamePerformanceModel.
        MyValueAPI.getInstance().removeAGamePerformance(fragment.requireContext(), ((in.co.caltazo.caltazo.myvalue.models.AthleteGamePerformanceModel) item).getId(), (data, error) -> {
            if (!fragment.isAdded()) return;
            if (error != null) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                return;
            }
            // The position is recomputed when the answer arrives, so notifyItemRemoved targets the
            // row's place at that moment; -1 means it is already gone.
            int index = fragment.gamePerformances.indexOf(item);
            if (index < 0) return;
            fragment.gamePerformances.remove(index);
            fragment.gamePerformanceAdapter.notifyItemRemoved(index);
        });
    }
}
