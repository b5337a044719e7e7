/*
 * Turns a string of epoch milliseconds into dd/MM/yyyy text through one shared formatter;
 * non-numeric input makes Long.parseLong throw NumberFormatException.
 */
package in.co.caltazo.caltazo.chats;

import java.text.SimpleDateFormat;

/**
 * Date Parser Util
 */
public class DateParser {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public static String convertDateToString(String months) {
        return dateFormat.format(Long.parseLong(months));
    }

}
