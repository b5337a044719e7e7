/*
 * Function object that returns CreationExtras.Empty, shared through one stateless companion
 * instance.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

internal class EmptyCreationExtrasProvider : () -> Any {
    override fun invoke(): Any = CreationExtras.Empty

    companion object {
        val instance: EmptyCreationExtrasProvider = EmptyCreationExtrasProvider()
    }
}
