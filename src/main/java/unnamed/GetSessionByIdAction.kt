/*
 * Loads one session by id from the repository's local database and wraps the outcome as a
 * TaskResult.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

class GetSessionByIdAction(
    private  val repository: SessionRepository,
    private val sessionId: String
) {
    suspend operator  fun invoke() : TaskResult<Session>{
        try {
        val dbResult = repository.appDatabase.sessionDao().findById(sessionId)
            // A missing row becomes a NOT_FOUND error rather than null, so callers handle absence
            // through TaskResult.
            if (dbResult == null)
                return TaskResult.Error(ErrorCode.NOT_FOUND,"session not found")
            else
                return TaskResult.Success(dbResult)
        }catch (e:Exception){
            // Any exception from the query is logged under the repository tag and reported as
            // SOMETHING_WENT_WRONG.
            Log.e(repository.tag,"getSessionById: ",e)
            return TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG,"some error occurred in retrieving session by id")
        }
    }
}
