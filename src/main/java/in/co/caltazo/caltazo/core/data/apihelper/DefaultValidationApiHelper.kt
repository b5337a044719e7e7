/*
 * Forwards email validation to the injected ValidationApi and returns its EmailValidationResponse
 * result unchanged; the email string gets no local checks.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.ValidationApi
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse
import javax.inject.Inject

class DefaultValidationApiHelper @Inject constructor(
    private val validationApi: ValidationApi
) : ValidationApiHelper {
    override suspend fun validateEmail(email: String): TaskResult<EmailValidationResponse> =
        validationApi.validateEmail(email)
}
