/*
 * Describes one subscription plan as received in JSON through Gson and passed between Android
 * components as a Parcelable. Each nullable number is parcelled behind a one-byte marker: 0 means
 * null, and 1 means a value follows, so the reader knows whether to consume a double or long. The
 * constructor must read in exactly the sequence writeToParcel writes: id, active, name, amount,
 * duration, benefits, review limit, sponsor-message limit, subscription count, createdAt.
 * eligibleCategoriesInt is not in the parcel and comes back null.
 */
package in.co.caltazo.caltazo.subscriptions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class SubscriptionPlanModel implements Parcelable {

    public static final Creator<SubscriptionPlanModel> CREATOR = new Creator<SubscriptionPlanModel>() {
        @Override
        public SubscriptionPlanModel createFromParcel (Parcel in) {

            return new SubscriptionPlanModel (in);
        }

        @Override
        public SubscriptionPlanModel[] newArray (int size) {

            return new SubscriptionPlanModel[size];
        }
    };

    @SerializedName("planName")
    private String                          planName;

    @SerializedName("createdAt")
    private String                          createdAt;

    /**
     * A boxed Boolean, so a missing isActive key stays null instead of becoming false.
     */
    @SerializedName ("isActive")
    private Boolean                         active;

    @SerializedName("planAmount")
    private Double planAmount;

    @SerializedName("planDurationMs")
    private Long planDurationMs;

    @SerializedName("maxSponsorMessageCount")
    private Long maxSponsorMessageCount;

    @SerializedName("maxProfileReviewCount")
    private Long maxProfileReviewCount;

    @SerializedName("subscriptionCount")
    private Long                            planSubscriptionCount;

    /**
     * A Set, so Gson collapses repeated category numbers in the JSON array into one entry.
     */
    @SerializedName("eligibleCategories")
    private Set<Integer> eligibleCategoriesInt;

    @SerializedName("planBenefits")
    private List<SubscriptionBenefitModel> planBenefits;

    @SerializedName("_id")
    private String                          id;

    public SubscriptionPlanModel (Parcel in) {

        id                                             = in.readString ();
        // The three-state byte decodes as 0 to null, 1 to true and any other value to false; false
        // is written as 2, read back as neither 0 nor 1, and so becomes false.
        byte tmpActive = in.readByte ();
        active                                         = tmpActive == 0 ? null : tmpActive == 1;
        planName                                       = in.readString ();
        // Marker 0 means planAmount was null and no double follows; reading a double anyway would
        // consume the bytes of the next field.
        if (in.readByte () == 0) {
            planAmount                                 = null;
        } else {
            planAmount                                 = in.readDouble ();
        }

        if (in.readByte () == 0) {
            planDurationMs                                   = null;
        } else {
            planDurationMs                                   = in.readLong ();
        }

        // Each benefit is rebuilt through SubscriptionBenefitModel.CREATOR; writeTypedList writes
        // a null list as -1, and createTypedArrayList returns null for it.
        planBenefits                                   = in.createTypedArrayList (SubscriptionBenefitModel.CREATOR);

        // The review limit is read before the sponsor-message limit to match the write order,
        // which differs from the order the fields are declared in.
        if (in.readByte () == 0) {
            maxProfileReviewCount                           = null;
        } else {
            maxProfileReviewCount                           = in.readLong ();
        }

        if (in.readByte () == 0) {
            maxSponsorMessageCount                           = null;
        } else {
            maxSponsorMessageCount                           = in.readLong ();
        }

        if (in.readByte () == 0) {
            planSubscriptionCount                            = null;
        } else {
            planSubscriptionCount                            = in.readLong ();
        }

        // createdAt is last in both methods; any new field must be appended at the same position
        // in both.
        createdAt = in.readString ();
    }

    @Override
    public int describeContents () {

        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int i) {

        parcel.writeString (id);
        // Nested ternary: null writes 0, true writes 1 and false writes 2, so the reader can tell
        // null from false.
        parcel.writeByte ((byte) (active == null ? 0 : active ? 1 : 2));
        parcel.writeString (planName);

        // Each nullable number follows the same pattern, a lone 0 byte for null or a 1 byte then
        // the value; for planAmount 499.0 the parcel gets byte 1, then double 499.0.
        if (planAmount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeDouble (planAmount);
        }

        if (planDurationMs == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (planDurationMs);
        }

        // Each benefit writes itself through its own writeToParcel, which carries only six of its
        // fields.
        parcel.writeTypedList (planBenefits);

        if (maxProfileReviewCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (maxProfileReviewCount);
        }

        if (maxSponsorMessageCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (maxSponsorMessageCount);
        }

        if (planSubscriptionCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (planSubscriptionCount);
        }

        parcel.writeString (createdAt);
    }

    public Boolean getActive () {

        return active;
    }

    public String getCreatedAt () {

        return createdAt;
    }

    public Set<Integer> getEligibleCategoriesInt () {

        return eligibleCategoriesInt;
    }

    public String getId () {

        return id;
    }

    public Long getMaxProfileReviewCount () {

        return maxProfileReviewCount;
    }

    public Long getMaxSponsorMessageCount () {

        return maxSponsorMessageCount;
    }

    public Double getPlanAmount () {

        return planAmount;
    }

    public List<SubscriptionBenefitModel> getPlanBenefits () {

        return planBenefits;
    }

    public Long getPlanDurationMs () {

        return planDurationMs;
    }

    public String getPlanName () {

        return planName;
    }

    public Long getPlanSubscriptionCount () {

        return planSubscriptionCount;
    }

    public void setActive (Boolean active) {

        this.active = active;
    }

    public void setCreatedAt (String createdAt) {

        this.createdAt = createdAt;
    }

    public void setEligibleCategoriesInt (Set<Integer> eligibleCategoriesInt) {

        this.eligibleCategoriesInt = eligibleCategoriesInt;
    }

    public void setId (String id) {

        this.id = id;
    }

    public void setMaxProfileReviewCount (Long maxProfileReviewCount) {

        this.maxProfileReviewCount = maxProfileReviewCount;
    }

    public void setMaxSponsorMessageCount (Long maxSponsorMessageCount) {

        this.maxSponsorMessageCount = maxSponsorMessageCount;
    }

    public void setPlanAmount (Double planAmount) {

        this.planAmount = planAmount;
    }

    public void setPlanBenefits (List<SubscriptionBenefitModel> planBenefits) {

        this.planBenefits = planBenefits;
    }

    public void setPlanDurationMs (Long planDurationMs) {

        this.planDurationMs = planDurationMs;
    }

    public void setPlanName (String planName) {

        this.planName = planName;
    }

    public void setPlanSubscriptionCount (Long planSubscriptionCount) {

        this.planSubscriptionCount = planSubscriptionCount;
    }
}
