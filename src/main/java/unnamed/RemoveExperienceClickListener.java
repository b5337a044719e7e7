/*
 * Deletes one experience after the user confirms. The item at the captured position goes by id to
 * MyValueAPI.removeAnExperience, and only an error-free answer removes it from experiences and
 * notifies the adapter of that single row. On failure the row stays and a could-not-save toast
 * appears.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;

/**
 * The positive button of the remove-experience dialog: removes the experience on the server, then its row.
 */
public class RemoveExperienceClickListener implements DialogInterface.OnClickListener {
    public final EditExperiencesFragment fragment;
    public final int position;

    public RemoveExperienceClickListener(EditExperiencesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Guards against a position left over from before the list shrank, such as 2 on a 2-item
        // list.
        if (position >= fragment.experiences.size()) return;
        Object item = fragment.experiences.get(position);
        // Elements of experiences must be AthleteExperienceModel, or this cast throws before any
        // request is sent.
        MyValueAPI.getInstance().removeAnExperience(fragment.requireContext(), ((in.co.caltazo.caltazo.myvalue.models.AthleteExperienceModel) item).getId(), (data, error) -> {
            // An answer that comes after the fragment has detached is ignored, which keeps
            // requireContext from throwing.
            if (!fragment.isAdded()) return;
            if (error != null) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                return;
            }
            // indexOf uses equality at answer time. A row already removed gives -1 and is skipped,
            // so the same confirmation cannot remove a second row.
            int index = fragment.experiences.indexOf(item);
            if (index < 0) return;
            fragment.experiences.remove(index);
            fragment.experienceAdapter.notifyItemRemoved(index);
        });
    }
}
