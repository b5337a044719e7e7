package `in`.co.caltazo.caltazo.core.annotations

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

/**
 * Marker annotation which will be used to denote that no API authentication is requested
 * for a particular remote request
 *
 * This annotation might be used while defining endpoints in Retrofit service interfaces
 */
@Target(AnnotationTarget.FUNCTION)
annotation class NoApiAuthentication
