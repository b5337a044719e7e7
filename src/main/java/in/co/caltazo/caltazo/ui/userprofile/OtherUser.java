/*
 * Adds three boolean relationship flags to User. Gson fills them from the JSON keys named in the
 * annotations. They also travel through an Android Parcel: writeToParcel puts the superclass data
 * first and then one byte per flag, and the Parcel constructor reads everything back in exactly
 * that order.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.ProfileRelated.User;

@Keep
public class OtherUser extends User {
    @SerializedName("isBlockedByUser")
    private boolean isBlockedByUser;
    @SerializedName("following")
    private boolean AmIFollowing;
    @SerializedName("hasBlockedThisUser")
    private boolean hasBlockedThisUser;

    public OtherUser() {
    }

    public boolean getAmIFollowing() {
        return AmIFollowing;
    }

    public void setAmIFollowing(boolean AmIFollowing) {
        this.AmIFollowing = AmIFollowing;
    }

    public boolean isBlockedByUser() {
        return isBlockedByUser;
    }

    public void setBlockedByUser(boolean blockedByUser) {
        isBlockedByUser = blockedByUser;
    }

    public boolean isHasBlockedThisUser() {
        return hasBlockedThisUser;
    }

    public void setHasBlockedThisUser(boolean hasBlockedThisUser) {
        this.hasBlockedThisUser = hasBlockedThisUser;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + "OtherUser{" +
                "AmIFollowing=" + AmIFollowing +
                ", isBlockedByUser=" + isBlockedByUser +
                ", hasBlockedThisUser=" + hasBlockedThisUser +
                '}';
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag is stored as a single byte, 1 for true and 0 for false, after the superclass
        // data. The three writes must stay in the same order as the three reads in the Parcel
        // constructor, or the flags come back swapped.
        dest.writeByte((byte) (this.AmIFollowing ? 1 : 0));
        dest.writeByte((byte) (this.isBlockedByUser ? 1 : 0));
        dest.writeByte((byte) (this.hasBlockedThisUser ? 1 : 0));
    }

    public OtherUser(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true.
        this.AmIFollowing = in.readByte() != 0;
        this.isBlockedByUser = in.readByte() != 0;
        this.hasBlockedThisUser = in.readByte() != 0;
    }

    /**
     * Android unparcels this type through this public static CREATOR, which rebuilds it with the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<OtherUser> CREATOR = new Parcelable.Creator<OtherUser>() {
        @Override
        public OtherUser createFromParcel(Parcel source) {
            return new OtherUser(source);
        }

        @Override
        public OtherUser[] newArray(int size) {
            return new OtherUser[size];
        }
    };
}
