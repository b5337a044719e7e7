/*
 * Gson-mapped, serializable profile record for a suggested user, with plain getters and setters
 * over its fields. Most fields take their JSON key from a SerializedName annotation, and a few are
 * stored under a Java name that differs from the key. The age is derived from the date of birth on
 * each call. Being Serializable lets instances be put into intents and bundles.
 */
package in.co.caltazo.caltazo.suggestions;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.settings.useraddresses.AddressModel;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Set;

/**
 * Keep stops code shrinking from removing or renaming the class and its members, which Gson's
 * reflection-based mapping relies on.
 */
@Keep
public class SuggestionData implements Serializable {

    @SerializedName("_id")
    private String id;
    @SerializedName("profilePic")
    private String profilePic;
    @SerializedName("coverPic")
    private String coverPic;
    @SerializedName("name")
    private String name;
    @SerializedName("place")
    private String place;
    @SerializedName("gender")
    private String gender;
    @SerializedName("category")
    private int category;
    @SerializedName("sport")
    private String sport;
    /**
     * The JSON key differs from the field name. The field can be renamed freely, but the
     * annotation value must match the response.
     */
    @SerializedName("highestAthleteLevel")
    private String highestLevelAthlete;
    @SerializedName("dob")
    private String dob;
    @SerializedName("address")
    private AddressModel address;
    @SerializedName("isUserAccountVerified")
    private boolean isUserAccountVerified;
    /**
     * A singular JSON key mapped to a set, so repeated sport names collapse into one entry.
     */
    @SerializedName("preferredSport")
    private Set<String> preferredSports;

    /**
     * Has no annotation and stays false until setAmIFollowing is called.
     */
    private boolean amIFollowing = false;

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    /**
     * Recomputed from dob through DateTimeUtils on every call; nothing is cached.
     */
    public String getAge() {
        return DateTimeUtils.getAgeFromDOB(this.dob);
    }

    /**
     * Returns the same field as isAmIFollowing.
     */
    public boolean getAmIfollowing() {
        return amIFollowing;
    }

    public int getCategory() {
        return category;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getHighestLevelAthlete() {
        return highestLevelAthlete;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public Set<String> getPreferredSports() {
        return preferredSports;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getSport() {
        return sport;
    }

    public boolean isAmIFollowing() {
        return amIFollowing;
    }

    public boolean isUserAccountVerified() {
        return isUserAccountVerified;
    }

    public void setAmIFollowing(boolean amIFollowing) {
        this.amIFollowing = amIFollowing;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHighestLevelAthlete(String highestLevelAthlete) {
        this.highestLevelAthlete = highestLevelAthlete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPreferredSports(Set<String> preferredSports) {
        this.preferredSports = preferredSports;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setUserAccountVerified(boolean userAccountVerified) {
        isUserAccountVerified = userAccountVerified;
    }
}
