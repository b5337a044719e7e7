/*
 * The provider is stored before the use cases are bound; the lens switch only rebinds once this
 * field is non-null.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity

/**
 * Runs when CameraX's provider is ready: keeps it and starts the preview.
 */
class CameraProviderRunnable(private val activity: CameraActivity, private val id: Int) : Runnable {
    override fun run() {
        activity.cameraProvider = activity.cameraProviderFuture.get()
        activity.bindCameraUseCases()
    }
}
