/*
 * A mutable holder that Gson serialises under contactEmail, contactPhone and websiteLink.
 * setContactDetails overwrites all three values at once, so a caller changing one must pass the
 * other two back in. The social-links subclass inherits these fields and their keys.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * How to reach a professional: email, phone and website.
 */
@Keep
public class ProfessionalContactDetails {
    @SerializedName("contactEmail")
    private String contactEmail;
    @SerializedName("contactPhone")
    private String contactPhone;
    @SerializedName("websiteLink")
    private String websiteLink;

    /**
     * Used by Gson, and by the subclass, which declares no constructor of its own.
     */
    public ProfessionalContactDetails() {
    }

    public ProfessionalContactDetails(String contactEmail, String contactPhone, String websiteLink) {
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.websiteLink = websiteLink;
    }

    /**
     * A null argument clears the matching field, and no value is validated.
     */
    public void setContactDetails(String contactEmail, String contactPhone, String websiteLink) {
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.websiteLink = websiteLink;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }
}
