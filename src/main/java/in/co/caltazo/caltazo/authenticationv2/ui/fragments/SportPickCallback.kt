/*
 * Turns sport codes picked in the sport picker into Sport values, then shows them and stores them
 * in the registration request.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.ui.picker.sports.SportPicker

class SportPickCallback(val fragment: GetUserRegistrationDetailsFragment) :
    SportPicker.SportPickerMultiplePickListener {

    override fun onPick(dataList: List<String>?) {
        // The set drops repeated codes but keeps pick order, so codes [a, b, a] yield two sports;
        // a null list stores an empty set.
        val resultList = LinkedHashSet<Sport>()
        dataList?.forEach {
            // Throws if fromCode returns null for an unrecognised code.
            resultList.add(Sport.fromCode(it)!!)
        }
        fragment.binding!!.txtSports.setText(resultList.toString())
        fragment.viewModel.registrationRequest.sports = resultList
    }

    override fun onClearAll() {}
}
