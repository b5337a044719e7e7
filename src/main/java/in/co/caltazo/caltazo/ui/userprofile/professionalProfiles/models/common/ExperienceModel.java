/*
 * Gson maps withEntity, atRole, fromDate, toDate and type onto fields of the same names. There are
 * no setters, so an instance never changes once built.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One experience of a professional profile: with whom, in what role, from when to when, and its
 * level type (INT, NAT, STATE or other).
 */
@Keep
public class ExperienceModel {
    @SerializedName("withEntity")
    private String withEntity;
    @SerializedName("atRole")
    private String atRole;
    /**
     * Both dates are plain strings, so nothing checks that fromDate comes before toDate.
     */
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("toDate")
    private String toDate;
    /**
     * type is stored exactly as given; nothing here limits it to the levels listed in the class
     * comment.
     */
    @SerializedName("type")
    private String type;

    /**
     * Gson creates the object through this constructor; a field whose key is missing from the JSON
     * stays null.
     */
    public ExperienceModel() {
    }

    public ExperienceModel(String withEntity, String atRole, String fromDate, String toDate, String type) {
        this.withEntity = withEntity;
        this.atRole = atRole;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.type = type;
    }

    public String getWithEntity() {
        return withEntity;
    }

    public String getAtRole() {
        return atRole;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getType() {
        return type;
    }
}
