package in.co.caltazo.caltazo.wallet.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J56: a bank account added with its IFSC looked up and a proof uploaded to S3 is stored for payouts. */
public class ManageBankAccountActivityTest extends AppTest {

    @Test
    public void addsBankAccountWithProof() throws Exception {
        User user = signIn("Arjun Nair", "9876500056");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url());
        File proof = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cheque.pdf");
        Files.write(proof.toPath(), "%PDF-1.4 cheque".getBytes());

        ManageBankAccountActivity activity = Robolectric.buildActivity(ManageBankAccountActivity.class).setup().get();
        activity.findViewById(R.id.fab_addBank).performClick();
        idleUntil(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View form = dialog(activity).requireView();
        ((EditText) form.findViewById(R.id.editText_bankAccountNumber)).setText("50100012345678");
        ((EditText) form.findViewById(R.id.editText_confirmBankAccountNumber)).setText("50100012345678");
        ((EditText) form.findViewById(R.id.editText_accountHolderName)).setText("Arjun Nair");
        ((EditText) form.findViewById(R.id.editText_ifscCode)).setText("HDFC0001234");
        idleUntil(() -> dialog(activity).uiState.getIfscDetails().getValue() != null);
        form.findViewById(R.id.inputLayout_bankAccountProof).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(
                activity, "in.co.caltazo.caltazo.fileprovider", proof))
                .putExtra("x-basic-file-details", new FileUtilsV2.BasicFileDetails("cheque.pdf", proof.length(), "application/pdf", "pdf")));
        idleUntil(() -> dialog(activity).uiState.getSelectedFileDetails().getValue() != null);
        form.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> !server.state().all("fund_accounts").isEmpty());

        JsonObject account = server.state().all("fund_accounts").get(0);
        assertEquals(user.getId(), account.get("userId").getAsString());
        assertEquals("50100012345678", account.getAsJsonObject("bankAccount").get("account_number").getAsString());
        assertEquals("HDFC0001234", account.getAsJsonObject("bankAccount").get("ifsc").getAsString());
        assertTrue(server.state().all("s3_objects").size() == 1);
    }

    private static AddOrEditBankAccountDialogFragment dialog(ManageBankAccountActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddOrEditBankAccountDialogFragment) return (AddOrEditBankAccountDialogFragment) f;
        }
        return null;
    }
}
