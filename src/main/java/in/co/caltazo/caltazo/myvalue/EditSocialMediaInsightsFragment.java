/*
 * Lets an athlete log in with Facebook, pull page and Instagram insights from the Graph API, and
 * upload the collected Facebook insights. onViewCreated wires the login button to callbackManager
 * with a FacebookLoginCallback, and wires the next button to uploadFacebookInsights.
 * onActivityResult hands login results to callbackManager, so it relies on onViewCreated having
 * created it. fetchDataForSelectedPage stores the page and Instagram ids in the model fields and
 * fires four asynchronous requests; each request's callback receives this fragment and that
 * request's own progress dialog. onAttach requires the host to implement
 * OnNavigateFragmentListener.
 */
package in.co.caltazo.caltazo.myvalue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.fancytoast.FancyToast;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.myvalue.models.FacebookInsightsModel;
import in.co.caltazo.caltazo.myvalue.models.InstagramInsightsModel;
import in.co.caltazo.caltazo.myvalue.models.TwitterInsightsModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.FacebookDataUploadListener;
import unnamed.FacebookLoginCallback;
import unnamed.InstagramAccountInsightsCallback;
import unnamed.InstagramMediaInsightsCallback;
import unnamed.PageFansInsightsCallback;
import unnamed.PageReactionsInsightsCallback;

public class EditSocialMediaInsightsFragment extends Fragment implements ScreenAnalytics {

    private static final String TAG = "EditSocialMediaInsightsFragment";

    /**
     * Page details consumed by fetchDataForSelectedPage, which needs pageId, pageAccessToken and
     * instagramId all non-null; pageName is not required.
     */
    public static final class FacebookPageData {
        public String pageName, pageId, pageAccessToken, instagramId;
    }

    public static final int DEFAULT_INDEX = 0;
    /**
     * Host activity, cast and stored in onAttach.
     */
    public OnNavigateFragmentListener listener;
    public TextInputEditText twitterInput, instagramInput;

    /**
     * facebookInsights receives the page id in fetchDataForSelectedPage and is the object passed
     * to the upload; instagramInsights receives the Instagram id.
     */
    public final FacebookInsightsModel facebookInsights = new FacebookInsightsModel();
    public final InstagramInsightsModel instagramInsights = new InstagramInsightsModel();
    public final TwitterInsightsModel twitterInsights = new TwitterInsightsModel();

    /**
     * Stays null until uploadFacebookInsights reads and trims the Twitter field.
     */
    public String twitterId = null;

    /**
     * Created in onViewCreated; onActivityResult dereferences it, so results arriving before the
     * view exists would hit a null field.
     */
    public CallbackManager callbackManager;


    public final void fetchDataForSelectedPage(FacebookPageData facebookPageData) {

        // If the holder or any of the three ids is missing, no request is sent and the user gets
        // an error toast instead.
        if (facebookPageData != null && facebookPageData.pageId != null && facebookPageData.pageAccessToken != null &&
                facebookPageData.instagramId != null) {

            facebookInsights.setFacebookId(facebookPageData.pageId);
            instagramInsights.setInstagramId(facebookPageData.instagramId);

            // Putting the Instagram id into the visible field is what later lets the Instagram
            // check in uploadFacebookInsights pass without typing.
            instagramInput.setText(facebookPageData.instagramId);

            String pageID = facebookPageData.pageId;
            String accessToken = facebookPageData.pageAccessToken;
            // Each of the four requests shows its own dialog, so up to four can be on screen at
            // once; each dialog goes to its request's callback together with this fragment.
            ProgressDialog progressDialog = new ProgressDialog();
            progressDialog.show(getChildFragmentManager(), null);
            Bundle params = new Bundle();
            // The page insights requests are built with the logged-in user's AccessToken but send
            // the page token as the access_token parameter.
            params.putString("access_token", accessToken);
            // Metrics are comma-separated after the insights edge; for a page id "123" the path is
            // "123/insights/page_fans,page_fans_city,page_fans_gender_age".
            String request = pageID + "/insights/page_fans,page_fans_city,page_fans_gender_age";
            new GraphRequest(AccessToken.getCurrentAccessToken(), request, params, HttpMethod.GET,
                    new PageFansInsightsCallback(this, progressDialog)).executeAsync();
            String pageID2 = facebookPageData.pageId;
            String accessToken2 = facebookPageData.pageAccessToken;
            ProgressDialog progressDialog2 = new ProgressDialog();
            progressDialog2.show(getChildFragmentManager(), null);
            Bundle params2 = new Bundle();
            params2.putString("access_token", accessToken2);
            // The reaction and engagement metrics are requested with a weekly period, unlike the
            // fan metrics above, which send no period.
            params2.putString("period", "week");
            String request2 = pageID2 + "/insights/page_actions_post_reactions_wow_total,page_actions_post_reactions_like_total,page_actions_post_reactions_love_total,page_actions_post_reactions_haha_total,page_actions_post_reactions_anger_total,page_actions_post_reactions_sorry_total,page_post_engagements";
            new GraphRequest(AccessToken.getCurrentAccessToken(), request2, params2, HttpMethod.GET,
                    new PageReactionsInsightsCallback(this, progressDialog2)).executeAsync();
            String igId = facebookPageData.instagramId;
            // The Instagram requests use the logged-in user's token instead of the page token, and
            // getToken() is called directly, so a current Facebook login must exist here.
            String authToken = AccessToken.getCurrentAccessToken().getToken();
            ProgressDialog progressDialog1 = new ProgressDialog();
            progressDialog1.show(getChildFragmentManager(), null);
            Bundle params3 = new Bundle();
            params3.putString("access_token", authToken);
            // Reads account-level counts straight from the Instagram account node, so the id alone
            // is the request path.
            params3.putString("fields", "followers_count,media_count,follows_count");

            new GraphRequest(AccessToken.getCurrentAccessToken(), igId, params3, HttpMethod.GET,
                    new InstagramAccountInsightsCallback(this, progressDialog1)).executeAsync();

            String igId2 = facebookPageData.instagramId;
            String authToken2 = AccessToken.getCurrentAccessToken().getToken();
            ProgressDialog progressDialog3 = new ProgressDialog();
            progressDialog3.show(getChildFragmentManager(), null);
            Bundle params4 = new Bundle();
            params4.putString("access_token", authToken2);
            params4.putString("fields", "like_count,comments_count");

            // The media edge returns the account's posts, each with only its like and comment
            // counts.
            String request3 = igId2 + "/media";
            new GraphRequest(AccessToken.getCurrentAccessToken(), request3, params4, HttpMethod.GET,
                    new InstagramMediaInsightsCallback(this, progressDialog3)).executeAsync();
        } else {
            Log.i(TAG, "fetchDataForSelectedPage: FacebookPageData is null");
            FancyToast.createColorToast(getActivity(), getResources().getString(R.string.edit_social_media_in_sights_fragment_toast_fetch_fb_page_title), getString(R.string.edit_social_media_in_sights_fragment_toast_could_not_load_data_msg), FancyToast.Style.TOAST_ERROR, Gravity.CENTER);

        }
    }


    /**
     * Uploads only when twitterId is non-empty and the Instagram field has text. At most one error
     * toast appears, since the Instagram check is nested. twitterId is taken from twitterInput.
     */
    public final void uploadFacebookInsights() {
        boolean twitterValidInput, instagramValidInput = false;
        // Whitespace is trimmed before the emptiness check, so an input of "  " becomes "" and is
        // rejected.
        twitterId = twitterInput.getText() == null ? null : twitterInput.getText().toString().trim();

        if (twitterId != null && !twitterId.isEmpty()) {
            twitterValidInput = true;
        } else {
            FancyToast.createColorToast(getActivity(), getResources().getString(R.string.edit_social_media_in_sights_fragment_toast_fetch_twitter_data_title), getResources().getString(R.string.edit_social_media_in_sights_fragment_toast_some_error_msg), FancyToast.Style.TOAST_ERROR, Gravity.CENTER);
            twitterValidInput = false;
        }

        // The Instagram field is only checked once the Twitter data is present
        if (twitterValidInput) {
            // Unlike the Twitter field, this text is not trimmed, so spaces alone count as valid
            // input.
            if (instagramInput.getText() != null && instagramInput.getText().length() != 0) {
                instagramValidInput = true;
            } else {
                FancyToast.createColorToast(getActivity(), getString(R.string.edit_social_media_in_sights_fragment_toast_fetch_fb_data_title), getString(R.string.edit_social_media_in_sights_fragment_toast_fetch_fb_data_msg), FancyToast.Style.TOAST_ERROR, Gravity.CENTER);
                instagramValidInput = false;
            }
        }

        // With a detached fragment (null context), nothing is uploaded and no message appears.
        if (twitterValidInput && instagramValidInput && getContext() != null) {
            // A non-cancelable horizontal dialog with a maximum of 3 is shown and handed to the
            // upload listener; its message is set after show().
            android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(getContext());
            progressDialog.setProgress(0);
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(3);
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.edit_social_media_in_sights_fragment_dialog_uploading_fb_data_msg));
            // Only facebookInsights is sent; the Twitter and Instagram inputs act as gates for
            // this call.
            MyValueAPI.getInstance().updateFacebookData(getContext(), facebookInsights, new FacebookDataUploadListener(this, progressDialog));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to callbackManager is what lets the LoginButton's registered callback receive
        // the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Fails attachment outright if the host cannot receive navigation events.
        if (context instanceof OnNavigateFragmentListener) {
            listener = (OnNavigateFragmentListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnNavigateFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionV2 activeSession = new ViewModelProvider(requireActivity()).get(SessionViewModel.class)
                .getActiveSession().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_val_athlete_social_media, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialButton btnNext = view.findViewById(R.id.btn_next);

        TextView infoTwitter = view.findViewById(R.id.textView_infoTwitter);
        TextView infoInstagram = view.findViewById(R.id.textView_infoFbInsta);

        // LinkMovementMethod makes the links inside these info texts respond to taps.
        infoTwitter.setMovementMethod(LinkMovementMethod.getInstance());
        infoInstagram.setMovementMethod(LinkMovementMethod.getInstance());

        twitterInput = view.findViewById(R.id.textInputEdittext_twitter);
        TextInputLayout twitterLayout = view.findViewById(R.id.textInputLayout_twitter);

        instagramInput = view.findViewById(R.id.textInputEdittext_instagram);
        TextInputLayout instagramLayout = view.findViewById(R.id.textInputLayout_instagram);

        // Must exist before registerCallback below and before any login result reaches
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = view.findViewById(R.id.facebookLoginButton);
        // Binding the button to this fragment routes the login result to this fragment's
        // onActivityResult.
        loginButton.setFragment(this);
        // Read permissions for insights, basic Instagram data, page engagement and the page list;
        // the Graph requests above need them.
        List<String> permissionNeeds = Arrays.asList("read_insights", "instagram_basic",
                "pages_read_engagement", "pages_show_list");
        loginButton.setPermissions(permissionNeeds);
        loginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));

        btnNext.setOnClickListener(v -> uploadFacebookInsights());
    }

    @NotNull
    @Override
    public String getScreenName() {
        // Screen name and class reported by logScreenViewEvent in onResume.
        return "myvalue_edit_social_media_screen";
    }

    @NotNull
    @Override
    public String getScreenClass() {
        return TAG;
    }
}
