/*
 * Callbacks a friend list row fires, passing the user and its row position.
 */
package in.co.caltazo.caltazo.friendship;

import in.co.caltazo.caltazo.core.data.models.User;

public interface FriendItemInteractionListener {
    void onMessageClick(User user, int position);
    void onItemClick(User user, int position);
}
