/*
 * Called by the multiple picker with the chosen codes, which Facility.Companion.fromCodes turns
 * into facilities before the recycler receives them.
 */
package unnamed;

import java.util.List;

import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.ui.picker.MultiplePickListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;

/**
 * AcademyEditProfessionalDialog's facilities picker: the picked facility codes replace the ones
 * the recycler shows.
 */
public class FacilitiesSelectionListener implements MultiplePickListener<String> {
    public final AcademyEditProfessionalDialog dialog;

    public FacilitiesSelectionListener(AcademyEditProfessionalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPick(List<String> selectedItems) {
        // A null pick leaves the recycler's current facilities unchanged.
        if (selectedItems == null) return;
        dialog.facilitiesRecycler.setItems(Facility.Companion.fromCodes(selectedItems));
    }
}
