/*
 * Gson writes the inherited contact keys and the three link keys into one flat JSON object,
 * because superclass fields are serialised alongside the subclass's own. Contact values and links
 * are set by separate calls, setContactDetails and setSocialMediaLinks. Neither call touches the
 * other's fields.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A professional's contact details plus their Facebook, Instagram and WhatsApp links.
 */
@Keep
public class ProfessionalSocialMediaDetails extends ProfessionalContactDetails {
    @SerializedName("facebookAccountLink")
    private String facebookAccountLink;
    @SerializedName("instagramAccountLink")
    private String instagramAccountLink;
    @SerializedName("whatsAppAccountLink")
    private String whatsAppAccountLink;

    /**
     * All three links are replaced together, and a null clears one; to keep a link, pass its
     * current value back in.
     */
    public void setSocialMediaLinks(String facebookAccountLink, String instagramAccountLink, String whatsAppAccountLink) {
        this.facebookAccountLink = facebookAccountLink;
        this.instagramAccountLink = instagramAccountLink;
        this.whatsAppAccountLink = whatsAppAccountLink;
    }

    public String getFacebookAccountLink() {
        return facebookAccountLink;
    }

    public String getInstagramAccountLink() {
        return instagramAccountLink;
    }

    public String getWhatsAppAccountLink() {
        return whatsAppAccountLink;
    }
}
