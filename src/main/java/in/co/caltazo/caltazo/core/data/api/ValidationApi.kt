/*
 * Retrofit interface that sends an email address as the email query parameter and gets back an
 * EmailValidationResponse inside a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ValidationApi {
    @GET("v1/validation/email")
    suspend fun validateEmail(@Query("email") email: String): TaskResult<EmailValidationResponse>
}
