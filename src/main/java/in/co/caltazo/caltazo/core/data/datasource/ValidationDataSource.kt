/*
 * Declares one suspending check that validates an email address and returns the response inside
 * TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse

interface ValidationDataSource {
    suspend fun validateEmail(email: String): TaskResult<EmailValidationResponse>
}
