/*
 * One listener class handles the three camera controls, working on state that lives in
 * CameraActivity: the flash mode and its cycle, the lens facing, the camera provider and the
 * ImageCapture use case. A flash change reaches the live capture at once. A lens change takes
 * effect only by rebinding the use cases. A capture streams the photo into activity.inputUri and,
 * once saved, returns that uri as the activity's result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity

/**
 * Camera buttons; [button] 0 cycles the flash mode, 1 switches between the back and front camera,
 * 2 takes the picture into the uri the camera was started with and returns it.
 */
class CameraButtonListener(private val activity: CameraActivity, private val button: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (button) {
            0 -> {
                // Steps to the next mode and wraps round: with a cycle of 3, index 2 goes to 0. A
                // mode missing from the cycle gives index -1, so the first mode is chosen.
                val next = (activity.flashModeCycle.indexOf(activity.flashMode) + 1) % activity.flashModeCycle.size
                activity.flashMode = activity.flashModeCycle[next]
                // flashIcons is indexed like flashModeCycle, so both need the same length and
                // order.
                activity.flashButton.setImageResource(activity.flashIcons[next])
                // While no capture is bound, only the activity's field and icon change.
                activity.imageCapture?.flashMode = activity.flashMode
            }
            1 -> {
                activity.lensFacing = if (activity.lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
                else CameraSelector.LENS_FACING_BACK
                // Before the provider is ready, only the lens field changes and nothing is
                // rebound.
                if (activity.cameraProvider != null) activity.bindCameraUseCases()
            }
            else -> {
                // With no capture use case, or no stream for the uri, the click does nothing.
                val capture = activity.imageCapture ?: return
                val output = activity.contentResolver.openOutputStream(activity.inputUri) ?: return
                capture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(output).build(),
                    ContextCompat.getMainExecutor(activity),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // The stream is opened by the click and closed in both callbacks, so
                            // each path must keep closing it.
                            output.close()
                            // The result data is the same uri the caller supplied, now holding the
                            // picture.
                            activity.setResult(Activity.RESULT_OK, Intent().setData(activity.inputUri))
                            activity.finish()
                        }

                        override fun onError(exception: ImageCaptureException) {
                            output.close()
                            // On error the activity stays open and nothing is returned; a later
                            // click opens a new stream.
                            Toast.makeText(activity, R.string.capture_image_failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }
        }
    }
}
