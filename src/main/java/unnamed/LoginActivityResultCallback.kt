/*
 * Passes activity results from the callback manager to the login manager and returns whether that
 * manager handled them.
 */
package unnamed

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

internal class LoginActivityResultCallback(
    private val loginManager: LoginManager
) : CallbackManagerImpl.Callback {

    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        return loginManager.onActivityResult(resultCode, data)
    }
}
