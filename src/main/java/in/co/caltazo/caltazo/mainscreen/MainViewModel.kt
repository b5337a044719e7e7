/*
 * Gives the main screen one-shot loads of the new-notification count and a user's wallet from
 * injected repositories. Each call builds a fresh LiveData whose block runs when it is observed.
 * It emits the repository's single TaskResult, so calling again starts a new request.
 */
package `in`.co.caltazo.caltazo.mainscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
  private val notificationRepository: NotificationRepository,
  internal val paymentsRepository: PaymentsRepository
) : BaseViewModel() {
  fun getNotificationsCount(): LiveData<TaskResult<Long>> = liveData {
    emit(notificationRepository.getMyNewNotificationsCount())
  }

  fun getWalletByUserId(userId: String): LiveData<TaskResult<Wallet>> = liveData {
    emit(paymentsRepository.getWalletByUserId(userId))
  }
}
