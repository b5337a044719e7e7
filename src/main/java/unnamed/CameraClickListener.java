/*
 * Connects a dialog button to the file picker: a click starts FilePickerActivity in capture-image
 * mode for a result, with ChatActivity both launching it and receiving the result.
 */
package unnamed;

import android.content.DialogInterface;

import in.co.caltazo.caltazo.chats.ChatActivity;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FilePickerIntents;

/**
 * ChatActivity's image prompt: the "Camera" button takes a photo (request 103), which
 * onActivityResult uploads and sends.
 */
public class CameraClickListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public CameraClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every AspectRatio value goes into the image request. The which argument is never read,
        // so any button wired to this listener does the same.
        activity.startActivityForResult(FilePickerIntents.getStartIntent(activity, FilePickerActivity.PickerMode.CAPTURE_IMAGE,
                new FilePickerActivity.PickImageRequest(FilePickerActivity.AspectRatio.values())), 103);
    }
}
