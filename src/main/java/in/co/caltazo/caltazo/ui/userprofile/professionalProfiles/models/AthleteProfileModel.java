/*
 * Gson-mapped athlete profile holding lists of experiences and achievements under the JSON keys
 * "experiences" and "achievements". It extends no contact-details type, unlike the academy,
 * association and doctor models. Both lists are stored and returned as given, never copied, so a
 * caller that changes a returned list changes the model.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;

import java.util.List;

@Keep
public class AthleteProfileModel {

    @SerializedName("experiences")
    private List<ExperienceModel> experienceList;

    @SerializedName("achievements")
    private List<AchievementModel> achievementList;

    public AthleteProfileModel() {
    }

    public AthleteProfileModel(List<ExperienceModel> experienceList, List<AchievementModel> achievementList) {
        this.experienceList = experienceList;
        this.achievementList = achievementList;
    }

    /**
     * Prints only these two lists; CoachProfileModel does not override this method, so it prints
     * the same text.
     */
    @Override
    public String toString() {
        return "AthleteProfileModel{" +
                "experienceList=" + experienceList +
                ", achievementList=" + achievementList +
                '}';
    }

    public List<AchievementModel> getAchievementList() {
        return achievementList;
    }

    public List<ExperienceModel> getExperienceList() {
        return experienceList;
    }

    public void setAchievementList(List<AchievementModel> achievementList) {
        this.achievementList = achievementList;
    }

    public void setExperienceList(List<ExperienceModel> experienceList) {
        this.experienceList = experienceList;
    }
}
