/*
 * Both methods join the three strings in order with nothing between them, and Java string
 * concatenation turns a null argument into the text "null".
 */
package unnamed;

/**
 * Joins three parts of a URL, path or message.
 */
public class MessageFormatter {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
