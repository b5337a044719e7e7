/*
 * Holds one subscription benefit. It is filled from JSON by Gson through the SerializedName keys,
 * or built locally with drawable resource ids, and it is passed between Android components as a
 * Parcelable. The parcel carries only id, title, subtitle, description, iconUrl and imageUrl,
 * written and read back in that same order. The context, quantity and the two resource ids are not
 * in it, so after a round trip they come back as null or 0.
 */
package in.co.caltazo.caltazo.subscriptions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionBenefitModel implements Parcelable {

    /**
     * Parcel readers use this to rebuild each benefit from the stream, for example
     * createTypedArrayList in the plan and user subscription models.
     */
    public static final Creator<SubscriptionBenefitModel> CREATOR = new Creator<SubscriptionBenefitModel>() {

        @Override
        public SubscriptionBenefitModel createFromParcel (Parcel in) {

            return new SubscriptionBenefitModel (in);
        }

        @Override
        public SubscriptionBenefitModel[] newArray (int size) {

            return new SubscriptionBenefitModel[size];
        }
    };

    @SerializedName("description")
    private List<String> description;

    /**
     * Filled from the JSON key context; the SerializedName values on the enum constants give the
     * strings that map to each constant.
     */
    @SerializedName("context")
    private BenefitContext benefitContext;

    @SerializedName("_id")
    private String id;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Resource ids are set by the second constructor or the setters; the parcel constructor never
     * sets them, so they stay 0 there.
     */
    public int benefitIcon;
    public int benefitImageDrawableResource;

    /**
     * Reads must match the write order in writeToParcel field for field; adding a field to only
     * one of the two methods shifts every later read.
     */
    public SubscriptionBenefitModel (Parcel in) {

        id               = in.readString ();
        title            = in.readString ();
        subtitle         = in.readString ();
        // A null description written by writeStringList comes back as null here, not as an empty
        // list.
        description      = in.createStringArrayList ();
        iconUrl          = in.readString ();
        imageUrl         = in.readString ();
    }

    /**
     * Leaves id, both URLs and benefitContext null; only the texts, quantity and resource ids are
     * set.
     */
    public SubscriptionBenefitModel (String title,
                                     String subtitle,
                                     List<String> description,
                                     Integer quantity,
                                     int benefitIcon,
                                     int benefitImageDrawableResource) {

        this.title                          = title;
        this.subtitle                       = subtitle;
        this.description                    = description;
        this.quantity                       = quantity;
        this.benefitIcon                    = benefitIcon;
        this.benefitImageDrawableResource   = benefitImageDrawableResource;
    }

    @Override
    public int describeContents () {

        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int i) {

        parcel.writeString (id);
        parcel.writeString (title);
        parcel.writeString (subtitle);
        parcel.writeStringList (description);
        parcel.writeString (iconUrl);
        parcel.writeString (imageUrl);
    }

    public BenefitContext getBenefitContext () {

        return benefitContext;
    }

    public int getBenefitIcon () {

        return benefitIcon;
    }

    public int getBenefitImageDrawableResource () {

        return benefitImageDrawableResource;
    }

    public List<String> getDescription () {

        return description;
    }

    public String getIconUrl () {

        return iconUrl;
    }

    public String getId () {

        return id;
    }

    public String getImageUrl () {

        return imageUrl;
    }

    public Integer getQuantity () {

        return quantity;
    }

    public String getSubtitle () {

        return subtitle;
    }

    public String getTitle () {

        return title;
    }

    public void setBenefitContext (BenefitContext benefitContext) {

        this.benefitContext = benefitContext;
    }

    public void setBenefitIcon (int benefitIcon) {

        this.benefitIcon = benefitIcon;
    }

    public void setBenefitImageDrawableResource (int benefitImageDrawableResource) {

        this.benefitImageDrawableResource = benefitImageDrawableResource;
    }

    public void setDescription (List<String> description) {

        this.description = description;
    }

    public void setIconUrl (String iconUrl) {

        this.iconUrl = iconUrl;
    }

    public void setId (String id) {

        this.id = id;
    }

    public void setImageUrl (String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public void setQuantity (Integer quantity) {

        this.quantity = quantity;
    }

    public void setSubtitle (String subtitle) {

        this.subtitle = subtitle;
    }

    public void setTitle (String title) {

        this.title = title;
    }

    /**
     * The annotation value, not the constant name, is the JSON string, so renaming a constant
     * alone does not change which JSON value maps to it.
     */
    public enum BenefitContext {

        @SerializedName("DIALOG_PLAN_SUBSCRIPTION")
        DIALOG_PLAN_SUBSCRIPTION,
        @SerializedName("ACTIVE_SUBSCRIPTION_DETAIL")
        ACTIVE_SUBSCRIPTION_DETAIL,
        @SerializedName("EXPIRED_SUBSCRIPTION_DETAIL")
        EXPIRED_SUBSCRIPTION_DETAIL
    }
}
