/*
 * Gson-mapped data for an academy's professional profile: age range, coach count, three fees,
 * opening timings, facilities and open days, on top of the contact details it inherits. Each
 * @SerializedName gives the JSON key, and @Keep stops code shrinking from renaming or removing the
 * class so that Gson's reflection still finds the fields. Every field is a boxed or list type that
 * stays null until it is set or present in the JSON, so readers must handle null. Setters store
 * what they get without checks, including between minAge and maxAge.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ProfessionalContactDetails;

import java.util.List;

@Keep
public class AcademyProfileModel extends ProfessionalContactDetails {

    /**
     * One opening window: a numeric type plus open and close times kept as plain strings, with no
     * parsing and no check that openAt comes before closeAt.
     */
    @Keep
    public static class Timings {
        @SerializedName("type")
        private Integer type;
        @SerializedName("openAt")
        private String openAt;
        @SerializedName("closeAt")
        private String closeAt;

        /**
         * The no-arg constructor lets Gson create the object before it fills the fields.
         */
        public Timings() {
        }

        public Timings(Integer type, String openAt, String closeAt) {
            this.type = type;
            this.openAt = openAt;
            this.closeAt = closeAt;
        }

        public String getCloseAt() {
            return closeAt;
        }

        public String getOpenAt() {
            return openAt;
        }

        public Integer getType() {
            return type;
        }

        public void setCloseAt(String closeAt) {
            this.closeAt = closeAt;
        }

        public void setOpenAt(String openAt) {
            this.openAt = openAt;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    @SerializedName("minAge")
    private Integer minAge;

    @SerializedName("maxAge")
    private Integer maxAge;

    @SerializedName("numCoaches")
    private Integer numCoaches;

    /**
     * Fees are Double, so null means absent rather than zero.
     */
    @SerializedName("membershipFee")
    private Double membershipFee;

    @SerializedName("groundBookingFee")
    private Double groundBookingFee;

    @SerializedName("monthlyFee")
    private Double monthlyFee;

    /**
     * Each element maps to a Timings object; a missing key leaves the list null, not empty.
     */
    @SerializedName(value = "timings")
    private List<Timings> timingsList;

    @SerializedName(value = "facilities")
    private List<String> facilitiesList;

    /**
     * Holds the integers as sent, with no range enforced.
     */
    @SerializedName(value = "daysOpen")
    private List<Integer> daysOpen;

    /**
     * Gson builds instances through this constructor, so all fields start null.
     */
    public AcademyProfileModel() {
    }

    public List<Integer> getDaysOpen() {
        return daysOpen;
    }

    public List<String> getFacilitiesList() {
        return facilitiesList;
    }

    public Double getGroundBookingFee() {
        return groundBookingFee;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public Double getMembershipFee() {
        return membershipFee;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public Double getMonthlyFee() {
        return monthlyFee;
    }

    public Integer getNumCoaches() {
        return numCoaches;
    }

    public List<Timings> getTimingsList() {
        return timingsList;
    }

    public void setDaysOpen(List<Integer> daysOpen) {
        this.daysOpen = daysOpen;
    }

    public void setFacilitiesList(List<String> facilitiesList) {
        this.facilitiesList = facilitiesList;
    }

    public void setGroundBookingFee(Double groundBookingFee) {
        this.groundBookingFee = groundBookingFee;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setMembershipFee(Double membershipFee) {
        this.membershipFee = membershipFee;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setMonthlyFee(Double monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setNumCoaches(Integer numCoaches) {
        this.numCoaches = numCoaches;
    }

    public void setTimingsList(List<Timings> timingsList) {
        this.timingsList = timingsList;
    }
}
