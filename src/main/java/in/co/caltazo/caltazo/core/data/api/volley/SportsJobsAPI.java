/*
 * Builds the REST calls for sports jobs and job requests under "/api/sports-jobs", and shares one
 * instance through getInstance. Each call method fills a StandardAPIRequest, BasicAPIRequest or
 * PaginatedAPIRequest and executes it, and results reach the caller's OnCompleteListener or
 * OnPaginationCompleteListener through the listener objects passed in. A second set of overloads
 * takes an OnStateChangeListener instead. Each of them calls the matching callback-based method
 * with a lambda, and deliverFailure sorts any error into one of three failure callbacks. The way a
 * request is built therefore lives in one place, and the overloads change only how the result is
 * reported.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.networking.request.BasicAPIRequest;
import in.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.PagedResponse;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.JobRequestByIdSuccessListener;
import unnamed.JobRequestByIdErrorListener;
import unnamed.UpdateSuccessListener;
import unnamed.UpdateErrorListener;
import unnamed.JobRequestForUserErrorListener;
import unnamed.StringConcat;
import unnamed.ResultSuccessListener;
import unnamed.ProfileEditCompleteListener;
import unnamed.CreateJobRequestErrorListener;
import unnamed.FetchSuccessListener;
import unnamed.DeleteJobRequestSuccessListener;
import unnamed.DeleteJobRequestErrorListener;
import unnamed.SingleJobSuccessListener;
import unnamed.CreateJobRequestSuccessListener;
import unnamed.SingleJobErrorListener;
import unnamed.AllJobsSuccessListener;
import unnamed.JobsBySportsSuccessListener;
import unnamed.DeleteJobSuccessListener;
import unnamed.AllJobsErrorListener;
import unnamed.DeleteJobErrorListener;
import unnamed.JobsBySportsErrorListener;
import unnamed.FetchErrorListener;
import unnamed.MyJobsSuccessListener;
import unnamed.MyJobsErrorListener;
import unnamed.JobRequestForSportsErrorListener;
import unnamed.UrlBuilder;

public class SportsJobsAPI {

    public static final Object lock = new Object();
    public static SportsJobsAPI instance = null;
    /**
     * The constructor calls getApplicationContext itself, so even an instance built directly keeps
     * the application context and not the caller's.
     */
    public final Context context;

    public SportsJobsAPI(@NonNull final Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    public static SportsJobsAPI getInstance(@NonNull final Context context) {
        // Fast path without the lock; the synchronized block below re-checks so that two racing
        // threads create only one instance.
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new SportsJobsAPI(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * POSTs the job as the body to "/api/sports-jobs", with no closing slash, and reads the reply
     * as a String.
     */
    public void createAJob(@NonNull JobItemModel jobItemModel,
                           @NonNull final OnCompleteListener<String> listener) {
        new StandardAPIRequest<>(context, Request.Method.POST, true,
                "/api/sports-jobs", jobItemModel,
                new FetchErrorListener(listener, 1),
                new UpdateSuccessListener(listener, 3),
                String.class).execute();
    }

    /**
     * The only method here that uses BasicAPIRequest; it POSTs the request item and reads a String
     * reply.
     */
    public void createJobRequest(@NonNull final JobRequestItemModel jobRequestItem,
                                 @NonNull final OnCompleteListener<String> listener) {
        new BasicAPIRequest<>(context, Request.Method.POST, true,
                "/api/sports-jobs/request", jobRequestItem,
                new CreateJobRequestSuccessListener(listener, 2),
                new CreateJobRequestErrorListener(listener, 1),
                String.class).execute();
    }

    /**
     * String.format builds the path, for example id "abc" gives "/api/sports-jobs/abc/".
     */
    public void deleteJob(@NonNull final String id,
                          @NonNull final OnCompleteListener<Boolean> listener) {
        new StandardAPIRequest<>(context, Request.Method.DELETE, true,
                String.format("%s/%s/", "/api/sports-jobs", id),
                null, new DeleteJobSuccessListener(listener, 1),
                new DeleteJobErrorListener(listener, 1),
                Object.class).execute();
    }

    /**
     * The id is appended straight after "request/" with no closing slash; the reply type is Void.
     */
    public void deleteJobRequest(@NonNull final String id,
                                 @NonNull final OnCompleteListener<Void> listener) {
        new StandardAPIRequest<>(context, Request.Method.DELETE, true,
                StringConcat.concat("/api/sports-jobs/request/", id),
                null, new DeleteJobRequestSuccessListener(listener, 1),
                new DeleteJobRequestErrorListener(listener, 1),
                Void.class).execute();
    }

    /**
     * PATCH on the same path shape as deleteJob; jobId is also handed to the success listener.
     */
    public void editAJob(@NonNull final String jobId,
                         @NonNull final JobItemModel jobItemModel,
                         @NonNull final OnCompleteListener<String> listener) {
        new StandardAPIRequest<>(context, Request.Method.PATCH, true,
                String.format("%s/%s/", "/api/sports-jobs", jobId),
                jobItemModel, new ResultSuccessListener(listener, jobId),
                new FetchSuccessListener(listener, 1), Object.class).execute();
    }

    /**
     * The page goes into the query string and is also given to both listeners.
     */
    public void getAllJobs(final int page,
                           @NonNull final OnPaginationCompleteListener<List<JobItemModel>> listener) {
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                UrlBuilder.concat("/api/sports-jobs/?page=", page),
                null, new AllJobsSuccessListener(page, listener),
                new AllJobsErrorListener(page, listener),
                JobItemModel.class).execute();
    }

    /**
     * Looks one job request up by the id query parameter and reads it into a single
     * JobRequestItemModel.
     */
    public void getJobRequestById(@NonNull final String id,
                                  @NonNull final OnCompleteListener<JobRequestItemModel> listener) {
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                StringConcat.concat("/api/sports-jobs/request/?id=", id),
                null, new JobRequestByIdSuccessListener(listener, 1),
                new JobRequestByIdErrorListener(listener, 1),
                JobRequestItemModel.class).execute();
    }

    public void getJobRequestForSports(@NonNull final String sportsId,
                                       final int page,
                                       @NonNull OnPaginationCompleteListener<List<JobRequestItemModel>> listener) {
        // The first and last characters of sportsId are dropped before it becomes the sport
        // parameter. For example, "x12y" gives "12". A two-character id gives an empty sport, and
        // an id shorter than two characters throws StringIndexOutOfBoundsException. The page is
        // rendered with %d under CaltaZo.getLocale().
        final String url = String.format(CaltaZo.getLocale(), "%s?page=%d&sport=%s",
                "/api/sports-jobs/request", page, sportsId.substring(1, sportsId.length() - 1));
        // The URL has no slash before "?", unlike getJobsBySports; only the error listener
        // receives the page number.
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                url, null, new ProfileEditCompleteListener(listener, 2),
                new JobRequestForSportsErrorListener(page, listener),
                JobRequestItemModel.class).execute();
    }

    /**
     * GET on "/api/sports-jobs/request" with no query string; the reply is read into a single
     * JobRequestItemModel.
     */
    public void getJobRequestForUser(@NonNull final String id,
                                     @NonNull final OnCompleteListener<JobRequestItemModel> listener) {
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                "/api/sports-jobs/request", null,
                new UpdateErrorListener(listener, 3),
                new JobRequestForUserErrorListener(listener, 2),
                JobRequestItemModel.class).execute();
    }

    public void getJobsBySports(@NonNull final String id,
                                @NonNull final String name,
                                final int page,
                                @NonNull final OnPaginationCompleteListener<List<JobItemModel>> listener) {
        // sportsId is trimmed the same way as in getJobRequestForSports, so id "x7y" with page 2
        // gives "/api/sports-jobs/?page=2&sport=7"; an id shorter than two characters throws.
        final String url = String.format(CaltaZo.getLocale(), "%s/?page=%d&sport=%s",
                "/api/sports-jobs", page, id.substring(1, id.length() - 1));
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                url, null, new JobsBySportsSuccessListener(listener, 6),
                new JobsBySportsErrorListener(page, listener),
                JobItemModel.class).execute();
    }

    /**
     * Same paging as getAllJobs, with the extra filter self=true.
     */
    public void getMyJobs(final int page,
                          @NonNull final OnPaginationCompleteListener<List<JobItemModel>> listener) {
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                UrlBuilder.concat("/api/sports-jobs/?self=true&page=", page),
                null, new MyJobsSuccessListener(page, listener),
                new MyJobsErrorListener(page, listener),
                JobItemModel.class).execute();
    }

    /**
     * Looks one job up by the id query parameter.
     */
    public void getSingleJob(@NonNull final String id, @NonNull final OnCompleteListener<JobItemModel> listener) {
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                StringConcat.concat("/api/sports-jobs/?id=", id),
                null, new SingleJobSuccessListener(listener, 1),
                new SingleJobErrorListener(listener, 1),
                JobItemModel.class).execute();
    }

    /**
     * The four outcomes the jobs lists tell apart: the data, a failure the server explained, no
     * connection (or a timeout), and any other failure.
     */
    public interface OnStateChangeListener<T> {
        /**
         * Gets the result once no error was reported.
         */
        void onSuccess(T data);

        /**
         * Called by deliverFailure with a VolleyError's own message, only when that message is not
         * null.
         */
        void onSimpleFail(String error_message);

        /**
         * Called for NetworkError and TimeoutError, whatever their message.
         */
        void onNetworkFailure();

        /**
         * Called for any other failure; a Throwable that is not a VolleyError arrives wrapped in a
         * new VolleyError.
         */
        void onFail(VolleyError e);
    }

    /**
     * The order of the checks matters: network and timeout errors are tested first, so they never
     * reach onSimpleFail even when they carry a message. For example, new VolleyError("Bad
     * request") goes to onSimpleFail("Bad request"). A plain RuntimeException goes to onFail even
     * if it has a message, because the message branch needs a VolleyError.
     */
    public static void deliverFailure(@NonNull final OnStateChangeListener<?> listener, @NonNull final Throwable error) {
        if (error instanceof NetworkError || error instanceof TimeoutError) {
            listener.onNetworkFailure();
        } else if (error instanceof VolleyError && error.getMessage() != null) {
            listener.onSimpleFail(error.getMessage());
        } else {
            listener.onFail(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
        }
    }

    /**
     * getMyJobs for OnStateChangeListener: the page comes as a PagedResponse holding the server's
     * page count.
     */
    public void getMyJobs(final int page,
                          @NonNull final OnStateChangeListener<PagedResponse<JobItemModel>> listener) {
        // OnStateChangeListener declares four methods, so it cannot take a lambda; this
        // six-parameter lambda therefore resolves to the OnPaginationCompleteListener overload. A
        // null page becomes an empty list, and a null totalPages falls back to currentPage, so
        // page 3 with no total gives a page count of 3.
        getMyJobs(page, (data, currentPage, nextPage, totalPages, error, pageSize) -> {
            if (error != null) {
                deliverFailure(listener, error);
            } else {
                listener.onSuccess(new PagedResponse<>(data == null ? new ArrayList<>() : data,
                        totalPages == null ? currentPage : totalPages));
            }
        });
    }

    public void deleteJob(@NonNull final String id, @NonNull final OnStateChangeListener<Void> listener) {
        // The lambda resolves to the OnCompleteListener overload; the Boolean it receives is
        // ignored, and any call without an error is reported as success with null.
        deleteJob(id, (data, error) -> {
            if (error != null) deliverFailure(listener, error);
            else listener.onSuccess(null);
        });
    }

    /**
     * getJobRequestForUser for OnStateChangeListener: the user's request as a list, empty when the
     * user has made none.
     */
    public void getJobRequestForUser(@NonNull final String id,
                                     @NonNull final OnStateChangeListener<List<JobRequestItemModel>> listener) {
        // A single result is wrapped with Collections.singletonList, which cannot be changed,
        // while the empty result is a new ArrayList; callers must not add to the list they get.
        getJobRequestForUser(id, (data, error) -> {
            if (error != null) deliverFailure(listener, error);
            else listener.onSuccess(data == null ? new ArrayList<>() : Collections.singletonList(data));
        });
    }
}
