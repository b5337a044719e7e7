/*
 * Closes the authentication activity when the observed flow event holds SIGN_IN_SUCCESS.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity
import `in`.co.caltazo.caltazo.authenticationv2.ui.Event
import `in`.co.caltazo.caltazo.core.data.enums.AuthenticationFlow

/**
 * The sign-in screen's flow observer: once the user is signed in (the screens then go on to the
 * main screen), the sign-in screen closes. It only peeks, leaving the event to the screens.
 */
class AuthenticationFlowObserver2(private val activity: AuthenticationActivity, private val kind: Int) :
    Observer<Event<AuthenticationFlow>> {
    override fun onChanged(value: Event<AuthenticationFlow>) {
        // peekContent reads the event without marking it handled, so observers using
        // getContentIfNotHandled still receive it.
        if (value.peekContent() == AuthenticationFlow.SIGN_IN_SUCCESS) activity.finish()
    }
}
