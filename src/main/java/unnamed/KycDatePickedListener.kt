/*
 * Picker callback that puts the picked timestamp into the form state's date-of-birth LiveData.
 */
package unnamed

import `in`.co.caltazo.caltazo.ui.picker.SinglePickListener
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment

/**
 * Stores the date picked for the KYC document's date of birth (a timestamp) in the form's state.
 */
class KycDatePickedListener(private val fragment: CreateOrEditKYCDialogFragment) : SinglePickListener<Long> {
    override fun onPick(item: Long) {
        // Setting value, unlike postValue, must run on the main thread and notifies active
        // observers at once.
        fragment.uiState.dateOfBirthLiveData.value = item
    }
}
