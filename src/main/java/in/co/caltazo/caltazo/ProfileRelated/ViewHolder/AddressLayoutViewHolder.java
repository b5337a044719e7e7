/*
 * Binds an address form's six text fields and their wrapping layouts from an inflated view, and
 * converts between the form and address objects. initViews looks every widget up by id, and both
 * constructors call it first. getAddress reads the fields into a new Address, while the two
 * setAddress overloads fill them from a stored Address or from an android.location.Address.
 * Longitude and latitude live in fields rather than widgets, so they carry over from a setAddress
 * call to a later getAddress.
 */
package in.co.caltazo.caltazo.ProfileRelated.ViewHolder;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.TextUtils;

public class AddressLayoutViewHolder {

    public TextInputEditText mAddressLine1Edt;
    public TextInputEditText mAddressLine2Edt;
    public TextInputEditText mCityEdt;
    public TextInputEditText mStateEdt;
    public TextInputEditText mCountryEdt;
    public TextInputEditText mPinCodeEdt;

    public TextInputLayout mAddressLine1Layout;
    public TextInputLayout mAddressLine2Layout;
    public TextInputLayout mCityLayout;
    public TextInputLayout mStateLayout;
    public TextInputLayout mCountryLayout;
    public TextInputLayout mPinCodeLayout;

    /**
     * Coordinates kept outside the form; getAddress writes them into the result only when both are
     * non-null.
     */
    public Double longitude;
    public Double latitude;

    public AddressLayoutViewHolder(@NonNull View view) {
        initViews(view);
    }

    /**
     * Each flag shows its layout when true and hides it with GONE when false, so the hidden field
     * takes no space; passing false for addStateLyt, for example, removes the state input from
     * view.
     */
    public AddressLayoutViewHolder(@NonNull View view,
                                   boolean addAddressLine1Lyt, boolean addAddressLine2Lyt,
                                   boolean addCityLyt, boolean addStateLyt,
                                   boolean addCountryLyt, boolean addPinCodeLyt)
    {
        // Must run before the visibility calls below, which use the layouts it assigns.
        initViews(view);
        mAddressLine1Layout.setVisibility(addAddressLine1Lyt ? View.VISIBLE : View.GONE);
        mAddressLine2Layout.setVisibility(addAddressLine2Lyt ? View.VISIBLE : View.GONE);
        mCityLayout.setVisibility(addCityLyt ? View.VISIBLE : View.GONE);
        mStateLayout.setVisibility(addStateLyt ? View.VISIBLE : View.GONE);
        mCountryLayout.setVisibility(addCountryLyt ? View.VISIBLE : View.GONE);
        mPinCodeLayout.setVisibility(addPinCodeLyt ? View.VISIBLE : View.GONE);
    }

    /**
     * Final, so a subclass cannot replace the lookup the constructors rely on. findViewById yields
     * null for any id the given view does not contain.
     */
    public final void initViews(View view){
        mAddressLine1Edt = view.findViewById(R.id.addressLine1Edt);
        mAddressLine2Edt = view.findViewById(R.id.addressLine2Edt);

        mCityEdt = view.findViewById(R.id.cityEdt);
        mStateEdt = view.findViewById(R.id.stateEdt);
        mCountryEdt = view.findViewById(R.id.countryEdt);
        mPinCodeEdt = view.findViewById(R.id.pincodeEdt);

        mAddressLine1Layout = view.findViewById(R.id.addressLine1Layout);
        mAddressLine2Layout = view.findViewById(R.id.addressLine2Layout);
        mCityLayout = view.findViewById(R.id.cityLayout);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mCountryLayout = view.findViewById(R.id.countryLayout);
        mPinCodeLayout = view.findViewById(R.id.pincodeLayout);
    }

    @NonNull
    public Address getAddress(){
        final Address address = new Address();

        // Only a null Editable falls back to the not-available string; a non-null empty one gives
        // an empty string.
        address.setAddressLine1(
            (mAddressLine1Edt.getText() == null)
                ? mAddressLine1Edt.getContext()
                    .getString(R.string.address_layout_view_holder_address_link_not_available)
                : mAddressLine1Edt.getText().toString()
        );

        // This and the later fallbacks read the string through mAddressLine1Edt's context, not
        // through their own field.
        address.setAddressLine2(
            (mAddressLine2Edt.getText() == null)
                ? mAddressLine1Edt.getContext()
                    .getString(R.string.address_layout_view_holder_address_link_not_available)
                : mAddressLine2Edt.getText().toString()
        );

        address.setCity(
            (mCityEdt.getText() == null)
                ? mAddressLine1Edt.getContext()
                    .getString(R.string.address_layout_view_holder_address_link_not_available)
                : mCityEdt.getText().toString()
        );

        address.setState(
            (mStateEdt.getText() == null)
                ? mAddressLine1Edt.getContext()
                    .getString(R.string.address_layout_view_holder_address_link_not_available)
                : mStateEdt.getText().toString()
        );

        address.setCountry(
            (mCountryEdt.getText() == null)
                ? mAddressLine1Edt.getContext()
                    .getString(R.string.address_layout_view_holder_address_link_not_available)
                : mCountryEdt.getText().toString()
        );

        address.setPinCode(
            (mPinCodeEdt.getText() == null)
                ? mAddressLine1Edt.getContext()
                    .getString(R.string.address_layout_view_holder_address_link_not_available)
                : mPinCodeEdt.getText().toString()
        );

        // Stored as {longitude, latitude}, the same order setAddress reads back at index 0 and 1.
        // If either value is missing, the address gets no coordinates.
        if(longitude != null && latitude != null) {
            address.setCoordinates(new Double[] {longitude, latitude});
        }
        return address;
    }

    /**
     * A null address leaves the form untouched. City, state and country are shown in title case
     * through TextUtils, while the other fields are set as stored.
     */
    public void setAddress(Address address){
        if(address== null){
            return;
        }

        mAddressLine1Edt.setText(address.getAddressLine1());
        mAddressLine2Edt.setText(address.getAddressLine2());
        mCityEdt.setText(TextUtils.toTitleCase(address.getCity()));
        mStateEdt.setText(TextUtils.toTitleCase(address.getState()));
        mCountryEdt.setText(TextUtils.toTitleCase(address.getCountry()));
        mPinCodeEdt.setText(address.getPinCode());
        // Needs at least two entries; a null or shorter array leaves the earlier longitude and
        // latitude in place.
        if(address.getCoordinates() != null && address.getCoordinates().length > 1 ){
            longitude = address.getCoordinates()[0];
            latitude = address.getCoordinates()[1];
        }
    }

    public void setAddress(android.location.Address address) {
        if (address == null) {
            return;
        }

        mAddressLine1Edt.setText(address.getFeatureName());
        mAddressLine2Edt.setText(address.getSubLocality());
        mCityEdt.setText(address.getSubAdminArea());
        mStateEdt.setText(address.getAdminArea());
        mCountryEdt.setText(address.getCountryName());
        mPinCodeEdt.setText(address.getPostalCode());
        // The primitive values are boxed into the fields; the platform Address throws
        // IllegalStateException from these getters when no longitude or latitude was assigned.
        longitude = address.getLongitude();
        latitude = address.getLatitude();
    }
}
