/*
 * Holds a date string as a chat list entry whose type is always TYPE_DATE, whatever position is
 * asked.
 */
package in.co.caltazo.caltazo.chats;

public class DateObject extends ListObject {

    public String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getType(int position) {
        return TYPE_DATE;
    }
}
