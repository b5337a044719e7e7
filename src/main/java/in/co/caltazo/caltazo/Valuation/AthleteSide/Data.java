/*
 * Holds one text label and one integer count as a Parcelable pair, so lists of them can be passed
 * inside a Bundle. FragmentFacebookDemographics reads such lists and turns each pair into one bar
 * of a chart.
 */
package in.co.caltazo.caltazo.Valuation.AthleteSide;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {


    public String label;
    public int number;

    public Data(String label, int number) {
        this.label = label;
        this.number = number;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, string first and then int; changing
     * the order on only one side would misread the parcel.
     */
    public Data(Parcel in) {
        label = in.readString();
        number = in.readInt();
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(number);
    }
}
