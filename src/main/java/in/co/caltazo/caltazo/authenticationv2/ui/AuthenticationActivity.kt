/*
 * Hosts the v2 authentication flow. On creation it inflates its binding and checks six runtime
 * permissions. If any are missing, it shows a rationale dialog whose OK button passes the denied
 * ones to PermissionRationaleClickListener. It then switches the nav host to the v2 graph and
 * observes the shared view model's authentication flow and request state, with this activity as
 * lifecycle owner. Permission results carrying PERMISSION_REQUEST_CODE show one toast per denied
 * grant, and each resume reports a screen view.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.ActivityAuthenticationBinding
import `in`.co.caltazo.caltazo.util.PermissionUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.AuthenticationFlowObserver2
import unnamed.PermissionRationaleClickListener
import unnamed.RequestStateObserver
import unnamed.ScreenAnalyticsLogger

@AndroidEntryPoint
class AuthenticationActivity : BaseActivity(), ScreenAnalytics {
    val viewModel: SharedAuthenticationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)

        val permissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // The filter below reads these states by index, so there must be one entry per permission
        // in the same order; for example, states [true, true, false, true, true, false] leave
        // ACCESS_MEDIA_LOCATION and CAMERA.
        val grantedStates = PermissionUtils.arePermissionsGranted(this, *permissions)
        // Only the permissions that are not granted yet are asked for again
        val deniedPermissions = permissions.filterIndexed { index, _ -> !grantedStates[index] }
        // When all six are granted, nothing is shown; show() does not block, so the setup below
        // runs while the dialog is open.
        if (deniedPermissions.size > 0) {
            AlertDialog.Builder(this)
                .setTitle(R.string.activity_caltazo_account_dialog_title_permissions_required)
                .setMessage(getString(R.string.activity_caltazo_account_dialog_message_permissions_required))
                .setPositiveButton(
                    R.string.activity_caltazo_account_dialog_positive_button_ok,
                    PermissionRationaleClickListener(this, deniedPermissions)
                )
                .create().show()
        }


        // The cast throws if the container is missing or is not a NavHostFragment; setContentView
        // must run first so the fragment exists.
        val navHostFragmentContainer =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The layout is shared with the first sign-in screen, whose graph it names; this screen runs the v2 graph.
        navHostFragmentContainer.navController.setGraph(R.xml.nav_graph_authentication_v2)
        viewModel.authenticationFlow.observe(
            this,
            AuthenticationFlowObserver2(this, 1)
        )

        viewModel.requestStateMonitor.observe(this, RequestStateObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code get only the superclass handling.
        if (PERMISSION_REQUEST_CODE == requestCode) {
            // One toast per denied entry, so two denials show two toasts in a row; an empty
            // grantResults, as on a cancelled request, shows none.
            for (grantResult in grantResults) {
                if (PackageManager.PERMISSION_DENIED == grantResult)
                    Toast.makeText(
                        this,
                        R.string.activity_caltazo_account_toast_permission_checker_mobile_no,
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
    }

    companion object {
        /**
         * The permission request must use this same code, or the result check above never matches.
         */
        const val PERMISSION_REQUEST_CODE = 1823
    }

    override fun onResume() {
        super.onResume()
        // Same call as logScreenViewEvent, made directly.
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun getScreenName(): String {
        return "authentication_parent_screen"
    }

    override fun getScreenClass(): String {
        return "AuthenticationActivity"
    }

    val screenTag: String = "AuthenticationActivity"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
