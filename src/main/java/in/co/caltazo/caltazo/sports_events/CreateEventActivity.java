/*
 * A form screen that builds a new sports event and submits it through SportsEventsAPI. The event
 * holds a title, sports, start and end dates, an address, a phone number, prize money, an entry
 * fee, a description and an optional background image. onCreate binds the form and wires each
 * control to a listener object that receives this activity. createEvent is the submit step: it
 * builds an EventItemModel and sends it, passing a progress dialog to the response listener. The
 * background image button switches between an add listener and a remove listener: onActivityResult
 * sets remove after a pick, and resetBackgroundImage sets add again.
 */
package in.co.caltazo.caltazo.sports_events;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.fancytoast.FancyToast;
import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.ProfileRelated.ViewHolder.AddressLayoutViewHolder;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.data.api.volley.SportsEventsAPI;
import in.co.caltazo.caltazo.core.location.LocationManager;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.ui.recycler.SportsRecycler;
import in.co.caltazo.caltazo.util.PermissionUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.ActivityClickListener;
import unnamed.AudioControlClickListener;
import unnamed.BillingActionListener;
import unnamed.CouponIconClickListener;
import unnamed.CreateEventResponseListener;
import unnamed.CurrentAddressListener;
import unnamed.EndDatePickerListener;
import unnamed.FaqClickListener;
import unnamed.MenuItemClickListener;
import unnamed.PickerCancelClickListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.ToolbarNavigationClickListener;

public class CreateEventActivity extends SessionActivity implements ScreenAnalytics {

    public static final int CREATE_EVENT_POST = 734;
    public static final int CREATE_TRAINING_CAMP_POST = 256;

    public final FilePickerActivity.AspectRatio[] aspectRatios = new FilePickerActivity.AspectRatio[]{
            FilePickerActivity.AspectRatio.WIDE_RECTANGLE
    };

    /**
     * Held as a set, so a sport added twice is stored once. createEvent itself takes its sports as
     * an ArrayList.
     */
    public HashSet<String> selectedSports;

    // Edit texts UI
    public TextInputEditText titleEdit;
    public TextInputEditText startDateEdit;
    public TextInputEditText endDateEdit;
    public TextInputEditText phoneEdit;
    public TextInputEditText prizeMoneyEdit;
    public TextInputEditText feeMoneyEdit;
    public TextInputEditText descriptionEdit;
    public TextView sportsHeading;
    public SportsRecycler sportsRecycler;
    public TextInputLayout startDateLayout, endDateLayout;
    public AddressLayoutViewHolder addressViewHolder;

    // Background image
    public MaterialButton addImageButton;
    public ImageView backgroundImageView;
    /**
     * The URI of the picked image, or null when no image is chosen. onActivityResult sets it and
     * resetBackgroundImage clears it.
     */
    public Uri backgroundUri;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without an active session, onCreate stops before setContentView, so none of the view
        // fields are bound.
        if (notHasActiveSession()) return;

        View createEventView = LayoutInflater.from(this).inflate(R.layout.dialog_create_event, null, false);
        // This must run before the activity-level findViewById calls below, which find the sports
        // views inside this content view.
        setContentView(createEventView);
        {
            TextInputLayout titleLayout = createEventView.findViewById(R.id.titleLayout);
            this.titleEdit = createEventView.findViewById(R.id.titleEdt);

            {
                sportsRecycler = findViewById(R.id.recyclerView_sports);
                sportsHeading = findViewById(R.id.textView_sportsHeading);
                this.selectedSports = new HashSet<>();

                MaterialButton button = findViewById(R.id.button_selectSports);
                button.setOnClickListener(new CouponIconClickListener(this, 6));
            }

            {
                startDateLayout = createEventView.findViewById(R.id.startDateLayout);
                this.startDateEdit = createEventView.findViewById(R.id.startDateEdt);
                // The field is not focusable but is clickable, so a tap reaches the click listener
                // instead of opening the keyboard for typing. The end date field is set up the
                // same way.
                this.startDateEdit.setFocusable(false);
                this.startDateEdit.setClickable(true);
                this.startDateEdit.setOnClickListener(new PickerCancelClickListener(this, 5));

                startDateLayout.setEndIconOnClickListener(new ToolbarNavigationClickListener(this, 8));
            }

            {
                endDateLayout = createEventView.findViewById(R.id.endDateLayout);
                this.endDateEdit = createEventView.findViewById(R.id.endDateEdt);
                this.endDateEdit.setFocusable(false);
                this.endDateEdit.setClickable(true);
                this.endDateEdit.setOnClickListener(new EndDatePickerListener(this, 5));

                endDateLayout.setEndIconOnClickListener(new ActivityClickListener(this, 9));
            }

            TextInputLayout phoneLayout = createEventView.findViewById(R.id.phoneLayout);
            this.phoneEdit = createEventView.findViewById(R.id.phoneEdt);

            TextInputLayout prizeMoneyLayout = createEventView.findViewById(R.id.prizeMoneyLayout);
            this.prizeMoneyEdit = createEventView.findViewById(R.id.prizeMoneyEdt);

            TextInputLayout feeMoneyLayout = createEventView.findViewById(R.id.feeMoneyLayout);
            this.feeMoneyEdit = createEventView.findViewById(R.id.feeMoneyEdt);

            TextInputLayout descriptionLayout = createEventView.findViewById(R.id.descriptionLayout);
            this.descriptionEdit = createEventView.findViewById(R.id.descriptionEdt);

            this.addImageButton = createEventView.findViewById(R.id.addImageBtn);
            this.backgroundImageView = createEventView.findViewById(R.id.eventBackgroundImageView);
            // This needs addImageButton and backgroundImageView to be assigned just above. It
            // starts the form with no image and the button in add mode.
            resetBackgroundImage();

            Toolbar toolbar = createEventView.findViewById(R.id.toolbar);
            toolbar.setNavigationOnClickListener(new AudioControlClickListener(this, 3));
            toolbar.setTitle(R.string.create_event_activity_toolbar_title);

            toolbar.inflateMenu(R.menu.menu_material_dialog);
            toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this, 10));

            // Address layout
            {
                addressViewHolder = new AddressLayoutViewHolder(createEventView);

                // If permission is already granted, the current address is requested right away.
                // Otherwise the permission is requested with code 8, and
                // onRequestPermissionsResult makes the same address request once it is granted.
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
                    LocationManager.getInstance(this).getCurrentAddress(new CurrentAddressListener(this));
                else
                    PermissionUtils.requestPermissions(this, 8, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }


    /**
     * Shows a progress dialog, copies every argument onto a new EventItemModel and passes the
     * model to createAnEvent. The dialog, the event and the sports list all go to the response
     * listener, and this method keeps no reference to the dialog. Prize money and fee may be null
     * and are copied as they are.
     */
    public final void createEvent(@NonNull String title, @NonNull ArrayList<String> sports,
                             @NonNull String startDate, @NonNull String endDate,
                             @NonNull Address address, @NonNull String phone,
                             @Nullable Double prizeMoney, @Nullable Double fee,
                             @NonNull String description, @Nullable String imageUri) {

        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), null);

        EventItemModel event = new EventItemModel();
        event.setTitle(title);
        event.setSports(sports);
        event.setStartDate(startDate);
        event.setEndDate(endDate);
        event.setAddress(address);
        event.setContactNumber(phone);
        event.setPrizeMoney(prizeMoney);
        event.setEntryFee(fee);
        event.setDescription(description);
        // The image argument decides both background fields together. With a null imageUri, the
        // type and the URL are both null. With a URI string, the type is "image" and the URL is
        // that string.
        if (imageUri == null) {
            event.setBackgroundInteractiveContentType(null);
            event.setBackgroundInteractiveContentUrl(null);
        } else {
            event.setBackgroundInteractiveContentType("image");
            event.setBackgroundInteractiveContentUrl(imageUri);
        }

        // Create an event and doing backend network call
        SportsEventsAPI.getInstance(this).createAnEvent(event, new CreateEventResponseListener(this, progressDialog, event, sports));
    }


    /**
     * Returns the image part of the form to its empty state: no stored URI, the preview cleared
     * and hidden, and the button labelled for adding and wired to addImageListener. It is called
     * from onCreate and undoes what a successful pick in onActivityResult sets up.
     */
    public final void resetBackgroundImage() {
        backgroundUri = null;
        backgroundImageView.setImageURI(null);
        backgroundImageView.setVisibility(View.GONE);

        addImageButton.setText(getString(R.string.text_add_background_image));
        addImageButton.setOnClickListener(addImageListener);
    }


    /**
     * Field initializers run when the activity object is constructed, before onCreate. So both
     * listeners already exist when resetBackgroundImage or onActivityResult attaches them to the
     * button.
     */
    public final FaqClickListener addImageListener = new FaqClickListener(this, 5);
    public final BillingActionListener removeImageListener = new BillingActionListener(this, 6);


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_CANCELED result or missing data is reported as a cancelled selection.
        // Any other non-OK result is ignored.
        if (requestCode == 416) {
            if (resultCode == RESULT_CANCELED || data == null) {
                FancyToast.createColorToast(this, getString(R.string.create_event_activity_toast_title_selection_canceled),
                        getString(R.string.create_event_activity_toast_msg_selection_canceled),
                        FancyToast.Style.TOAST_ERROR, Gravity.CENTER);
            } else if (resultCode == RESULT_OK) {
                // A successful pick stores the URI, shows it in the preview and switches the
                // button to remove mode. resetBackgroundImage undoes each of these steps.
                Uri uri = data.getData();
                backgroundUri = uri;
                backgroundImageView.setVisibility(View.VISIBLE);
                backgroundImageView.setImageURI(uri);

                addImageButton.setText(getString(R.string.text_remove_background_image));
                addImageButton.setOnClickListener(removeImageListener);

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 8 matches the one used for the location permission request in onCreate.
        if (requestCode == 8) {
            // An empty grantResults, as happens when the request is interrupted, counts as a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationManager.getInstance(this).getCurrentAddress(new CurrentAddressListener(this));
            } else {
                FancyToast.createColorToast(this,
                        getString(R.string.dialog_create_event_toast_title_permission_denied),
                        getString(R.string.dialog_create_event_toast_msg_permission_denied),
                        FancyToast.Style.TOAST_ERROR, Gravity.CENTER);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the form resumes, such as after returning from the image
        // picker.
        logScreenViewEvent();
    }

    /**
     * Fixed values this activity reports through the ScreenAnalytics interface when its view is
     * logged.
     */
    @NonNull
    @Override
    public String getScreenClass() {
        return "CreateEventActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "create_sports_event_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
