package `in`.co.caltazo.caltazo.core.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * [Qualifier] representing base url for a retrofit service.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiBaseUrl
