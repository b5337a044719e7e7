/*
 * Activity form for creating a sports job post. onCreate stops at once without an active session.
 * Otherwise it inflates the form, starts a current-address lookup if fine location is granted or
 * else requests that permission, and wires listeners to the sports button, the job type and CTC
 * fields, the image button and the toolbar. The background image state is imageUri plus the image
 * button's label and listener. resetBackgroundImage switches these to "add" and onActivityResult
 * switches them to "remove", using the two listener fields. createJob builds a JobItemModel from
 * its arguments, shows a progress dialog and sends the model through SportsJobsAPI with a
 * JobCreatedCallback that holds the dialog.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.ProfileRelated.ViewHolder.AddressLayoutViewHolder;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.Utils;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.core.location.LocationManager;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.ui.recycler.SportsRecycler;
import in.co.caltazo.caltazo.util.PermissionUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.ActivityClickListener;
import unnamed.ActivityClickListener2;
import unnamed.ActivityResultHandler;
import unnamed.CtcClickListener;
import unnamed.CtcEndIconClickListener;
import unnamed.CtcSelectionListener;
import unnamed.EndDatePickerListener;
import unnamed.InfoClickListener;
import unnamed.JobCreatedCallback;
import unnamed.JobTypeEndIconClickListener;
import unnamed.JobTypeSelectionListener;
import unnamed.LocationAddressListener;
import unnamed.ReloadClickListener;
import unnamed.ScreenAnalyticsLogger;

public
class CreateJobActivity extends SessionActivity implements ScreenAnalytics
{
	public final static int ZERO = 0;
	public       TextInputEditText   titleEdit;
	public       SportsRecycler      sportsRecycler;
	/**
	 * A set, so each sport name is held at most once. createJob takes its sports as an ArrayList,
	 * so callers convert.
	 */
	public       HashSet<String>     selectedSports;
	public       TextView            sportsHeading;
	public       MaterialButton      addImageButton;
	public       TextInputEditText   jobTypeEdit;
	public       TextInputEditText   jobCtcEdit;
	public       TextInputEditText   emailEdit;
	public       TextInputEditText   phoneEdit;
	public       TextInputEditText   descriptionEdit;
	public       ImageView           backgroundImage;
	public       TextInputLayout     jobTypeLayout;
	public       TextInputLayout     jobCtcLayout;
	public       AddressLayoutViewHolder addressHolder;
	public       SportsJobsAPI            jobsApi;
	
	/**
	 * Null when no background image is chosen. It is set only from a RESULT_OK pick and cleared by
	 * resetBackgroundImage.
	 */
	public       Uri                 imageUri;
	public final FilePickerActivity.AspectRatio[] aspectRatios = {FilePickerActivity.AspectRatio.WIDE_RECTANGLE};
	/**
	 * Built once when the activity is constructed. The same instances are then swapped onto
	 * addImageButton as the image is added and removed.
	 */
	public final EndDatePickerListener                  pickImageListener    = new EndDatePickerListener(this, 6);
	public final ActivityClickListener                  removeImageListener  = new ActivityClickListener(this, 10);
	
	/**
	 * Returns the image controls to the no-image state: the URI and image are cleared, the view is
	 * hidden, and the button is relabelled and pointed back at the pick listener.
	 */
	public final
	void resetBackgroundImage() {
		this.imageUri = null;
		this.backgroundImage.setImageURI(null);
		this.backgroundImage.setVisibility(View.GONE);
		this.addImageButton.setText(this.getString(R.string.text_add_background_image));
		this.addImageButton.setOnClickListener(this.pickImageListener);
	}
	
	public final
	void showJobTypeDialog() {
		// The same array is passed to the selection listener, so the index of the tapped row maps
		// to a string in it.
		final String[] items = this.getResources().getStringArray(R.array.sports_jobs_type_selection_array);
		
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// With setItems, tapping any entry also dismisses the dialog, so no buttons are needed.
		alertDialogBuilder.setItems(items, new JobTypeSelectionListener(this, items));
		
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	public final
	void showCtcDialog() {
		final String[] items = this.getResources().getStringArray(R.array.sports_jobs_ctc_selection_array);
		
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// Same pattern as the job type dialog, using the CTC string array.
		alertDialogBuilder.setItems(items, new CtcSelectionListener(this, items));
		
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	@Override
	public
	void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// background image picked
		if (requestCode == 416) {
			// Cases: RESULT_OK with data shows the image; RESULT_CANCELED, or a null intent, shows
			// the cancel toast. Any other result code with data changes nothing.
			if (resultCode != RESULT_CANCELED && data != null) {
				if (resultCode == RESULT_OK) {
					this.imageUri = data.getData();
					this.backgroundImage.setVisibility(View.VISIBLE);
					this.backgroundImage.setImageURI(this.imageUri);
					this.addImageButton.setText(this.getString(R.string.text_remove_background_image));
					// The button now removes the image, and resetBackgroundImage switches it back.
					this.addImageButton.setOnClickListener(this.removeImageListener);
				}
			} else {
				Utils.showToast(this, null, "File selection canceled");
			}
		}
	}
	
	@Override
	public
	void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns before the content view is set, so no other field is initialised on this path.
		if (this.notHasActiveSession()) return;
		// Inflated with no parent and used as the content view. addressHolder is then bound to
		// this same view tree.
		final View dialogView = LayoutInflater.from(this).inflate(R.layout.create_sports_job_dialog, null, false);
		this.setContentView(dialogView);
		this.jobsApi = SportsJobsAPI.getInstance(this);
		
		this.addressHolder = new AddressLayoutViewHolder(dialogView);
		// When the permission is already granted, the address lookup starts at once. Otherwise
		// permission request 8 is made and no lookup is started here.
		if (PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			LocationManager.getInstance(this).getCurrentAddress(new LocationAddressListener(this, ZERO + 1));
			
		} else {
			PermissionUtils.requestPermissions(this, 8, Manifest.permission.ACCESS_FINE_LOCATION);
		}
		
		final TextInputLayout titleLayout = this.findViewById(R.id.titleLayout);
		this.titleEdit = this.findViewById(R.id.titleEdt);
		
		this.sportsRecycler = this.findViewById(R.id.recyclerView_sports);
		this.sportsHeading  = this.findViewById(R.id.textView_sportsHeading);
		this.selectedSports = new HashSet<>();
		
		final MaterialButton addSportsButton = this.findViewById(R.id.button_selectSports);
		addSportsButton.setOnClickListener(new ActivityClickListener2(this, 3));
		
		this.jobTypeLayout = this.findViewById(R.id.jobTypeLayout);
		this.jobTypeEdit   = this.findViewById(R.id.jobTypeEdt);
		// Can't take focus, so no keyboard or typing. Taps go to the click listener, and the end
		// icon has its own listener.
		this.jobTypeEdit.setFocusable(false);
		this.jobTypeEdit.setClickable(true);
		this.jobTypeEdit.setOnClickListener(new ReloadClickListener(this, 2));
		this.jobTypeLayout.setEndIconOnClickListener(new JobTypeEndIconClickListener(this, 2));
		
		this.jobCtcLayout = this.findViewById(R.id.jobCtcLayout);
		this.jobCtcEdit   = this.findViewById(R.id.jobCtcEdt);
		this.jobCtcEdit.setClickable(true);
		// Set up the same way as the job type field: not focusable, and driven by its click
		// listener and its end icon listener.
		this.jobCtcEdit.setFocusable(false);
		this.jobCtcEdit.setOnClickListener(new CtcClickListener(this, 2));
		this.jobCtcLayout.setEndIconOnClickListener(new CtcEndIconClickListener(this, 3));
		
		final TextInputLayout emailLayout = this.findViewById(R.id.emailLayout);
		this.emailEdit = this.findViewById(R.id.emailEdt);
		
		final TextInputLayout phoneLayout = this.findViewById(R.id.phoneLayout);
		this.phoneEdit = this.findViewById(R.id.phoneEdt);
		
		final TextInputLayout descriptionLayout = this.findViewById(R.id.descriptionLayout);
		this.descriptionEdit = this.findViewById(R.id.descriptionEdt);
		
		this.addImageButton  = this.findViewById(R.id.addImageBtn);
		this.backgroundImage = this.findViewById(R.id.jobBackgroundImageView);
		// Sets the starting image state in code rather than relying on the layout's defaults.
		this.resetBackgroundImage();
		
		final MaterialToolbar toolbar = this.findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new InfoClickListener(this, 5));
		toolbar.setTitle("Create Sports Job");
		toolbar.inflateMenu(R.menu.menu_material_dialog);
		// Menu item clicks from menu_material_dialog go to this listener.
		toolbar.setOnMenuItemClickListener(new ActivityResultHandler(this, 7));
	}
	
	public final
	void createJob(final String title, final ArrayList<String> sports, final String type, final String ctc, final String contactPhone, final String contactEmail, final String description, final Address address, final String interactiveContentUrl) {
		final JobItemModel event = new JobItemModel();
		event.setTitle(title);
		event.setSports(sports);
		event.setJobType(type);
		event.setCtc(ctc);
		event.setContactPhone(contactPhone);
		event.setContactEmail(contactEmail);
		event.setDescription(description);
		event.setAddress(address);
		event.setInteractiveContentUrl(interactiveContentUrl);
		
		final ProgressDialog progressDialog = new ProgressDialog();
		// The dialog is shown before the network call. The callback also receives the dialog, the
		// event and the sports list.
		progressDialog.show(this.getSupportFragmentManager(), null);
		
		this.jobsApi.createAJob(event, new JobCreatedCallback(this, progressDialog, event, sports));
	}
	
	@Override
	public
	void onResume() {
		super.onResume();
		// Logs a screen view each time the activity resumes.
		this.logScreenViewEvent();
	}
	
	@Override
	@NonNull
	public
	String getScreenName() {
		return "create_sports_job_screen";
	}
	
	@Override
	public final
	void logScreenViewEvent() {
		ScreenAnalyticsLogger.logScreenView(this);
	}
	
	@NonNull
	@Override
	public
	String getScreenClass() {return "CreateJobActivity";}
}
