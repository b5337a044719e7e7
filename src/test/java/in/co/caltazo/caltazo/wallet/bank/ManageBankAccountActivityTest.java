/*
 * Tests bank-account management against the stub server, whose URL is also set as the S3 endpoint.
 * Adding an account fills the dialog form, waits for the IFSC lookup, answers the file picker with
 * a local PDF through the FileProvider and submits. The stored fund account must then carry the
 * typed number and IFSC, plus a proof address ending in an uploaded object's key. The second test
 * seeds two failed accounts, edits one with a new holder name and proof, and deletes the other.
 * row and dialog search afresh on each call because both appear only after asynchronous work.
 */
package in.co.caltazo.caltazo.wallet.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bank account added with its IFSC looked up and a proof uploaded to S3 is stored for payouts; one whose validation failed is edited or deleted. */
public class ManageBankAccountActivityTest extends AppTest {

    @Test
    public void addsBankAccountWithProof() throws Exception {
        User user = signIn("Arjun Nair", "9876500056");
        // With the S3 client pointed at the stub server, the proof upload lands in its s3_objects
        // collection, which the last assertion reads.
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url());
        File proof = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cheque.pdf");
        // The file only needs to exist with some bytes; its length is passed on in the file
        // details given to the picker result.
        Files.write(proof.toPath(), "%PDF-1.4 cheque".getBytes());

        ManageBankAccountActivity activity = Robolectric.buildActivity(ManageBankAccountActivity.class).setup().get();
        activity.findViewById(R.id.fab_addBank).performClick();
        // The dialog is attached asynchronously after the click, so the wait covers both the
        // fragment and its view.
        idleUntil(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View form = dialog(activity).requireView();
        ((EditText) form.findViewById(R.id.editText_bankAccountNumber)).setText("50100012345678");
        ((EditText) form.findViewById(R.id.editText_confirmBankAccountNumber)).setText("50100012345678");
        ((EditText) form.findViewById(R.id.editText_accountHolderName)).setText("Arjun Nair");
        ((EditText) form.findViewById(R.id.editText_ifscCode)).setText("HDFC0001234");
        // The wait holds until the IFSC lookup triggered by the typed code has put its result into
        // the dialog's state.
        idleUntil(() -> dialog(activity).uiState.getIfscDetails().getValue() != null);
        // The proof field's end icon, Material's text_input_end_icon, starts the file picker for a
        // result when tapped.
        form.findViewById(R.id.inputLayout_bankAccountProof).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's answer is delivered by hand: RESULT_OK, a content URI for the file, and a
        // BasicFileDetails extra with its name, size, MIME type and extension.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(
                activity, "in.co.caltazo.caltazo.fileprovider", proof))
                .putExtra("x-basic-file-details", new FileUtilsV2.BasicFileDetails("cheque.pdf", proof.length(), "application/pdf", "pdf")));
        // Submit is pressed only after the dialog has taken the file details into its state.
        idleUntil(() -> dialog(activity).uiState.getSelectedFileDetails().getValue() != null);
        form.findViewById(R.id.button_submit).performClick();
        // The store is filtered by userId, and the first match appears once the submit has been
        // saved.
        idleUntil(() -> server.state().first("fund_accounts", Store.eq("userId", user.getId())) != null);

        JsonObject account = server.state().first("fund_accounts", Store.eq("userId", user.getId()));
        assertEquals(user.getId(), account.get("userId").getAsString());
        assertEquals("50100012345678", account.getAsJsonObject("bankAccount").get("account_number").getAsString());
        assertEquals("HDFC0001234", account.getAsJsonObject("bankAccount").get("ifsc").getAsString());
        // The stored proof address must end with the key of some stored S3 object, which ties the
        // account to the uploaded file.
        assertTrue(server.state().all("s3_objects").stream().anyMatch(o ->
                account.get("documentProofUri").getAsString().endsWith(o.get("key").getAsString())));
    }

    @Test
    public void editsThenDeletesFailedAccounts() throws Exception {
        User user = signIn("Meera Pillai", "9876500057");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url());
        File proof = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "passbook.pdf");
        Files.write(proof.toPath(), "%PDF-1.4 passbook".getBytes());
        // Two failed accounts are seeded: the one ending in 11 is later deleted and the one ending
        // in 22 is edited. Later waits read these inserted objects to see the server's changes.
        JsonObject second = failedAccount(user, "50100000000011"), first = failedAccount(user, "50100000000022");

        ManageBankAccountActivity activity = Robolectric.buildActivity(ManageBankAccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows are matched by their account-number text, so the test does not depend on the order
        // in which the list shows the two accounts.
        idleUntil(() -> row(list, "50100000000022") != null);
        row(list, "50100000000022").findViewById(R.id.button_editBank).performClick();
        // Opening an account for edit loads its IFSC details, so the form is used only after they
        // have arrived.
        idleUntil(() -> dialog(activity) != null && dialog(activity).getView() != null && dialog(activity).uiState.getIfscDetails().getValue() != null);
        View form = dialog(activity).requireView();
        ((EditText) form.findViewById(R.id.editText_accountHolderName)).setText("Meera S Pillai");
        form.findViewById(R.id.inputLayout_bankAccountProof).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .setData(FileProvider.getUriForFile(activity, "in.co.caltazo.caltazo.fileprovider", proof))
                .putExtra("x-basic-file-details", new FileUtilsV2.BasicFileDetails("passbook.pdf", proof.length(), "application/pdf", "pdf")));
        idleUntil(() -> dialog(activity).uiState.getSelectedFileDetails().getValue() != null);
        form.findViewById(R.id.button_submit).performClick();
        // The wait reads the stored record, so it ends only when the server has saved the new
        // holder name.
        idleUntil(() -> "Meera S Pillai".equals(first.getAsJsonObject("bankAccount").get("name").getAsString()));

        // Scrolling to position 1 lays out the other row, because row searches only the children
        // that are currently attached.
        list.scrollToPosition(1);
        idleUntil(() -> row(list, "50100000000011") != null);
        row(list, "50100000000011").findViewById(R.id.button_deleteBank).performClick();
        // Deleting marks the record inactive instead of removing it, and the adapter drops to one
        // item.
        idleUntil(() -> !second.get("isActive").getAsBoolean() && list.getAdapter().getItemCount() == 1);
        assertEquals("Meera S Pillai", first.getAsJsonObject("bankAccount").get("name").getAsString());
        // After the edit with a new proof, the account's stored status has changed from failed to
        // verified.
        assertEquals("verified", first.get("verificationStatus").getAsString());
        assertFalse(second.get("isActive").getAsBoolean());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Inserts an active bank account whose verificationStatus is failed, the state the edit test
     * starts from.
     */
    private static JsonObject failedAccount(User user, String number) {
        return server.state().insert("fund_accounts", Json.obj("userId", user.getId(), "type", "bank_account", "isActive", true,
                "verificationStatus", "failed", "bankAccount", Json.obj("ifsc", "HDFC0001234", "bank_name", "HDFC Bank",
                        "bank_code", "HDFC", "name", "Meera Pillai", "account_number", number)));
    }

    /**
     * Returns the attached row whose account-number text equals the given number, or null; only
     * laid-out children are checked.
     */
    private static View row(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (number.equals(((TextView) v.findViewById(R.id.textView_bankAccountNumber)).getText().toString())) return v;
        }
        return null;
    }

    /**
     * Returns the add-or-edit dialog if it is among the activity's fragments, or null otherwise.
     */
    private static AddOrEditBankAccountDialogFragment dialog(ManageBankAccountActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddOrEditBankAccountDialogFragment) return (AddOrEditBankAccountDialogFragment) f;
        }
        return null;
    }
}
