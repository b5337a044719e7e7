/*
 * Checks an email address with the remote validation data source on Dispatchers.IO and returns its
 * EmailValidationResponse in a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.ValidationDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ValidationRepository @Inject constructor(
    @RemoteDataSource val validationDataSource: ValidationDataSource
) {
    suspend fun validateEmail(email: String): TaskResult<EmailValidationResponse> = withContext(Dispatchers.IO) {
        validationDataSource.validateEmail(email)
    }
}
