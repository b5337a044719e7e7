package in.co.caltazo.caltazo.feed;

import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import java.util.concurrent.Executors;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.GsonProvider;

/** Signs a new server user in on the device, storing the session as the sign-in screen does. */
public final class SignedIn {
    private SignedIn() {
    }

    public static User as(StubServer server, String name, String mobile) throws Exception {
        JsonObject u = server.state().addUser(name, mobile);
        JsonObject token = server.state().login(u.get("_id").getAsString());
        User user = GsonProvider.Companion.getDEFAULT().invoke().fromJson(u, User.class);
        Session session = new Session(user.getId(), true, AccessTokenType.bearer, user,
                token.get("accessToken").getAsString(), token.get("refreshToken").getAsString(),
                token.get("accessTokenExpiresAt").getAsLong(), token.get("refreshTokenExpiresAt").getAsLong(),
                System.currentTimeMillis());
        AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(() -> {
            db.sessionDao().deleteAll();
            db.sessionDao().insertOne(session);
        }).get();
        ActiveSessionHolder.INSTANCE.reset();
        return user;
    }
}
