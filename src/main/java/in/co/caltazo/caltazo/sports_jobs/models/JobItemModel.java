/*
 * Plain Gson model. Each field maps to the JSON key in its annotation, so renaming a field leaves
 * the wire format unchanged, while editing a key breaks it. Gson fills every field reflectively,
 * including those without setters (id, postedBy, sport, location, createdAt), which app code can
 * only read. Keys absent from the JSON leave their fields null.
 */
package in.co.caltazo.caltazo.sports_jobs.models;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.core.data.models.User;

import java.util.List;

/**
 * Gson model for a sports job post, sent when a job is created and read back in the job lists and
 * the job details screen. The keys follow EventItemModel ("_id", "postedBy", "createdAt").
 */
public class JobItemModel {
    /**
     * The server's _id key, read through both getId and get_id.
     */
    @SerializedName("_id")
    private String id;
    /**
     * A nested User object, parsed with User's own Gson mapping.
     */
    @SerializedName("postedBy")
    private User postedBy;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * sport holds a single value and sports a list. Both are read back, but only sports can be
     * set.
     */
    @SerializedName("sport")
    private String sport;
    @SerializedName("sports")
    private List<String> sports;
    @SerializedName("jobType")
    private String jobType;
    /**
     * Kept as a string, so no numeric parsing or formatting happens here.
     */
    @SerializedName("ctc")
    private String ctc;
    @SerializedName("contactPhone")
    private String contactPhone;
    @SerializedName("contactEmail")
    private String contactEmail;
    /**
     * A structured Address, separate from the plain location string below.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("location")
    private String location;
    @SerializedName("interactiveContentUrl")
    private String interactiveContentUrl;
    /**
     * Kept as the server's string, not parsed into a date here.
     */
    @SerializedName("createdAt")
    private String createdAt;

    public String getId() {
        return id;
    }

    /**
     * Returns the same value as getId.
     */
    public String get_id() {
        return id;
    }

    public User getPostedBy() {
        return postedBy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSport() {
        return sport;
    }

    public List<String> getSports() {
        return sports;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCtc() {
        return ctc;
    }

    public void setCtc(String ctc) {
        this.ctc = ctc;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public String getInteractiveContentUrl() {
        return interactiveContentUrl;
    }

    public void setInteractiveContentUrl(String interactiveContentUrl) {
        this.interactiveContentUrl = interactiveContentUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
