/*
 * Holds one shared Gson, built on first access to instance, that skips every field carrying the
 * GsonExclude annotation and never skips a whole class.
 */
package `in`.co.caltazo.caltazo.core.retrofit.serialize

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import `in`.co.caltazo.caltazo.core.annotations.GsonExclude

object GsonSingleton {
    val gsonExcludeAnnotationStrategy = object : ExclusionStrategy {
        override fun shouldSkipField(field: FieldAttributes): Boolean {
            return field.getAnnotation(GsonExclude::class.java) != null
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }
    /**
     * lazy defaults to synchronized mode, so concurrent first calls to instance still build a
     * single Gson.
     */
    private val gsonHolder = lazy {
        GsonBuilder()
            .setExclusionStrategies(gsonExcludeAnnotationStrategy)
            .create()
    }

    val instance: Gson
        get() = gsonHolder.value
}
