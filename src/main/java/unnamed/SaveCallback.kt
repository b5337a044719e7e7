/*
 * Receives the edited bitmap from the photo editor library and saves it to the editor activity's
 * destination uri. It then returns that uri with RESULT_OK and closes the editor.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity
import ja.burhanrashid52.photoeditor.OnSaveBitmap

/**
 * Writes the edited picture to the editor's destination and returns that uri.
 */
class SaveCallback(private val activity: ImageEditorActivity, private val id: Int) : OnSaveBitmap {
    override fun onBitmapReady(saveBitmap: Bitmap) {
        try {
            val uri = FileUtils.saveBitmapAndReturnUri(activity, saveBitmap, activity.destinationUri)
            activity.setResult(Activity.RESULT_OK, Intent().setData(uri))
            activity.finish()
        } catch (e: Exception) {
            // Any exception while saving keeps the editor open and sets no result, so the user can
            // try again.
            Toast.makeText(activity, R.string.edit_image_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
