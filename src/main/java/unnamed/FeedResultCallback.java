/*
 * Serves two owners. PostCollectionDetailsActivity uses only onActivityResult, while
 * AthleteDataRepresentationActivity uses the three loader callbacks, each of which starts the next
 * load with itself as listener. The fb and instagram fields hold the first two results until the
 * Twitter answer arrives, when all three become one Models.Insights. A finishing activity breaks
 * the chain at whichever step it reaches.
 */
package unnamed;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteData.AthleteInsightsData;
import in.co.caltazo.caltazo.Valuation.AthleteData.Models;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.Valuation.AthleteSide.Data;
import in.co.caltazo.caltazo.Valuation.AthleteSide.FragmentFacebookDemographics;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import in.co.caltazo.caltazo.post_collection.ui.PostCollectionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The athlete's social insights on the valuation screen, one network after the other: Facebook
 * (whose fan demographics fill the demographics section), then Instagram, then Twitter. A network
 * that fails counts as empty. Once all three are in, they go into athleteProfile.
 */
public class FeedResultCallback implements ValuationAPI.onLoadFbDataListener, ValuationAPI.onLoadInstaDataListener,
        ValuationAPI.onLoadTwitterDataListener, ActivityResultCallback<ActivityResult> {
    /**
     * Typed as Object because either activity can own it. The loader callbacks cast it to
     * AthleteDataRepresentationActivity, so they only fit instances built with the first
     * constructor.
     */
    public final Object owner;
    public AthleteInsightsData.FB fb;
    public AthleteInsightsData.INSTA instagram;

    public FeedResultCallback(AthleteDataRepresentationActivity activity) {
        this.owner = activity;
    }

    public FeedResultCallback(PostCollectionDetailsActivity activity) {
        this.owner = activity;
    }

    /**
     * PostCollectionDetailsActivity: back from editing the collection, its details load again.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result code, such as a cancelled edit, leaves the details as they are.
        if (owner instanceof PostCollectionDetailsActivity && result.getResultCode() == Activity.RESULT_OK) {
            PostCollectionDetailsActivity activity = (PostCollectionDetailsActivity) owner;
            activity.getViewModel().loadCollectionDetails(activity.getCollectionId());
        }
    }

    private String athleteId(AthleteDataRepresentationActivity activity) {
        // FOR_SELF sends a null id; any other instance type sends the activity's userId.
        return activity.instanceType == AthleteDataRepresentationActivity.InstanceType.FOR_SELF ? null : activity.userId;
    }

    @Override
    public void onLoadFbData(@Nullable String error, AthleteInsightsData.FB response) {
        AthleteDataRepresentationActivity activity = (AthleteDataRepresentationActivity) owner;
        // A finishing activity stops the chain here, so Instagram and Twitter are never requested.
        if (activity.isFinishing()) return;
        fb = response;
        // The error string is not read. A null response counts as no Facebook data: it skips the
        // demographics but still moves on to Instagram.
        if (fb != null) showDemographics(activity, fb);
        activity.valuationApi.loadInstagramData(athleteId(activity), this);
    }

    @Override
    public void onLoadInstagramData(@Nullable String error, AthleteInsightsData.INSTA response) {
        AthleteDataRepresentationActivity activity = (AthleteDataRepresentationActivity) owner;
        if (activity.isFinishing()) return;
        instagram = response;
        activity.valuationApi.loadTwitterData(athleteId(activity), this);
    }

    @Override
    public void onLoadTwitterData(@Nullable String error, AthleteInsightsData.TWITTER twitter) {
        AthleteDataRepresentationActivity activity = (AthleteDataRepresentationActivity) owner;
        if (activity.isFinishing()) return;
        // Each network's insights object is always created, and a network with no data keeps the
        // values a new object starts with.
        Models.Insights insights = new Models.Insights();
        Models.Insights.FB fbInsights = new Models.Insights.FB();
        Models.Insights.INSTA instaInsights = new Models.Insights.INSTA();
        Models.Insights.TWITTER twitterInsights = new Models.Insights.TWITTER();
        if (fb != null) {
            fbInsights.fans_count = fb.page_fans;
            fbInsights.like_count = fb.like_count;
            fbInsights.engagement_count = fb.engagement_count;
        }
        if (instagram != null) {
            instaInsights.followers_count = instagram.followers_count;
            instaInsights.likes_count = instagram.likes_count;
            instaInsights.comments_count = instagram.comments_count;
            instaInsights.media_count = instagram.media_count;
        }
        if (twitter != null) {
            twitterInsights.followers_count = twitter.followers_count;
            twitterInsights.likes_count = twitter.likes_count;
            twitterInsights.retweets_count = twitter.retweets_count;
            twitterInsights.activity_count = twitter.activity_count;
        }
        insights.setFbInsights(fbInsights);
        insights.setInstaInsights(instaInsights);
        insights.setTwitterInsights(twitterInsights);
        AthleteDataRepresentationActivity.AthleteProfile profile = activity.athleteProfile;
        // Facebook counts once fb_id is set, while Instagram and Twitter need some activity.
        // Instagram with 0 followers and 3 posts counts; 0 followers and 0 posts does not.
        profile.hasFacebook = fb != null && fb.fb_id != null;
        profile.hasInstagram = instagram != null && (instagram.followers_count > 0 || instagram.media_count > 0);
        profile.hasTwitter = twitter != null && (twitter.followers_count > 0 || twitter.activity_count > 0);
        // The same insights object goes onto both the activity and its profile before the refresh
        // check.
        activity.insights = insights;
        profile.insights = insights;
        // Reached only after the last of the three loads, with every field above already set.
        ValuationLoadCallback.refreshWhenReady(activity);
    }

    private static void showDemographics(AthleteDataRepresentationActivity activity, AthleteInsightsData.FB fb) {
        ArrayList<Data> genderData = new ArrayList<>();
        // Without gender data the gender list stays empty, but it is still put in the arguments.
        if (fb.fansByGender != null) {
            genderData.add(new Data(activity.getString(R.string.valuation_fans_male), fb.fansByGender.male));
            genderData.add(new Data(activity.getString(R.string.valuation_fans_female), fb.fansByGender.female));
        }
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("cityData", data(fb.fanByCityList));
        arguments.putParcelableArrayList("genderData", genderData);
        arguments.putParcelableArrayList("ageData", data(fb.fanByAgeList));
        FragmentFacebookDemographics demographics = new FragmentFacebookDemographics();
        demographics.setArguments(arguments);
        // commitAllowingStateLoss lets the swap run even if the answer arrives after the activity
        // saved its state, where commit would throw. replace drops any earlier demographics
        // fragment in container1.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container1, demographics).commitAllowingStateLoss();
    }

    private static ArrayList<Data> data(List<AthleteInsightsData.FB.FanByCityOrAge> fans) {
        ArrayList<Data> out = new ArrayList<>();
        // A null list gives an empty one, so each key always holds a list; each fan becomes a Data
        // built from its name and number.
        if (fans != null) for (AthleteInsightsData.FB.FanByCityOrAge fan : fans) out.add(new Data(fan.name, fan.number));
        return out;
    }
}
