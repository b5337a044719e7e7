/*
 * Builds the athlete valuation, social insights and contract calls, each one under one of two path
 * prefixes held in constants. Most methods format a URL with CaltaZo.getDefaultAppLocale() and
 * pass it to APIHelper.Builder with a method, an optional JSON body and two listeners, then call
 * executeRequest(). Explore-athlete paging instead uses PaginatedAPIRequest, and an overload turns
 * its results into ExploreAthleteListener callbacks. The success listeners get both this object
 * and the caller's listener, and each nested callback interface takes a nullable error string and
 * a response. Instances are not shared: each one holds the context it was built with.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import in.co.caltazo.caltazo.Valuation.AthleteData.AthleteInsightsData;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models.ExploreAthleteModel;
import in.co.caltazo.caltazo.Valuation.model.Contract;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RefreshListener;
import unnamed.TwitterDataErrorListener;
import unnamed.SeeAllRefreshListener;
import unnamed.InstagramDataSuccessListener;
import unnamed.ResultSuccessListener;
import unnamed.ProfessionalProfileEditListener;
import unnamed.RequestRefreshListener;
import unnamed.PaginationErrorListener;
import unnamed.UpdateContractSuccessListener;
import unnamed.CollectionResultCallback;
import unnamed.FbDataSuccessListener;
import unnamed.UploadContractSuccessListener;
import unnamed.TwitterDataSuccessListener;
import unnamed.AssociationEditCompleteListener;
import unnamed.ContractSuccessListener;
import unnamed.InstagramDataErrorListener;

public class ValuationAPI {
    /**
     * Has no leading slash; only loadExploreAthletes puts "/" in front of it, while the APIHelper
     * calls use it as it is.
     */
    public static final String ATH_VAL_URL = "api/2020_07/valuation";
    public static final String INSIGHT_URL = "api/2020_07/valuation/insights";
    public static final String PAYMENT = "api/2020_07/payments";
    /**
     * Stored as given, with no getApplicationContext call, so it holds whatever context the caller
     * passed for as long as this object lives.
     */
    public final Context context;

    public ValuationAPI(@NonNull final Context context) {
        this.context = context;
    }

    public void loadAthleteValuationData(@NonNull List<String> options, @NonNull String userId,
                                         @NonNull onAthleteValuationDataListener listener) {
        // The options become a JSONArray, and its JSON text is written into the query string as
        // is; for example, options a and b give fields=["a","b"].
        JSONArray fields = new JSONArray();
        // Null is checked despite the annotation; null options leave the array empty, so the URL
        // carries fields=[].
        if (options != null)
            for (int i = 0; i < options.size(); i++) {
                fields.put(options.get(i));
            }

        String url;
        // Both null and empty userId leave out the id parameter; any other value is sent as id.
        if (userId == null || userId.isEmpty())
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/athlete/data?fields=%s",
                    ATH_VAL_URL, fields);
        else
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/athlete/data?fields=%s&id=%s",
                    ATH_VAL_URL, fields, userId);
        // The success listener receives this instance and the caller's listener; the error
        // listener receives only the caller's listener.
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(url)
                .setSuccessListener(new ResultSuccessListener(this, listener))
                .setErrorListener(new CollectionResultCallback(listener))
                .build()
                .executeRequest();
    }

    public void loadContracts(@NonNull String userId,
                              @NonNull int limit,
                              @NonNull onLoadContractListener listener) {
        String url;
        // Only null leaves out id; unlike loadAthleteValuationData, an empty string is still sent
        // as "id=".
        if (userId == null)
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/contract?limit=%d",
                    ATH_VAL_URL, limit);
        else
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/contract?id=%s&limit=%d",
                    ATH_VAL_URL, userId, limit);
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(url)
                .setSuccessListener(new ContractSuccessListener(this, listener))
                .setErrorListener(new AssociationEditCompleteListener(listener))
                .build()
                .executeRequest();
    }

    public void loadExploreAthletes(int page,
                                    OnPaginationCompleteListener<List<ExploreAthleteModel>> listener) {
        // Puts a leading "/" before the prefix; the error listener gets the page along with the
        // constant 1.
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                String.format(CaltaZo.getDefaultAppLocale(), "/%s/explore?page=%d", ATH_VAL_URL, page),
                null, new RefreshListener(listener, 3),
                new PaginationErrorListener(listener, page, 1),
                ExploreAthleteModel.class).execute();
    }

    /**
     * loadExploreAthletes for callers that take one page through an ExploreAthleteListener: a
     * failed page reaches onFailure with its HTTP status (0 without a response).
     */
    public void loadExploreAthletes(int page, ExploreAthleteListener listener) {
        // ExploreAthleteListener has two methods, so this six-parameter lambda resolves to the
        // OnPaginationCompleteListener overload.
        loadExploreAthletes(page, (data, currentPage, nextPage, totalPages, error, pageSize) -> {
            // A null page counts as a failure even without an error.
            if (error != null || data == null) {
                // The status code comes from the VolleyError's networkResponse; it is 0 when there
                // is no response or the error is not a VolleyError.
                int status = error instanceof com.android.volley.VolleyError && ((com.android.volley.VolleyError) error).networkResponse != null
                        ? ((com.android.volley.VolleyError) error).networkResponse.statusCode : 0;
                // The errors array passed on is always a new, empty JSONArray.
                listener.onFailure(status, new JSONArray());
            } else {
                // The page is copied into a new ArrayList; a null totalPages falls back to
                // currentPage, so page 2 with no total reports 2.
                listener.onSuccess(currentPage, new java.util.ArrayList<>(data), totalPages != null ? totalPages : currentPage);
            }
        });
    }

    public void loadFbData(@NonNull String userId, @NonNull onLoadFbDataListener listener) {
        String url;
        // Only null leaves out id; an empty userId sends "?id=" with nothing after it.
        // loadInstagramData and loadTwitterData follow the same rule.
        if (userId == null)
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/facebook", INSIGHT_URL);
        else
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/facebook?id=%s", INSIGHT_URL,
                    userId);
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(url)
                .setSuccessListener(new FbDataSuccessListener(this, listener))
                .setErrorListener(new ProfessionalProfileEditListener(listener))
                .build()
                .executeRequest();
    }

    public void loadInstagramData(@NonNull String userId, @NonNull onLoadInstaDataListener listener) {
        String url;
        if (userId == null)
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/instagram", INSIGHT_URL);
        else
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/instagram?id=%s", INSIGHT_URL,
                    userId);
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(url)
                .setSuccessListener(new InstagramDataSuccessListener(this, listener))
                .setErrorListener(new InstagramDataErrorListener(listener))
                .build()
                .executeRequest();
    }

    public void loadTwitterData(@NonNull String userId, @NonNull onLoadTwitterDataListener listener) {
        String url;
        if (userId == null)
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/twitter", INSIGHT_URL);
        else
            url = String.format(CaltaZo.getDefaultAppLocale(), "%s/twitter?id=%s", INSIGHT_URL,
                    userId);
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(url)
                .setSuccessListener(new TwitterDataSuccessListener(this, listener))
                .setErrorListener(new TwitterDataErrorListener(listener))
                .build()
                .executeRequest();
    }

    /**
     * PUT with contractId as the last path segment and json as the request body.
     */
    public void updateContract(@NonNull String contractId,
                               JSONObject json,
                               @NonNull onUpdateContractListener listener) {
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.PUT)
                .setRequestUrl(String.format(CaltaZo.getDefaultAppLocale(), "%s/contract/%s",
                        ATH_VAL_URL, contractId))
                .setRequestBody(json)
                .setSuccessListener(new UpdateContractSuccessListener(this, listener))
                .setErrorListener(new RequestRefreshListener(listener, 3))
                .build()
                .executeRequest();
    }

    /**
     * POST with no body; both values go in the query string, and %s writes the long in full, so
     * 86400000 becomes "duration=86400000".
     */
    public void uploadNewContract(@NonNull long durationInMilis,
                                  @NonNull String idOfRequest,
                                  @NonNull onUploadNewContractListener listener) {
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.POST)
                .setRequestUrl(String.format(CaltaZo.getDefaultAppLocale(), "%s/contract?id=%s&duration=%s",
                        ATH_VAL_URL, idOfRequest, durationInMilis))
                .setSuccessListener(new UploadContractSuccessListener(this, listener))
                .setErrorListener(new SeeAllRefreshListener(listener))
                .build()
                .executeRequest();
    }


    /**
     * Filled by the loadExploreAthletes overload that takes this interface; on failure,
     * responseCode is 0 when no response arrived.
     */
    public interface ExploreAthleteListener {
        void onSuccess(int currentPage, java.util.ArrayList<ExploreAthleteModel> athletes, int totalPages);

        void onFailure(int responseCode, JSONArray errors);
    }

    public interface onLoadFbDataListener {
        void onLoadFbData(@Nullable String error, AthleteInsightsData.FB response);
    }

    public interface onLoadInstaDataListener {
        void onLoadInstagramData(@Nullable String error, AthleteInsightsData.INSTA response);
    }

    public interface onLoadTwitterDataListener {
        void onLoadTwitterData(@Nullable String error, AthleteInsightsData.TWITTER response);
    }

    public interface onLoadContractListener {
        void onLoadContract(@Nullable String error, List<Contract> response);
    }

    public interface onUploadNewContractListener {
        void onUploadNewContract(@Nullable String error, String response);
    }

    public interface onUpdateContractListener {
        void onUpdateContract(@Nullable String error, JSONObject response);
    }

    public interface onAthleteValuationDataListener {
        void onAthleteValuationData(@Nullable String error, JSONObject response);
    }

    public interface onCreatePaymentListener {
        void onCreatePayment(@Nullable String error, JSONObject response);
    }
}
