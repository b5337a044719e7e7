/*
 * Gson-mapped snapshot of Twitter account insights: follower, retweet, like and activity counts
 * with the last update time, read from the JSON keys in the annotations.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class TwitterInsightsModel {

    /**
     * Filled from '_id' and kept apart from the account id read from 'twitter_id'.
     */
    @SerializedName("_id")
    private String userId;

    @SerializedName("twitter_id")
    private String twitterId;

    /**
     * All four counts are boxed Long values that stay null when their key is absent.
     */
    @SerializedName("followers_count")
    private Long followersCount;

    @SerializedName("retweets_count")
    private Long retweetsCount;

    @SerializedName("likes_count")
    private Long likesCount;

    @SerializedName("activity_count")
    private Long activityCount;

    /**
     * The raw 'updatedAt' string is stored unparsed, like the Instagram model's field of the same
     * name.
     */
    @SerializedName("updatedAt")
    private String lastUpdatedAt;


    /**
     * Gson can create instances through this constructor.
     */
    public TwitterInsightsModel() {}

    public Long getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(Long activityCount) {
        this.activityCount = activityCount;
    }

    public Long getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(Long followersCount) {
        this.followersCount = followersCount;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public Long getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Long likesCount) {
        this.likesCount = likesCount;
    }

    public Long getRetweetsCount() {
        return retweetsCount;
    }

    public void setRetweetsCount(Long retweetsCount) {
        this.retweetsCount = retweetsCount;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
