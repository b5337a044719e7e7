/*
 * Builds a SavedStateViewModelFactory that uses the back stack entry as owner and its arguments as
 * default state.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SavedStateFactoryLambda(
    private val entry: NavBackStackEntry
) : Lambda<SavedStateViewModelFactory>(0), Function0<SavedStateViewModelFactory> {

    override fun invoke(): SavedStateViewModelFactory {
        val context = this.entry.context
        // A missing context, or an application context that is not an Application, gives a null
        // application.
        val application = context?.applicationContext as? Application
        return SavedStateViewModelFactory(application, this.entry, this.entry.arguments)
    }
}
