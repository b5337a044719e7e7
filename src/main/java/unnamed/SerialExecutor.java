/*
 * Queues submitted tasks and hands a single runner to a delegate executor only when the executor
 * is IDLE or QUEUING. Tasks that arrive while a runner is QUEUED or RUNNING are simply appended.
 * The queue's monitor guards the queue, the state and runSequence, which the runner also holds
 * through its reference to this executor.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final ArrayDeque queue = new ArrayDeque();
    public final DrainTask runner = new DrainTask(this, 5);
    public final Executor delegate;
    public SerialState state;
    public long runSequence;

    public SerialExecutor(Executor executor) {
        this.state = SerialState.IDLE;
        this.runSequence = 0L;
        this.delegate = Preconditions.checkNotNull(executor);
    }

    @Override
    public final void execute(final Runnable r) {
        Preconditions.checkNotNull(r);
        final long oldRunSequence;
        QueuedTask submittedTask;
        synchronized (this.queue) {
            // A runner is already pending or active, so the task only needs to be appended.
            if (this.state == SerialState.RUNNING || this.state == SerialState.QUEUED) {
                this.queue.add(r);
                return;
            }
            oldRunSequence = this.runSequence;
            // The task is wrapped so that this exact entry can be found again with
            // removeLastOccurrence if the delegate refuses the runner.
            submittedTask = new QueuedTask(1, this, r);
            this.queue.add(submittedTask);
            this.state = SerialState.QUEUING;
        }

        try {
            // Called outside the lock, so the runner can take the lock as soon as it starts.
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error t) {
            synchronized (this.queue) {
                // If the entry is still queued, it is removed and the failure is rethrown to the
                // caller. A RejectedExecutionException is swallowed only when the entry was
                // already gone.
                boolean removed = (this.state == SerialState.IDLE || this.state == SerialState.QUEUING) && this.queue.removeLastOccurrence(submittedTask);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
            }
            return;
        }

        // Any state other than QUEUING means the runner has already moved past this submission.
        if (this.state != SerialState.QUEUING) {
            return;
        }

        synchronized (this.queue) {
            // An unchanged runSequence shows that no run started meanwhile; otherwise the runner's
            // newer state is kept.
            if (this.runSequence == oldRunSequence && this.state == SerialState.QUEUING) {
                this.state = SerialState.QUEUED;
            }
        }
    }
}
