/*
 * Serves either as a future resolver or as a navigation-bar item listener, depending on what
 * target holds. Each callback casts target to the type it needs, so using it in the wrong role
 * throws ClassCastException.
 */
package unnamed

import android.view.MenuItem
import androidx.camera.camera2.internal.n
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class CompleterAndNavListener(
    private val target: Any,
    private val enable: Boolean
) : CallbackToFutureAdapter.Resolver<Any?>, NavigationBarView.OnItemSelectedListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = target as n
        control.d.execute(CameraControlTask(0, control, completer, enable))
        // The returned string only labels the future for debugging. The completer is handed to the
        // task rather than completed here.
        return "enableTorch: $enable"
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
            NavigationUI.onNavDestinationSelected(item, target as NavController, enable)
}
