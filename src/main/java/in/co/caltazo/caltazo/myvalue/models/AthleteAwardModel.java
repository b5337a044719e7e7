/*
 * Gson-mapped award entry holding an id, an award name and a document link, each read from the
 * JSON key in its annotation. A missing key leaves its field null.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class AthleteAwardModel {

    /**
     * Filled from the '_id' key.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("awardName")
    private String awardName;

    @SerializedName("docLink")
    private String documentLink;


    public AthleteAwardModel() {}

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getDocumentLink() {
        return documentLink;
    }

    public void setDocumentLink(String documentLink) {
        this.documentLink = documentLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
