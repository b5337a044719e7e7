/*
 * Gson-mapped record of one athlete achievement. Each field is filled from the JSON key named in
 * its SerializedName and exposed through plain getters and setters, with no checks or derived
 * values.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class AthleteAchievementModel {

    @SerializedName("_id")
    private String id;

    /**
     * The entity name is read from the JSON key 'team' and the player role from 'role'. A field
     * can be renamed without changing the wire format as long as its annotation stays.
     */
    @SerializedName("team")
    private String entityName;

    @SerializedName("role")
    private String playerRole;

    @SerializedName("description")
    private String description;

    @SerializedName("type")
    private String achievementType;

    @SerializedName("docLink")
    private String documentLink;


    /**
     * Gson can build instances through this constructor, and fields whose keys are missing from
     * the JSON stay null.
     */
    public AthleteAchievementModel() {}

    public String getAchievementType() {
        return achievementType;
    }

    public void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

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

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

}
