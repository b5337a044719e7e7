/*
 * Picks its action by the owner's runtime type, tested in order; an owner of any other type makes
 * the click do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import in.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment;
import in.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment;

/**
 * Dialog button listener shared by several screens; the owner picks the action.
 * GetUserDetailsFragment: the missing-permission dialog opens the app's settings, where location
 * can be allowed.
 * CreateOrEditKYCDialogFragment: the picked document type.
 */
public class DocumentTypeClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DocumentTypeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner instanceof CreateOrEditKYCDialogFragment) {
            // the KYC dialog's document type list: the picked type goes into the form
            CreateOrEditKYCDialogFragment fragment = (CreateOrEditKYCDialogFragment) owner;
            // which is the tapped item's index, turned into a document type by
            // positionToDocumentMap; setValue is allowed since dialog clicks arrive on the main
            // thread.
            fragment.uiState.getDocumentTypeLiveData().setValue(fragment.positionToDocumentMap.get(which));
            return;
        }
        if (owner instanceof GetUserDetailsFragment) {
            GetUserDetailsFragment fragment = (GetUserDetailsFragment) owner;
            // A detached fragment cannot start an activity, so the click is dropped.
            if (!fragment.isAdded()) return;
            // A package: uri built from the app's own package name makes the settings intent open
            // this app's details page.
            fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
        }
    }
}
