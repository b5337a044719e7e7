/*
 * Observer that writes each non-null date-of-birth timestamp into the KYC dialog's date field,
 * formatted through DateTimeUtils.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment

/**
 * Shows the picked date of birth in the KYC form, in the same format as an existing record's.
 * A null date (none picked yet) leaves the field as it is.
 */
class KycDateObserver(private val fragment: CreateOrEditKYCDialogFragment) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        // The binding is touched only while the fragment has a view, so a value that arrives with
        // no view is dropped.
        if (value == null || fragment.view == null) return
        fragment.binding.editTextDobOnDocument.setText(
            DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.formatTimestamp(value)
        )
    }
}
