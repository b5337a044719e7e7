/*
 * Collects a one-to-five star rating and a free-text message, then posts them with the active
 * user's id as a JSON body through the shared Volley queue. All five stars send their taps to
 * onClick, which redraws the stars and stores the choice in selectedRating. The submit lambda
 * reads that field, so until a star is tapped, pressing submit only shows a toast. While the
 * request runs, a progress dialog is shown, and that dialog is handed to both the success and the
 * error listener. Each resume logs a screen view under fixed class and screen names.
 */
package in.co.caltazo.caltazo.settings;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;

import in.co.caltazo.fancytoast.FancyToast;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeedbackSubmitErrorListener;
import unnamed.FeedbackSubmitSuccessListener;
import unnamed.ScreenAnalyticsLogger;

public class FeedbackActivity extends SessionActivity implements View.OnClickListener, ScreenAnalytics {

    /**
     * This is the value selectedRating holds until a star is tapped, since an int field starts at
     * 0. Any rating at or below it blocks submission.
     */
    public static final int NO_RATING = 0;

    public Button submitButton;
    public TextInputEditText feedbackEdit;
    public TextView ratingText;
    /**
     * Only onClick sets this, to a value from 1 to 5. The star number also picks the reviewStrings
     * entry at index rating minus 1.
     */
    public int selectedRating;
    public ImageView star1, star2, star3, star4, star5;
    /**
     * Loaded from a string array resource. onClick reads indexes 0 to 4, so the array needs at
     * least five entries or a tap throws ArrayIndexOutOfBoundsException.
     */
    public String[] reviewStrings;
    /**
     * These drawables are cached once in onCreate. emptyStar clears all five stars on each tap,
     * and filledStar marks every star before the tapped one, which itself gets a drawable specific
     * to its rating.
     */
    public Drawable emptyStar, filledStar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setToolbarTitle("Feedback");

        submitButton = findViewById(R.id.button_submit_feedback);
        feedbackEdit = findViewById(R.id.editText_feedBack);
        ratingText = findViewById(R.id.text_rating);
        emptyStar = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_outlined, null);
        filledStar = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_basic, null);
        star1 = findViewById(R.id.rate1);
        star2 = findViewById(R.id.rate2);
        star3 = findViewById(R.id.rate3);
        star4 = findViewById(R.id.rate4);
        star5 = findViewById(R.id.rate5);
        reviewStrings = getResources().getStringArray(R.array.activity_feedback_review_string_array);

        // All five stars share this activity as their listener, and onClick tells them apart by
        // view id.
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        submitButton.setOnClickListener(v -> {
            if (v == submitButton) {

                final String feedBack = feedbackEdit.getText().toString();
                // This snapshot of the rating is what the submission sends, even if a star is
                // tapped while the request is being built.
                final int rating = selectedRating;

                if (rating <= NO_RATING) {
                    FancyToast.createColorToast(this, null, getString(R.string.activity_feedback_toast_no_rating_selected), FancyToast.Style.TOAST_INFO, Gravity.CENTER);
                } else {

                    // The dialog is shown before the request is queued. This method keeps no
                    // reference to it, so closing it is left to the two listeners that receive it.
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(R.string.activity_feedback_dialog_message_wait_while_submit_feedback));
                    progressDialog.show();

                    JSONObject dataObject = new JSONObject();
                    try {
                        // The body has three keys: userId from the active user, rating from 1 to
                        // 5, and the raw message text, which may be empty. If a put throws, the
                        // trace is printed and the request still goes out with only the keys added
                        // before the failure.
                        dataObject.put("userId", getActiveUser().get_id());
                        dataObject.put("rating", rating);
                        dataObject.put("message", feedBack);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    JsonObjectAuthRequest objectAuthRequest = new JsonObjectAuthRequest(this, Request.Method.POST,
                            "https://apis.service.example/api/feedback/new", dataObject, new FeedbackSubmitSuccessListener(this, progressDialog), new FeedbackSubmitErrorListener(this, progressDialog));

                    // Queuing returns at once, so the outcome arrives later on the success or
                    // error listener rather than here.
                    VolleySingleton.getInstance(this).addToRequestQueue(objectAuthRequest);

                }

            }
        });

    }


    /**
     * Each tap first resets all five stars to empty, then fills every star before the tapped one
     * and gives the tapped star its own drawable. For example, tapping the third star gives stars
     * 1 and 2 filledStar, star 3 the rate_3 drawable and stars 4 and 5 emptyStar. It also sets
     * selectedRating to 3 and shows reviewStrings[2] in gray. Rating 1 shows its text in red and
     * rating 5 in yellow.
     */
    @Override
    public void onClick(View v) {

        final int grayColor = getResources().getColor(R.color.black_65);
        final int redColor = getResources().getColor(R.color.red_c10018);
        final int yellowColor = getResources().getColor(R.color.yellow_ffbe00);

        // Resetting first is what clears the stars above a lowered choice, for example going from
        // 5 down to 2.
        star1.setImageDrawable(emptyStar);
        star2.setImageDrawable(emptyStar);
        star3.setImageDrawable(emptyStar);
        star4.setImageDrawable(emptyStar);
        star5.setImageDrawable(emptyStar);

        int id = v.getId();
        ratingText.setVisibility(View.VISIBLE);
        switch (id) {
            case R.id.rate1:
                star1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_1, null));
                selectedRating = 1;
                ratingText.setText(reviewStrings[0]);
                ratingText.setTextColor(redColor);
                break;

            case R.id.rate2:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_2, null));
                selectedRating = 2;
                ratingText.setText(reviewStrings[1]);
                ratingText.setTextColor(grayColor);
                break;

            case R.id.rate3:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_3, null));
                selectedRating = 3;
                ratingText.setText(reviewStrings[2]);
                ratingText.setTextColor(grayColor);
                break;

            case R.id.rate4:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                star4.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_4, null));
                selectedRating = 4;
                ratingText.setText(reviewStrings[3]);
                ratingText.setTextColor(grayColor);
                break;
            case R.id.rate5:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                star4.setImageDrawable(filledStar);
                star5.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_5, null));
                selectedRating = 5;
                ratingText.setText(reviewStrings[4]);
                ratingText.setTextColor(yellowColor);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen from another one logs a new
        // view.
        logScreenViewEvent();
    }

    /**
     * Fixed values this activity reports through the ScreenAnalytics interface when the view is
     * logged.
     */
    @NonNull
    @Override
    public String getScreenClass() {
        return "FeedbackActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "feedback_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
