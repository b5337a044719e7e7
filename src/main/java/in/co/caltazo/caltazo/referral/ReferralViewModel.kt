/*
 * Supplies the referral screen with the user's own code and creates referrals, each as a LiveData
 * from a coroutine that calls AccountsRepository. Nothing is cached here, so every read or call
 * starts a new repository request.
 */
package `in`.co.caltazo.caltazo.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.core.data.models.Referral
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import javax.inject.Inject

@HiltViewModel
class ReferralViewModel @Inject constructor(
        val accountsRepository: AccountsRepository
) : BaseViewModel() {

    /**
     * The custom getter builds a new LiveData on every access, so each read queries the repository
     * again; the activity reads it once in onCreate.
     */
    public val userReferralCode: LiveData<String>
        get() = liveData {
            emit(accountsRepository.getUserReferralCode())
        }

    fun createReferral(referralCode: String): LiveData<Referral?> {
        return liveData {
            // Only the data part of the result is emitted, which may be null.
            emit(accountsRepository.createReferral(referralCode).data)
        }
    }
}
