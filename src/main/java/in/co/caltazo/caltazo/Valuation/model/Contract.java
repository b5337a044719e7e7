/*
 * Gson model of a contract. The two parties are nested Party objects holding only what a row
 * needs. Beside them sit the terms: text amounts, a millisecond duration and optional start and
 * end timestamps. getDuration and getNegotiated_amount derive their results, and the other getters
 * return the fields as parsed.
 */
package in.co.caltazo.caltazo.Valuation.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A sponsorship contract between a sponsor and an athlete, as the valuation contract endpoints
 * return it. The duration is sent and kept in milliseconds; getDuration gives it in the 28-day
 * months the screens show.
 */
@Keep
public class Contract {
    /**
     * 28L makes the product a long: 28 × 86,400,000 ms = 2,419,200,000, which is above
     * Integer.MAX_VALUE (2,147,483,647) and would overflow as an int.
     */
    public static final long MONTH_IN_MILLIS = 28L * 24 * 60 * 60 * 1000;

    @SerializedName("_id")
    private String _id;
    @SerializedName("athleteUser")
    private Party athlete;
    @SerializedName("sponsorUser")
    private Party sponsor;
    @SerializedName("status")
    private String status;
    /**
     * A missing or null duration leaves 0, which getDuration turns into 0 months.
     */
    @SerializedName("duration")
    private long duration;
    @SerializedName("amount")
    private String amount;
    @SerializedName("negotiated_amount")
    private String negotiated_amount;
    /**
     * Boxed, so an unset start or end stays null instead of 0.
     */
    @SerializedName("start_timestamp")
    private Long startTimestamp;
    @SerializedName("end_timestamp")
    private Long endTimestamp;
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * One side of the contract: enough of the user to show a row.
     */
    @Keep
    public static class Party {
        @SerializedName("_id")
        private String _id;
        @SerializedName("name")
        private String name;
        @SerializedName("primarySport")
        private String primarySport;
        /**
         * The empty default covers a missing key, and the getter's check covers an explicit JSON
         * null.
         */
        @SerializedName("profilePic")
        private String profilePic = "";
        /**
         * 0 when the category key is missing.
         */
        @SerializedName("category")
        private int category;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getPrimarySport() {
            return primarySport;
        }

        public String getProfilePic() {
            return profilePic == null ? "" : profilePic;
        }

        public int getCategory() {
            return category;
        }
    }

    public String get_id() {
        return _id;
    }

    public Party getAthlete() {
        return athlete;
    }

    public Party getSponsor() {
        return sponsor;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Whole 28-day months.
     */
    public long getDuration() {
        // Integer division truncates: 60 days is 5,184,000,000 ms, and dividing by 2,419,200,000
        // gives 2, so the 4 extra days are dropped. Anything under 28 days gives 0.
        return duration / MONTH_IN_MILLIS;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The amount agreed on; the athlete's value until the terms are negotiated.
     */
    public String getNegotiated_amount() {
        // Only null falls back; an empty negotiated_amount is returned as it is.
        return negotiated_amount != null ? negotiated_amount : amount;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
