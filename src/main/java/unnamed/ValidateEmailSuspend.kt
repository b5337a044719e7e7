/*
 * Suspends while the validation data source checks the given email.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.ValidationRepository

suspend fun validateEmail(repository: ValidationRepository, email: String) =
    repository.validationDataSource.validateEmail(email)
