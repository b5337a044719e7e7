/*
 * A Gson-mapped, Java-serialisable value holder: Gson fills the private fields by their serialized
 * names, and the getters and setters read and write them without checks. Two setCoordinates
 * overloads let callers holding either boxed or primitive arrays set the pair, and both end in the
 * same boxed field.
 */
package in.co.caltazo.caltazo.ProfileRelated;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A postal address as the forms edit it (AddressLayoutViewHolder) and events, jobs and stored
 * sessions keep it. Coordinates are [longitude, latitude].
 */
public class Address implements Serializable {
    @SerializedName("addressLine1")
    private String addressLine1;
    @SerializedName("addressLine2")
    private String addressLine2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("country")
    private String country;
    @SerializedName("pinCode")
    private String pinCode;
    @SerializedName("coordinates")
    private Double[] coordinates;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public Double[] getCoordinates() {
        return coordinates;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show here.
     */
    public void setCoordinates(Double[] coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * The stored sessions' converter gives the coordinates as a primitive array.
     */
    public void setCoordinates(double[] coordinates) {
        // A null array clears the coordinates instead of failing on its length.
        if (coordinates == null) {
            this.coordinates = null;
            return;
        }
        // Each value is boxed into a new array, so {72.8, 19.0} becomes a Double[] of the same two
        // values, and later changes to the caller's primitive array do not reach this address.
        this.coordinates = new Double[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) this.coordinates[i] = coordinates[i];
    }
}
