/*
 * Gson-mapped association profile: a facilities list and a coach count on top of inherited contact
 * details. @Keep keeps the class and its fields intact under code shrinking so reflection can
 * reach them. Both fields stay null until they are set or read from JSON.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ProfessionalContactDetails;

import java.util.List;

@Keep
public class AssociationProfileModel extends ProfessionalContactDetails {

    @SerializedName(value = "facilities")
    private List<String> facilitiesList;

    @SerializedName("numCoaches")
    private Integer numCoaches;

    public AssociationProfileModel() {
    }

    /**
     * Passes email, phone and website to the parent's constructor, then stores the two fields of
     * this class as given, null included.
     */
    public AssociationProfileModel(List<String> facilitiesList, Integer numCoaches, String contactEmail,
                                   String contactPhone, String websiteLink) {
        super(contactEmail, contactPhone, websiteLink);
        this.facilitiesList = facilitiesList;
        this.numCoaches = numCoaches;
    }

    public List<String> getFacilitiesList() {
        return facilitiesList;
    }

    public Integer getNumCoaches() {
        return numCoaches;
    }

    public void setFacilitiesList(List<String> facilitiesList) {
        this.facilitiesList = facilitiesList;
    }

    public void setNumCoaches(Integer numCoaches) {
        this.numCoaches = numCoaches;
    }
}
