/*
 * Describes a paginated list response whose items come from the inherited list payload. It adds
 * paging numbers read from snake_case keys such as current_page and total_pages. @Keep stops code
 * shrinking from removing the class.
 */
package in.co.caltazo.caltazo.core.networking.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
public class PaginatedResponse<ResponseDataClassType> extends BaseListResponse<ResponseDataClassType> {
    // Paginated Response

    @SerializedName("current_page")
    private Integer currentPage;

    /**
     * Marked nullable, so anyone reading getNextPage must handle a missing value.
     */
    @Nullable
    @SerializedName("next_page")
    private Integer nextPage;

    /**
     * Read from the limit key but exposed as pageLimit.
     */
    @SerializedName("limit")
    private Integer pageLimit;

    @SerializedName("total_pages")
    private Integer totalPages;

    public Integer getCurrentPage() {
        return currentPage;
    }

    @Nullable
    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getPageLimit() {
        return pageLimit;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setNextPage(@Nullable Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageLimit(Integer pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
