package in.co.caltazo.caltazo;

import android.os.Looper;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import stubs.server.Json;
import stubs.server.StubServer;
import unnamed.GsonProvider;

import static org.robolectric.Shadows.shadowOf;

/** Tests run the app as its manifest starts it, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("caltazo.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs a new server user in on the device, as login does: a server token and the active Room session. */
    protected static User signIn(String name, String mobile) throws Exception {
        return signIn(name, mobile, null);
    }

    /** The same, for a user of the given category. */
    protected static User signIn(String name, String mobile, int category) throws Exception {
        return signIn(name, mobile, Json.obj("category", category));
    }

    /** The same, with extra fields (category ...) for the new user. */
    protected static User signIn(String name, String mobile, JsonObject extra) throws Exception {
        JsonObject json = server.state().addUser(name, mobile, extra);
        User user = GsonProvider.Companion.getDEFAULT().invoke().fromJson(json, User.class);
        JsonObject token = server.state().login(user.getId());
        Session session = new Session(user.getId(), true, AccessTokenType.bearer, user,
                token.get("accessToken").getAsString(), token.get("refreshToken").getAsString(),
                token.get("accessTokenExpiresAt").getAsLong(), token.get("refreshTokenExpiresAt").getAsLong(),
                System.currentTimeMillis());
        Thread insert = new Thread(() -> {
            AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
            db.sessionDao().deleteAll();
            db.sessionDao().insertOne(session);
        });
        insert.start();
        insert.join();
        ActiveSessionHolder.INSTANCE.reset();
        return user;
    }

    /** Runs the main looper and lets background work (network, Room) finish, until done() holds. */
    protected static void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
