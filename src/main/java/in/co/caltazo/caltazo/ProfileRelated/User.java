/*
 * Parcelable and Gson form of a user. Gson fills the fields from the endpoint's JSON. The Parcel
 * constructor and writeToParcel must move the same fields in the same order, since a Parcel is
 * read back by position only. Boxed fields go through writeValue and readValue so null survives,
 * the preferred-sports set crosses as a string list, and the verified flag crosses as a byte. As a
 * ListItem it is always a plain row that cannot be selected.
 */
package in.co.caltazo.caltazo.ProfileRelated;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.core.data.models.Address;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A user as the Volley endpoints send one (suggestions, likes, profile views): the basic details,
 * the category and the athlete's sport and level. Subclasses add what the viewer's relation to the
 * user is; they parcel these fields first, in this order.
 */
@Keep
public class User implements Parcelable, ListItem {
    /**
     * Gson fills the id from either "_id" or "id"; if both appear, the later one in the JSON wins.
     */
    @SerializedName(value = "_id", alternate = {"id"})
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("profilePic")
    private String profilePic;
    @SerializedName("coverPic")
    private String coverPic;
    /**
     * Boxed so an absent category stays null rather than 0.
     */
    @SerializedName("category")
    private Integer category;
    @SerializedName("gender")
    private String gender;
    @SerializedName("age")
    private String age;
    @SerializedName("place")
    private String place;
    @SerializedName("address")
    private Address address;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName(value = "email", alternate = {"primaryEmail"})
    private String email;
    @SerializedName("primarySport")
    private String primarySport;
    @SerializedName("highestAthleteLevel")
    private String highestAthleteLevel;
    /**
     * Gson fills a Set field with a LinkedHashSet, so the JSON order is kept and duplicates are
     * dropped.
     */
    @SerializedName("preferredSports")
    private Set<String> preferredSports;
    /**
     * A primitive, so it is false whenever the key is missing.
     */
    @SerializedName("isUserAccountVerified")
    private boolean isUserAccountVerified;
    /**
     * Boxed: null when the endpoint leaves a count out.
     */
    @SerializedName("followersCount")
    private Long countFollowers;
    @SerializedName("followingsCount")
    private Long countFollowings;

    /**
     * Gson builds instances through this no-argument constructor.
     */
    public User() {
    }

    /**
     * Each read matches the write at the same position in writeToParcel. A new field must go in
     * the same place in both, or every later field is read from the wrong bytes.
     */
    protected User(Parcel in) {
        _id = in.readString();
        name = in.readString();
        username = in.readString();
        profilePic = in.readString();
        coverPic = in.readString();
        // readValue restores the type-tagged value, so a null written by writeValue comes back as
        // null.
        category = (Integer) in.readValue(Integer.class.getClassLoader());
        gender = in.readString();
        age = in.readString();
        place = in.readString();
        // Address travels the same type-tagged way, so it must be a type that Parcel.writeValue
        // can write, or writing throws.
        address = (Address) in.readValue(Address.class.getClassLoader());
        phoneNumber = in.readString();
        email = in.readString();
        primarySport = in.readString();
        highestAthleteLevel = in.readString();
        // The list becomes a LinkedHashSet that keeps the written order, and a null list stays
        // null rather than becoming an empty set.
        ArrayList<String> sports = in.createStringArrayList();
        preferredSports = sports == null ? null : new LinkedHashSet<>(sports);
        // One byte, where any non-zero value reads as true.
        isUserAccountVerified = in.readByte() != 0;
        countFollowers = (Long) in.readValue(Long.class.getClassLoader());
        countFollowings = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this field by name when unparcelling a User. It only builds a plain User, so a
     * subclass needs its own CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(profilePic);
        dest.writeString(coverPic);
        dest.writeValue(category);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(place);
        dest.writeValue(address);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(primarySport);
        dest.writeString(highestAthleteLevel);
        // The set is copied to a list in iteration order, and null is written as a null list.
        dest.writeStringList(preferredSports == null ? null : new ArrayList<>(preferredSports));
        dest.writeByte((byte) (isUserAccountVerified ? 1 : 0));
        dest.writeValue(countFollowers);
        dest.writeValue(countFollowings);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Same field as get_id, for callers that expect getId.
     */
    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public Integer getCategory() {
        return category;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getPlace() {
        return place;
    }

    public Address getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPrimarySport() {
        return primarySport;
    }

    public String getHighestAthleteLevel() {
        return highestAthleteLevel;
    }

    public Set<String> getPreferredSports() {
        return preferredSports;
    }

    public boolean isUserAccountVerified() {
        return isUserAccountVerified;
    }

    public Long getCountFollowers() {
        return countFollowers;
    }

    public Long getCountFollowings() {
        return countFollowings;
    }

    public String getStringFollowingCount() {
        // The count is passed on as a boxed Long and is null when the key was absent.
        return NumberFormatUtils.format(countFollowings);
    }

    // Every user is a plain data row in lists, never selectable.
    @NonNull
    @Override
    public ItemKind getItemKind() {
        return ItemKind.DATA;
    }

    @Override
    public boolean isItemSelectable() {
        return false;
    }

    @Override
    public boolean isItemSelected() {
        return false;
    }

    /**
     * Ignored because users are never selectable, so isItemSelected stays false.
     */
    @Override
    public void setIsItemSelected(boolean value) {
    }

    @NonNull
    @Override
    public String toString() {
        // Only the id, name and category are printed; the contact fields stay out of the text.
        return "User{_id='" + _id + "', name='" + name + "', category=" + category + '}';
    }
}
