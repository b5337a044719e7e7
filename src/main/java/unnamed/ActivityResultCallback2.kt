/*
 * Sends an activity result to one of two Facebook SDK handlers, picked by the integer kind given
 * at construction. The owner and handler are kept untyped and cast only when a result arrives, so
 * a wrong pairing fails then with ClassCastException.
 */
package unnamed

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.gamingservices.TournamentShareDialog
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.internal.ResultProcessor
import com.facebook.share.internal.ShareInternalUtility

class ActivityResultCallback2(
    private val kind: Int,
    private val owner: Any,
    private val handler: Any
) : CallbackManagerImpl.Callback {

    override fun onActivityResult(requestCode: Int, data: Intent?): Boolean {
        // Kind 0 routes the result to a tournament share dialog; any other value, negative ones
        // included, goes to the login manager. The returned Boolean is the handler's own answer.
        when (kind) {
            0 -> return ShareInternalUtility.handleActivityResult(
                (owner as TournamentShareDialog).requestCode,
                requestCode, data,
                handler as ResultProcessor)
            else -> return (owner as LoginManager).onActivityResult(
                requestCode, data,
                handler as FacebookCallback<LoginResult>?)
        }
    }
}
