/*
 * Holds one discussion comment as read by Gson, mapping the JSON keys text, postedBy, _id and
 * createdAt to fields, with a getter and setter for each.
 */
package in.co.caltazo.caltazo.sports_events;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.core.data.models.User;

public class DiscussionItemModel {
    @SerializedName("text")
    private String text;

    @SerializedName("postedBy")
    private User author;

    @SerializedName("_id")
    private String id;

    /**
     * Kept as the raw string from the server. Nothing in this class parses it.
     */
    @SerializedName("createdAt")
    private String createdAt;

    public User getAuthor() {
        return author;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getText() {
        return text;
    }

    public String get_id() {
        return id;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void set_id(String id) {
        this.id = id;
    }
}
