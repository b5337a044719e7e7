/*
 * Clears the builder target's current source, then sets its value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LiveDataScopeImpl

internal suspend fun <T> SetTargetValueLambda(owner:LiveDataScopeImpl<T>,value:T?)
{
    owner.target.clearSource()
    owner.target.setValue(value)
}
