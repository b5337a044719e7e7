/*
 * Receives the multi-sport picker's result, stores the picked sports on the guest request, then
 * starts guest login through the fragment's shared view model.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import `in`.co.caltazo.caltazo.ui.picker.sports.SportPicker

class SportPickListener(
    private val fragment: SelectUserCategoryFragment
) : SportPicker.SportPickerMultiplePickListener {

    override fun onPick(dataList: List<String>?) {
        fragment.getSharedViewModel().guestRequest.preferredSports = dataList
        fragment.getSharedViewModel().loginGuest()
    }

    override fun onClearAll() {
    }

}
