/*
 * Checks that video metadata read through a content Uri reports no audio when the metadata
 * retriever holds no audio entry for that source. The test makes a file in the external cache and
 * turns it into a content Uri. It registers width, height and duration for that Uri with
 * Robolectric's metadata retriever shadow, then reads the result through FileMetadataUtils.
 */
package in.co.caltazo.caltazo.core.media.metadata;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.media.FileUtils;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertFalse;

/** Metadata the app reads from a picked video. */
public class FileMetadataUtilsTest extends AppTest {

    /** A video without an audio track, for which the retriever has no audio value, is reported silent. */
    @Test
    public void silentVideoHasNoAudio() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "silent.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Sixteen zero bytes are written so that the file exists on disk before a content Uri
            // is built for it.
            out.write(new byte[16]);
        }
        Uri uri = FileUtils.INSTANCE.createContentProviderUri(RuntimeEnvironment.getApplication(), video);
        // The shadow looks metadata up by DataSource, so the source must be made from the same Uri
        // that is later passed to getVideoMetadata.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // Only video width, height and duration are registered. No audio key is added, and that
        // absence is the case under test.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        assertFalse(FileMetadataUtils.INSTANCE.getVideoMetadata(RuntimeEnvironment.getApplication(), uri).getHasAudio());
    }
}
