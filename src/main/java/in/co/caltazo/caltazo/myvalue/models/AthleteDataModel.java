/*
 * Gson-mapped aggregate of one athlete's profile data. It holds the owning user, update and
 * verification metadata and two value figures. It also holds lists of sponsor reasons,
 * experiences, game performances, achievements, awards and ranks, plus social account identifiers.
 * Each list element is a model class from this package, which Gson builds from the element type
 * declared on the List field. The getters and setters only read and write the fields, without
 * copying or checking.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.core.data.models.User;

import java.util.List;

public class AthleteDataModel {

    @SerializedName("_id")
    private String id;

    /**
     * The key is 'user_id', but the field is a User, so Gson expects a JSON object under that key,
     * and a bare string there would fail to parse.
     */
    @SerializedName("user_id")
    private User user;

    /**
     * Boxed types keep a missing value apart from zero or false: an absent key leaves null, and a
     * caller must check for null before unboxing.
     */
    @SerializedName("last_data_update_timestamp")
    private Long lastDataUpdateTimestamp;

    @SerializedName("require_verification")
    private Boolean verificationRequired;

    @SerializedName("last_verification_timestamp")
    private Long lastDataVerificationTimestamp;

    @SerializedName("last_verification_status")
    private String lastDataVerificationStatus;

    @SerializedName("last_verification_comments")
    private String lastDataVerificationComments;

    /**
     * Both value fields are Double objects and stay null when their key is absent.
     */
    @SerializedName("last_athlete_value")
    private Double lastAthleteValue;

    @SerializedName("current_athlete_value")
    private Double currentAthleteValue;


    /**
     * Each list is null, not empty, when its key is missing from the JSON, so check for null
     * before iterating.
     */
    @SerializedName("why_me")
    private List<WhySponsorMeModel> whySponsorMeList;

    @SerializedName("experiences")
    private List<AthleteExperienceModel> experiencesList;

    @SerializedName("game_performances")
    private List<AthleteGamePerformanceModel> gamePerformancesList;

    @SerializedName("achievements")
    private List<AthleteAchievementModel> achievementsList;

    @SerializedName("awards")
    private List<AthleteAwardModel> awardsList;

    /**
     * Ranks come from the 'rankings' key as AthleteRankModel items, the same type that
     * AddRankDialog's listener receives.
     */
    @SerializedName("rankings")
    private List<AthleteRankModel> ranksList;


    /**
     * The social identifiers are plain strings, and the Twitter one is read from 'twitter_handle'
     * but stored as twitterId.
     */
    @SerializedName("fb_page_id")
    private String facebookPageId;

    @SerializedName("insta_account_id")
    private String instaAccountId;

    @SerializedName("twitter_handle")
    private String twitterId;


    /**
     * Gson can create instances through this constructor, leaving unmapped fields null.
     */
    public AthleteDataModel() {}

    public List<AthleteAchievementModel> getAchievementsList() {
        return achievementsList;
    }

    public void setAchievementsList(List<AthleteAchievementModel> achievementsList) {
        this.achievementsList = achievementsList;
    }

    public List<AthleteAwardModel> getAwardsList() {
        return awardsList;
    }

    public void setAwardsList(List<AthleteAwardModel> awardsList) {
        this.awardsList = awardsList;
    }

    public Double getCurrentAthleteValue() {
        return currentAthleteValue;
    }

    public void setCurrentAthleteValue(Double currentAthleteValue) {
        this.currentAthleteValue = currentAthleteValue;
    }

    public List<AthleteExperienceModel> getExperiencesList() {
        return experiencesList;
    }

    public void setExperiencesList(List<AthleteExperienceModel> experiencesList) {
        this.experiencesList = experiencesList;
    }

    public String getFacebookPageId() {
        return facebookPageId;
    }

    public void setFacebookPageId(String facebookPageId) {
        this.facebookPageId = facebookPageId;
    }

    public List<AthleteGamePerformanceModel> getGamePerformancesList() {
        return gamePerformancesList;
    }

    public void setGamePerformancesList(List<AthleteGamePerformanceModel> gamePerformancesList) {
        this.gamePerformancesList = gamePerformancesList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstaAccountId() {
        return instaAccountId;
    }

    public void setInstaAccountId(String instaAccountId) {
        this.instaAccountId = instaAccountId;
    }

    public Double getLastAthleteValue() {
        return lastAthleteValue;
    }

    public void setLastAthleteValue(Double lastAthleteValue) {
        this.lastAthleteValue = lastAthleteValue;
    }

    public Long getLastDataUpdateTimestamp() {
        return lastDataUpdateTimestamp;
    }

    public void setLastDataUpdateTimestamp(Long lastDataUpdateTimestamp) {
        this.lastDataUpdateTimestamp = lastDataUpdateTimestamp;
    }

    public String getLastDataVerificationComments() {
        return lastDataVerificationComments;
    }

    public void setLastDataVerificationComments(String lastDataVerificationComments) {
        this.lastDataVerificationComments = lastDataVerificationComments;
    }

    public String getLastDataVerificationStatus() {
        return lastDataVerificationStatus;
    }

    public void setLastDataVerificationStatus(String lastDataVerificationStatus) {
        this.lastDataVerificationStatus = lastDataVerificationStatus;
    }

    public Long getLastDataVerificationTimestamp() {
        return lastDataVerificationTimestamp;
    }

    public void setLastDataVerificationTimestamp(Long lastDataVerificationTimestamp) {
        this.lastDataVerificationTimestamp = lastDataVerificationTimestamp;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<AthleteRankModel> getRanksList() {
        return ranksList;
    }

    /**
     * Stores the given reference as is.
     */
    public void setRanksList(List<AthleteRankModel> ranksList) {
        this.ranksList = ranksList;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * Returns the User object parsed from 'user_id', or null if that key was absent.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Boolean getVerificationRequired() {
        return verificationRequired;
    }

    public void setVerificationRequired(Boolean verificationRequired) {
        this.verificationRequired = verificationRequired;
    }

    public List<WhySponsorMeModel> getWhySponsorMeList() {
        return whySponsorMeList;
    }

    public void setWhySponsorMeList(List<WhySponsorMeModel> whySponsorMeList) {
        this.whySponsorMeList = whySponsorMeList;
    }

}
