/*
 * Gson-mapped record of one athlete experience: entity, role, a from/to period, a type and a
 * document link. The accessors only read and write the fields.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class AthleteExperienceModel {

    @SerializedName("_id")
    private String id;

    /**
     * Stored as entityName but read from the 'team' key.
     */
    @SerializedName("team")
    private String entityName;

    @SerializedName("role")
    private String playerRole;

    /**
     * Both ends of the period are kept as the raw strings from 'from' and 'to'. No date parsing or
     * ordering check happens here, so a caller that needs dates must parse them.
     */
    @SerializedName("from")
    private String fromDate;

    @SerializedName("to")
    private String toDate;

    @SerializedName("type")
    private String experienceType;

    @SerializedName("docLink")
    private String documentLink;

    /**
     * Gson can create instances through this constructor, and absent keys leave their fields null.
     */
    public AthleteExperienceModel() {}

    public String getDocumentLink() {
        return documentLink;
    }

    public void setDocumentLink(String documentLink) {
        this.documentLink = documentLink;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getExperienceType() {
        return experienceType;
    }

    public void setExperienceType(String experienceType) {
        this.experienceType = experienceType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
