/*
 * Reads every reaction metric and the engagement metric through PageFansInsightsCallback.latest
 * and writes the totals into the fragment's FacebookInsightsModel.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import in.co.caltazo.caltazo.myvalue.EditSocialMediaInsightsFragment;

/**
 * The page's weekly reaction totals (every kind of reaction counts as a like) and post
 * engagements, into the Facebook model.
 */
public class PageReactionsInsightsCallback implements GraphRequest.Callback {
    /**
     * The metrics added together for the like count; adding a metric name here adds that reaction
     * kind to the likes.
     */
    public static final String[] REACTIONS = {"page_actions_post_reactions_wow_total", "page_actions_post_reactions_like_total",
            "page_actions_post_reactions_love_total", "page_actions_post_reactions_haha_total",
            "page_actions_post_reactions_anger_total", "page_actions_post_reactions_sorry_total"};

    public final EditSocialMediaInsightsFragment fragment;
    public final DialogFragment progressDialog;

    public PageReactionsInsightsCallback(EditSocialMediaInsightsFragment fragment, DialogFragment progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        long likes = 0;
        for (String metric : REACTIONS) {
            Object value = PageFansInsightsCallback.latest(response, metric);
            // A metric that is missing or not numeric adds nothing, so a response with none of
            // them sets the like count to 0; with only like 10 and love 3 present, likes is 13.
            if (value instanceof Number) likes += ((Number) value).longValue();
        }
        fragment.facebookInsights.setLikesCount(likes);
        Object engagements = PageFansInsightsCallback.latest(response, "page_post_engagements");
        // Unlike the likes, the engagement count is set only when the metric is numeric, so
        // otherwise the earlier value stays.
        if (engagements instanceof Number) fragment.facebookInsights.setEngagementCount(((Number) engagements).longValue());
    }
}
