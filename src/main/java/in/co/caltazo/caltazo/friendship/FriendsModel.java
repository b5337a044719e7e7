package in.co.caltazo.caltazo.friendship;

import androidx.annotation.Keep;

import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

/**
 * One row of a user's follower or following list (FriendsAPI.loadFriends): the other user, with
 * whether the viewer follows them.
 */
@Keep
public class FriendsModel extends OtherUser {
}
