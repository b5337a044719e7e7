@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

// True for the MIGRATE_ALL_KEYS instance itself, or when any of [keys] is not stored yet.
suspend fun Preferences.shouldMigrate(keys: Set<String>): Boolean {
    val preferencesKeys = asMap().keys.map { it.name }
    return when {
        // Identity check: an equal set with the same keys is not treated as all keys.
        keys === MIGRATE_ALL_KEYS -> {
            true
        }
        else -> {
            keys.any { key -> key !in preferencesKeys }
        }
    }
}
