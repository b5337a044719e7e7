/*
 * Creates a new MediaMetadataRetriever every time it is invoked.
 */
package unnamed

import android.media.MediaMetadataRetriever

private val MediaMetadataRetrieverFactory: () -> Any = { MediaMetadataRetriever() }
