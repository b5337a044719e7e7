package `in`.co.caltazo.caltazo.core.annotations

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

/**
 * Denotes that a function requires [OTP service api key][OtpServiceApiKey]
 */
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresOtpServiceApiKey
