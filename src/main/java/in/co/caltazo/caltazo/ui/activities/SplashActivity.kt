/*
 * Routes the app's first screen. Until the preference manager reports that the first-run language
 * dialog was shown, it shows a language picker that cannot be dismissed and handles the choice
 * through LanguageSelectListener. Once that dialog has been shown, it reads the current session
 * from SessionViewModel. An active session starts MainActivity; an inactive, missing or failing
 * one is passed to the Application through InvalidSessionListener. The splash then finishes itself
 * after a short delay, and the Application class must implement InvalidSessionListener or the cast
 * throws.
 */
package `in`.co.caltazo.caltazo.ui.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.app.InvalidSessionListener
import `in`.co.caltazo.caltazo.mainscreen.MainActivity
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.LanguageSelectListener

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), ScreenAnalytics {
    val sessionViewModel: SessionViewModel by viewModels()
    companion object {
        const val LOG_TAG = "SplashActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, so this has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        val preferenceManager: AppPreferenceManager = AppPreferenceManager.INSTANCE
        if (!preferenceManager.isFirstRunLanguagePreferenceDialogShown()) {
            // The labels and language codes are kept in matching order, with "English" beside "en"
            // and "Hindi" beside "hi".
            val items = arrayOf("English", "Hindi")
            val languageCodes = arrayOf("en", "hi")
            val  builder = AlertDialog.Builder(this@SplashActivity)
                .setTitle("Choose A Language")
                .setItems(items, LanguageSelectListener(preferenceManager, languageCodes, this))
                .setCancelable(false)
            // Because the dialog is not cancelable, back presses and outside taps cannot close it,
            // so the user stays here until a language is chosen.
            val alert: AlertDialog = builder.create()
            alert.show()
        } else {
            try {
                // If the session value is null, the !! throws, and the catch below treats that the
                // same as an inactive session.
                val activeSession = sessionViewModel.activeSession.value!!
                if (activeSession.isActive) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                } else {
                    (applicationContext as InvalidSessionListener).onInvalidSession()
                }
            } catch (e: Exception) {
                // The cast in this catch branch sits outside the try, so an Application that does
                // not implement InvalidSessionListener would crash here.
                Log.d(LOG_TAG, "onCreate: [ERROR] \n$e")
                (applicationContext as InvalidSessionListener).onInvalidSession()
            }
            // Posted on the main thread's looper; closes the splash 500 ms after either branch above, but
            // never on the first-run path.
            Handler().postDelayed(
                { finish() },
                500
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun getScreenName(): String = "splash_screen"

    override fun getScreenClass(): String = "SplashActivity"
}
