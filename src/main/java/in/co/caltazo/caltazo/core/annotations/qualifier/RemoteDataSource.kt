package `in`.co.caltazo.caltazo.core.annotations.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * [Qualifier] representing a class that manages interaction with a
 * remote data provider such as a remote API service.
 */

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RemoteDataSource
