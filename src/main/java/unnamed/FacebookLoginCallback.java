/*
 * After login succeeds, the access token drives one asynchronous Graph API request for the user's
 * pages. Its callback hands the chosen page, or null, to the fragment's fetchDataForSelectedPage.
 * A cancelled login does nothing, and a failed one only shows a toast while the fragment is
 * attached.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.myvalue.EditSocialMediaInsightsFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Facebook login on the social media step: looks up the pages the user manages and takes the
 * first one with a linked Instagram business account, whose insights the step then fetches.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final EditSocialMediaInsightsFragment fragment;

    public FacebookLoginCallback(EditSocialMediaInsightsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newGraphPathRequest(loginResult.getAccessToken(), "me/accounts", response -> {
            // The response arrives later, so a fragment that has been detached in the meantime is
            // left alone.
            if (!fragment.isAdded()) return;
            EditSocialMediaInsightsFragment.FacebookPageData page = null;
            JSONObject body = response.getJSONObject();
            // A failed request gives no JSON body; then page stays null and the fragment receives
            // null.
            JSONArray pages = body == null ? null : body.optJSONArray("data");
            // The loop ends at the first page that has a linked Instagram account. With page A (no
            // account) and page B (account), B is taken and later pages are not read.
            for (int i = 0; pages != null && i < pages.length() && page == null; i++) {
                JSONObject p = pages.optJSONObject(i);
                JSONObject instagram = p == null ? null : p.optJSONObject("instagram_business_account");
                if (instagram == null) continue;
                page = new EditSocialMediaInsightsFragment.FacebookPageData();
                page.pageName = p.optString("name");
                page.pageId = p.optString("id");
                // optString gives an empty string rather than null for a missing field.
                page.pageAccessToken = p.optString("access_token");
                page.instagramId = instagram.optString("id");
            }
            fragment.fetchDataForSelectedPage(page);
        });
        Bundle parameters = new Bundle();
        // These are exactly the fields the loop reads from each page.
        parameters.putString("fields", "id,name,access_token,instagram_business_account");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.edit_social_media_in_sights_fragment_toast_could_not_load_data_msg, Toast.LENGTH_SHORT).show();
        }
    }
}
