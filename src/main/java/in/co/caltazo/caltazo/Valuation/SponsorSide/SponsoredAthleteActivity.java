/*
 * Shows details of one sponsored athlete, identified by the user_id extra. onCreate reads the
 * extras, sets up the action bar and binds the views. It then shows a progress dialog and asks
 * BaseUserAPI for the user's basic details, handing the callback this activity and the dialog. The
 * view-profile button opens AthleteDataRepresentationActivity for the same user in FOR_INFO mode.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.data.api.volley.BaseUserAPI;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

import unnamed.BasicUserDetailCallback;

public class SponsoredAthleteActivity extends SessionActivity {

    public static final int DEFAULT_INT = 0;

    public CircleImageView profilePicView;
    public TextView nameView;
    public TextView displayNameView;

    public TextView genderView;
    public TextView ageView;
    public TextView locationView;
    public TextView sportView;
    public TextView contactView;
    public TextView emailView;
    public TextView addressView;

    public Button viewProfileButton;

    public String userId;
    public AthleteDataRepresentationActivity.InstanceType instanceType;

    public BaseUserAPI baseUserApi;
    public ValuationAPI valuationApi;

    public LinearLayout socialMediaLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsored_athlete);

        // Extras are read only when present. Without them userId stays null, and null is what the
        // detail request and the profile button then use.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getStringExtra("user_id");
            instanceType = (AthleteDataRepresentationActivity.InstanceType) getIntent().getSerializableExtra("instanceType");
            String applicationId = getIntent().getStringExtra("applicationId");
            String campaignId = getIntent().getStringExtra("campaignId");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_sponsored_athlete_action_bar_title_sponsored_user);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        baseUserApi = new BaseUserAPI(this);
        valuationApi = new ValuationAPI(this);

        profilePicView = findViewById(R.id.profilePic);
        nameView = findViewById(R.id.name);
        genderView = findViewById(R.id.gender);
        ageView = findViewById(R.id.age);
        sportView = findViewById(R.id.sport);
        addressView = findViewById(R.id.address);

        viewProfileButton = findViewById(R.id.viewProfile);

        displayNameView = findViewById(R.id.name_);
        locationView = findViewById(R.id.location);
        contactView = findViewById(R.id.contact);
        emailView = findViewById(R.id.email);

        // The button reads userId when clicked and opens the profile in FOR_INFO mode, whatever
        // instanceType this screen received.
        viewProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SponsoredAthleteActivity.this, AthleteDataRepresentationActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_INFO);
                startActivity(intent);
            }
        });

        socialMediaLayout = findViewById(R.id.socialMediaLayout);

        // The dialog is shown before the request starts so it is visible during loading, and the
        // same instance is passed to the callback.
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "PROGRESS DIALOG");

        baseUserApi.getBasicUserDetail(userId, null, new BasicUserDetailCallback(SponsoredAthleteActivity.this, progressDialog));
    }

    /**
     * Up navigation just closes this activity and returns to the screen beneath it in the back
     * stack, instead of going to a declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
