/*
 * The host's part of the start (Robolectric stands in for the device): starts the backend
 * stand-in on this machine, lets Robolectric create the Application from the manifest, launches
 * the launcher (or -Dstart.activity=<class>), follows the activities it starts, prints the screen
 * that shows and writes a PNG of it to target/start.png.
 * Run: mvn -q test -Dtest=StartApp  (see README.md)
 */
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("caltazo.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        String named = System.getProperty("start.activity");
        if (named != null && !named.isEmpty()) {
            intent = new Intent().setClassName(app, named);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Activity shown = launch(intent);
        // At most five further launches are followed, so activities that keep starting one another
        // still end the run; the last one reached is the one reported.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = nextStarted(shown, app);
            if (next == null) break;
            shown = launch(next);
        }
        System.out.println("Screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView title = dialog.findViewById(android.R.id.title);
            if (title == null) title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            System.out.println("Dialog: " + (title != null ? title.getText() : dialog.getClass().getName()));
            root = dialog.getWindow().getDecorView();
        }
        writePng(root, "target/start.png");
        System.out.println("Picture: target/start.png");
    }

    private static Activity launch(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's background work run for a while. */
    private static void settle() throws RuntimeException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Intent nextStarted(Activity from, Application app) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        if (next == null) return null;
        ComponentName c = next.getComponent();
        // An implicit intent that Robolectric's package manager cannot resolve ends the chain
        // here, since launch needs a resolved activity name.
        if (c == null && app.getPackageManager().resolveActivity(next, 0) == null) return null;
        return next;
    }

    private static void writePng(View root, String path) throws Exception {
        // A view that was never laid out has zero size; 1080 by 1920 pixels are used then so the
        // bitmap can still be created.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
