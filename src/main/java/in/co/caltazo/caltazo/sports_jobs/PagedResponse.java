/*
 * Holds one page: its items and the total page count, both in final fields set at construction and
 * exposed through getters.
 */
package in.co.caltazo.caltazo.sports_jobs;

import java.util.List;

/**
 * One page of a paged list as the jobs screens read it: the page's items and the number of pages
 * the server reports.
 */
public class PagedResponse<T> {
    /**
     * Stored as passed, with no null check.
     */
    private final List<T> content;
    private final int pageCount;

    public PagedResponse(List<T> content, int pageCount) {
        this.content = content;
        this.pageCount = pageCount;
    }

    public List<T> getContent() {
        return content;
    }

    public int getPageCount() {
        return pageCount;
    }
}
