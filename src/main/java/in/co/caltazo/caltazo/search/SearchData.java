/*
 * Mutable holder for one search result: profile text fields plus an integer category. Every field
 * is public, so callers can use the getters and setters or touch the fields directly.
 */
package in.co.caltazo.caltazo.search;

public class SearchData {
    public String name;
    public String gender;
    public String id;
    public String profilePic;
    public String email;
    public String place;
    public String sport;
    /**
     * Starts at 0, and the String fields start at null, until a setter or direct write changes
     * them. Nothing here limits the range of category or checks any value.
     */
    public int category;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }
}
