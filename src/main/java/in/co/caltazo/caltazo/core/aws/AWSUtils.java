/*
 * Static helpers for media URLs: swapping the storage bucket host for the CDN host, joining the
 * bucket host with a path, and parsing a URL into an AmazonS3URI.
 */
package in.co.caltazo.caltazo.core.aws;

import androidx.annotation.NonNull;

import com.amazonaws.services.s3.AmazonS3URI;

import unnamed.StringConcat;

public class AWSUtils {

    @NonNull
    public static String convertToCDNUrl(String url) {
        // Null or empty input gives an empty string rather than null, matching the @NonNull
        // return.
        if (url == null || url.isEmpty())
            return "";
        String awsUrl = "https://media-bucket.storage.example";
        String cdnUrl = "https://cdn.storage.example";
        // Every occurrence of the bucket host is replaced; a URL on any other host comes back
        // unchanged.
        return url.replace(awsUrl, cdnUrl);
    }

    public static String getAWSUrl(String url) {
        return StringConcat.concat("https://media-bucket.storage.example", url);
    }

    public static AmazonS3URI ParseURI(@NonNull String url) {
        try {
            return new AmazonS3URI(url);
        } catch (Throwable e) {
            // sneakyThrow never returns normally, so whatever AmazonS3URI throws leaves here as
            // is; the throw keyword only gives this path an ending Java accepts.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged, bypassing checked-exception declarations
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
