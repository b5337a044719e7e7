package in.co.caltazo.caltazo.chats;

/**
 * List Object extended by Timetags and general general layout
 */
public abstract class ListObject {

    public static final int TYPE_DATE = 0;
    public static final int TYPE_GENERAL_RIGHT = 1;
    public static final int TYPE_GENERAL_LEFT = 2;

    /**
     * Returns one of the TYPE_ constants above; implementations may ignore position.
     */
    public abstract int getType(int position);
}
