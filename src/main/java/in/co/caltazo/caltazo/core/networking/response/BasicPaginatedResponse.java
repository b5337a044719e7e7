/*
 * Holds one page of results that Gson reads from a JSON object with the keys page, data, limit,
 * nextPage and totalPages, and gives a getter and setter for each of the five fields.
 */
package in.co.caltazo.caltazo.core.networking.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasicPaginatedResponse<T> {
    // Paginated Response

    @SerializedName("page")
    private Integer currentPage;

    /**
     * Items on this page; Gson leaves this null when the data key is absent.
     */
    @SerializedName("data")
    private List<T> data;

    @SerializedName("limit")
    private Integer limit;

    /**
     * Boxed Integer, so a missing or null nextPage stays null rather than becoming zero.
     */
    @SerializedName("nextPage")
    private Integer nextPage;

    @SerializedName("totalPages")
    private Integer totalPages;


    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<T> getData() {
        return data;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
