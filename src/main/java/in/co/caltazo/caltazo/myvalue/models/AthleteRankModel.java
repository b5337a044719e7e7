/*
 * Gson-mapped rank entry with an id, the entity it belongs to, the rank itself and a document
 * link.
 */
package in.co.caltazo.caltazo.myvalue.models;

import com.google.gson.annotations.SerializedName;

public class AthleteRankModel {

    @SerializedName("_id")
    private String id;

    @SerializedName("team")
    private String entityName;

    /**
     * The rank is kept as the string from the 'rank' key, so no numeric parsing or range check
     * applies to it.
     */
    @SerializedName("rank")
    private String playerRank;

    @SerializedName("docLink")
    private String documentLink;


    public AthleteRankModel() {}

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

    public String getPlayerRank() {
        return playerRank;
    }

    public void setPlayerRank(String playerRank) {
        this.playerRank = playerRank;
    }

}
