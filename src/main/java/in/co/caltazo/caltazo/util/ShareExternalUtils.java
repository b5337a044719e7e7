package in.co.caltazo.caltazo.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import in.co.caltazo.caltazo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Class for handling sharing of documents from CaltaZo to 3rd party apps/devices as
 * mail,WhatsApp. Class currently provides methods for handling sharing of three types of contents as follows:
 * Images
 * Videos
 * Documents
 * <p>
 * IMPORTANT NOTE: Any method(s) in this class introducing thread blocking beyond certain time threshold
 * should be invoked in async context always i.e from a public interface/method that is called exclusively from background thread.
 */
public class ShareExternalUtils {

    /**
     * Guards only the creation of sharedInstance.
     */
    public static final Object lockObject = new Object();

    public static ShareExternalUtils sharedInstance;

    public final Context appContext;

    public ShareExternalUtils(Context context) {
        appContext = context;
    }

    /**
     * Thread safe singleton getInstance method.
     */
    public static ShareExternalUtils getInstance(@NonNull Context context) {
        // Fast path without locking. The null check is repeated inside the lock, so a caller that
        // loses the race returns the instance already stored.
        if (sharedInstance != null) {
            return sharedInstance;
        }

        synchronized (lockObject) {
            if (sharedInstance == null) {
                //Important:
                //making sure that an activity context is not leaked here. To ensure that, applicationContext is always
                // retrieved and then stored against this singleton.
                sharedInstance = new ShareExternalUtils(context.getApplicationContext());
            }
            return sharedInstance;
        }
    }

    /**
     * Returns null for TEXT, the only type without a branch. Only VIDEO and IMAGE add
     * FLAG_GRANT_READ_URI_PERMISSION.
     */
    @Nullable
    public Intent getShareIntent(ContentType type, Uri uri, String msg) {
        //Temporary permission to send images, files, videos and other items.
        if (type == ContentType.VIDEO) {
            Intent videoShareIntent = new Intent(android.content.Intent.ACTION_SEND);
            videoShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            videoShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            videoShareIntent.putExtra(Intent.EXTRA_TEXT, msg);
            videoShareIntent.setType("video/*");
            return videoShareIntent;
        } else if (type == ContentType.IMAGE) {
            Intent imageShareIntent = new Intent(android.content.Intent.ACTION_SEND);
            imageShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            imageShareIntent.putExtra(Intent.EXTRA_TEXT, msg);
            imageShareIntent.setType("image/*");
            return imageShareIntent;
        } else if (type == ContentType.DOCUMENT) {
            Intent pdfShareIntent = new Intent(android.content.Intent.ACTION_SEND);
            pdfShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            pdfShareIntent.putExtra(Intent.EXTRA_TEXT, msg);
            pdfShareIntent.setType("application/*");
            return pdfShareIntent;
        }

        return null;
    }

    /**
     * Same as {@link #getShareIntent(ContentType, Uri, String)}, restricted to the given package.
     *
     * @param messageFromUser text shared along with the content.
     * @return null if the content type cannot be shared.
     */
    @Nullable
    public Intent getShareIntent(@NonNull ContentType type, @Nullable Uri uri,
                                 @NonNull String messageFromUser, @NonNull String packageName) {
        Intent shareIntent = getShareIntent(type, uri, messageFromUser);
        if (shareIntent == null) {
            return null;
        }

        // Resolution is limited to that one app. If it is not installed, the intent matches no
        // activity.
        shareIntent.setPackage(packageName);
        return shareIntent;
    }

    /**
     * Returns a content URI for the resource at {url}:
     * 1. Returns null if 'url' is null or empty, or if the download fails.
     * 2. If the file already exists in the type's external files directory, returns its URI.
     * 3. Otherwise downloads the file there, waits for the download to finish, adds the watermark
     * and returns the downloaded file's URI.
     * <p>NOTE: Must not be called from the main thread; it blocks until the download is done.</p>
     */
    @Nullable
    public Uri getUri(@NonNull ContentType type, String url) throws RuntimeException {
        // Enforces the class note: the download below is polled until it finishes, which would
        // block the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            RuntimeException e = new RuntimeException("Running On Main Thread Exception");
            throw e;
        }
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri sharedUri = null;
        // example name of the file: "image.ext"
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        File cache = appContext.getExternalFilesDir(type.getDirectoryName());
        File file = new File(cache, fileName);
        // An existing file is returned as is, with no new download and no second watermark.
        if (file.exists()) {
            return FileProvider.getUriForFile(appContext, appContext.getString(R.string.app_file_provider_authority), file);
        }
        try {
            File sdCard = appContext.getExternalFilesDir(type.getDirectoryName());
            File filePathSuccess = new File(sdCard, fileName);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // The destination is the same path checked above, so the next call for this url finds
            // the file.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setDestinationUri(Uri.fromFile(filePathSuccess)).setTitle(appContext.getString(R.string.share_external_utils_title_downloading_file) + fileName);

            DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadID = manager.enqueue(request);

            boolean downloading = true;
            boolean succeeded = false;
            // Busy-polls DownloadManager. The loop ends only when the status is successful or
            // failed.
            while (downloading) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(downloadID);
                Cursor cursor = manager.query(q);
                if (cursor.moveToFirst()) {
                    int status = 0;
                    final int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    if (columnIndex >= 0) {
                        status = cursor.getInt(columnIndex);
                    } else {
                        cursor.close();
                        continue;
                    }
                    // A failed download also leaves the loop. Any exception from the steps below
                    // is caught and the method returns null.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                        succeeded = status == DownloadManager.STATUS_SUCCESSFUL;
                    }

                } else {
                    // The download record was removed, e.g. cancelled by the user.
                    downloading = false;
                }
                cursor.close();
            }
            if (!succeeded) {
                return null;
            }

            // Adding watermark on the downloaded file (images only)
            if (type == ContentType.IMAGE) {
                FileInputStream fis = new FileInputStream(filePathSuccess);
                Bitmap imgBitmap = BitmapFactory.decodeStream(fis, null, null);
                fis.close();
                Bitmap bitmapWaterMarkedWithLogo = UIUtils.addWaterMarkToBitmap(appContext, imgBitmap);
                // The downloaded file is overwritten in place with a JPEG at quality 100, whatever its
                // original extension.
                FileOutputStream output = new FileOutputStream(filePathSuccess);
                bitmapWaterMarkedWithLogo.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.close();
            }
            // The authority must match the FileProvider declared under
            // app_file_provider_authority, or getUriForFile throws and null is returned.
            sharedUri = FileProvider.getUriForFile(appContext, appContext.getString(R.string.app_file_provider_authority), filePathSuccess);

        } catch (Exception e) {
            Log.e("ShareExternalUtils", "downloadContentFromUrl: Error", e);
        }
        return sharedUri;
    }

    /**
     * The directory names are subfolders of the app's external files directory. TEXT uses the
     * custom folder "Text".
     */
    public enum ContentType {
        VIDEO(Environment.DIRECTORY_MOVIES),
        IMAGE(Environment.DIRECTORY_PICTURES),
        DOCUMENT(Environment.DIRECTORY_DOCUMENTS),
        TEXT("Text");

        private final String directoryName;

        ContentType(String directoryName) {
            this.directoryName = directoryName;
        }

        public String getDirectoryName() {
            return directoryName;
        }
    }
}
