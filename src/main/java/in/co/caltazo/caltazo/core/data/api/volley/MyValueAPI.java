/*
 * Sends athlete profile changes and social insights to the valuation endpoints, and loads the
 * athlete's stored data. The add and remove wrappers pass a resource name and the word "add" or
 * "remove" to the static updateAthleteData, which turns them into one PUT request. The three
 * insights wrappers go through the static updateInsightsData in the same way. loadAthleteData is
 * the one GET, and it hands an AthleteDataModel to its callback. Results reach callers only
 * through the OnCompleteListener wrapped by each request's success and error listeners, so every
 * method returns before the server answers.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.myvalue.models.AthleteAchievementModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteAwardModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteDataModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteExperienceModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteGamePerformanceModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteRankModel;
import in.co.caltazo.caltazo.myvalue.models.FacebookInsightsModel;
import in.co.caltazo.caltazo.myvalue.models.InstagramInsightsModel;
import in.co.caltazo.caltazo.myvalue.models.TwitterInsightsModel;
import in.co.caltazo.caltazo.myvalue.models.WhySponsorMeModel;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AthleteDataErrorListener;
import unnamed.AthleteDataSuccessListener;
import unnamed.AthleteUpdateErrorListener;
import unnamed.AthleteUpdateSuccessListener;
import unnamed.InsightsUpdateErrorListener;
import unnamed.InsightsUpdateSuccessListener;

/**
 * Class for all MyValue API functions
 */

public class MyValueAPI {

    /**
     * Shared instance, created lazily by getInstance; lock guards that creation.
     */
    public static MyValueAPI instance;
    public static final Object lock= new Object();

    /**
     * Adds or removes an athlete data item on the server.
     * @param context Application Context
     */
    public static void updateAthleteData(@NonNull final Context context, @NonNull final String resource, @NonNull final String method, @Nullable final Object object, @NonNull final OnCompleteListener opc, @NonNull final Class responseModelClass){
        // url and dat start as null and are set only by the two recognized method values. dat
        // stays null for a remove, so that request carries no body.
        String url = null;
        Object dat = null;
        if(method.equals("remove")){
            // For a remove, the item id goes into the query string through %s, so object is
            // written in its string form. For example, resource "awards" and id "a1" give
            // /api/2020_07/valuation/athlete/data/awards/remove?id=a1.
            url = String.format("%s/%s/%s?id=%s", "/api/2020_07/valuation/athlete/data", resource, method, object);
        }
        else if(method.equals("add")){
            // For an add, the model itself becomes the body and the URL ends with the action, for
            // example /api/2020_07/valuation/athlete/data/rankings/add.
            dat = object;
            url = String.format("%s/%s/%s", "/api/2020_07/valuation/athlete/data", resource, method);
        }
        Log.d("MyValueAPI", "updateAthleteData: Url= "+url);
        // A method value other than "add" or "remove" reaches this call with url and dat both
        // still null. The resource and method are handed to the error listener along with the
        // callback.
        new StandardAPIRequest(context, Request.Method.PUT, true, url, dat, new AthleteUpdateSuccessListener(opc, 1), new AthleteUpdateErrorListener(resource, method, opc), responseModelClass).execute();
    }


    public static void updateInsightsData(@NonNull final Context context, @NonNull final String resource, @NonNull final Object  object, @NonNull final OnCompleteListener onCompleteListener){
        // The resource name becomes the last path segment, followed by a trailing slash; "twitter"
        // gives /api/2020_07/valuation/insights/twitter/.
        final String url = String.format("%s/%s/","/api/2020_07/valuation/insights",resource);
        // The insights model is the PUT body and the reply is read as a String. The resource name
        // also goes to the error listener.
        new StandardAPIRequest(context, Request.Method.PUT, true, url, object, new InsightsUpdateSuccessListener(onCompleteListener, 1), new InsightsUpdateErrorListener(resource, onCompleteListener), String.class).execute();
    }

    /**
     * Returns the existing instance without locking when one is already set. Otherwise it checks
     * again inside the lock, so two threads that both saw null do not each assign a new object.
     */
    public static MyValueAPI getInstance(){
        if(instance!=null){return instance;}
        synchronized (lock){
            if(instance==null){instance= new MyValueAPI();}
        }
        return instance;
    }

    /**
     * Loads all the athlete relevant Data
     * @param context Application Context
     * @param userId user id of the athlete.
     * @param fields fields of AthleteDataModel to be requested.
     * @param onCompleteCallBack callback to be given AthleteDataModel
     */
    public void loadAthleteData(@NonNull Context context, @Nullable String userId, @NonNull String[] fields, final @NonNull OnCompleteListener<AthleteDataModel> onCompleteCallBack){
        JSONArray jsonArray;
        try {
            // The field names are sent to the server as a JSON array literal inside the query
            // string.
            jsonArray = new JSONArray(fields);
        } catch (JSONException e) {
            Log.e("MyValueAPI", "loadAthleteData: Could not prepare fields", e);
            // If the array cannot be built, the callback is told at once with a null result and
            // the exception, and no request is sent.
            onCompleteCallBack.onComplete(null, e);
            return;
        }
        StringBuilder paramBuilder = new StringBuilder("/?fields=");
        paramBuilder.append(jsonArray.toString());
        if(userId!=null){
            paramBuilder.append("&id=").append(userId);
        }
        // For example, fields {"name","rank"} and userId "u1" give
        // /api/2020_07/valuation/athlete/data/?fields=["name","rank"]&id=u1. With a null userId
        // the id parameter is left off.
        String url = "/api/2020_07/valuation/athlete/data"+paramBuilder.toString();
        Log.d("MyValueAPI", "loadAthleteData: Url= "+url);
        // GET with no body; the reply is parsed as AthleteDataModel, and both listeners deliver to
        // the same callback.
        new StandardAPIRequest(context, Request.Method.GET, true, url, null, new AthleteDataSuccessListener(onCompleteCallBack), new AthleteDataErrorListener(onCompleteCallBack), AthleteDataModel.class).execute();
    }

    /**
     * Add a game record to the server
     */
    public void addAGamePerformance(@NonNull Context context, @NonNull AthleteGamePerformanceModel gamePerformanceModel, @NonNull OnCompleteListener<String> objectOnCompleteListener) {
        // Each add wrapper passes its model as the request body and reads the reply as a String,
        // which matches its OnCompleteListener<String> callback.
        updateAthleteData(context, "game_performances", "add", gamePerformanceModel, objectOnCompleteListener, String.class);
    }

    /**
     * Add a Rank record to the server
     */
    public void addARank(@NonNull Context context, @NonNull AthleteRankModel rankModel, @NonNull OnCompleteListener<String> objectOnCompleteListener) {
        updateAthleteData(context,"rankings","add",rankModel,objectOnCompleteListener, String.class);
    }

    /**
     * Add an Achievement to the server
     */
    public void addAnAchievement(@NonNull Context context, @NonNull AthleteAchievementModel achievementModel, @NonNull OnCompleteListener<String> objectOnCompleteListener) {
        updateAthleteData(context, "achievements", "add", achievementModel, objectOnCompleteListener, String.class);
    }

    /**
     * Add an award to the server
     */
    public void addAnAward(@NonNull Context context, @NonNull AthleteAwardModel achievementModel, @NonNull OnCompleteListener<String> objectOnCompleteListener) {
        updateAthleteData(context, "awards", "add", achievementModel, objectOnCompleteListener, String.class);
    }

    /**
     * Add an experience
     */
    public void addAnExperience(@NonNull Context context, @NonNull AthleteExperienceModel experienceModel, @NonNull OnCompleteListener<String> objectOnCompleteListener) {
        updateAthleteData(context, "experiences", "add", experienceModel, objectOnCompleteListener, String.class);
    }

    /**
     * Add an single Why Sponsor Me Item
     */
    public void addWhyMeItem(@NonNull Context context, @NonNull WhySponsorMeModel whyMeModel, @NonNull OnCompleteListener<String> objectOnCompleteListener) {
        updateAthleteData(context, "why_me", "add", whyMeModel, objectOnCompleteListener, String.class);
    }

    /**
     * Remove a game performance record from the server
     */
    public void removeAGamePerformance(@NonNull Context context, @NonNull String gamePerformanceModelId, @NonNull OnCompleteListener<Object> objectOnCompleteListener){
        // Each remove wrapper passes only the id, which updateAthleteData places after ?id= in the
        // URL. It reads the reply as Object, matching its OnCompleteListener<Object> callback.
        updateAthleteData(context, "game_performances", "remove", gamePerformanceModelId, objectOnCompleteListener, Object.class);
    }

    /**
     * Remove a Rank from server
     */
    public void removeARanking(@NonNull Context context, @NonNull String rankModelId, @NonNull OnCompleteListener<Object> objectOnCompleteListener){
        updateAthleteData(context,"rankings","remove",rankModelId, objectOnCompleteListener, Object.class);
    }

    /**
     * Remove an Achievement from the server
     */
    public void removeAnAchievement(@NonNull Context context, @NonNull String achievementModelId, @NonNull OnCompleteListener<Object> objectOnCompleteListener){
        updateAthleteData(context, "achievements", "remove", achievementModelId, objectOnCompleteListener, Object.class);
    }

    /**
     * Remove an award from the server
     */
    public void removeAnAward(@NonNull Context context, @NonNull String awardModelId, @NonNull OnCompleteListener<Object> objectOnCompleteListener){
        updateAthleteData(context, "awards", "remove", awardModelId, objectOnCompleteListener, Object.class);
    }

    /**
     * Remove an experience
     */
    public void removeAnExperience(@NonNull Context context, @NonNull String experienceId, @NonNull OnCompleteListener<Object> objectOnCompleteListener){
        updateAthleteData(context, "experiences", "remove", experienceId, objectOnCompleteListener, Object.class);
    }

    /**
     * Remove an Why Sponsor Me Item
     */
    public void removeWhyMe(@NonNull Context context, @NonNull String whymeId, @NonNull OnCompleteListener<Object> objectOnCompleteListener){
        updateAthleteData(context, "why_me", "remove", whymeId, objectOnCompleteListener, Object.class);
    }

    /**
     * Update Facebook Data on the server
     */
    public void updateFacebookData(@NonNull final Context context,  @NonNull final FacebookInsightsModel facebookInsightsModel,@NonNull final OnCompleteListener<String> onCompleteListener) {
        // The three insights wrappers differ only in the path segment and the model type, and each
        // replies through a String callback.
        updateInsightsData(context,"facebook",facebookInsightsModel,onCompleteListener);
    }

    /**
     * Add Instagram Data to the Server
     */
    public void updateInstagramData(@NonNull final Context context, @NonNull final InstagramInsightsModel instagramInsightsModel, @NonNull final OnCompleteListener<String> onCompleteListener){
        updateInsightsData(context,"instagram",instagramInsightsModel,onCompleteListener);
    }

    public void updateTwitterData(@NonNull final Context context, @NonNull final TwitterInsightsModel twitterInsightsModel, @NonNull final OnCompleteListener<String> onCompleteListener) {
        // Twitter counterpart of the two methods above; it sends its model to the twitter insights
        // path.
        updateInsightsData(context,"twitter",twitterInsightsModel,onCompleteListener);
    }

}
