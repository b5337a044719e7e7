/*
 * Deletes one stored session through the repository's database DAO and reports the outcome as a
 * TaskResult instead of throwing.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import kotlinx.coroutines.CoroutineScope

class SessionDeleteLambda(
    private val repository: SessionRepository,
    private val session: Session
): suspend (CoroutineScope) -> TaskResult<Boolean>
{
    override suspend fun invoke(scope: CoroutineScope) : TaskResult<Boolean>{
        return try {
            repository.appDatabase.sessionDao().deleteOne(session)
            TaskResult.Success(true)
        } catch (e : Exception)
        {
            // Any Exception from the delete is logged under the repository tag and mapped to
            // SOMETHING_WENT_WRONG, so the caller gets an Error result rather than the exception.
            Log.e(repository.tag, "logoutSession: ", e)
            TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error while deleting a session")
        }
    }
}
