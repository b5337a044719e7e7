/*
 * Shows one athlete's valuation profile and, for sponsorship views, lets the viewer create or
 * update a contract and pay for it. onCreate binds the views, picks which controls are visible
 * from the launch mode, then starts the profile, social-feed and (for sponsorship) contract
 * requests, each handing this activity to a callback object. refreshAthleteViews paints the screen
 * from the shared AthleteProfile, and the chip handlers switch between social-network insight
 * fragments and the achievement, award, level and ranking sections. The contract dialog validates
 * a duration and sends a create or update request. startPayment opens billing, and
 * onActivityResult turns a successful payment into a final contract update through submitContract.
 */
package in.co.caltazo.caltazo.Valuation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.robertlevonyan.views.chip.Chip;
import com.robertlevonyan.views.chip.OnChipClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.mainscreen.MainActivity;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.Utils;
import in.co.caltazo.caltazo.Valuation.AthleteData.Models;
import in.co.caltazo.caltazo.Valuation.AthleteSide.FragmentSocialMediaAnalytics;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SelectedAthletesAdapter;
import in.co.caltazo.caltazo.authentication.GuestUserBottomSheet;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.api.volley.BaseUserAPI;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.payments.v1.BillingActivity;
import in.co.caltazo.caltazo.payments.v1.CartItemModel;
import in.co.caltazo.caltazo.util.ProfilePicUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ScreenAnalyticsLogger;
import unnamed.ValuationLoadCallback;
import unnamed.SupportClickListener;
import unnamed.UserProfileCallback;
import unnamed.FeedResultCallback;
import unnamed.ExperienceClickListener;
import unnamed.RankingClickListener;
import unnamed.AwardClickListener;
import unnamed.AchievementClickListener;
import unnamed.UpdateContractCallback;
import unnamed.UploadContractCallback;
import unnamed.SubmitContractCallback;
import unnamed.SubmitButtonClickListener;
import unnamed.LoadContractsCallback;

import static unnamed.FragmentStoreKt.setChipBackground;
import static unnamed.FragmentCreationExtrasProvider.setChipTextColor;

/**
 * Launch mode, athlete id, contract id, quantity and the negotiated flag live in public fields, so
 * the callback and listener objects that receive this activity can read and change them between
 * requests.
 */
public class AthleteDataRepresentationActivity extends SessionActivity implements OnChipClickListener, ScreenAnalytics {

    public User loggedInUser;

    public LinearLayout valueLayout;

    public LinearLayout campaignLayout;
    public LinearLayout negotiatedValueLayout;
    /**
     * Plain TextViews despite the chip names; refreshAthleteViews writes the formatted athlete
     * value into valueChip.
     */
    public TextView valueChip, negoValueChip;
    
    public static final int DEFAULT_INDEX = 0;

    /**
     * Gates only the Instagram, Facebook, Twitter and demographics chips and the social icon row;
     * the achievement, rank, award and level chips respond whatever its value.
     */
    public boolean chipsEnabled;

    {
        // Sets the same true value the field would otherwise get from a declaration initializer,
        // so chips start enabled.
        chipsEnabled = true;
    }

    /**
     * Stays null when the launching intent has no extras, and then none of the visibility branches
     * in onCreate run, leaving the layout's own defaults.
     */
    public InstanceType instanceType;

    /**
     * Multiplier in both price formulas; left at 0, every computed price is 0.
     */
    public int quantity = 0;
    /**
     * When true, onActivityResult adds the recomputed price as negotiated_amount to the final
     * contract payload.
     */
    public boolean negotiated = false;
    public String pendingStatus;
    public String userId;
    public String contractId;
    public CircleImageView profilePicView;
    public TextView nameView, genderView, ageView, sportView, addressView, whySponsorView, statusView;
    public Button sponsorButton;
    public TextView negotiateView;
    public Button payNowButton;
    public LinearLayout socialMediaLayout;
    public TextView socialAccountsView, socialStatsView;

    public LinearLayout achievementsHeaderLayout, awardsHeaderLayout, levelsHeaderLayout, rankingsHeaderLayout;

    public LinearLayout achievementsLayout, levelsLayout, rankingsLayout, awardsLayout;

    public Chip achievementChip, awardChip, rankChip, levelChip, demoGraphicChip, instaChip, fbChip, twitterChip;
    public Models.Insights insights = new Models.Insights();
    public FrameLayout containerLayout;


    public ValuationAPI valuationApi;

    /**
     * The non-cancelable dialog shown at the end of onCreate; it is kept in a field, unlike the
     * fragment dialogs handed straight to the callbacks.
     */
    public ProgressDialog loadingDialog;
    /**
     * Created in onCreate before any request is sent, so the callbacks and the sponsor button
     * always find an object to fill or read.
     */
    public AthleteProfile athleteProfile;
    public View socialView;

    public BaseUserAPI userApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuation_athlete_data_representation);

        // A guest gets the sign-in sheet and the method stops, so no fields, listeners or requests
        // are set up for that session.
        if (isGuestSession()) {
            GuestUserBottomSheet.Companion.show(getSupportFragmentManager(), null);
            return;
        }

        if (getIntent().getExtras() != null) {
            userId = getIntent().getStringExtra("user_id");
            // The cast assumes the extra was stored as an InstanceType; a missing extra gives
            // null.
            instanceType = (InstanceType) getIntent().getSerializableExtra("instanceType");
        }

        userApi = new BaseUserAPI(this);
        valuationApi = new ValuationAPI(this);
        loggedInUser = activeUser;

        TextView negoValueText = findViewById(R.id.negoValueText);
        socialView = findViewById(R.id.socialView);
        profilePicView = findViewById(R.id.profilePic);
        nameView = findViewById(R.id.name);
        genderView = findViewById(R.id.gender);
        ageView = findViewById(R.id.age);
        sportView = findViewById(R.id.sport);
        addressView = findViewById(R.id.address);
        negotiateView = findViewById(R.id.negotiate);
        payNowButton = findViewById(R.id.payNow);
        whySponsorView = findViewById(R.id.whySponsor);
        statusView = findViewById(R.id.status);
        negoValueChip = findViewById(R.id.negoValueChip);
        negotiatedValueLayout = findViewById(R.id.negotiatedValueLayout);
        TextView valueText = findViewById(R.id.valueText);

        sponsorButton = findViewById(R.id.sponsor);
        // Opens the create-contract dialog (update false) offering the athlete's current value as
        // the amount, read at click time rather than now.
        sponsorButton.setOnClickListener(v -> showCreateContractDialog(athleteProfile.value, false));

        negotiateView.setOnClickListener(new SubmitButtonClickListener(this, 1));

        payNowButton.setOnClickListener(new SupportClickListener(this, 0));

        socialMediaLayout = findViewById(R.id.socialMediaLayout);
        socialAccountsView = findViewById(R.id.social_media_accs);
        socialStatsView = findViewById(R.id.social_media_stats);
        achievementsLayout = findViewById(R.id.achievementsLayout);
        awardsLayout = findViewById(R.id.awardsLayout);
        levelsLayout = findViewById(R.id.levelsLayout);
        rankingsLayout = findViewById(R.id.rankingsLayout);
        valueLayout = findViewById(R.id.valueLayout);
        campaignLayout = findViewById(R.id.campaignLayout);
        containerLayout = findViewById(R.id.container1);

        achievementsHeaderLayout = findViewById(R.id.achievementsHeaderLayout);
        awardsHeaderLayout = findViewById(R.id.awardsHeaderLayout);
        levelsHeaderLayout = findViewById(R.id.levelsHeaderLayout);
        rankingsHeaderLayout = findViewById(R.id.rankingsHeaderLayout);

        achievementChip = findViewById(R.id.achievChip);
        awardChip = findViewById(R.id.awdChip);
        rankChip = findViewById(R.id.rankChip);
        levelChip = findViewById(R.id.levelChip);
        demoGraphicChip = findViewById(R.id.demoGraphicChip);

        achievementChip.setOnChipClickListener(this);
        awardChip.setOnChipClickListener(this);
        rankChip.setOnChipClickListener(this);
        levelChip.setOnChipClickListener(this);
        demoGraphicChip.setOnChipClickListener(this);


        // FOR_INFO and FOR_SELF hide the same sponsorship controls; they differ later only in
        // passing a null athlete id to the data requests for FOR_SELF.
        if (instanceType == InstanceType.FOR_INFO) {
            campaignLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);
            negotiateView.setVisibility(View.GONE);
            sponsorButton.setVisibility(View.GONE);
            payNowButton.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        } else if (instanceType == InstanceType.FOR_SELF) {
            campaignLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);
            negotiateView.setVisibility(View.GONE);
            sponsorButton.setVisibility(View.GONE);
            payNowButton.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        } else if (instanceType == InstanceType.FOR_VALUATION_SPONSORSHIP) {
            int position = getIntent().getIntExtra("position", -1);

            campaignLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.VISIBLE);

            negotiateView.setVisibility(View.VISIBLE);
            sponsorButton.setVisibility(View.VISIBLE);
            payNowButton.setVisibility(View.GONE);

            DialogFragment loadingDialog = new in.co.caltazo.caltazo.ui.dialog.ProgressDialog();
            loadingDialog.show(getSupportFragmentManager(), "PROGRESS DIALOG");

            valuationApi.loadContracts(
                    userId,
                    1,
                    new LoadContractsCallback(this, loadingDialog)
            );
        }

        valueChip = findViewById(R.id.valueChip);

        instaChip = findViewById(R.id.instaChip);
        instaChip.setOnChipClickListener(this);
        fbChip = findViewById(R.id.fbChip);
        fbChip.setOnChipClickListener(this);
        twitterChip = findViewById(R.id.twitterChip);
        twitterChip.setOnChipClickListener(this);

        // Empty holder whose fields the profile and feed callbacks are expected to fill before
        // refreshAthleteViews reads them.
        athleteProfile = new AthleteProfile();

        DialogFragment loadingDialog = new in.co.caltazo.caltazo.ui.dialog.ProgressDialog();
        loadingDialog.show(getSupportFragmentManager(), "PROGRESS DIALOG");

        // Requests the athlete's profile as seen by the logged-in user; the callback receives this
        // activity and the progress fragment.
        userApi.getUserProfileDetail(
                userId,
                loggedInUser.get_id(),
                "athlete",
                "other",
                new UserProfileCallback(this, loadingDialog)
        );

        // Blocking dialog the user cannot dismiss, shown while the social feed data loads.
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setTitle(getString(R.string.athlete_data_representation_activity_dialog_title_please_wait_loading_data));
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();

        // A null athlete id is sent for the user's own profile, otherwise the viewed athlete's id.
        valuationApi.loadFbData(
                instanceType == InstanceType.FOR_SELF ? null : userId,
                new FeedResultCallback(this)
        );

    }

    /**
     * Requests six named valuation attributes in one call, using the same null-for-self rule as
     * the feed request; the result goes to a ValuationLoadCallback built with this activity.
     */
    public final void loadValuationData() {
        String athleteId = instanceType == InstanceType.FOR_SELF ? null : userId;

        ArrayList<String> attrList = new ArrayList<>();
        attrList.add("current_athlete_value");
        attrList.add("why_me");
        attrList.add("experiences");
        attrList.add("rankings");
        attrList.add("achievements");
        attrList.add("awards");

        valuationApi.loadAthleteValuationData(
                attrList,
                athleteId,
                new ValuationLoadCallback(this, 4)
        );
    }

    /**
     * Builds the placeholder row that refreshAthleteViews adds to any section whose list is empty;
     * a new view is made for each use because one view cannot have two parents.
     */
    public final TextView createNoContentView() {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        textView.setLayoutParams(layoutParams);
        // Fixed dark text colour and 12sp size so the placeholder matches the section item text.
        textView.setTextColor(Color.parseColor("#FF242424"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(getString(R.string.activity_sponsored_athlete_no_content_textview_txt_nothing_hare));

        return textView;
    }


    /**
     * Shows the duration dialog and, on valid input, either updates the stored contract (update
     * true) or creates a new one for userId; negotiatedAmount is only passed on to the result
     * callback.
     */
    public final void showCreateContractDialog(String negotiatedAmount, boolean update) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.ath_val_create_contract_dialog);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.setCancelable(true);
        dialog.show();

        TextInputEditText durationField = dialog.findViewById(R.id.duration);
        TextInputLayout durationLayout = dialog.findViewById(R.id.durationLayout);

        Button submitButton = dialog.findViewById(R.id.submit);

        submitButton.setOnClickListener(v -> {

            String monthString = durationField.getText().toString();

            boolean canContinue = true;

            // Empty input is rejected before parsing; any non-number is parsed as 0 so it falls
            // into the range error below.
            if (monthString.isEmpty()) {
                canContinue = false;
                durationLayout.setError(getString(R.string.athlete_data_representation_activity_duration_error_txt_cannot_empty));
            } else {
                int months;
                try {
                    months = Integer.parseInt(monthString);
                } catch (NumberFormatException e) {
                    months = 0;
                }

                // Accepts 3 to 60 months inclusive; for example 2 or 61 shows the range error and
                // keeps the dialog open.
                if (months < 3 || months > 60) {
                    canContinue = false;
                    durationLayout.setError(getString(R.string.athlete_data_representation_activity_duration_error_txt_out_of_range));
                }
            }

            if (canContinue) {
                dialog.dismiss();

                // Parsing again cannot fail here because the same text already passed the range
                // check.
                int months = Integer.parseInt(monthString);
                // a contract month is counted as 28 days
                int totalDays = months * 28;

                if (update) {
                    JSONObject payload = new JSONObject();

                    try {
                        // Duration is sent in milliseconds; 3 months gives 84 days, 84 * 24 * 60 *
                        // 60 = 7257600 seconds, times 1000L = 7257600000 ms. The int product
                        // before the long factor stays small because months is capped at 60 (1680
                        // days gives 145152000).
                        payload.put("duration", totalDays * 24 * 60 * 60 * 1000l);
                        in.co.caltazo.caltazo.ui.dialog.ProgressDialog progressDialog = new in.co.caltazo.caltazo.ui.dialog.ProgressDialog();
                        progressDialog.setCancelable(false);
                        progressDialog.show(getSupportFragmentManager(), "updating...");
                        // Updates the contract stored in contractId with only the new duration;
                        // the callback gets the months and amount for its own follow-up.
                        valuationApi.updateContract(contractId, payload, new UpdateContractCallback(this, progressDialog, months, negotiatedAmount));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    in.co.caltazo.caltazo.ui.dialog.ProgressDialog progressDialog = new in.co.caltazo.caltazo.ui.dialog.ProgressDialog();
                    progressDialog.setCancelable(false);
                    progressDialog.show(getSupportFragmentManager(), "updating...");
                    // Creates a contract for the viewed athlete with the same millisecond duration
                    // as the update path.
                    valuationApi.uploadNewContract(totalDays * 24 * 60 * 60 * 1000l, userId, new UploadContractCallback(this, progressDialog, months, negotiatedAmount));
                }


            }

        });


    }

    /**
     * Sections chosen by the lower chip row; FBDEMOGRAPGIC shows the insights container instead of
     * a list header.
     */
    public enum ValuationSection {
        FBDEMOGRAPGIC, ACHIEVE, RANK, LEVEL, AWARD
    }

    /**
     * Each case highlights its own chip in blue with white text, resets the other four to grey
     * with dark text, and shows exactly one of the insights container or the four section headers.
     */
    public final void selectSection(ValuationSection section) {
        switch (section) {
            case FBDEMOGRAPGIC:
                setChipBackground(this, R.color.blue_54a6d1, demoGraphicChip);
                setChipBackground(this, R.color.white_dcdcdc, achievementChip);
                setChipBackground(this, R.color.white_dcdcdc, awardChip);
                setChipBackground(this, R.color.white_dcdcdc, rankChip);
                setChipBackground(this, R.color.white_dcdcdc, levelChip);

                setChipTextColor(this, R.color.white, demoGraphicChip);
                setChipTextColor(this, R.color.black_242424, achievementChip);
                setChipTextColor(this, R.color.black_242424, awardChip);
                setChipTextColor(this, R.color.black_242424, rankChip);
                setChipTextColor(this, R.color.black_242424, levelChip);

                // containerLayout is the container1 view; showSocialInsights puts its fragment
                // into a separate container id.
                containerLayout.setVisibility(View.VISIBLE);
                achievementsHeaderLayout.setVisibility(View.GONE);
                awardsHeaderLayout.setVisibility(View.GONE);
                rankingsHeaderLayout.setVisibility(View.GONE);
                levelsHeaderLayout.setVisibility(View.GONE);

                break;
            case ACHIEVE:
                setChipBackground(this, R.color.white_dcdcdc, demoGraphicChip);
                setChipBackground(this, R.color.blue_54a6d1, achievementChip);
                setChipBackground(this, R.color.white_dcdcdc, awardChip);
                setChipBackground(this, R.color.white_dcdcdc, rankChip);
                setChipBackground(this, R.color.white_dcdcdc, levelChip);

                setChipTextColor(this, R.color.black_242424, demoGraphicChip);
                setChipTextColor(this, R.color.white, achievementChip);
                setChipTextColor(this, R.color.black_242424, awardChip);
                setChipTextColor(this, R.color.black_242424, rankChip);
                setChipTextColor(this, R.color.black_242424, levelChip);

                containerLayout.setVisibility(View.GONE);
                // Header visibility here can later be overridden by refreshAthleteViews, which
                // hides a header whenever its list is empty.
                achievementsHeaderLayout.setVisibility(View.VISIBLE);
                awardsHeaderLayout.setVisibility(View.GONE);
                rankingsHeaderLayout.setVisibility(View.GONE);
                levelsHeaderLayout.setVisibility(View.GONE);

                break;
            case AWARD:
                setChipBackground(this, R.color.white_dcdcdc, demoGraphicChip);
                setChipBackground(this, R.color.white_dcdcdc, achievementChip);
                setChipBackground(this, R.color.blue_54a6d1, awardChip);
                setChipBackground(this, R.color.white_dcdcdc, rankChip);
                setChipBackground(this, R.color.white_dcdcdc, levelChip);

                setChipTextColor(this, R.color.black_242424, demoGraphicChip);
                setChipTextColor(this, R.color.black_242424, achievementChip);
                setChipTextColor(this, R.color.white, awardChip);
                setChipTextColor(this, R.color.black_242424, rankChip);
                setChipTextColor(this, R.color.black_242424, levelChip);

                containerLayout.setVisibility(View.GONE);
                achievementsHeaderLayout.setVisibility(View.GONE);
                awardsHeaderLayout.setVisibility(View.VISIBLE);
                rankingsHeaderLayout.setVisibility(View.GONE);
                levelsHeaderLayout.setVisibility(View.GONE);

                break;
            case RANK:
                setChipBackground(this, R.color.white_dcdcdc, demoGraphicChip);
                setChipBackground(this, R.color.white_dcdcdc, achievementChip);
                setChipBackground(this, R.color.white_dcdcdc, awardChip);
                setChipBackground(this, R.color.blue_54a6d1, rankChip);
                setChipBackground(this, R.color.white_dcdcdc, levelChip);

                setChipTextColor(this, R.color.black_242424, demoGraphicChip);
                setChipTextColor(this, R.color.black_242424, achievementChip);
                setChipTextColor(this, R.color.black_242424, awardChip);
                setChipTextColor(this, R.color.white, rankChip);
                setChipTextColor(this, R.color.black_242424, levelChip);

                containerLayout.setVisibility(View.GONE);
                achievementsHeaderLayout.setVisibility(View.GONE);
                awardsHeaderLayout.setVisibility(View.GONE);
                rankingsHeaderLayout.setVisibility(View.VISIBLE);
                levelsHeaderLayout.setVisibility(View.GONE);

                break;
            case LEVEL:
                setChipBackground(this, R.color.white_dcdcdc, demoGraphicChip);
                setChipBackground(this, R.color.white_dcdcdc, achievementChip);
                setChipBackground(this, R.color.white_dcdcdc, awardChip);
                setChipBackground(this, R.color.white_dcdcdc, rankChip);
                setChipBackground(this, R.color.blue_54a6d1, levelChip);

                setChipTextColor(this, R.color.black_242424, demoGraphicChip);
                setChipTextColor(this, R.color.black_242424, achievementChip);
                setChipTextColor(this, R.color.black_242424, awardChip);
                setChipTextColor(this, R.color.black_242424, rankChip);
                setChipTextColor(this, R.color.white, levelChip);


                containerLayout.setVisibility(View.GONE);
                achievementsHeaderLayout.setVisibility(View.GONE);
                awardsHeaderLayout.setVisibility(View.GONE);
                rankingsHeaderLayout.setVisibility(View.GONE);
                levelsHeaderLayout.setVisibility(View.VISIBLE);

                break;
        }
    }

    public enum SocialNetwork {
        INSTAGRAM, TWITTER, FACEBOOK
    }

    /**
     * Highlights the chosen network's chip, packs four numbers with labels from that network's
     * insights into a bundle, and swaps a new FragmentSocialMediaAnalytics into R.id.container
     * under a per-network tag.
     */
    public final void showSocialInsights(SocialNetwork name) {
        FragmentSocialMediaAnalytics analytics = new FragmentSocialMediaAnalytics();
        Bundle bundle = new Bundle();

        String tag = "";

        switch (name) {
            case INSTAGRAM:
                tag = "INSTAGRAM FRAGMENT";

                setChipBackground(this, R.color.blue_54a6d1, instaChip);
                setChipTextColor(this, R.color.white, instaChip);
                setChipBackground(this, R.color.white_dcdcdc, fbChip);
                setChipTextColor(this, R.color.black_242424, fbChip);
                setChipBackground(this, R.color.white_dcdcdc, twitterChip);
                setChipTextColor(this, R.color.black_242424, twitterChip);

                // Reads the insights on athleteProfile, not the activity's separate insights
                // field.
                Models.Insights.INSTA insta = athleteProfile.insights.getInstaInsights();
                bundle.putFloat("firstData", insta.followers_count);
                bundle.putFloat("secondData", insta.media_count);
                bundle.putFloat("thirdData", insta.likes_count);
                bundle.putFloat("fourthData", insta.comments_count);
                bundle.putString("firstLabel", "Followers");
                bundle.putString("secondLabel", "Media");
                bundle.putString("thirdLabel", "Likes");
                bundle.putString("fourthLabel", "Comments");
                break;
            case TWITTER:
                tag = "TWITTER FRAGMENT";
                setChipBackground(this, R.color.white_dcdcdc, instaChip);
                setChipTextColor(this, R.color.black_242424, instaChip);
                setChipBackground(this, R.color.white_dcdcdc, fbChip);
                setChipTextColor(this, R.color.black_242424, fbChip);
                setChipBackground(this, R.color.blue_54a6d1, twitterChip);
                setChipTextColor(this, R.color.white, twitterChip);

                Models.Insights.TWITTER twitter = athleteProfile.insights.getTwitterInsights();
                bundle.putFloat("firstData", twitter.followers_count);
                bundle.putFloat("secondData", twitter.retweets_count);
                bundle.putFloat("thirdData", twitter.likes_count);
                bundle.putFloat("fourthData", twitter.activity_count);
                bundle.putString("firstLabel", "Followers");
                bundle.putString("secondLabel", "Retweets");
                bundle.putString("thirdLabel", "Likes");
                bundle.putString("fourthLabel", "Activity");
                break;
            case FACEBOOK:
                tag = "FACEBOOK FRAGMENT";

                setChipBackground(this, R.color.white_dcdcdc, instaChip);
                setChipTextColor(this, R.color.black_242424, instaChip);
                setChipBackground(this, R.color.blue_54a6d1, fbChip);
                setChipTextColor(this, R.color.white, fbChip);
                setChipBackground(this, R.color.white_dcdcdc, twitterChip);
                setChipTextColor(this, R.color.black_242424, twitterChip);

                Models.Insights.FB fb = athleteProfile.insights.getFbInsights();
                bundle.putFloat("firstData", fb.fans_count);
                bundle.putFloat("secondData", fb.like_count);
                bundle.putFloat("thirdData", fb.engagement_count);
                // Facebook supplies only three counts, so the fourth slot gets 0 with an empty
                // label and the fromFB flag is set for the fragment.
                bundle.putFloat("fourthData", 0);
                bundle.putString("firstLabel", "Fans");
                bundle.putString("secondLabel", "Likes");
                bundle.putString("thirdLabel", "Engagements");

                bundle.putString("fourthLabel", "");
                bundle.putBoolean("fromFB", true);
                break;
        }

        // replace drops whichever network fragment was showing, so only one insights fragment sits
        // in the container at a time.
        analytics.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, analytics, tag)
                .commit();
    }




    /**
     * Static helper that builds a single cart item for the sponsorship and opens BillingActivity;
     * the result comes back to onActivityResult under the same request code.
     */
    public static void startPayment(
            AthleteDataRepresentationActivity activity,
            double negotiatedAmount
    ) {

        double price;

        // The sport name compared against is stored Base64-encoded and decoded at call time.
        String decodedSport = new String(Base64.decode("Q3JpY2tldA==", Base64.DEFAULT));

        // A matching sport divides the amount by 2, any other by 12, then multiplies by quantity;
        // for example 1200 with quantity 3 gives 1800 or 300.
        if (activity.athleteProfile.sport.equals(decodedSport))
            price = negotiatedAmount / 2d * activity.quantity;
        else
            price = negotiatedAmount / 12d * activity.quantity;

        Bundle bundle = new Bundle();

        // Marks the deal as a cash payment for position 0, one item whose total and unit price are
        // both the computed price.
        bundle.putInt("deal_type", BillingActivity.DEAL_CASH);
        bundle.putInt("position", 0);

        CartItemModel cartItemModel = new CartItemModel();
        cartItemModel.setItemTitle(String.format(activity.getString(R.string.val_selected_athlete_item_item_title_txt_sponsorship_payment), activity.athleteProfile.name));
        cartItemModel.setItemQuantity(1);
        cartItemModel.setAmount(price);
        cartItemModel.setPricePerPiece(price);
        // The description carries the contract, athlete and payer ids plus the price, formatted in
        // the app's default locale.
        cartItemModel.setItemDescription(String.format(CaltaZo.getDefaultAppLocale(), activity.getString(R.string.val_selected_athlete_item_item_description_format), activity.contractId, activity.userId, activity.activeUser.get_id(), price));

        bundle.putSerializable("cart_item", cartItemModel);

        Intent intent = new Intent(activity, BillingActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, SelectedAthletesAdapter.SPONSORSHIP_PAYMENT_REQUEST);

    }

    /**
     * Sends the final contract update; without a stored contract id it only shows an error toast
     * and sends nothing.
     */
    public final void submitContract(JSONObject payload) {
        if (contractId == null) {
            Toast.makeText(this, getString(R.string.athlete_data_representation_activity_toast_txt_something_went_wrong), Toast.LENGTH_SHORT).show();
        } else {
            DialogFragment progressDialog = new in.co.caltazo.caltazo.ui.dialog.ProgressDialog();
            progressDialog.setCancelable(false);
            progressDialog.show(getSupportFragmentManager(), "AthleteDataRepresentationActivity");

            valuationApi.updateContract(contractId, payload, new SubmitContractCallback(this, progressDialog));
        }
    }

    /**
     * Plain data holder filled by the request callbacks; refreshAthleteViews calls size() on all
     * four lists, so they must be non-null before it runs.
     */
    public final class AthleteProfile {
        public String name;
        public String sport;
        public boolean hasInstagram;
        public boolean hasTwitter;
        public boolean hasFacebook;
        public String profilePicUrl;
        public String gender;
        public String age;
        public String address;
        public String whySponsor;

        /**
         * Kept as text because it is both displayed and parsed as a number in several places.
         */
        public String value;
        public Models.Insights insights;
        public List<Models.Achievement> achievements;
        public List<Models.Experience> experiences;
        public List<Models.Ranking> rankings;
        public List<Models.Award> awards;
    }

    /**
     * Redraws the whole screen from athleteProfile: picture, text fields, social icons when chips
     * are enabled, then each of the four sections cleared and refilled.
     */
    public final void refreshAthleteViews() {
        // load profile pic
        if (this.athleteProfile.profilePicUrl.isEmpty()) {
            Glide.with(this)
                    .load(ProfilePicUtils.getDefaultProfilePicForCategory(826))
                    .into(profilePicView);
        } else {
            Glide.with(this)
                    .load(athleteProfile.profilePicUrl)
                    .into(profilePicView);
        }

        nameView.setText(athleteProfile.name);
        sportView.setText(athleteProfile.sport);
        genderView.setText(athleteProfile.gender);
        ageView.setText(athleteProfile.age);
        whySponsorView.setText(athleteProfile.whySponsor.trim());

        // A value that parses shows with two decimals in the app locale, for example "1500" as
        // "1500.00"; any other text is shown as received and the failure is logged.
        try {
            valueChip.setText(String.format(
                    CaltaZo.getLocale(),
                    "%.2f",
                    Double.parseDouble(athleteProfile.value)));
        } catch (Exception e) {
            Log.e("AthleteDataRepresentationActivity", "updateUI: Could not parse athlete value", e);
            valueChip.setText(athleteProfile.value);
        }

        addressView.setText(athleteProfile.address);

        if (chipsEnabled) {
            // fill in social media section
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            layoutParams.setMargins(8, 4, 8, 4);

            if (athleteProfile.hasFacebook) {
                ImageView facebookView = new ImageView(this);
                facebookView.setLayoutParams(layoutParams);
                facebookView.setImageResource(R.drawable.icon_facebook);
                socialMediaLayout.addView(facebookView);
            }

            if (athleteProfile.hasInstagram) {
                ImageView facebookView = new ImageView(this);
                facebookView.setLayoutParams(layoutParams);
                facebookView.setImageResource(R.drawable.icon_instagram);
                socialMediaLayout.addView(facebookView);
            }

            if (athleteProfile.hasTwitter) {
                ImageView facebookView = new ImageView(this);
                facebookView.setLayoutParams(layoutParams);
                facebookView.setImageResource(R.drawable.icon_twitter);
                socialMediaLayout.addView(facebookView);
            }
        }

        // All four sections follow the same pattern: clear the layout, then add the placeholder
        // with the header hidden when the list is empty, or one inflated row per item with the
        // header shown.
        List<Models.Achievement> achievements = athleteProfile.achievements;
        achievementsLayout.removeAllViews();

        if (achievements.size() == 0) {
            achievementsHeaderLayout.setVisibility(View.GONE);
            achievementsLayout.addView(createNoContentView());
        } else {
            achievementsHeaderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < achievements.size(); i++) {
                Models.Achievement currentAchevement = achievements.get(i);

                View mView = LayoutInflater.from(AthleteDataRepresentationActivity.this).inflate(R.layout.val_athlete_achievement_item, null);

                TextView teamView = mView.findViewById(R.id.team);
                teamView.setText(currentAchevement.getTeam());

                TextView levelView = mView.findViewById(R.id.level);
                levelView.setText(currentAchevement.getLevelString());

                TextView textview = mView.findViewById(R.id.text);
                textview.setText(currentAchevement.getText());

                ImageView achievementImage = mView.findViewById(R.id.image);
                // Each row's image gets a listener holding that row's own item, so a tap acts on
                // the matching entry.
                achievementImage.setOnClickListener(new AchievementClickListener(this, currentAchevement));
                achievementsLayout.addView(mView);
            }
        }

        List<Models.Award> awards = athleteProfile.awards;
        awardsLayout.removeAllViews();

        if (awards.size() == 0) {
            awardsHeaderLayout.setVisibility(View.GONE);
            awardsLayout.addView(createNoContentView());
        } else {
            awardsHeaderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < awards.size(); i++) {
                Models.Award currentAward = awards.get(i);

                View mView = LayoutInflater.from(AthleteDataRepresentationActivity.this).inflate(R.layout.val_ath_award_item, null);

                TextView name = mView.findViewById(R.id.name);
                name.setText(currentAward.getName());

                ImageView achievementImage = mView.findViewById(R.id.image);
                achievementImage.setOnClickListener(new AwardClickListener(this, currentAward));
                awardsLayout.addView(mView);
            }
        }

        // Experiences fill the levels section and its header.
        List<Models.Experience> experiences = athleteProfile.experiences;
        levelsLayout.removeAllViews();

        if (experiences.size() == 0) {
            levelsHeaderLayout.setVisibility(View.GONE);
            levelsLayout.addView(createNoContentView());
        } else {
            levelsHeaderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < experiences.size(); i++) {
                Models.Experience currentExperience = experiences.get(i);

                View mView = LayoutInflater.from(AthleteDataRepresentationActivity.this).inflate(R.layout.val_athlete_levels_item, null);

                TextView teamName = mView.findViewById(R.id.team);
                teamName.setText(currentExperience.getTeam());

                TextView roleName = mView.findViewById(R.id.role);
                roleName.setText(currentExperience.getRole());

                TextView levelName = mView.findViewById(R.id.level);
                levelName.setText(currentExperience.getLevelString());

                ImageView experiencesImage = mView.findViewById(R.id.image);
                experiencesImage.setOnClickListener(new ExperienceClickListener(this, currentExperience));
                levelsLayout.addView(mView);
            }
        }

        List<Models.Ranking> rankings = athleteProfile.rankings;
        rankingsLayout.removeAllViews();

        if (rankings.size() == 0) {
            rankingsHeaderLayout.setVisibility(View.GONE);
            rankingsLayout.addView(createNoContentView());
        } else {
            rankingsHeaderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < rankings.size(); i++) {
                Models.Ranking currentRanking = rankings.get(i);

                View mView = LayoutInflater.from(AthleteDataRepresentationActivity.this).inflate(R.layout.val_athlete_ranking_item, null);

                TextView teamName = mView.findViewById(R.id.team);
                teamName.setText(currentRanking.getTeam());

                TextView ranks = mView.findViewById(R.id.rank);
                ranks.setText(currentRanking.getRank());

                ImageView achievementImage = mView.findViewById(R.id.image);
                achievementImage.setOnClickListener(new RankingClickListener(this, currentRanking));
                rankingsLayout.addView(mView);
            }
        }

        // Triggers a click on the Instagram chip; when that reaches onChipClick the Instagram
        // insights become the first ones shown.
        if (chipsEnabled) {
            instaChip.performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code pairs this handler with the BillingActivity launch in startPayment.
        if (requestCode == SelectedAthletesAdapter.SPONSORSHIP_PAYMENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A successful result is expected to carry extras; only serverPaymentReference
                // goes into the contract payload.
                Bundle result = data.getExtras();

                String orderId = result.getString("orderId");
                String serverPaymentReference = result.getString("serverPaymentReference");
                String paymentId = result.getString("paymentId");
                String signature = result.getString("signature");
                String amount = result.getString("amount");

                JSONObject payload = new JSONObject();
                try {

                    double price;

                    String decodedSport = new String(Base64.decode("Q3JpY2tldA==", Base64.DEFAULT));

                    // Recomputes the price from the athlete's current value with the same
                    // divide-by-2 or divide-by-12 rule and quantity as startPayment, not from the
                    // amount billed.
                    if (decodedSport.equals(athleteProfile.sport)) {
                        price = Double.parseDouble(athleteProfile.value) / 2d * quantity;
                    } else {
                        price = Double.parseDouble(athleteProfile.value) / 12d * quantity;
                    }

                    if (negotiated) {
                        payload.put("negotiated_amount", price);
                    }
                    // Starts the contract now and marks it in progress, linked to the server's
                    // payment reference, before sending it through submitContract.
                    payload.put("start_timestamp", System.currentTimeMillis());
                    payload.put("status", "IN_PROGRESS");
                    payload.put("payment_details_reference", serverPaymentReference);
                    submitContract(payload);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A cancelled or failed payment only shows a generic error; the contract is left
                // unchanged.
                Utils.showToast(this, R.string.text_some_error_occurred, null);
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling the activity finishes and opens the main screen, so back
        // always lands on MainActivity.
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onChipClick(View v) {
        if (v == instaChip && chipsEnabled) {
            showSocialInsights(SocialNetwork.INSTAGRAM);
        } else if (v == fbChip && chipsEnabled) {
            showSocialInsights(SocialNetwork.FACEBOOK);
        } else if (v == twitterChip && chipsEnabled) {
            showSocialInsights(SocialNetwork.TWITTER);
        } else if (v == demoGraphicChip && chipsEnabled) {
            selectSection(ValuationSection.FBDEMOGRAPGIC);
        } else if (v == achievementChip) {
            selectSection(ValuationSection.ACHIEVE);
        } else if (v == rankChip) {
            selectSection(ValuationSection.RANK);
        } else if (v == awardChip) {
            selectSection(ValuationSection.AWARD);
        } else if (v == levelChip) {
            selectSection(ValuationSection.LEVEL);
        }
    }

    /**
     * Launch mode passed by the caller as the instanceType extra; it controls visible controls,
     * the contract fetch and whether requests name the athlete.
     */
    public enum InstanceType {
        FOR_VALUATION_SPONSORSHIP,
        FOR_INFO,
        FOR_SELF
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "AthleteDataRepresentationActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "athlete_detailed_analytics_screen";
    }
}
