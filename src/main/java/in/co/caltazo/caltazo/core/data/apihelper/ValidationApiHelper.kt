/*
 * Declares one suspend call that checks an email address and returns the result in a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse

interface ValidationApiHelper {
    suspend fun validateEmail(email: String): TaskResult<EmailValidationResponse>
}
