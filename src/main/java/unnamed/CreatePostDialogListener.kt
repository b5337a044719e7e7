/*
 * Handles dialog button clicks for the post-creation screen. Type picks the dialog: 0 goes back, 1
 * is the image chooser, and any other value is the video chooser.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity

class CreatePostDialogListener(private val activity: CreatePostActivity, private val type: Int) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		
		when (type) {
		0 -> {
				activity.onBackPressedDispatcher.onBackPressed()
			}
		1 -> {
				// Inside a chooser, which 0 uses the option launcher and which 1 uses the direct
				// launcher; any other button index does nothing.
				when (which) {
				0 -> {
						activity.captureOrPickImageOptionLauncher.launch(FilePickerActivity.PickImageRequest(activity.aspectRatios))
					}
				1 -> {
						activity.captureOrPickImageLauncher.launch(FilePickerActivity.PickImageRequest(activity.aspectRatios))
					}
				}
			}
		else -> {
				when (which) {
				0 -> {
						// Both video branches pass the same fixed pair of values, so they must be
						// changed together.
						activity.captureOrPickVideoOptionLauncher.launch(FilePickerActivity.PickVideoRequest(15000L, 60000L))
					}
				1 -> {
						activity.captureOrPickVideoLauncher.launch(FilePickerActivity.PickVideoRequest(15000L, 60000L))
					}
				}
			}
		}
	}
}
