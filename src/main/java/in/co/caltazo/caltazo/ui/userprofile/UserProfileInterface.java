/*
 * Contract for the profile screen's controller: it combines RequiresBindUI for User, the
 * swipe-refresh listener and ProfileUpdateDialog's submit listener, and adds share and edit click
 * callbacks.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.interfaces.RequiresBindUI;

public interface UserProfileInterface
    extends RequiresBindUI<User>, SwipeRefreshLayout.OnRefreshListener,
    ProfileUpdateDialog.OnDataSubmitListener {

    void onShareProfileClick();
    void onEditProfileClick();
}
