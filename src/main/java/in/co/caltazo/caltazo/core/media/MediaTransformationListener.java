/*
 * Callbacks for a media transformation: success delivers a File or a Uri, failure delivers an
 * Exception, and progress delivers a double value.
 */
package in.co.caltazo.caltazo.core.media;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;

public interface MediaTransformationListener {
    void onMediaTransformationSuccess(@NonNull File compress);
    void onMediaTransformationSuccess(@NonNull Uri compress);
    void onMediaTransformationFailed(@NonNull Exception e);

    void onMediaTransformationProgressChanged(double progress);
}
