/*
 * Each call builds a new UiState with two new MutableLiveData holding null, so states never share
 * LiveData objects.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment

val getUserDetailsFragmentUiState: () -> GetUserDetailsFragment.UiState = {
    GetUserDetailsFragment.UiState(
        null,
        MutableLiveData(null),
        null,
        true,
        MutableLiveData(null),
        null
    )
}
