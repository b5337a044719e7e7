/*
 * Base class for Robolectric tests that run the app's screens against a StubServer. The server
 * starts once per test class, and its URL goes into a system property before any test runs. signIn
 * creates a server-side user and stores a matching session on the device. pickImage walks through
 * the whole image-pick chain, and idleUntil is the wait both rely on. With the looper paused,
 * queued main-thread work runs only when a test idles it, which is why every wait goes through
 * idleUntil.
 */
package in.co.caltazo.caltazo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FileUtils;
import in.co.caltazo.caltazo.core.media.camera.ImageEditorActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import stubs.server.Json;
import stubs.server.StubServer;
import unnamed.GsonProvider;

import static org.junit.Assert.assertEquals;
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
        // The int is boxed into a one-field JSON object under category.
        return signIn(name, mobile, Json.obj("category", category));
    }

    /** The same, with extra fields (category ...) for the new user. */
    protected static User signIn(String name, String mobile, JsonObject extra) throws Exception {
        JsonObject json = server.state().addUser(name, mobile, extra);
        // The server's user JSON is read with the app's default Gson instance into the same User
        // type the session holds.
        User user = GsonProvider.Companion.getDEFAULT().invoke().fromJson(json, User.class);
        JsonObject token = server.state().login(user.getId());
        Session session = new Session(user.getId(), true, AccessTokenType.bearer, user,
                token.get("accessToken").getAsString(), token.get("refreshToken").getAsString(),
                token.get("accessTokenExpiresAt").getAsLong(), token.get("refreshTokenExpiresAt").getAsLong(),
                System.currentTimeMillis());
        // The database work runs on its own thread, since Room by default rejects access on the
        // main thread, where the test runs. join waits until the session is stored before going
        // on.
        Thread insert = new Thread(() -> {
            AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
            db.sessionDao().deleteAll();
            db.sessionDao().insertOne(session);
        });
        insert.start();
        insert.join();
        // Reset happens only after join, once the new row is in the database.
        ActiveSessionHolder.INSTANCE.reset();
        return user;
    }

    /**
     * The image picker that caller has just started, as a person goes through it: the system picker answers
     * with a picture made here, uCrop's screen crops it (its crop action), the image editor saves it, and the
     * picker's result goes back to caller. uCrop crops real pixels: the test runs in NATIVE graphics mode.
     */
    protected static void pickImage(Activity caller) throws Exception {
        // Each getNextStartedActivityForResult call takes the next recorded start, so the picker
        // must be the last activity that caller started for a result.
        Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        File image = new File(caller.getExternalCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 800x600 bitmap, written as PNG, is the picture the system picker returns.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's first request, to the system picker, is answered with a content URI for
        // that file.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileUtils.INSTANCE.createContentProviderUri(caller, image)));

        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView view = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // uCrop loads the image in the background, so the crop action waits until its drawable is
        // set.
        idleUntil(() -> view.getCropImageView().getDrawable() != null);
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        idleUntil(cropper::isFinishing);
        // Fails here if cropping did not succeed, before the editor step starts.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent edit = shadowOf(picker).getNextStartedActivityForResult().intent;
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, edit).setup().get();
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ic_save, 0);
        // Waits for the save started from the editor's toolbar menu to finish the editor.
        idleUntil(editor::isFinishing);
        shadowOf(picker).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idleUntil(picker::isFinishing);
        // The picker's final result reaches caller under the same intent that started the picker.
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Runs the main looper and lets background work (network, Room) finish, until done() holds. */
    protected static void idleUntil(java.util.function.BooleanSupplier done) {
        // Runs at most 100 rounds. Each round advances the main looper 50 ms and sleeps 20 ms of
        // real time so other threads can progress, about 2 s of real time in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs whatever is due. The method returns even if done() still fails, leaving
        // the caller's next step to notice.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
