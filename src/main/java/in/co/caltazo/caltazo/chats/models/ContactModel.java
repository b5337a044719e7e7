/*
 * Plain data holder for one contact: user id, name, profile picture, gender and an integer
 * category, each a public field with a matching getter and setter and no checks.
 */
package in.co.caltazo.caltazo.chats.models;

public class ContactModel {
    public String userId;
    public String name;
    public String profilePic;
    public String gender;
    /**
     * Defaults to 0 when never set, since int fields start at zero.
     */
    public int category;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
