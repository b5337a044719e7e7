package in.co.caltazo.caltazo.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Page values are boxed. nextPage and totalPages may be null, so check them before unboxing.
 */
public interface OnPaginationCompleteListener<T> {

    /**
     * Callback method to be invoked when a paginated load has completed.
     *
     * @param data        The data which is being passed back from the completed task.
     * @param currentPage The current page of this task.
     * @param nextPage    The next page, if any.
     * @param totalPages  The current total number of pages.
     * @param error       The error of the task, if any.
     * @param pageSize    The size of a page.
     */
    void onComplete(@Nullable T data, @NonNull Integer currentPage, @Nullable Integer nextPage, @Nullable Integer totalPages, @Nullable Exception error, @NonNull Integer pageSize);
}
