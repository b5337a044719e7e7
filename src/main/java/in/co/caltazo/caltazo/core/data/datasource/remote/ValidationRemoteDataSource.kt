/*
 * Sends an email address to ValidationApiHelper for checking and returns the helper's TaskResult
 * with its EmailValidationResponse unchanged, keeping no state of its own.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.ValidationApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.ValidationDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse

import javax.inject.Inject

class ValidationRemoteDataSource @Inject constructor(
    private val validationApiHelper: ValidationApiHelper
) : ValidationDataSource {

    /**
     * The email is forwarded unchanged, with no trimming or format check.
     */
    override suspend fun validateEmail(email: String): TaskResult<EmailValidationResponse> {
        return validationApiHelper.validateEmail(email)
    }
}
