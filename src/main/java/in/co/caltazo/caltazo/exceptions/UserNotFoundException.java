/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package in.co.caltazo.caltazo.exceptions;

public class UserNotFoundException extends Exception {
    public UserNotFoundException(String message) {
        super(message);
    }
}
