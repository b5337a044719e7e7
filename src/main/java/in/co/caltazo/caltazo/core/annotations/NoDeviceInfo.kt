package `in`.co.caltazo.caltazo.core.annotations

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

/**
 * Marker annotation which will be used to denote that no device specific information such as brand,
 * os version etc. is requested by a particular remote request
 *
 * This annotation might be used while defining endpoints in Retrofit service interfaces.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class NoDeviceInfo
