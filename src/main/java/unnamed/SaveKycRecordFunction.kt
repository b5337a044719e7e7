/*
 * Saves a KYC document record for a user by passing every argument unchanged to the repository's
 * KYC data source and returning its result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

suspend fun saveKycRecord(
    repository: PaymentsRepository,
    type: KYCDocumentType,
    documentNumber: String,
    documentName: String,
    documentPath: String,
    userId: Long
) = repository.kycDataSource.createOrUpdateKYCRecord(
    type,documentNumber,documentName,documentPath,userId
)
