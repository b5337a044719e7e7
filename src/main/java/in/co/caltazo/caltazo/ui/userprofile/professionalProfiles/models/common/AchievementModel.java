/*
 * Gson maps the JSON keys title, description and date onto these fields. @Keep stops shrinking
 * from renaming or removing the class, which Gson's reflection depends on.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One achievement of a professional profile: its title, description and date.
 */
@Keep
public class AchievementModel {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The date is kept as the raw string, and no format is checked here.
     */
    @SerializedName("date")
    private String date;

    /**
     * Gson builds the object through this constructor and then fills the fields; a key absent from
     * the JSON leaves its field null.
     */
    public AchievementModel() {
    }

    public AchievementModel(String title, String description, String date) {
        this.title = title;
        this.description = description;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
