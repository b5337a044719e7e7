/*
 * Athlete profile extended with a separate coaching experience list under the JSON key
 * "coachingExperiences". Gson also reads and writes the inherited "experiences" and "achievements"
 * keys. toString is inherited, so its output leaves out the coaching list.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;

import java.util.List;

@Keep
public class CoachProfileModel extends AthleteProfileModel {

    @SerializedName("coachingExperiences")
    private List<ExperienceModel> coachingExperienceList;

    public CoachProfileModel() {
        super();
    }

    /**
     * The argument order differs from the parent's: coaching experiences sit between experiences
     * and achievements.
     */
    public CoachProfileModel(List<ExperienceModel> experienceList, List<ExperienceModel> coachingExperienceList,
                             List<AchievementModel> achievementList) {
        super(experienceList, achievementList);
        this.coachingExperienceList = coachingExperienceList;
    }

    public List<ExperienceModel> getCoachingExperienceList() {
        return coachingExperienceList;
    }

    public void setCoachingExperienceList(List<ExperienceModel> coachingExperienceList) {
        this.coachingExperienceList = coachingExperienceList;
    }
}
