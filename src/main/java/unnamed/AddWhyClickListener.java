/*
 * Each click builds an alert dialog with one text field. Add trims the text and, if anything
 * remains, sends a new model to the API. Only when the API answers without error is the returned
 * id set, the model appended to the fragment's whyMe list and the adapter told of the new last
 * row.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;
import in.co.caltazo.caltazo.myvalue.models.WhySponsorMeModel;

/**
 * "Add" on the why-sponsor-me list: asks for one reason, records it and adds its row.
 */
public class AddWhyClickListener implements View.OnClickListener {
    public final EditExperiencesFragment fragment;
    public final int kind;

    public AddWhyClickListener(EditExperiencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EditText input = new EditText(fragment.requireContext());
        input.setHint(R.string.myvalue_why_me_hint);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.myvalue_why_me_title)
                .setView(input)
                .setNegativeButton(R.string.edit_achievements_fragment_negative_btn, new CancelWhyMeClickListener())
                .setPositiveButton(R.string.myvalue_add, (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    // Blank or whitespace-only input, such as "   ", trims to empty and closes the
                    // dialog without a request.
                    if (text.isEmpty()) return;
                    WhySponsorMeModel model = new WhySponsorMeModel();
                    model.setText(text);
                    MyValueAPI.getInstance().addWhyMeItem(fragment.requireContext(), model, (id, error) -> {
                        // The reply can arrive after the fragment is gone; it is then ignored,
                        // since requireContext would throw.
                        if (!fragment.isAdded()) return;
                        if (error != null) {
                            Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The row is added only after the save, so every appended model carries
                        // its server id.
                        model.setId(id);
                        fragment.whyMe.add(model);
                        // The new item is last, so its position is size minus one; adding to 3
                        // items inserts at 3.
                        fragment.whyMeAdapter.notifyItemInserted(fragment.whyMe.size() - 1);
                    });
                })
                .show();
    }
}
