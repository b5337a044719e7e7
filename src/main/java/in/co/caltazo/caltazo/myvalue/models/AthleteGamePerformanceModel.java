/*
 * Gson-mapped record of one game performance: entity, role, description, type and document link,
 * each taken from the JSON key in its annotation.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class AthleteGamePerformanceModel {

    @SerializedName("_id")
    private String id;

    /**
     * The 'team' and 'role' keys are the same ones the achievement and experience records use, so
     * one payload shape fills same-named fields across these models.
     */
    @SerializedName("team")
    private String entityName;

    @SerializedName("role")
    private String playerRole;

    @SerializedName("description")
    private String description;

    /**
     * Read from the generic 'type' key and held as a free string, and nothing here limits its
     * values.
     */
    @SerializedName("type")
    private String performanceType;

    @SerializedName("docLink")
    private String documentLink;


    public AthleteGamePerformanceModel() {}

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPerformanceType() {
        return performanceType;
    }

    public void setPerformanceType(String performanceType) {
        this.performanceType = performanceType;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

}
