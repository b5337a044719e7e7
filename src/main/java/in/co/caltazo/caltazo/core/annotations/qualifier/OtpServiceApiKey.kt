package `in`.co.caltazo.caltazo.core.annotations.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * [Qualifier] representing OTP service api key
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtpServiceApiKey
