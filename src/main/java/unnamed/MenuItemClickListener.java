/*
 * Submit handler for the event form that also listens to the background image upload.
 * onMenuItemClick reads every field, marks each bad one with an error, and goes on only when all
 * are valid. With no image it creates the event at once. Otherwise it keeps the checked values in
 * fields, shows progress and uploads, and the upload callbacks, run on the UI thread, either
 * create the event with the returned URL or show a toast.
 */
package unnamed;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.aws.S3Folder;
import in.co.caltazo.caltazo.core.aws.S3Manager;
import in.co.caltazo.caltazo.core.aws.UploadListener;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * CreateEventActivity: the toolbar's submit item. The form is checked; a picked background image is
 * uploaded first, and the event is then created with the image's URL.
 */
public class MenuItemClickListener implements Toolbar.OnMenuItemClickListener, UploadListener {
    public final CreateEventActivity activity;

    // The checked form, kept while the background image uploads.
    public String title, startDate, endDate, phone, description;
    public ArrayList<String> sports;
    public Address address;
    public Double prizeMoney, fee;

    public MenuItemClickListener(CreateEventActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other menu items return false so the toolbar can handle them elsewhere.
        if (item.getItemId() != R.id.ac_submit) return false;
        title = text(activity.titleEdit);
        phone = text(activity.phoneEdit);
        description = text(activity.descriptionEdit);
        // Each date is an ISO string, or null when the field is empty or does not parse.
        startDate = isoDate(activity.startDateEdit);
        endDate = isoDate(activity.endDateEdit);
        sports = new ArrayList<>(activity.selectedSports);
        boolean valid = true;
        // The checks only ever set valid to false, because required returns false. Every bad field
        // therefore gets its error in one pass instead of stopping at the first.
        if (title.isEmpty()) valid = required(activity.titleEdit);
        if (startDate == null) valid = required(activity.startDateEdit);
        if (endDate == null) valid = required(activity.endDateEdit);
        if (phone.isEmpty()) valid = required(activity.phoneEdit);
        if (description.isEmpty()) valid = required(activity.descriptionEdit);
        // Both strings come from the same formatter, so comparing them as text orders them by
        // time. An end equal to the start passes.
        if (startDate != null && endDate != null && endDate.compareTo(startDate) < 0) {
            activity.endDateEdit.setError(activity.getString(R.string.create_event_error_end_before_start));
            valid = false;
        }
        if (sports.isEmpty()) {
            activity.sportsHeading.setError(activity.getString(R.string.create_event_error_select_sports));
            valid = false;
        }
        try {
            // An empty amount gives null rather than zero, and "250" gives 250.0.
            prizeMoney = text(activity.prizeMoneyEdit).isEmpty() ? null : Double.valueOf(text(activity.prizeMoneyEdit));
            fee = text(activity.feeMoneyEdit).isEmpty() ? null : Double.valueOf(text(activity.feeMoneyEdit));
        } catch (NumberFormatException e) {
            activity.prizeMoneyEdit.setError(activity.getString(R.string.create_event_error_amount));
            valid = false;
        }
        // Returns true even for an invalid form, since the click was handled. The errors stay on
        // the fields.
        if (!valid) return true;
        // The address is read only after the form passes its checks.
        address = activity.addressViewHolder.getAddress();

        Uri image = activity.backgroundUri;
        // With no image there is no upload, and the event is created with a null image URL.
        if (image == null) {
            activity.createEvent(title, sports, startDate, endDate, address, phone, prizeMoney, fee, description, null);
        } else {
            activity.showProgressDialog();
            // The upload reports to this object. The values stored above are what the callbacks
            // later pass to createEvent, so another submit before a callback arrives replaces
            // them.
            S3Manager.INSTANCE.uploadImageFile(activity, image, S3Folder.EVENT_IMAGES, this);
        }
        return true;
    }

    @Override
    public void onUploadSuccess(String url) {
        // runOnUiThread runs the block at once on the UI thread and posts it from any other
        // thread, so dialog and activity calls always happen on the UI thread.
        activity.runOnUiThread(() -> {
            activity.dismissProgressDialog();
            activity.createEvent(title, sports, startDate, endDate, address, phone, prizeMoney, fee, description, url);
        });
    }

    @Override
    public void onUploadError(Throwable exception) {
        // On failure the form keeps its values, so submitting again retries the upload.
        activity.runOnUiThread(() -> {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.create_event_toast_image_upload_failed, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Progress updates are not shown. The progress dialog stays until success or error.
     */
    @Override
    public void onUploadProgressChange(Double percentCompleted) {
    }

    public static String text(EditText editText) {
        // Null text reads as empty, and trimming makes a field of only spaces count as empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * The field's "dd MMM yyyy" date as ISO-8601 (the form EventItemModel keeps), or null when the
     * field is empty.
     */
    public static String isoDate(EditText editText) {
        try {
            // A new formatter on each call avoids sharing one SimpleDateFormat, which is not
            // thread-safe. Parsing uses CaltaZo's locale, so month names must be in that locale's
            // language.
            SimpleDateFormat format = new SimpleDateFormat(DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME.getFormat(),
                    CaltaZo.getLocale());
            // An empty field returns null before any parsing.
            return text(editText).isEmpty() ? null
                    : DateTimeUtils.getISODateFromTimeStamp(format.parse(text(editText)).getTime());
        } catch (ParseException e) {
            // Text that does not parse also gives null, so callers treat empty and malformed dates
            // alike.
            return null;
        }
    }

    /**
     * Always returns false so a call can be assigned straight to valid.
     */
    public boolean required(EditText editText) {
        editText.setError(activity.getString(R.string.create_event_error_required));
        return false;
    }
}
