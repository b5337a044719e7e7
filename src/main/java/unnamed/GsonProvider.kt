/*
 * Builds a new Gson on each invoke, with GsonSingleton's exclusion strategy and custom adapters
 * for Uri and Date. DEFAULT is one shared provider, but every call still creates a fresh Gson.
 */
package unnamed

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import `in`.co.caltazo.caltazo.core.retrofit.serialize.DateTypeAdapter
import `in`.co.caltazo.caltazo.core.retrofit.serialize.GsonSingleton
import `in`.co.caltazo.caltazo.core.retrofit.serialize.UriTypeAdapter

import java.util.Date

class GsonProvider : () -> Gson {
    companion object {
        val DEFAULT = GsonProvider()
    }

    override fun invoke(): Gson {
        return GsonBuilder()
            .setExclusionStrategies(GsonSingleton.gsonExcludeAnnotationStrategy)
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()
    }
}
