package in.co.caltazo.caltazo.core.networking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Process-wide holder of one Volley RequestQueue bound to the application context.
 */
public class VolleySingleton {
    public static VolleySingleton instance;
    public static final Object lock = new Object();
    public static Context appContext;

    public RequestQueue requestQueue;

    public VolleySingleton(@NonNull Context appContext) {
        VolleySingleton.appContext = appContext;
        this.requestQueue = getDefaultRequestQueue();
    }

    /**
     * Once set, the instance is returned without locking. The second check under the lock keeps
     * two first callers from building two queues.
     */
    public static VolleySingleton getInstance(@NonNull Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (lock) {
            if (instance == null) {
                // Only the application context is kept, so the static field does not hold an
                // Activity.
                instance = new VolleySingleton(context.getApplicationContext());
            }

            return instance;
        }
    }

    @NonNull
    public RequestQueue getDefaultRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext, new HurlStack(SERVER_URL_REWRITER));
            requestQueue.start(); // starts all worker threads.
        }

        return requestQueue;
    }

    /**
     * With the system property caltazo.server set (e.g. http://127.0.0.1:8765), every request's
     * scheme and host are replaced by that server, keeping path and query. Unset, URLs pass as is.
     */
    public static final HurlStack.UrlRewriter SERVER_URL_REWRITER = originalUrl -> {
        String server = System.getProperty("caltazo.server");
        int hostStart = originalUrl.indexOf("://");
        if (server == null || server.isEmpty() || hostStart < 0) {
            return originalUrl;
        }
        int pathStart = hostStart + 3;
        while (pathStart < originalUrl.length() && "/?#".indexOf(originalUrl.charAt(pathStart)) < 0) {
            pathStart++;
        }
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        // Android's URL stack escapes quotes and brackets that the app leaves raw in queries; the JDK's does not.
        return base + originalUrl.substring(pathStart).replace("\"", "%22").replace("[", "%5B").replace("]", "%5D");
    };

    public <T> void addToRequestQueue(@NonNull final Request<T> requestToRun) {
        getDefaultRequestQueue().add(requestToRun);
    }
}
