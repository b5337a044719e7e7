/*
 * Deletes one award after the user confirms. The award at the captured position is sent by id to
 * MyValueAPI.removeAnAward, and it leaves awards only when the server reports no error. The
 * adapter is then told of that single removal, while a failure shows a toast and keeps the row.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;

/**
 * The positive button of the remove-award dialog: removes the award on the server, then its row.
 */
public class RemoveAwardClickListener implements DialogInterface.OnClickListener {
    public final EditAchievementsFragment fragment;
    public final int position;

    public RemoveAwardClickListener(EditAchievementsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list may have shrunk since the dialog opened; for example, position 3 on a 3-item
        // list returns here.
        if (position >= fragment.awards.size()) return;
        Object item = fragment.awards.get(position);
        // Every element of awards must be an AthleteAwardModel; any other type would throw a
        // ClassCastException at this cast.
        MyValueAPI.getInstance().removeAnAward(fragment.requireContext(), ((in.co.caltazo.caltazo.myvalue.models.AthleteAwardModel) item).getId(), (data, error) -> {
            if (!fragment.isAdded()) return;
            if (error != null) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                return;
            }
            // The index is looked up again at answer time, so a row that moved while the request
            // was pending still disappears from the right place.
            int index = fragment.awards.indexOf(item);
            if (index < 0) return;
            fragment.awards.remove(index);
            fragment.awardsAdapter.notifyItemRemoved(index);
        });
    }
}
