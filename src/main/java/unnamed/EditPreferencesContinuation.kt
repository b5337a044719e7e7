/*
 * Applies a suspend transform to a mutable copy of these preferences and returns that copy.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.edit(
        transform: suspend MutablePreferences.() -> Unit
): MutablePreferences = toMutablePreferences().apply { transform() }
