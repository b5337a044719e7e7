/*
 * Starts the file picker for ChangeImageActivity from a two-option dialog and crops to the
 * activity's aspectRatios. Index 1 captures a photo with the camera under request code 693; any
 * other index picks from the gallery under 928. The result comes back to the activity's
 * onActivityResult carrying that request code.
 */
package unnamed;

import android.content.DialogInterface;

import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FilePickerIntents;
import in.co.caltazo.caltazo.ui.userprofile.ChangeImageActivity;

/**
 * ChangeImageActivity's edit options: "Choose from gallery" opens the image picker (request 928),
 * "Take a photo" the camera (request 693), both cropped to the activity's aspect ratios.
 */
public class ImageOptionClickListener implements DialogInterface.OnClickListener {
    public final ChangeImageActivity activity;
    public final int kind;

    public ImageOptionClickListener(ChangeImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only index 1 means the camera, so any other index, including a third option if one is
        // added, opens the gallery.
        boolean capture = which == 1;
        activity.startActivityForResult(FilePickerIntents.getStartIntent(activity,
                capture ? FilePickerActivity.PickerMode.CAPTURE_IMAGE : FilePickerActivity.PickerMode.PICK_IMAGE,
                new FilePickerActivity.PickImageRequest(activity.aspectRatios)), capture ? 693 : 928);
    }
}
