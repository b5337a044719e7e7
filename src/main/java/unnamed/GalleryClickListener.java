/*
 * Starts the file picker in image mode for ChatActivity, offering every aspect ratio the picker
 * defines, and expects its result under request code 102. The pressed button's index is not
 * checked, so any button this listener is attached to starts the pick.
 */
package unnamed;

import android.content.DialogInterface;

import in.co.caltazo.caltazo.chats.ChatActivity;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FilePickerIntents;

/**
 * ChatActivity's image prompt: the "Gallery" button picks an image from the gallery (request 102), which
 * onActivityResult uploads and sends.
 */
public class GalleryClickListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public GalleryClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(FilePickerIntents.getStartIntent(activity, FilePickerActivity.PickerMode.PICK_IMAGE,
                new FilePickerActivity.PickImageRequest(FilePickerActivity.AspectRatio.values())), 102);
    }
}
