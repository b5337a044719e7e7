/*
 * Extends User with a follow flag and with follower and following counts, given both as the
 * superclass's raw Long values and as strings formatted by NumberFormatUtils.
 */
package in.co.caltazo.caltazo.ProfileRelated;

import in.co.caltazo.caltazo.util.NumberFormatUtils;

public class UserBasic extends User {

    public Boolean amIFollowing;

    /**
     * Unboxes the Boolean field, so it throws NullPointerException while the field is still null,
     * before setAmIFollowing has run.
     */
    public boolean AmIFollowing() {
        return amIFollowing;
    }
    public void setAmIFollowing(boolean amIFollowing) {
        this.amIFollowing = amIFollowing;
    }


    public Long getNumericFollowingCount() {
        return super.getCountFollowings();
    }

    public Long getNumericFollowerCount() {
        return super.getCountFollowers();
    }

    @Override
    public String getStringFollowingCount() {
        return NumberFormatUtils.format(super.getCountFollowings());
    }

    public String getStringFollowerCount() {
        return NumberFormatUtils.format(super.getCountFollowers());
    }
}
