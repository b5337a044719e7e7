/*
 * Zero-argument lambda singleton whose invocation always returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object NullLambda : Lambda<Nothing?>(0), () -> Nothing? {
    override fun invoke(): Nothing? = null
}
