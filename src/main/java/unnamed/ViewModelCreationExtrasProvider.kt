/*
 * Supplies a fragment's default ViewModel creation extras each time it is invoked; every kind
 * value returns the same extras.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(val fragment: Fragment, val kind: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return when (kind) {
            0 -> fragment.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelCreationExtras
        }
    }
}
