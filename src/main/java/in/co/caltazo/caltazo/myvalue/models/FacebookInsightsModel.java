/*
 * Gson-mapped snapshot of Facebook page insights. It holds counts of fans, engagement and likes,
 * and fan breakdowns by city and by age as lists of key-value pairs. A nested class holds the male
 * and female split. The nested Pair and GenderWiseInsights types only give those JSON parts a
 * shape.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookInsightsModel {

    /**
     * The '_id' key is stored as userId in this model.
     */
    @SerializedName("_id")
    private String userId;

    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("page_fans")
    private Long pageFans;

    @SerializedName("engagement_count")
    private Long engagementCount;

    @SerializedName("likes_count")
    private Long likesCount;


    /**
     * Gson resolves Pair's K and V from the declared List<Pair<String, Long>> type, so keys come
     * back as String and counts as Long.
     */
    @SerializedName("fans_by_city")
    private List<Pair<String, Long>> fansByCity;

    @SerializedName("fans_by_age")
    private List<Pair<String, Long>> fansByAge;

    @SerializedName("fans_by_gender")
    private GenderWiseInsights fansByGender;


    public FacebookInsightsModel() {}

    public Long getEngagementCount() {
        return engagementCount;
    }

    public void setEngagementCount(Long engagementCount) {
        this.engagementCount = engagementCount;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public List<Pair<String, Long>> getFansByAge() {
        return fansByAge;
    }

    public void setFansByAge(List<Pair<String, Long>> fansByAge) {
        this.fansByAge = fansByAge;
    }

    public List<Pair<String, Long>> getFansByCity() {
        return fansByCity;
    }

    public void setFansByCity(List<Pair<String, Long>> fansByCity) {
        this.fansByCity = fansByCity;
    }

    public GenderWiseInsights getFansByGender() {
        return fansByGender;
    }

    public void setFansByGender(GenderWiseInsights fansByGender) {
        this.fansByGender = fansByGender;
    }

    public Long getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Long likesCount) {
        this.likesCount = likesCount;
    }

    public Long getPageFans() {
        return pageFans;
    }

    public void setPageFans(Long pageFans) {
        this.pageFans = pageFans;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public static class Pair<K, V> {

        /**
         * Either naming is accepted on input: {'name':'Pune','number':40} and
         * {'key':'Pune','value':40} both give key Pune and value 40. On output Gson writes 'name'
         * and 'number'.
         */
        @SerializedName(value = "name", alternate = {"key"})
        public K key;

        @SerializedName(value = "number", alternate = {"value"})
        public V value;

    }

    /**
     * Both counts are boxed, so a missing 'female' or 'male' key leaves that count null.
     */
    public static class GenderWiseInsights {

        @SerializedName("female")
        public Long femaleCount;

        @SerializedName("male")
        public Long maleCount;

    }

}
