/*
 * Logs out the active session and then promotes another stored session to active, with each
 * repository call run only after the previous one succeeds. Any Loading or Error from a step ends
 * the chain and is returned at once. Every Success carries the session that was logged out, not
 * the one promoted.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.TaskResult.Error
import `in`.co.caltazo.caltazo.core.data.models.TaskResult.Loading
import `in`.co.caltazo.caltazo.core.data.models.TaskResult.Success
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

class LogoutSessionFlow(private val sessionRepository: SessionRepository) {

    suspend operator fun invoke():TaskResult<Session>
    {
        // The in-memory holder is cleared before any repository call, so it stays cleared even if
        // a later step fails or returns Loading.
        ActiveSessionHolder.reset()
        return when(val sessionResult = sessionRepository.getActiveSession()){
            is Loading->{
                return Loading()
            }
            is Error-> {

                Error(sessionResult.errorCode!!, sessionResult.message!!)
            }
            is Success->{

                val currentSession = sessionResult.data!!

                when(val loggingOutResult = sessionRepository.logoutSession(currentSession)){
                    is Loading->{
                        return Loading()
                    }
                    is Error->{

                        return Error(loggingOutResult.errorCode!!, loggingOutResult.message!!)
                    }
                    is Success->{

                        when(val sessionsResult = sessionRepository.getAllSessions()){
                            is Loading->{
                                return Loading()
                            }
                            is Error->{
                                // A NOT_FOUND error means no other session is left to promote, so
                                // logout counts as successful; any other error is passed through.
                                return if(sessionsResult.errorCode == ErrorCode.NOT_FOUND) TaskResult.Success(currentSession) else TaskResult.Error(sessionsResult.errorCode!!, sessionsResult.message!!)
                            }
                            is Success->{

                                // With no remaining sessions there is nothing to activate, so
                                // logout succeeds at once.
                                if(sessionsResult.data!!.isEmpty()){
                                    return TaskResult.Success(currentSession)
                                }

                                // Element 0 is treated as the latest session, so the order
                                // returned by getAllSessions decides which session becomes active.
                                val latestSession = sessionsResult.data!![0]
                                // The flag is set on the object before saving, so it stays set in
                                // memory even if updateSession then fails.
                                latestSession.isActive = true
                                return when(val updateSessionResult = sessionRepository.updateSession(latestSession)){
                                    is Loading->{

                                        return Loading()
                                    }
                                    is Error->{
                                        return TaskResult.Error(updateSessionResult.errorCode!!, updateSessionResult.message!!)
                                    }
                                    is Success->{
                                        return TaskResult.Success(currentSession)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
