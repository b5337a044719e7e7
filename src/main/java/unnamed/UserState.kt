/*
 * Holds the current user in LiveData. user throws if none is set, while isActiveUser returns null
 * instead.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.User

data class UserState(
    val userLiveData: MutableLiveData<User?> = MutableLiveData(null)
) {
    val user: User
        get() = userLiveData.value!!

    fun isActiveUser(activeUserId: String): Boolean? {
        val currentUser = userLiveData.value ?: return null
        return currentUser.id == activeUserId
    }

    override fun toString(): String = "UiState(user=$userLiveData)"
}
