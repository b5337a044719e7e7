package in.co.caltazo.caltazo.notifications;

import unnamed.GsonProvider;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Store;

/** Signs a new user in, as login does: a server token and the active Room session that holds it. */
public final class SignedIn {
    private SignedIn() {
    }

    public static User user(Store store, String name, String mobile) throws Exception {
        JsonObject json = store.addUser(name, mobile);
        User user = GsonProvider.Companion.getDEFAULT().invoke().fromJson(json, User.class);
        JsonObject token = store.login(user.getId());
        Session session = new Session(token.get("accessToken").getAsString(), true, AccessTokenType.bearer, user,
                token.get("accessToken").getAsString(), token.get("refreshToken").getAsString(),
                token.get("accessTokenExpiresAt").getAsLong(), token.get("refreshTokenExpiresAt").getAsLong(),
                System.currentTimeMillis());
        Thread t = new Thread(() -> {
            AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
            db.sessionDao().deleteAll();
            db.sessionDao().insertOne(session);
        });
        t.start();
        t.join();
        ActiveSessionHolder.INSTANCE.reset();
        return user;
    }
}
