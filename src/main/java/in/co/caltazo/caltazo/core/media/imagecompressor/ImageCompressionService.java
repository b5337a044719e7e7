/*
 * Shrinks an image read from a content Uri to fit within 612 by 816 pixels, keeping its aspect
 * ratio. It then turns the image upright from its EXIF orientation and writes it as a JPEG of
 * quality 70. compressImage does all of this synchronously and opens the Uri three times: once for
 * the bounds, once for the pixels and once for the EXIF data. An instance only holds an
 * application context, the Uri and an executor; execute submits a DispatchRunnable2 built from the
 * instance and the listener to that executor and returns at once.
 */
package in.co.caltazo.caltazo.core.media.imagecompressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import in.co.caltazo.caltazo.core.media.MediaTransformationListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import unnamed.DispatchRunnable2;

public class ImageCompressionService {
    public final Context context;
    public final Uri uri;
    public final ExecutorService executor;


    public ImageCompressionService(Context context, Uri uri, ExecutorService executor) {
        this.context = context;
        this.uri = uri;
        this.executor = executor;
    }

    public static File compressImage(Context context, Uri uri, File outputDir, String outputName) throws FileNotFoundException {

        final float maxHeight = 816.0f;
        final float maxWidth = 612.0f;
        int imageHeight;
        int imageWidth;
        final float imgRatio;
        final float maxRatio = maxWidth / maxHeight;

        // read only the bounds of the image first
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);

        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        // Width over height; maxRatio is 612/816 = 0.75.
        imgRatio = (float) options.outWidth / options.outHeight;

        //width and height values are set maintaining the aspect ratio of the image
        if (options.outHeight > maxHeight || options.outWidth > maxWidth) {
            // Only images larger than a cap are resized. A 1000x2000 portrait (0.5) is capped by
            // height to 408x816, and a 4000x3000 landscape (1.33) is capped by width to 612x459. A
            // 3000x4000 image (exactly 0.75) becomes 612x816.
            if (imgRatio < maxRatio) {
                imageWidth = (int) (maxHeight / options.outHeight * options.outWidth);
                imageHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imageHeight = (int) (maxWidth / options.outWidth * options.outHeight);
                imageWidth = (int) maxWidth;
            } else {
                imageHeight = (int) maxHeight;
                imageWidth = (int) maxWidth;
            }
        }

        // pick a sample size close to the ratio between the original and the target size
        int sampleSize = 1;
        // For 4000x3000 scaled to 612x459, both ratios are about 6.54 and round to 7, so
        // sampleSize is 7.
        if (options.outHeight > imageHeight || options.outWidth > imageWidth)
            sampleSize = Math.min(Math.round(1.0f * options.outHeight / imageHeight), Math.round(1.0f * options.outWidth / imageWidth));

        // keep the decoded pixel count within twice the pixel count of the target size
        final float totalPixels = options.outWidth * options.outHeight;
        float totalReqPixelsCap = imageWidth * imageHeight * 2;
        // Raises sampleSize until the decoded pixel count fits the cap. For 4000x3000 at 7,
        // 12,000,000/49 is about 244,898, below 612*459*2 = 561,816, so the loop does not run.
        while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
            sampleSize++;
        }

        //setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        // A new stream is opened because the bounds pass consumed the first one. After this
        // decode, options.outWidth and outHeight hold the sampled bitmap's size.
        Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);

        //create the new bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

        // Because of that, these ratios scale the sampled bitmap, not the original, to the target
        // size.
        float ratioX = (float) imageWidth / options.outWidth;
        float ratioY = (float) imageHeight / options.outHeight;
        float middleX = imageWidth / 2.0f;
        float middleY = imageHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the target's middle and the matrix scales about that same
        // middle, so the result covers the whole target bitmap.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        //check the rotation of the image and display it properly
        try {
            // Read from a third stream; 0 is returned when the tag is missing, which leaves the
            // rotation matrix as identity.
            int orientation = new ExifInterface(context.getContentResolver().openInputStream(uri))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix rotationMatrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationMatrix.postRotate(90.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationMatrix.postRotate(180.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationMatrix.postRotate(270.0f);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A 90 or 270 rotation swaps the output's width and height, so 612x459 is written as
            // 459x612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
        } catch (IOException e) {
            // If the EXIF data cannot be read, the scaled but unrotated bitmap is written.
            Log.e("ImageCompressionService", "compressImage: error creating scaled bitmap", e);
        }

        File outputFile = new File(outputDir, outputName);
        // Any existing file with this name is overwritten, and a failure to open it throws
        // FileNotFoundException to the caller.
        FileOutputStream out = new FileOutputStream(outputFile);

        /*
         * write the compressed bitmap at the destination specified by filename.
         */
        try {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        } finally {
            try {
                // Closing in finally releases the file even when compress throws.
                out.close();
            } catch (IOException e) {
                Log.e("ImageCompressionService", "compressImage: error closing output file", e);
            }
        }

        return outputFile;
    }

    public static ImageCompressionService newInstance(@NonNull Context context, @NonNull Uri uri, @NonNull ExecutorService executor) {
        // Holding the application context keeps the service from referencing an Activity while the
        // task waits in the executor.
        return new ImageCompressionService(context.getApplicationContext(), uri, executor);
    }

    public void execute(@Nullable MediaTransformationListener listener) {
        final DispatchRunnable2 runnable = new DispatchRunnable2(23, this, listener);
        // The returned Future is not kept, so execute gives the caller nothing to wait on.
        executor.submit(runnable);
    }


}
