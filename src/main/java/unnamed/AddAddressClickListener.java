/*
 * Dispatches clicks on the owner's runtime type: the new-password submit, the award dialog's close
 * button and the job-request screen's preferred-sports button. The job-request path is a round
 * trip. onClick opens the multiple sport picker with a copy of preferredSports and this object as
 * listener. onPick then writes the result into both preferredSports and selectedSports and redraws
 * the row. The password path reads both fields from the fragment's view and, when they match,
 * fills the shared view model's reset request and sends it.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.CreateNewPasswordFragment;
import in.co.caltazo.caltazo.core.data.models.request.PasswordResetRequestBody;
import in.co.caltazo.caltazo.R;
import android.view.View;

import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAwardDialog;
import in.co.caltazo.caltazo.sports_jobs.CreateJobRequestActivity;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateJobRequestActivity: the add-preferred-sports button opens the sport picker, and the picked
 * sports become the request's preferred sports.
 */
public class AddAddressClickListener implements View.OnClickListener, SportPicker.SportPickerMultiplePickListener {
    public final Object owner;
    public final int kind;

    public AddAddressClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        if (owner instanceof CreateNewPasswordFragment) {
            // The new password submit: both fields must match; the reset then signs the user in.
            CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) owner;
            android.widget.EditText newPassword = fragment.requireView().findViewById(R.id.input_new_password);
            android.widget.EditText confirmPassword = fragment.requireView().findViewById(R.id.input_confirm_password);
            String password = String.valueOf(newPassword.getText());
            // Exact, case-sensitive comparison: "abc" and "abc " differ, so the error shows on the
            // confirm field and nothing is sent.
            if (!password.equals(String.valueOf(confirmPassword.getText()))) {
                confirmPassword.setError(fragment.getString(R.string.fragment_auth_v2_create_new_password_error_mismatch));
                return;
            }
            // Both password fields of the request get the same value, since they matched above.
            PasswordResetRequestBody request = fragment.getSharedViewModel().getPasswordRequest();
            request.setNewPassword(password);
            request.setConfirmNewPassword(password);
            // The outcome comes back through the view model, not through this listener.
            fragment.getSharedViewModel().requestForgotPasswordReset(request);
            return;
        }
        if (owner instanceof AddAwardDialog) {
            // the award form's close button
            ((AddAwardDialog) owner).dismiss();
            return;
        }
        if (owner instanceof CreateJobRequestActivity) {
            CreateJobRequestActivity activity = (CreateJobRequestActivity) owner;
            // A copy seeds the picker, so only onPick changes preferredSports.
            SportPicker.displayMultiplePicker(activity.getSupportFragmentManager(),
                    new ArrayList<String>(activity.preferredSports), this);
        }
    }

    @Override
    public void onClearAll() {
        // Clearing is handled as picking nothing: both lists empty and the label hides.
        onPick(new ArrayList<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPick(List<String> selectedItems) {
        if (owner instanceof CreateJobRequestActivity) {
            CreateJobRequestActivity activity = (CreateJobRequestActivity) owner;
            // Clear then addAll replaces the contents of the list objects the activity already
            // holds.
            activity.preferredSports.clear();
            activity.preferredSports.addAll(selectedItems);
            // selectedSports is kept equal to preferredSports, so both hold the same codes after
            // every pick.
            activity.selectedSports.clear();
            activity.selectedSports.addAll(selectedItems);
            // The row shows the Sport values for the picked codes, built straight from
            // selectedItems.
            activity.preferredSportsRecycler.setItems(Sport.Companion.fromCodes(selectedItems));
            activity.selectedSportsLabel.setVisibility(selectedItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
