package in.co.caltazo.caltazo.wallet.kyc;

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
import in.co.caltazo.caltazo.wallet.WalletActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.KycDatePickedListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the coin wallet's KYC status, the user fills the KYC form; the document goes to S3 and the record to the server. */
public class CreateOrEditKYCDialogFragmentTest extends AppTest {

    @Test
    public void submitsKycWithUploadedDocument() throws Exception {
        User user = signIn("Sana Iqbal", "9876500055");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url());
        File pan = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "pan.pdf");
        Files.write(pan.toPath(), "%PDF-1.4 pan".getBytes());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View status = wallet.findViewById(R.id.textView_kycStatus);
        // The status only becomes tappable once a click listener is set, so the test idles until
        // it has one.
        idleUntil(() -> status.hasOnClickListeners());
        status.performClick();
        idleUntil(() -> findDialog(wallet) != null && findDialog(wallet).getView() != null);
        CreateOrEditKYCDialogFragment dialog = findDialog(wallet);
        View form = dialog.requireView();

        form.findViewById(R.id.inputLayout_documentType).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // Item 3, the fourth entry in the chooser, is the choice the assertions expect to be saved
        // as pan_card.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ((EditText) form.findViewById(R.id.editText_nameOnDocument)).setText("Sana Iqbal");
        ((EditText) form.findViewById(R.id.editText_documentId)).setText("ABCDE1234F");
        // The date picker itself is not driven; its listener is called directly with a fixed
        // epoch-millisecond value.
        new KycDatePickedListener(dialog).onPick(631152000000L);
        form.findViewById(R.id.inputLayout_documentFile).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The end icon asks for a file through startActivityForResult. The test takes that request
        // and answers it with the PDF, as a picker would.
        Intent pick = shadowOf(wallet).getNextStartedActivityForResult().intent;
        shadowOf(wallet).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(
                wallet, "in.co.caltazo.caltazo.fileprovider", pan))
                .putExtra("x-basic-file-details", new FileUtilsV2.BasicFileDetails("pan.pdf", pan.length(), "application/pdf", "pdf")));
        form.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> !server.state().all("kyc").isEmpty());

        JsonObject kyc = server.state().all("kyc").get(0);
        assertEquals(user.getId(), kyc.get("userId").getAsString());
        assertEquals("pan_card", kyc.get("documentType").getAsString());
        assertEquals("ABCDE1234F", kyc.get("documentId").getAsString());
        assertEquals("Sana Iqbal", kyc.get("nameOnDocument").getAsString());
        assertEquals("pending", kyc.get("verificationStatus").getAsString());
        // The record's documentUri must end with the stored object's key, which ties the KYC
        // record to the upload it made.
        assertTrue(kyc.get("documentUri").getAsString().endsWith(server.state().all("s3_objects").get(0).get("key").getAsString()));
    }

    /**
     * Searches only the activity's fragments and their direct children, so a dialog shown at any
     * other depth gives null.
     */
    private static CreateOrEditKYCDialogFragment findDialog(WalletActivity wallet) {
        for (Fragment page : wallet.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof CreateOrEditKYCDialogFragment) return (CreateOrEditKYCDialogFragment) child;
            }
        }
        return null;
    }
}
