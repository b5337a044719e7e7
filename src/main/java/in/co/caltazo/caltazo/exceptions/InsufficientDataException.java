/*
 * Its only constructor hands the message to Exception, so callers must catch this exception or
 * declare it.
 */
package in.co.caltazo.caltazo.exceptions;

/**
 * Checked exception for a screen or component started without the data it needs (missing
 * arguments, extras or deep link parts). It carries only a message.
 */
public class InsufficientDataException extends Exception {
    public InsufficientDataException(String message) {
        super(message);
    }
}
