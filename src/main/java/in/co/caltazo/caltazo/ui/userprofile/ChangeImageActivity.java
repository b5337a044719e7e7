/*
 * Shows a user's profile or cover image with zoom and lets the owner replace it. Callers build the
 * launch intent with getStartIntent, and onCreate reads it back and validates it. Results for
 * request codes 928 and 693 go to uploadImage, which uploads the file to S3 behind a progress
 * dialog. On success, updateImageOnServer PATCHes the new URL onto the user under a key chosen by
 * ImageType.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import in.co.caltazo.fancytoast.FancyToast;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.aws.AWSUtils;
import in.co.caltazo.caltazo.core.aws.S3Folder;
import in.co.caltazo.caltazo.core.aws.S3Manager;
import in.co.caltazo.caltazo.core.aws.UploadListener;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.zoomhelper.ZoomHelper;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageOptionClickListener;
import unnamed.ImageUploadCompleteListener;
import unnamed.ImageUpdateErrorListener;
import unnamed.ImageUpdateSuccessListener;
import unnamed.ScreenAnalyticsLogger;

public class ChangeImageActivity extends SessionActivity implements ScreenAnalytics {

    public String userId;
    public String username;
    public String imageUrl;
    public ImageType imageType;

    public ImageView imageView;
    public FilePickerActivity.AspectRatio[] aspectRatios;

    public static final String KEY_IMAGE_URL = "x_image_url";
    public static final String KEY_IMAGE_TYPE = "x_image_type";

    /**
     * onCreate reads these extras back under the same keys. The image type travels as its string
     * form, so COVER becomes "coverPic".
     */
    public static Intent getStartIntent(@NonNull Context context,
                                        @NonNull String username,
                                        @NonNull String userId,
                                        @Nullable String imageUrl,
                                        @NonNull ImageType imageType) {
        Intent intent = new Intent(context, ChangeImageActivity.class);
        intent.putExtra("x_username", username);
        intent.putExtra("x_user_id", userId);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_IMAGE_TYPE, imageType.getStr());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_image);

        userId = getIntent().getStringExtra("x_user_id");
        username = getIntent().getStringExtra("x_username");
        imageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        // A missing or unknown type string becomes null, which stops onCreate below.
        imageType = ImageType.getFromStr(getIntent().getStringExtra(KEY_IMAGE_TYPE));

        // Missing identity or type crashes the launch instead of showing an empty screen.
        if (userId == null || userId.isEmpty() || username == null || username.isEmpty() || imageType == null) {
            throw new IllegalStateException("Insufficient data to continue");
        }

        // imageType is non-null by now and has only two values, so exactly one ratio list is set:
        // wide rectangle for covers, square for profile pictures.
        if (imageType == ImageType.COVER) {
            aspectRatios = new FilePickerActivity.AspectRatio[]{FilePickerActivity.AspectRatio.WIDE_RECTANGLE};
        } else if (imageType == ImageType.PROFILE) {
            aspectRatios = new FilePickerActivity.AspectRatio[]{FilePickerActivity.AspectRatio.SQUARE};
        }

        // UpdateToolBar
        setToolbarTitle(username);

        // Start loading image
        this.imageView = findViewById(R.id.imageView);
        ZoomHelper.Companion.addZoomableView(this.imageView);
        loadImage(imageUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the owner of the shown image gets the edit menu. activeUser comes from
        // SessionActivity.
        if (activeUser.getId().equals(userId)) {
            getMenuInflater().inflate(R.menu.menu_change_image_activity, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {

            String[] options = getResources().getStringArray(R.array.change_image_activity_dialog_option_items);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Taps on an option go to ImageOptionClickListener together with this activity.
            AlertDialog alertDialog = builder.setItems(options, new ImageOptionClickListener(this, 1)).create();
            alertDialog.show();
            return true;

        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Glide ties each load to this activity's lifecycle. The isFinishing guard skips loading while
     * the activity is closing.
     */
    public final void loadImage(@Nullable String imageUrl) {

        if (isFinishing()) {
            return;
        }

        // A non-empty URL is rewritten to its CDN form, with the fallback as placeholder. A null
        // or empty URL shows only the fallback.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            final RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(AWSUtils.convertToCDNUrl(imageUrl))
                    .placeholder(R.drawable.image_fallback);

            requestBuilder.into(this.imageView);
        } else {
            Glide.with(this)
                    .load(R.drawable.image_fallback)
                    .into(this.imageView);
        }
    }

    /**
     * Shows the picked image at once from its local URI, then uploads it to the S3 folder for the
     * type. Progress appears in a 0 to 100 horizontal dialog, which only the listener callbacks
     * below dismiss.
     */
    public final void uploadImage(ImageType imageType, Uri uri) {

        this.imageView.setImageURI(uri);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.activity_edit_contest_dialog_uploading_image));
        progressDialog.show();

        S3Manager.getInstance().uploadImageFile(this, uri,
                imageType == ImageType.PROFILE ? S3Folder.USER_PROFILE_PICS :
                        S3Folder.USER_COVER_PICS, new UploadListener() {

                    @Override
                    public void onUploadError(@NonNull Throwable exception) {
                        Log.e("ChangeImageActivity", "onUploadFailed: Error", exception);

                        showColorToast(
                                getResources().getString(R.string.change_image_activity_timeout_error_title),
                                getResources().getString(R.string.layout_address_item_toast_message_error_loading_address),
                                FancyToast.Style.TOAST_ERROR);

                        // On failure the toast is shown first, then the progress dialog is closed
                        // if it is still up.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onUploadSuccess(@NonNull String url) {

                        // The upload dialog closes before the fragment progress dialog opens, so
                        // only one is visible at a time.
                        if (!isFinishing()) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        // Register on server ----------------------------------------------------
                        in.co.caltazo.caltazo.ui.dialog.ProgressDialog fragment =
                                new in.co.caltazo.caltazo.ui.dialog.ProgressDialog();
                        if (!isFinishing()) {
                            fragment.show(getSupportFragmentManager(), null);
                        }

                        // Here this is the anonymous UploadListener, not the activity. The
                        // completion listener also receives the fragment dialog, the URL and the
                        // type.
                        updateImageOnServer(imageType, url, new ImageUploadCompleteListener(
                                this, fragment, url, imageType));
                    }

                    @Override
                    public void onUploadProgressChange(@NonNull Double progress) {
                        // intValue truncates, so 42.9 percent shows as 42.
                        progressDialog.setProgress(progress.intValue());
                    }
                });
    }

    /**
     * Builds a one-key body from the image type, so PROFILE with URL u gives {"profilePic": u},
     * and PATCHes it to the user endpoint. A null URL is sent as an empty string.
     */
    public final void updateImageOnServer(ImageType imageType,
                                          String url, OnCompleteListener<Boolean> onCompleteListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(imageType.getStr(), url == null ? "" : url);
        } catch (JSONException ex) {
            Log.e("ChangeImageActivity", "updatePicOnServer: Invalid body", ex);
            onCompleteListener.onComplete(null, ex);
            return;
        }

        final String endPoint = "https://api.backend.example/api/user/";

        JsonObjectAuthRequest jsonObjectAuthRequest = new JsonObjectAuthRequest(
                this, Request.Method.PATCH, endPoint, body,
                new ImageUpdateSuccessListener(onCompleteListener, 3),
                new ImageUpdateErrorListener(onCompleteListener, 2)
        );

        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectAuthRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Codes 928 and 693 are handled the same way and differ only in the failure toast. A
        // cancelled result or a missing intent shows that toast. Other codes are ignored.
        switch (requestCode) {
            case 928:
                if (resultCode == RESULT_OK && imageReturnedIntent != null) {

                    uploadImage(imageType, imageReturnedIntent.getData());

                } else {
                    Toast.makeText(this,
                            R.string.change_image_activity_toast_fail_pick_image_failed,
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 693:

                if (resultCode == RESULT_OK && imageReturnedIntent != null) {

                    uploadImage(imageType, imageReturnedIntent.getData());

                } else {
                    Toast.makeText(this,
                            R.string.change_image_activity_toast_fail_capture_image_failed,
                            Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "change_or_view_image_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "ChangeImageActivity";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public enum ImageType {
        PROFILE("profilePic"), COVER("coverPic");

        private final String str;

        ImageType(String str) {
            this.str = str;
        }

        /**
         * Linear match on the string form. It returns null for null or unknown input, because
         * equals(null) is false.
         */
        public static ImageType getFromStr(String str) {
            for (ImageType imageType : ImageType.values()) {
                if (imageType.getStr().equals(str)) return imageType;
            }
            return null;
        }

        public String getStr() {
            return this.str;
        }
    }
}
