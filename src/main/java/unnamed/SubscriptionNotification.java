/*
 * Serializable holder for a Reactive Streams Subscription; its string form includes the wrapped
 * subscription.
 */
package unnamed;

import java.io.Serializable;

import org.reactivestreams.Subscription;

public final class SubscriptionNotification implements Serializable {
    private static final long serialVersionUID = -1322257508628817540L;
    public final Subscription s;

    public SubscriptionNotification(Subscription s) {
        this.s = s;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Subscription[" + this.s + "]";
    }
}
