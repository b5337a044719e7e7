/*
 * Exposes a fragment's default ViewModelProvider.Factory as a no-argument function, reading it
 * anew on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.defaultViewModelProviderFactory
}
