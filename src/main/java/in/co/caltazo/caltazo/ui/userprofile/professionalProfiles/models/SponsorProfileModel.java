/*
 * Gson-mapped sponsor profile: highlighted products and a list of needs, on top of inherited
 * social media details. SponsorEditProfessionalDialog reads both lists, copying them before
 * editing and showing only the first product. The fields stay null until they are set or read, and
 * the dialog turns null into empty lists. HighlightedProduct describes one promoted item by its
 * link, content type, content URL, title, description and thumbnail URL.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ProfessionalSocialMediaDetails;

import java.util.List;

@Keep
public class SponsorProfileModel extends ProfessionalSocialMediaDetails {

    /**
     * Six string fields, all null until set; contentType is free text with no fixed set of values.
     */
    @Keep
    public static class HighlightedProduct {

        @SerializedName("clickLink")
        private String clickLink;

        @SerializedName("contentType")
        private String contentType;

        @SerializedName("contentUrl")
        private String contentUrl;

        /**
         * The JSON keys "title" and "thumbnail" differ from the field names contentTitle and
         * thumbnailUrl, and Gson uses the keys.
         */
        @SerializedName(value = "title")
        private String contentTitle;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "thumbnail")
        private String thumbnailUrl;

        public HighlightedProduct() {
        }

        /**
         * Quotes each value, so a null field prints as the text null inside quotes, for example
         * contentTitle='null'.
         */
        @Override
        public String toString() {
            return "HighlightedProduct{" +
                    "clickLink='" + clickLink + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", contentUrl='" + contentUrl + '\'' +
                    ", contentTitle='" + contentTitle + '\'' +
                    ", description='" + description + '\'' +
                    ", thumbnailUrl='" + thumbnailUrl + '\'' +
                    '}';
        }

        public String getClickLink() {
            return clickLink;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setClickLink(String clickLink) {
            this.clickLink = clickLink;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }

    @SerializedName("highlightedProducts")
    private List<HighlightedProduct> highlightedProductList;

    /**
     * Gson writes the key "needs" and accepts either "needs" or "needsFromAthlete" when reading;
     * if both appear, the one read last wins.
     */
    @SerializedName(value = "needs", alternate = "needsFromAthlete")
    private List<String> needsFromAthleteList;

    public SponsorProfileModel() {
    }

    /**
     * Prints only this class's two lists, not the inherited social media fields.
     */
    @Override
    public String toString() {
        return "SponsorProfileModel{" +
                "highlightedProductList=" + highlightedProductList +
                ", needsFromAthleteList=" + needsFromAthleteList +
                '}';
    }

    public List<HighlightedProduct> getHighlightedProductList() {
        return highlightedProductList;
    }

    public List<String> getNeedsFromAthleteList() {
        return needsFromAthleteList;
    }

    public void setHighlightedProductList(List<HighlightedProduct> highlightedProductList) {
        this.highlightedProductList = highlightedProductList;
    }

    public void setNeedsFromAthleteList(List<String> needsFromAthleteList) {
        this.needsFromAthleteList = needsFromAthleteList;
    }
}
