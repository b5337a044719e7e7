/*
 * The click handler delegates to the static pickDocument, which any fragment can call with its own
 * request code; the picked file returns to that fragment's onActivityResult.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FilePickerIntents;
import in.co.caltazo.caltazo.core.media.MimeTypes;
import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;

/**
 * The document field's end icon of AddExperienceDialog: picks the proof document (an image or a
 * PDF of up to 5 MB) for the dialog's request code.
 */
public class FileSelectorIconClickListener implements View.OnClickListener {
    public final AddExperienceDialog dialog;
    public final int kind;

    public FileSelectorIconClickListener(AddExperienceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        pickDocument(dialog, 853);
    }

    public static void pickDocument(Fragment fragment, int requestCode) {
        // The size limit of 5242880 bytes is 5 × 1024 × 1024, and PDFs and any image type are
        // accepted; requireContext throws if the fragment is detached.
        fragment.startActivityForResult(FilePickerIntents.getStartIntent(fragment.requireContext(),
                FilePickerActivity.PickerMode.PICK_DOCUMENT,
                new FilePickerActivity.PickDocumentRequest(5242880L, new String[]{MimeTypes.INSTANCE.getPDF().getValue(), MimeTypes.INSTANCE.getANY_IMAGE().getValue()})),
                requestCode);
    }
}
