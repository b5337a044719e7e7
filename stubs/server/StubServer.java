// Stands in for the app's backend (every API host the app talks to) during tests and the start command:
// one small in-memory HTTP server on 127.0.0.1 serving the Retrofit and Volley endpoints from one store.
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Router router;

    private StubServer(HttpServer http, ExecutorService executor, Store store, Router router) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.router = router;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        Store store = new Store();
        Router router = new Router(store);
        register(router, store);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", router);
        S3Routes.mount(http, store);
        http.start();
        return new StubServer(http, executor, store, router);
    }

    /** Every API area registers its routes here, one file each. */
    static void register(Router r, Store s) {
        AccountsRoutes.register(r, s);
        OtpRoutes.register(r, s);
        SessionRoutes.register(r, s);
        ValidationRoutes.register(r, s);
        DeviceRoutes.register(r, s);
        UserRoutes.register(r, s);
        ExploreRoutes.register(r, s);
        FriendshipRoutes.register(r, s);
        FeedRoutes.register(r, s);
        CommentRoutes.register(r, s);
        PostCollectionRoutes.register(r, s);
        CampaignRoutes.register(r, s);
        PaymentRoutes.register(r, s);
        WalletRoutes.register(r, s);
        BankRoutes.register(r, s);
        NotificationRoutes.register(r, s);
        AskMeRoutes.register(r, s);
        SportsEventRoutes.register(r, s);
        SportsJobRoutes.register(r, s);
        ValuationRoutes.register(r, s);
        ChatRoutes.register(r, s);
        ReferralRoutes.register(r, s);
        FeedbackRoutes.register(r, s);
        AddressRoutes.register(r, s);
        BookingRoutes.register(r, s);
        SuggestionRoutes.register(r, s);
        UIServiceRoutes.register(r, s);
        TrainingRoutes.register(r, s);
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The in-memory store, for seeding and checking state from tests. */
    public Store state() {
        return store;
    }

    public Router router() {
        return router;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server on its own: java stubs.server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
