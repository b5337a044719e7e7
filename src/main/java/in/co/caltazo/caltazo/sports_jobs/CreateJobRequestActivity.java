/*
 * Activity where a user fills in a job request: contact email and phone, preferred sports and a
 * resume file. onCreate sets the layout, shows the submit item in the toolbar menu, finds the
 * views, creates the two sport sets, attaches the click listeners, and gets the S3Manager and
 * SportsJobsAPI instances. A resume pick returns through onActivityResult with code 895. It
 * records the URI, sets resumeSelected, and shows the file name and a Glide thumbnail.
 * submitJobRequest shows a non-cancelable progress dialog and sends the request with a
 * ReferralCodeUseCallback.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.aws.S3Manager;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.ui.recycler.SportsRecycler;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.HashSet;

import unnamed.AddAddressClickListener;
import unnamed.EndIconClickListener;
import unnamed.NavigationClickListener;
import unnamed.ReferralCodeUseCallback;
import unnamed.ScreenAnalyticsLogger;
import unnamed.ShareAppClickListener;
import unnamed.SubmitMenuItemListener;

public
class CreateJobRequestActivity extends SessionActivity implements ScreenAnalytics {
    public SportsJobsAPI jobsApi;
    /**
     * Also used as the fragment tag for the progress dialog.
     */
    public static final String TAG = "CreateJobRequestActivity";

    public S3Manager s3Manager;

    public TextInputLayout emailLayout;
    public TextInputLayout phoneLayout;
    public TextInputEditText emailEdit;
    public TextInputEditText phoneEdit;
    public ResizableDrawableTextView selectedSportsLabel;
    public TextView resumeFileName;
    public SportsRecycler preferredSportsRecycler;
    public MaterialButton addPreferredSportsButton;
    public MaterialButton addResumeButton;
    public ImageView resumeThumbnail;
    public ImageView removeResumeButton;

    /**
     * Raw types, but both are created as HashSet<String> in onCreate, so only strings are
     * expected. The compiler does not check this.
     */
    public HashSet preferredSports;
    public HashSet selectedSports;

    /**
     * Set true together with resumeUri when a resume file is picked.
     */
    public boolean resumeSelected = false;
    public Uri resumeUri;

    public MaterialToolbar toolbar;

    public final void submitJobRequest(@NonNull final JobRequestItemModel jobRequest) {
        final ProgressDialog progressDialog = new ProgressDialog();
        // Not cancelable, so a back press or an outside tap can't dismiss it while the request
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.show(this.getSupportFragmentManager(), TAG);

        // The callback receives the dialog, the request and 0.
        jobsApi.createJobRequest(jobRequest, new ReferralCodeUseCallback(this, progressDialog, jobRequest, 0));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result or null intent returns here silently, before the request code is
        // checked.
        if(resultCode != RESULT_OK || data == null) return;

        switch (requestCode) {
            // resume file picked
            case 895: {
                final Uri resumeFileUri = data.getData();
                // The file details come from the "x-basic-file-details" extra on the returned
                // intent.
                final FileUtilsV2.BasicFileDetails fileDetails = data.getParcelableExtra("x-basic-file-details");

                resumeSelected = true;
                resumeUri = resumeFileUri;
                resumeFileName.setVisibility(View.VISIBLE);
                // A fixed "file selected" string stands in when the picker gives no file name.
                if(fileDetails.fileName != null) {
                    resumeFileName.setText(fileDetails.fileName);
                } else {
                    resumeFileName.setText(getResources().getString(R.string.add_highlighted_product_dialog_post_image_pick_img_link_txt_file_selected));
                }
                // The resume icon placeholder shows until Glide has loaded the picked file's
                // preview.
                Glide.with(this)
                        .load(resumeFileUri)
                        .placeholder(R.drawable.icon_resume_filled)
                        .into(resumeThumbnail);

                // The remove button and thumbnail are shown only once a file has been picked.
                removeResumeButton.setVisibility(View.VISIBLE);
                resumeThumbnail.setVisibility(View.VISIBLE);

                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_job_request);

        toolbar = this.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_material_dialog);
        // menu_material_dialog is the same menu CreateJobActivity inflates. Here its submit item
        // is made visible explicitly.
        toolbar.getMenu().findItem(R.id.ac_submit).setVisible(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));
        toolbar.setOnMenuItemClickListener(new SubmitMenuItemListener(this));
        toolbar.setTitle(R.string.activity_create_job_request_toolbar_title);

        emailLayout = findViewById(R.id.text_input_layout_email);
        phoneLayout = findViewById(R.id.text_input_layout_phone);
        emailEdit = findViewById(R.id.edit_text_email);
        phoneEdit = findViewById(R.id.edit_text_phone);
        selectedSportsLabel = findViewById(R.id.label_selected_sports);
        resumeFileName = findViewById(R.id.resume_file_name);
        preferredSportsRecycler = findViewById(R.id.recycler_preferred_sports);
        addPreferredSportsButton = findViewById(R.id.button_addPreferred_sports);
        addResumeButton = findViewById(R.id.button_addResume);
        resumeThumbnail = findViewById(R.id.resume_thumbnail);
        removeResumeButton = findViewById(R.id.remove_resume);

        removeResumeButton.setOnClickListener(new EndIconClickListener(this, 4));

        // Created empty on each onCreate, so selections start fresh.
        preferredSports = new HashSet<String>();
        selectedSports = new HashSet<String>();

        addPreferredSportsButton.setOnClickListener(new AddAddressClickListener(this, 5));
        addResumeButton.setOnClickListener(new ShareAppClickListener(this, 5));

        // Both are fetched through getInstance rather than constructed here.
        this.s3Manager = S3Manager.getInstance();
        this.jobsApi = SportsJobsAPI.getInstance(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.logScreenViewEvent();
    }

    @Override
    @NonNull
    public String getScreenClass() {
        return "CreateJobRequestActivity";
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "create_sports_job_request_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
