/*
 * Gson model that can also travel in an Intent. Gson fills it from JSON keys, while the Parcel
 * constructor and writeToParcel copy the same seven fields in the same order. A new field must be
 * written and read at the same position in both, or every later field reads the wrong data.
 */
package in.co.caltazo.caltazo.sports_jobs.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.core.data.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for a job request (a user offering themselves for jobs in some sports). Parcelable,
 * because DetailedJobRequestActivity can be started with the whole model.
 */
public class JobRequestItemModel implements Parcelable {
    @SerializedName("_id")
    private String id;
    /**
     * The user who made the request.
     */
    @SerializedName("postedBy")
    private User user;
    @SerializedName("preferredSports")
    private List<String> preferredSports;
    @SerializedName("contactEmail")
    private String contactEmail;
    @SerializedName("contactPhone")
    private String contactPhone;
    @SerializedName("resumeLink")
    private String resumeLink;
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * This no-argument constructor serves both Gson and app code; fields stay null until set.
     */
    public JobRequestItemModel() {
    }

    protected JobRequestItemModel(Parcel in) {
        id = in.readString();
        // Passes User's class loader so the nested Parcelable can be rebuilt; User has to be
        // Parcelable itself.
        user = in.readParcelable(User.class.getClassLoader());
        // Mirrors writeStringList: a list written as null reads back as null, not as an empty
        // list.
        preferredSports = in.createStringArrayList();
        contactEmail = in.readString();
        contactPhone = in.readString();
        resumeLink = in.readString();
        createdAt = in.readString();
    }

    /**
     * Android rebuilds instances from a parcel through this creator, which calls the Parcel
     * constructor.
     */
    public static final Creator<JobRequestItemModel> CREATOR = new Creator<JobRequestItemModel>() {
        @Override
        public JobRequestItemModel createFromParcel(Parcel in) {
            return new JobRequestItemModel(in);
        }

        @Override
        public JobRequestItemModel[] newArray(int size) {
            return new JobRequestItemModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(user, flags);
        // A null list is written as null, so the reader gets null back rather than an empty list.
        dest.writeStringList(preferredSports == null ? null : new ArrayList<>(preferredSports));
        dest.writeString(contactEmail);
        dest.writeString(contactPhone);
        dest.writeString(resumeLink);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    public String get_id() {
        return id;
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns the same postedBy user as getUser.
     */
    public User getUserData() {
        return user;
    }

    public List<String> getPreferredSports() {
        return preferredSports;
    }

    public void setPreferredSports(List<String> preferredSports) {
        this.preferredSports = preferredSports;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getResumeLink() {
        return resumeLink;
    }

    public void setResumeLink(String resumeLink) {
        this.resumeLink = resumeLink;
    }
}
