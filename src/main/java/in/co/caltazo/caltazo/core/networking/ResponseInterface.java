/*
 * Callback pair receiving either a typed result or the error that stopped it.
 */
package in.co.caltazo.caltazo.core.networking;

@Deprecated
public interface ResponseInterface<T> {
    void onSuccess(T response);

    void onError(Throwable throwable);
}
