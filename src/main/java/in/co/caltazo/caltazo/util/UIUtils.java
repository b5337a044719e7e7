/*
 * Android UI helpers shared across screens. It styles TapTargetView prompts so they all look the
 * same, converts dp to pixels, builds rounded GradientDrawable backgrounds, resizes and watermarks
 * bitmaps, shows or hides the soft keyboard, and shows coloured snackbars. Several helpers use
 * dpToPx to turn dp sizes into pixels before handing them to drawables or canvases. Every
 * genTapTarget overload passes its target through applyDefaultDesignToTapTarget, so a style change
 * made there reaches every prompt.
 */
package in.co.caltazo.caltazo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.getkeepsafe.taptargetview.TapTarget;
import com.google.android.material.snackbar.Snackbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.extensions.KotlinExtensionKt;

@SuppressWarnings("deprecation")
public class UIUtils {
    /**
     * Sets fixed title and description colours and text sizes, plus the outer and target circle
     * colours and the outer circle alpha, on the given target. It returns the result of the
     * chained calls.
     */
    public static TapTarget applyDefaultDesignToTapTarget(@NonNull TapTarget tapTarget) {
        return tapTarget.titleTextColorInt(Color.parseColor("#000000"))
                .titleTextSize(22)
                .descriptionTextColorInt(Color.parseColor("#B3000000"))
                .descriptionTextSize(14)
                .outerCircleColorInt(Color.parseColor("#FFBE00"))
                .outerCircleAlpha(.96f)
                .targetCircleColorInt(Color.WHITE);
    }

    /**
     * Multiplies dp by the display density. For example, 16 dp at density 2.0 gives 32.0 px. The
     * result stays a float, so callers that need whole pixels round it themselves, as
     * getPlayerLevelBackground and addWaterMarkToBitmap do.
     */
    public static float dpToPx(@NonNull Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Lets int callers avoid a cast: it widens dp to float and delegates to the float overload.
     */
    public static float dpToPx(@NonNull Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * Same as the three-argument form, with no description.
     */
    public static TapTarget genTapTarget(@NonNull View view, @NonNull CharSequence title) {
        return genTapTarget(view, title, null);
    }

    public static TapTarget genTapTarget(@NonNull View view, @NonNull CharSequence title,
                                         @Nullable CharSequence description) {
        return applyDefaultDesignToTapTarget(TapTarget.forView(view, title, description));
    }

    /**
     * Same as the three-argument form, with no description.
     */
    public static TapTarget genTapTargetForNavigationIcon(@NonNull Toolbar toolbar,
                                                          @NonNull CharSequence title) {
        return genTapTargetForNavigationIcon(toolbar, title, null);
    }

    public static TapTarget genTapTargetForNavigationIcon(@NonNull Toolbar toolbar,
                                                          @NonNull CharSequence title,
                                                          @Nullable CharSequence description) {
        return applyDefaultDesignToTapTarget(
                TapTarget.forToolbarNavigationIcon(toolbar, title, description));
    }

    /**
     * Fills a new DisplayMetrics from the activity window's default display. The
     * screenWidthInPixels and screenHeightInPixels helpers read the resources' metrics instead.
     */
    @NonNull
    public static DisplayMetrics getDisplayMetrics(@NonNull Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }


    /**
     * Fill colour white_f9f9f9, a 3 dp corner radius and a 1 dp black_10 stroke. The stroke width
     * is rounded to whole pixels because the stroke overload takes an int.
     */
    public static Drawable getPlayerLevelBackground(@NonNull Context context) {
        return getRoundedBackground(KotlinExtensionKt.getColorCompat(context, R.color.white_f9f9f9), dpToPx(context, 3),
                KotlinExtensionKt.getColorCompat(context, R.color.black_10), Math.round(dpToPx(context, 1)));
    }

    /**
     * Scales each axis on its own, so the aspect ratio changes unless both ratios match. For
     * example, 400x200 to 120x60 gives 0.3 on both axes. Passing false turns off bilinear
     * filtering.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    /**
     * Copies the source onto a new ARGB_8888 bitmap of the same size and leaves the source as it
     * was. The logo is scaled to 30% of the source width, with its height taken from the logo's
     * own aspect ratio. For example, a 1000 px wide source and a 300x100 logo give a 300x100 mark,
     * drawn 4 dp in from the top-left corner.
     */
    public static Bitmap addWaterMarkToBitmap(@NonNull Context context, @NonNull Bitmap bitmap) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int padding = Math.round(dpToPx(context, 4));
        Bitmap waterMarkBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waterMarkBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark_caltazo_logo);
        float aspectRatio = ((float) logo.getWidth()) / (float) logo.getHeight();
        float waterMarkWitdh = srcWidth * .3f;
        float waterMarkHeight = waterMarkWitdh / aspectRatio;
        Bitmap watermarkImage = getResizedBitmap(logo, Math.round(waterMarkWitdh), Math.round(waterMarkHeight));
        canvas.drawBitmap(watermarkImage, padding, padding, null);
        // The resized logo is already drawn into waterMarkBitmap, so it is no longer needed once
        // drawn.
        watermarkImage.recycle();
        return waterMarkBitmap;
    }

    public static GradientDrawable getRoundedBackground(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Like the two-argument form, but also draws an outline of strokeWidth pixels in strokeColor.
     */
    public static GradientDrawable getRoundedBackground(int color, float radius, int strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    /**
     * Widens the int radius and delegates.
     */
    public static GradientDrawable getRoundedBackground(int color, int radius) {
        return getRoundedBackground(color, (float) radius);
    }

    public static GradientDrawable getRoundedBackground(int color, int radius, int strokeColor, int strokeWidth) {
        return getRoundedBackground(color, (float) radius, strokeColor, strokeWidth);
    }

    /**
     * GradientDrawable.setCornerRadii takes eight values, an x and y radius for each corner in the
     * order top-left, top-right, bottom-right, bottom-left, so each corner can be rounded
     * differently.
     */
    public static GradientDrawable getRoundedBackground(int color, float[] radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(radius);
        return gradientDrawable;
    }

    /**
     * For an Activity it hides the keyboard using the focused view's window token. If nothing has
     * focus it falls back to the decor view, so there is always a token to pass. A non-Activity
     * context gives no window to take a token from, so that branch uses toggleSoftInput with
     * HIDE_NOT_ALWAYS instead.
     */
    public static void hideSoftKeyBoard(@NonNull Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Asks the input method manager to toggle the keyboard with SHOW_FORCED.
     */
    public static void showSoftKeyBoard(@NonNull Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Width in pixels taken from the context's resources.
     */
    public static int screenWidthInPixels(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeightInPixels(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Chooses the snackbar tint in showSnackBar.
     */
    public enum SnackBarType {
        SUCCESS, ERROR
    }

    /**
     * A short snackbar over the activity's content, green for a success and red for an error.
     */
    public static void showSnackBar(@NonNull Activity activity, @NonNull SnackBarType type, @NonNull String message) {
        // Anchoring to android.R.id.content lets any activity show the snackbar without a
        // layout-specific view.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(Color.parseColor(type == SnackBarType.SUCCESS ? "#2E7D32" : "#C62828"));
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
