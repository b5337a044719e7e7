package in.co.caltazo.caltazo.core.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AnalyticsEventLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Helpers for copying content into the app's external files folder, naming new files and reading
 * file and video details. Every file is placed in the subfolder named by FileType.directory.
 */
public class FileUtilsV2 {

    public static final String LOG_TAG = "FileUtilsV2";

    /**
     * Copies the content at srcFileUri into the FileType folder and returns the new file. Returns
     * null when a step throws IOException or IllegalArgumentException. The copy is named "copy-"
     * plus the source display name, so two sources with the same name leave only the last copy.
     */
    @Nullable
    public static File copySourceFile(@NonNull Context context, @NonNull Uri srcFileUri, @NonNull FileType fileType) {
        try {
            BasicFileDetails srcFileDetails = getBasicFileDetails(context, srcFileUri);
            String outFileName;
            // Only the last path segment of the display name is kept, so a name with slashes still
            // lands directly in filesDir.
            String srcFileName = srcFileDetails != null && srcFileDetails.fileName != null
                ? new File(srcFileDetails.fileName).getName()
                : null;
            if (srcFileName != null && !srcFileName.isEmpty()) {
                outFileName = "copy-" + srcFileName;
            } else {
                // With no usable display name the copy gets a random name such as IMG_<uuid>.tmp.
                // ".tmp" starts with a dot, so generateFileName does not throw here.
                outFileName = generateFileName(fileType, ".tmp");
            }
            Log.d(LOG_TAG, "copySourceFile: out filename= " + outFileName);

            File filesDir = context.getExternalFilesDir(fileType.directory);
            if (!filesDir.exists() || !filesDir.isDirectory()) {
                filesDir.mkdir();
            }

            File outFile = new File(filesDir, outFileName);
            // An older copy with the same name is replaced, never appended to.
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
            Log.d(LOG_TAG, "copySourceFile: out file created");

            // Try-with-resources closes both streams even when a read or write throws.
            try (InputStream in = context.getContentResolver().openInputStream(srcFileUri);

                 OutputStream out = new FileOutputStream(outFile)) {
                // Copies in 1 KB chunks. read returns -1 only at end of stream.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    // This logs once per chunk, about 1,024 lines for a 1 MiB source.
                    Log.d(LOG_TAG, "copySourceFile: wrote some bytes");
                }
                out.flush();
                out.close();
                in.close();
                Log.d(LOG_TAG, "copySourceFile: file copied");
            }
            return outFile;
        } catch (IllegalArgumentException | IOException e) {
            Log.e(LOG_TAG, "copySourceFile: error", e);
            return null;
        }
    }

    @Nullable
    public static Uri copySourceFileAndReturnUri(
        @NonNull Context context,
        @NonNull Uri srcFileUri,
        @NonNull FileType fileType,
        boolean returnFileUri
    ) {

        File result = copySourceFile(context, srcFileUri, fileType);
        if (result == null) {
            Log.e(LOG_TAG, "copySourceFileAndReturnProviderUri: copy result was null");
            return null;
        }


        if (returnFileUri) {
            return Uri.fromFile(result);
        }

        // getUriForFile throws IllegalArgumentException if the folder is not covered by the
        // provider registered under this authority. This method does not catch it.
        return FileProvider.getUriForFile(
            context,
            context.getString(R.string.app_file_provider_authority),
            result);
    }

    /**
     * Create a temp file in the apps files directory and return a Uri to it.
     *
     * @param context          context.
     * @param fileType         file type.
     * @param fileExtension    file extension.
     * @param returnLocalUri   if true, request Uri of file, if false, request FileProvider safe Uri.
     * @return if {@code returnLocalUri} is true, Uri of file created.
     *         if {@code returnLocalUri} is false, FileProvider Uri of file created.
     * @throws RuntimeException if unable to create a file or getting Uri of the file.
     * @throws IOException      if unable to create a file.
     */
    public static Uri createTempFileAndReturnUri(
        @NonNull Context context,
        @NonNull FileType fileType,
        @NonNull String fileExtension,
        boolean returnLocalUri
    ) throws RuntimeException, IOException {
        File file = createTemporaryFile(context, fileType, fileExtension);
        if (returnLocalUri) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(
            context,
            context.getString(R.string.app_file_provider_authority),
            file);
    }

    /**
     * Create a temporary file inside the app's external files folder.
     * this method only creates the file and returns its file handler.
     *
     * @param context       context.
     * @param fileType      file type.
     * @param fileExtension file extension.
     * @return file handler.
     * @throws RuntimeException if the file extension is invalid.
     * @throws IOException      if unable to create a file.
     */
    public static File createTemporaryFile(
        @NonNull Context context,
        @NonNull FileType fileType,
        @NonNull String fileExtension
    ) throws RuntimeException, IOException {
        Log.d(LOG_TAG, "createTemporaryFile: creating filename");
        // The name is built first, so a bad extension throws before any folder or file is touched.
        String outFileName = generateFileName(fileType, fileExtension);

        Log.d(LOG_TAG, "createTemporaryFile: relativePath=" + fileType.directory + "/" + outFileName);
        File filesDir = context.getExternalFilesDir(fileType.directory);

        // mkdir creates only the last folder level and its result is not checked. If the folder is
        // still missing, createNewFile below throws IOException.
        if (!filesDir.exists() || !filesDir.isDirectory()) {

            filesDir.mkdir();
        }

        File file = new File(filesDir, outFileName);
        // An existing file with this name would be deleted and recreated empty.
        if (file.exists()) {

            file.delete();
        }

        file.createNewFile();

        return file;
    }

    /**
     * Generate file name based on file type.
     *
     * @param fileType      file type.
     * @param fileExtension fileExtension(must start with dot.). Ex: .jpg
     * @return generated file name.
     * @throws IllegalArgumentException if {@code fileExtension} does not start with dot(.)
     */
    @NonNull
    public static String generateFileName(@NonNull FileType fileType, @NonNull String fileExtension) throws IllegalArgumentException {
        // The dot rule keeps the extension from running into the UUID, e.g. "jpg" would end the
        // name in "...uuidjpg".
        if (!fileExtension.startsWith(".")) {
            throw new IllegalArgumentException("extension must start with .");
        }
        // IMAGE with ".jpg" gives "IMG_" + a 36-character UUID + ".jpg", 44 characters in all.
        String name = UUID.randomUUID().toString() + fileExtension;
        return fileType.namePrefix + name;
    }

    /**
     * Retrieves basic file details.
     *
     * @param context    context.
     * @param uriToQuery uri to get details of.
     * @return if url exists, and cursor is successfully parsed, file details, else null.
     */
    @Nullable
    public static BasicFileDetails getBasicFileDetails(@NonNull Context context, @NonNull Uri uriToQuery) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uriToQuery, null, null, null, null);
        if (cursor == null) {
            return null;
        }

        // These are the display name and size columns exposed by providers that serve openable
        // content.
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

        String fileName;
        Long size;

        // Only the first row is read. An empty cursor yields null, not details with empty fields.
        if (cursor.moveToFirst()) {
            fileName = cursor.getString(nameIndex);
            size = cursor.getLong(sizeIndex);

            cursor.close();
            // The MIME type comes from the resolver, not the cursor, and may be null.
            return new BasicFileDetails(fileName, size, contentResolver.getType(uriToQuery), getFileExtension(fileName));
        }

        cursor.close();
        return null;
    }

    /**
     * @param fileDisplayName file display name or full name.
     * @return extension with the dot character, null if none.
     * Ex: extension of unnamed.jpg is .jpg
     */
    @Nullable
    public static String getFileExtension(@NonNull String fileDisplayName) {
        // Only the last dot counts: "clip.final.mp4" gives ".mp4", "archive." gives "." and
        // ".hidden" gives ".hidden".
        int lastPeriodIndex = fileDisplayName.lastIndexOf('.');
        if (lastPeriodIndex == -1) {
            return null;
        }
        return fileDisplayName.substring(lastPeriodIndex);
    }

    /**
     * Get video metadata.
     *
     * @param context context.
     * @param uri     uri to get details of.
     * @return video metadata, null if operation was unsuccessful.
     */
    @Nullable
    public static VideoMetadata getVideoMetadata(
        @NonNull Context context,
        @NonNull Uri uri
    ) {
        try {
            // Width and height must be present or the result is null. A missing or non-numeric
            // duration makes Long.parseLong throw, and the catch turns that into null.
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(context, uri);
            String videoWidthString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeightString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoDurationString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The retriever is released once the three strings are read, before any parsing.
            metadataRetriever.release();

            if (videoWidthString == null || videoHeightString == null) {
                return null;
            }

            return new VideoMetadata(
                Integer.parseInt(videoWidthString),
                Integer.parseInt(videoHeightString),
                Long.parseLong(videoDurationString)
            );
        } catch (Exception e) {
            // Failures are logged locally and also reported to analytics along with the uri.
            Log.e(LOG_TAG, "getVideoMetadata: error. uri = " + uri, e);
            AnalyticsEventLogger.INSTANCE.logException("getVideoMetadata: error. uri = " + uri, e);
        }
        return null;
    }

    /**
     * Save {@code bitmap} as JPEG to the {@code outFile}.
     *
     * @param context context.
     * @param bitmap  bitmap to save.
     * @param outFile out file to write bitmap data to.
     * @throws IllegalArgumentException      if {@code bitmap} is null.
     * @throws IOException                   if bitmap was unsuccessfully written to file.
     */
    @NonNull
    public static Uri saveBitmapAndReturnUri(
        @NonNull Context context,
        @NonNull Bitmap bitmap,
        @NonNull Uri outFile
    ) throws IOException, RuntimeException {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap cannot be null");
        }

        OutputStream out = context.getContentResolver().openOutputStream(outFile);

        // Always JPEG at quality 100, the highest setting, whatever extension the target Uri has.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        return outFile;
    }

    /**
     * Name, size in bytes, MIME type and extension of a content Uri. Any field may be null.
     */
    public static class BasicFileDetails implements Parcelable {
        public final String fileName;
        public final Long fileSize; // in bytes
        public final String mimeType;
        public final String extension;

        public BasicFileDetails(@Nullable String fileName, @Nullable Long fileSize, @Nullable String mimeType, @Nullable String extension) {
            this.fileName = fileName;
            this.fileSize = fileSize;
            this.mimeType = mimeType;
            this.extension = extension;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileName);
            // A flag byte (0 = null, 1 = present) precedes the size so a null Long survives the
            // parcel.
            if (fileSize == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(this.fileSize);
            }
            dest.writeString(this.mimeType);
            dest.writeString(this.extension);
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them.
         */
        public BasicFileDetails(Parcel in) {
            this.fileName = in.readString();
            byte fileSize_probeNull = in.readByte();
            if (fileSize_probeNull == 0) {
                this.fileSize = null;
            } else {
                this.fileSize = in.readLong();
            }
            this.mimeType = in.readString();
            this.extension = in.readString();
        }

        public static final Parcelable.Creator<BasicFileDetails> CREATOR = new Parcelable.Creator<BasicFileDetails>() {
            @Override
            public BasicFileDetails createFromParcel(Parcel source) {
                return new BasicFileDetails(source);
            }

            @Override
            public BasicFileDetails[] newArray(int size) {
                return new BasicFileDetails[size];
            }
        };
    }

    /**
     * Video width and height as reported in the file's metadata, and duration in milliseconds.
     */
    public static class VideoMetadata implements Parcelable {
        public final Integer width;
        public final Integer height;
        public final Long durationMs;

        public VideoMetadata(Integer width, Integer height, Long durationMs) {
            this.width = width;
            this.height = height;
            this.durationMs = durationMs;
        }

        @Override
        public String toString() {
            return "VideoMetadata{" +
                "width=" + width +
                ", height=" + height +
                ", durationMs=" + durationMs +
                '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // VideoMetadata(Parcel) reads these back in this same order.
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeLong(this.durationMs);
        }

        public VideoMetadata(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
            this.durationMs = in.readLong();
        }

        public static final Parcelable.Creator<VideoMetadata> CREATOR = new Parcelable.Creator<VideoMetadata>() {
            @Override
            public VideoMetadata createFromParcel(Parcel source) {
                return new VideoMetadata(source);
            }

            @Override
            public VideoMetadata[] newArray(int size) {
                return new VideoMetadata[size];
            }
        };
    }

    /**
     * Lets the user pick a picture for the fragment; the uri comes back to its onActivityResult as
     * the data of request 691.
     */
    public static void launchImageActivity(@NonNull Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, 691);
    }

    /**
     * namePrefix starts each generated file name, and directory is passed to getExternalFilesDir.
     * TEXT therefore uses a folder literally named "Plain".
     */
    public enum FileType {
        IMAGE("IMG_", Environment.DIRECTORY_PICTURES, "image/*", ".jpg"),
        VIDEO("VID_", Environment.DIRECTORY_MOVIES, "video/*", ".mp4"),
        DOCUMENTS("DOC_", Environment.DIRECTORY_DOCUMENTS, "application/*", ".doc"),
        TEXT("TXT_", "Plain", "text/*", ".txt");

        public final String namePrefix;
        public final String directory;
        public final String mimeType;
        public final String defaultExtension;

        FileType(String namePrefix, String directory, String mimeType, String defaultExtension) {
            this.namePrefix = namePrefix;
            this.directory = directory;
            this.mimeType = mimeType;
            this.defaultExtension = defaultExtension;
        }
    }
}
