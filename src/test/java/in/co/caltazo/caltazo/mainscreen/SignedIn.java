package in.co.caltazo.caltazo.mainscreen;

import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Store;

/** Signs a new server user in on the device: the active Room session, as the app's login stores it. */
public final class SignedIn {
    public static User as(Store store, String name, String mobile) throws Exception {
        JsonObject json = store.addUser(name, mobile);
        User user = GsonSingleton.instance.fromJson(json, User.class);
        JsonObject token = store.login(user.getId());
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
}
