/*
 * Deletes one why-me entry after the user confirms. The item at the captured position is sent by
 * id to MyValueAPI.removeWhyMe. An answer without error takes it out of whyMe and notifies the
 * adapter of one removed row; an error shows a toast and keeps it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;

/**
 * The positive button of the remove-why-me dialog: removes the why-me item on the server, then its row.
 */
public class RemoveWhyMeClickListener implements DialogInterface.OnClickListener {
    public final EditExperiencesFragment fragment;
    public final int position;

    public RemoveWhyMeClickListener(EditExperiencesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Guards against a position made stale by an earlier removal, for example 3 on a list now
        // holding 3 items.
        if (position >= fragment.whyMe.size()) return;
        Object item = fragment.whyMe.get(position);
        // Every element of whyMe must be a WhySponsorMeModel; any other type throws here.
        MyValueAPI.getInstance().removeWhyMe(fragment.requireContext(), ((in.co.caltazo.caltazo.myvalue.models.WhySponsorMeModel) item).getId(), (data, error) -> {
            // An answer after detachment is dropped, since the toast and the list update both need
            // an attached fragment.
            if (!fragment.isAdded()) return;
            if (error != null) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                return;
            }
            // The index is taken fresh at answer time. If the item has already gone, -1 ends the
            // callback without touching the list.
            int index = fragment.whyMe.indexOf(item);
            if (index < 0) return;
            fragment.whyMe.remove(index);
            fragment.whyMeAdapter.notifyItemRemoved(index);
        });
    }
}
