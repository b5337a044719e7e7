/*
 * A plain checked exception, not a Volley error, with only the default constructor.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

public class OperationCanceledException extends Exception {
}
