package `in`.co.caltazo.caltazo.core.annotations.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * [Qualifier] representing a class that manages interaction with a
 * local data provider such as [SharedPreferences] or [SQLiteDatabase].
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LocalDataSource
