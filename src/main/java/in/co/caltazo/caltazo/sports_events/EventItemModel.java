/*
 * Holds one sports event as Gson maps it from the JSON keys named in each SerializedName. It
 * implements Serializable, so a whole instance can be put in an Intent or Bundle. Numbers and
 * flags are boxed types, so fields missing from the JSON stay null rather than zero or false.
 * Start and end dates stay raw ISO strings. Their display forms are parsed lazily on the first
 * getter call and cached in the two public formatted fields.
 */
package in.co.caltazo.caltazo.sports_events;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.io.Serializable;
import java.util.List;

public class EventItemModel implements Serializable {
    /**
     * Possible values for backgroundInteractiveContentType. This class never compares against them
     * itself.
     */
    public static final String IMAGE_CONTENT = "image";
    public static final String VIDEO_CONTENT = "video";
    @SerializedName("_id")
    private String id;
    @SerializedName("postedBy")
    private User author;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("eventStartDate")
    private String startDate;
    @SerializedName("eventEndDate")
    private String endDate;
    /**
     * The JSON may carry a single sport, a list, or both. GeneralEventItemViewHolder uses the list
     * whenever it is non-null and falls back to this field otherwise.
     */
    @SerializedName("sport")
    private String sport;
    @SerializedName("sports")
    private List<String> sports;
    @SerializedName("place")
    private String place;
    /**
     * Boxed Double, so a missing fee or prize stays null. The card shows "NA" for a null prize.
     */
    @SerializedName("entryFee")
    private Double entryFee;
    @SerializedName("prizeMoney")
    private Double prizeMoney;
    @SerializedName("address")
    private Address address;
    /**
     * Read and written through getContactNumber and setContactNumber. DetailedEventActivity dials
     * this number.
     */
    @SerializedName("contactPhone")
    private String contactPhone;

    /**
     * Null when the key is absent, so callers must not unbox it without a check.
     */
    @SerializedName("isHidden")
    private Boolean hidden;

    @SerializedName("backgroundInteractiveContentType")
    private String backgroundInteractiveContentType;
    @SerializedName("backgroundInteractiveContentUrl")
    private String backgroundInteractiveContentUrl;

    /**
     * Boxed counts: absent keys give null, not 0.
     */
    @SerializedName("interestedCount")
    private Integer interestedUsersCount;
    @SerializedName("discussionItemsCount")
    private Integer discussionItemCount;

    @SerializedName("createdAt")
    private String createdAt;

    @Ignore
    public String formattedStartDate;
    @Ignore
    public String formattedEndDate;

    public String getFormattedEndDate() {
        // The end date is parsed only while no formatted value is cached and a raw value exists.
        // After that the cached text is returned, and setEndDate does not reset this cache.
        if (formattedEndDate == null && endDate != null) {
            // Converts from the ISO 8601 format to the date-with-month-name format named by the
            // DateTimeUtils constants.
            formattedEndDate = DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                    DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME, endDate);
        }
        return formattedEndDate;
    }

    public String getFormattedStartDate() {
        // Same lazy caching as the end date. setStartDate does not reset formattedStartDate
        // either.
        if (formattedStartDate == null && startDate != null) {
            formattedStartDate = DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                    DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME, startDate);
        }
        return formattedStartDate;


    }
    public Address getAddress() {
        return address;
    }

    public User getAuthor() {
        return author;
    }

    public String getBackgroundInteractiveContentType() {
        return backgroundInteractiveContentType;
    }

    public String getBackgroundInteractiveContentUrl() {
        return backgroundInteractiveContentUrl;
    }

    /**
     * The getter name differs from the field and its JSON key "contactPhone".
     */
    public String getContactNumber() {
        return contactPhone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscussionItemCount() {
        return discussionItemCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public Double getEntryFee() {
        return entryFee;
    }

    /**
     * May return null when "isHidden" was missing.
     */
    public Boolean getHidden() {
        return hidden;
    }

    public String getId() {
        return id;
    }

    public Integer getInterestedUsersCount() {
        return interestedUsersCount;
    }

    public String getPlace() {
        return place;
    }

    public Double getPrizeMoney() {
        return prizeMoney;
    }

    public String getSport() {
        return sport;
    }

    public List<String> getSports() {
        return sports;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setBackgroundInteractiveContentType(String backgroundInteractiveContentType) {
        this.backgroundInteractiveContentType = backgroundInteractiveContentType;
    }

    public void setBackgroundInteractiveContentUrl(String backgroundInteractiveContentUrl) {
        this.backgroundInteractiveContentUrl = backgroundInteractiveContentUrl;
    }

    public void setContactNumber(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscussionItemCount(Integer discussionItemCount) {
        this.discussionItemCount = discussionItemCount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEntryFee(Double entryFee) {
        this.entryFee = entryFee;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterestedUsersCount(Integer interestedUsersCount) {
        this.interestedUsersCount = interestedUsersCount;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPrizeMoney(Double prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
