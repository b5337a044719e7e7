/*
 * Routes observed changes to the owner's handling; only CreateNewPasswordFragment has one here,
 * and any other owner ignores every change.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.authenticationv2.ui.Event
import `in`.co.caltazo.caltazo.authenticationv2.ui.NavigationCommand
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.CreateNewPasswordFragment

/**
 * Observer shared by several screens; the owner picks the reaction.
 * CreateNewPasswordFragment (kind 0): carries out the shared view model's navigation commands,
 * as NavigationObserver does.
 */
class PasswordNavigationObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (owner is CreateNewPasswordFragment) {
            @Suppress("UNCHECKED_CAST")
            NavigationObserver(owner, kind).onChanged(value as? Event<NavigationCommand> ?: return)
        }
    }
}
