/*
 * The host's part of the application start: on a device the system creates the manifest's
 * content providers (Firebase's and Facebook's SDK starters among them) after the Application is
 * attached and before its onCreate. Robolectric, which stands in for the device here, does not, so
 * this subclass of the app's own Application does that step and then runs the app's onCreate.
 * Named in src/test/resources/robolectric.properties.
 */
package stubs.host;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;
import org.robolectric.Robolectric;
import sun.misc.Unsafe;

public class HostApplication extends CaltaZo {
    /*
     * A device's HttpURLConnection sends PATCH (the app's Volley requests use it); the JVM's
     * refuses it in setRequestMethod. Add it to the JVM's list of methods, as the device has it.
     */
    static {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            Class.forName(HttpURLConnection.class.getName(), true, null); // its static list is set at initialization
            Field methods = HttpURLConnection.class.getDeclaredField("methods");
            Object base = unsafe.staticFieldBase(methods);
            long offset = unsafe.staticFieldOffset(methods);
            String[] known = (String[]) unsafe.getObject(base, offset);
            // The check leaves the list as it is when PATCH is already there, so running this
            // block again in the same JVM adds no duplicate.
            if (!Arrays.asList(known).contains("PATCH")) {
                String[] withPatch = Arrays.copyOf(known, known.length + 1);
                withPatch[known.length] = "PATCH";
                unsafe.putObject(base, offset, withPatch);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * A device never calls onTerminate; Robolectric calls it after every test, where the app's
     * shutdown of its static ThreadPool would leave later tests in the JVM without one.
     */
    @Override
    public void onTerminate() {
    }
}
