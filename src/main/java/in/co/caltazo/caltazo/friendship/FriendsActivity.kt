/*
 * Hosts the connections screen. Once the session check passes, it sets a titled toolbar with back
 * navigation and places a FriendsFragment over the whole content area.
 */
package `in`.co.caltazo.caltazo.friendship

import android.os.Bundle
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.ui.fragments.FriendsFragment

/**
 * The drawer's "Connections": the active user's followers and followings, in FriendsFragment.
 */
class FriendsActivity : SessionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an active session, creation stops here, so no toolbar or fragment is set up.
        if (notHasActiveSession()) return

        setToolbarTitle(R.string.activity_main_side_connections_title)
        setShowBackNavigation()
        // On recreation the fragment manager restores the fragment itself. Replacing it here would
        // swap in a fresh one and lose the restored one's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FriendsFragment(), FriendsFragment.TAG)
                .commit()
        }
    }
}
