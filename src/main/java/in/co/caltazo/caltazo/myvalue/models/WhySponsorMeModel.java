/*
 * Gson-mapped entry pairing an '_id' with one free-text reason from the 'text' key, as held in the
 * athlete data model's 'why_me' list.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class WhySponsorMeModel {

    @SerializedName("_id")
    private String id;

    @SerializedName("text")
    private String text;

    public WhySponsorMeModel() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
