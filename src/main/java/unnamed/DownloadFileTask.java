/*
 * Copies an attachment into the app-specific downloads folder and returns a file Uri for the copy.
 * Every failure path returns null instead of throwing, so callers only check for null. Web URLs
 * are read over the network, and any other scheme goes through the content resolver.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import in.co.caltazo.caltazo.chats.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * ChatActivity's download of an attachment: copies the file at the URL into the app's downloads
 * folder and gives its Uri, or null when it could not be read or written.
 */
public class DownloadFileTask implements Callable<Uri> {
    public final ChatActivity activity;
    public final String url;

    public DownloadFileTask(ChatActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public Uri call() {
        Uri source = Uri.parse(url);
        String name = source.getLastPathSegment();
        // A URL with no last path segment has no file name to save under.
        if (name == null || name.isEmpty()) return null;
        // stored names carry their folder ("message_images/x.pdf"); only the file name is kept
        name = name.substring(name.lastIndexOf('/') + 1);
        // A file of the same name is overwritten, since FileOutputStream truncates it.
        File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        String scheme = source.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme) ? new URL(url).openStream()
                : activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may return null; the target file has already been created, and null
            // is returned.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            Log.e("ChatActivity", "download failed: " + url, e);
            return null;
        }
        return Uri.fromFile(target);
    }
}
