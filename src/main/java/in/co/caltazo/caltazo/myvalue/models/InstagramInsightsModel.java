/*
 * Gson-mapped snapshot of Instagram account insights: follower, following, media, like and comment
 * counts plus the time of the last update. Each field is filled from the JSON key in its
 * annotation.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class InstagramInsightsModel {

    /**
     * The '_id' key goes into userId, while the account's own id comes from 'instagram_id'.
     */
    @SerializedName("_id")
    private String userId;

    @SerializedName("instagram_id")
    private String instagramId;

    @SerializedName("followers_count")
    private Long followersCount;

    /**
     * The JSON key is 'following_count', but the field and its accessors use the plural
     * followingsCount.
     */
    @SerializedName("following_count")
    private Long followingsCount;

    @SerializedName("media_count")
    private Long mediaCount;

    @SerializedName("likes_count")
    private Long likesCount;

    /**
     * The counts are Long objects, so a missing key leaves null, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("comments_count")
    private Long commentsCount;

    /**
     * Kept as the raw 'updatedAt' string, with no timestamp parsing here.
     */
    @SerializedName("updatedAt")
    private String lastUpdatedAt;


    public InstagramInsightsModel() {}

    public Long getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Long commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Long getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(Long followersCount) {
        this.followersCount = followersCount;
    }

    public Long getFollowingsCount() {
        return followingsCount;
    }

    public void setFollowingsCount(Long followingsCount) {
        this.followingsCount = followingsCount;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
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

    public Long getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(Long mediaCount) {
        this.mediaCount = mediaCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
