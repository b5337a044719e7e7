/*
 * Gson models for the sponsor screens; the outer Models class only groups the two row types.
 * ExploreAthleteModel pairs a whole User with a value string. SelectedAthleteModel is keyed by the
 * contract's id and nests the athlete's User beside the contract terms and contact details. Some
 * text getters return an empty string in place of null, so their results need no null check.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.core.data.models.User;

/**
 * Rows of the sponsor-side lists, as the valuation endpoints return them.
 */
@Keep
public class Models {

  /** An athlete open to sponsorship and the athlete's current value. */
  @Keep
  public static class ExploreAthleteModel {
    /** "user_id" holds the whole user, as in AthleteDataModel. */
    @SerializedName("user_id")
    private User user;
    /**
     * Kept as text exactly as sent, not parsed as a number.
     */
    @SerializedName("current_athlete_value")
    private String value;

    public User getUser() {
      return user;
    }

    /** The value as text; empty when the athlete has none yet. */
    public String getValue() {
      return value == null ? "" : value;
    }
  }

  /** One of the sponsor's contracts, with what the sponsor may see of the athlete. */
  @Keep
  public static class SelectedAthleteModel {
    /**
     * "_id" here names the contract; the athlete's own id is inside user.
     */
    @SerializedName("_id")
    private String contractId;
    /**
     * "athleteProfile" is parsed as a full User.
     */
    @SerializedName("athleteProfile")
    private User user;
    @SerializedName("status")
    private String status;
    @SerializedName("gender")
    private String gender;
    @SerializedName("location")
    private String location;
    @SerializedName("contractDuration")
    private String contractDuration;
    @SerializedName("contractAmount")
    private String contractAmount;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("startDate")
    private String startDate;
    /**
     * The empty start covers a missing key. A JSON null still replaces it, which is why the
     * getters check for null again.
     */
    @SerializedName("insta")
    private String insta = "";
    @SerializedName("fb")
    private String fb = "";
    @SerializedName("twitter")
    private String twitter = "";

    public String getContractId() {
      return contractId;
    }

    public User getUser() {
      return user;
    }

    public String getStatus() {
      return status;
    }

    public String getGender() {
      return gender;
    }

    public String getLocation() {
      return location;
    }

    public String getContractDuration() {
      return contractDuration;
    }

    public String getContractAmount() {
      return contractAmount;
    }

    public String getPhone() {
      return phone;
    }

    public String getEmail() {
      return email;
    }

    public String getStartDate() {
      return startDate;
    }

    public String getInsta() {
      return insta == null ? "" : insta;
    }

    public String getFb() {
      return fb == null ? "" : fb;
    }

    public String getTwitter() {
      return twitter == null ? "" : twitter;
    }
  }
}
