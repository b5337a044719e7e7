/*
 * Gson-mapped doctor profile: inherited contact details plus a list of experiences. The field name
 * differs from its JSON key "experiences", so renaming the field leaves the JSON unchanged, while
 * editing the annotation changes the key Gson reads and writes.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ProfessionalContactDetails;

import java.util.List;

@Keep
public class DoctorProfileModel extends ProfessionalContactDetails {

    @SerializedName(value = "experiences")
    private List<ExperienceModel> doctorExperienceList;

    public DoctorProfileModel() {
    }

    /**
     * Contact values go to the parent constructor, and the list is stored as given.
     */
    public DoctorProfileModel(List<ExperienceModel> doctorExperienceList, String contactEmail, String contactPhone,
                              String websiteLink) {
        super(contactEmail, contactPhone, websiteLink);
        this.doctorExperienceList = doctorExperienceList;
    }

    public List<ExperienceModel> getDoctorExperienceList() {
        return doctorExperienceList;
    }

    public void setDoctorExperienceList(List<ExperienceModel> doctorExperienceList) {
        this.doctorExperienceList = doctorExperienceList;
    }
}
