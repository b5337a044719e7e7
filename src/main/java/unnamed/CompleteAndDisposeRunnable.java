/*
 * Signals completion to the shared state's downstream, then disposes the state's disposable; the
 * finally block still disposes it if onComplete throws.
 */
package unnamed;

public final class CompleteAndDisposeRunnable implements Runnable {
    public final CompletionState state;

    public CompleteAndDisposeRunnable(CompletionState completionState) {
        this.state = completionState;
    }

    @Override
    public final void run() {
        CompletionState completionState = this.state;
        try {
            completionState.downstream.onComplete();
        } finally {
            completionState.disposable.dispose();
        }
    }
}
