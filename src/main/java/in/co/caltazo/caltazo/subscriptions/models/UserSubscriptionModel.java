/*
 * Holds one user's subscription record: string ids, a duration and start and end times as Longs,
 * used and maximum counts for profile reviews and sponsor messages, the benefits list and a
 * creation string. Gson reads it from JSON, and it moves between Android components as a
 * Parcelable. Each nullable Long is parcelled behind a one-byte marker, 0 for null and 1 for a
 * value that follows. The constructor reads the fields in exactly the order writeToParcel writes
 * them. Only the two parcel methods hold logic; the rest are plain accessors.
 */
package in.co.caltazo.caltazo.subscriptions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSubscriptionModel implements Parcelable {

    public static final Creator<UserSubscriptionModel> CREATOR = new Creator<UserSubscriptionModel>() {
        @Override
        public UserSubscriptionModel createFromParcel (Parcel in) {

            return new UserSubscriptionModel (in);
        }

        @Override
        public UserSubscriptionModel[] newArray (int size) {

            return new UserSubscriptionModel[size];
        }
    };

    @SerializedName("_id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("planId")
    private String planId;
    @SerializedName("paymentId")
    private String paymentId;
    /**
     * A boxed Long keeps an absent JSON key as null, distinct from zero, and the parcel marker
     * preserves that difference.
     */
    @SerializedName("durationMs")
    private Long durationMs;
    @SerializedName("startsAtMs")
    private Long startsAtMs;
    @SerializedName("endsAtMs")
    private Long endsAtMs;
    @SerializedName("profileReviewCount")
    private Long profileReviewCount;
    @SerializedName("sponsorMessageCount")
    private Long sponsorMessageCount;
    @SerializedName("maxProfileReviewCount")
    private Long maxProfileReviewCount;
    @SerializedName("maxSponsorMessageCount")
    private Long maxSponsorMessageCount;

    @SerializedName("benefits")
    private List<SubscriptionBenefitModel> benefitsList;

    @SerializedName("createdAt")
    private String createdAt;

    /**
     * The four strings come first without markers because readString and writeString carry null
     * themselves.
     */
    public UserSubscriptionModel (Parcel in) {

        id                                             = in.readString ();
        userId                                         = in.readString ();
        planId                                         = in.readString ();
        paymentId                                      = in.readString ();
        // Marker 0 means no long follows; for a null durationMs the parcel holds only the byte 0,
        // and the next readByte already belongs to startsAtMs.
        if (in.readByte () == 0) {
            durationMs                                 = null;
        } else {
            durationMs                                 = in.readLong ();
        }
        if (in.readByte () == 0) {
            startsAtMs                                 = null;
        } else {
            startsAtMs                                 = in.readLong ();
        }
        if (in.readByte () == 0) {
            endsAtMs                                   = null;
        } else {
            endsAtMs                                   = in.readLong ();
        }
        // The used counts are read sponsor messages first, then profile reviews, the reverse of
        // the field declarations; this matches writeToParcel and must keep matching.
        if (in.readByte () == 0) {
            sponsorMessageCount                        = null;
        } else {
            sponsorMessageCount                        = in.readLong ();
        }

        if (in.readByte () == 0) {
            profileReviewCount                        = null;
        } else {
            profileReviewCount                        = in.readLong ();
        }

        // The limits are also read sponsor messages first, unlike SubscriptionPlanModel, which
        // parcels the review limit first; each class only has to agree with itself.
        if (in.readByte () == 0) {
            maxSponsorMessageCount                        = null;
        } else {
            maxSponsorMessageCount                        = in.readLong ();
        }

        if (in.readByte () == 0) {
            maxProfileReviewCount                        = null;
        } else {
            maxProfileReviewCount                        = in.readLong ();
        }

        // Benefits are rebuilt through SubscriptionBenefitModel.CREATOR, so each comes back with
        // only the six fields that model parcels.
        benefitsList                                   = in.createTypedArrayList (SubscriptionBenefitModel.CREATOR);
        createdAt                                      = in.readString ();

    }

    @Override
    public int describeContents () {

        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int i) {

        // The write order is the contract with the constructor: id, userId, planId, paymentId, the
        // seven marked Longs, the benefits and createdAt.
        parcel.writeString (id);
        parcel.writeString (userId);
        parcel.writeString (planId);
        parcel.writeString (paymentId);

        // For example, a durationMs of 5000 writes byte 1 and then the long 5000, while null
        // writes only byte 0.
        if (durationMs == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (durationMs);
        }

        if (startsAtMs == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (startsAtMs);
        }


        if (endsAtMs == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (endsAtMs);
        }

        // The used sponsor count precedes the used review count here, as in the constructor's
        // reads.
        if (sponsorMessageCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (sponsorMessageCount);
        }

        if (profileReviewCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (profileReviewCount);
        }

        if (maxSponsorMessageCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (maxSponsorMessageCount);
        }

        if (maxProfileReviewCount == null) {
            parcel.writeByte ((byte) 0);
        } else {
            parcel.writeByte ((byte) 1);
            parcel.writeLong (maxProfileReviewCount);
        }

        // writeTypedList writes a null benefits list as -1, which createTypedArrayList turns back
        // into null rather than an empty list.
        parcel.writeTypedList (benefitsList);
        // createdAt is last; any field added later must take the same position in both methods.
        parcel.writeString (createdAt);
    }

    public List<SubscriptionBenefitModel> getBenefitsList () {

        return benefitsList;
    }

    public String getCreatedAt () {

        return createdAt;
    }

    public Long getDurationMs () {

        return durationMs;
    }

    public Long getEndsAtMs () {

        return endsAtMs;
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

    public String getPaymentId () {

        return paymentId;
    }

    public String getPlanId () {

        return planId;
    }

    public Long getProfileReviewCount () {

        return profileReviewCount;
    }

    public Long getSponsorMessageCount () {

        return sponsorMessageCount;
    }

    public Long getStartsAtMs () {

        return startsAtMs;
    }

    public String getUserId () {

        return userId;
    }

    public void setBenefitsList (List<SubscriptionBenefitModel> benefitsList) {

        this.benefitsList = benefitsList;
    }

    public void setCreatedAt (String createdAt) {

        this.createdAt = createdAt;
    }

    public void setDurationMs (Long durationMs) {

        this.durationMs = durationMs;
    }

    public void setEndsAtMs (Long endsAtMs) {

        this.endsAtMs = endsAtMs;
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

    public void setPaymentId (String paymentId) {

        this.paymentId = paymentId;
    }

    public void setPlanId (String planId) {

        this.planId = planId;
    }

    public void setProfileReviewCount (Long profileReviewCount) {

        this.profileReviewCount = profileReviewCount;
    }

    public void setSponsorMessageCount (Long sponsorMessageCount) {

        this.sponsorMessageCount = sponsorMessageCount;
    }

    public void setStartsAtMs (Long startsAtMs) {

        this.startsAtMs = startsAtMs;
    }

    public void setUserId (String userId) {

        this.userId = userId;
    }
}
