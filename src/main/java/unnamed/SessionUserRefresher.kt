/*
 * Refreshes the user stored in the active session. It loads the active session, fetches that
 * session's user profile through the accounts repository, and saves a copy of the session with the
 * new user. Any non-success result at either step returns without changing anything.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

class SessionUserRefresher(
    private val sessionRepository: SessionRepository
) {
    suspend operator fun invoke(): Unit {
        when (val sessionResult = sessionRepository.getActiveSession()) {
            is TaskResult.Success -> {
                val session: Session = sessionResult.data!!
                val sessionId: String = session.sessionId
                val accountsRepository: AccountsRepository = sessionRepository.accountsRepository
                when (val userResult = accountsRepository.getUserProfile(sessionId, false)) {
                    is TaskResult.Success -> {
                        val user: User = userResult.data!!
                        // copy keeps every other session field and replaces only the user.
                        val sessionUpdated: Session = sessionResult.data!!.copy(user = user)
                        sessionRepository.updateSession(sessionUpdated)
                    }
                    else -> return
                }

            }
            else -> return
        }

    }
}
