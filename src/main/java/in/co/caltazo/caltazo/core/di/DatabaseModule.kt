/*
 * Makes AppDatabase injectable at application scope, passing getInstance the @ApplicationContext
 * Context it needs.
 */
package `in`.co.caltazo.caltazo.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.database.AppDatabase
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object DatabaseModule {
    /**
     * The same instance that AppDatabase.getInstance hands to code outside the graph.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getInstance(context)
}
