/*
 * Contract for camera zoom. A requested ratio is reported through a completer, min and max zoom
 * and the crop region can be queried, capture results are fed back, and request options are added.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public interface ZoomControl {
    void addRequestOption(Camera2ImplConfig.Builder builder);

    void setZoomRatio(float f, CallbackToFutureAdapter.Completer completer);

    float getMaxZoom();

    void resetZoom();

    float getMinZoom();

    Rect getCropSensorRegion();

    void onCaptureResult(TotalCaptureResult totalCaptureResult);
}
