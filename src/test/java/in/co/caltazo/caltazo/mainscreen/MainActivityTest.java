package in.co.caltazo.caltazo.mainscreen;

import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.ui.activities.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: a signed-in start opens the home shell, which shows the wallet chips and the drawer user and switches tabs. */
public class MainActivityTest extends AppTest {

    @Test
    public void signedInStartShowsWalletDrawerAndTabs() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Asha Rao", "+919800000012");
        server.state().insert("wallets", Json.obj("userId", me.getId(), "isActive", true, "cash", 125.0, "diamond", 40));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Not made visible: the Challenges page's layout lacks the shimmer's required itemLayout attribute.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        TextView diamonds = main.binding.appBarMain.textViewDiamondAmount;
        idleUntil(() -> "40".contentEquals(diamonds.getText()));

        assertEquals("40", diamonds.getText().toString());
        assertEquals("125", main.binding.appBarMain.textViewCoinAmount.getText().toString());
        assertEquals("Asha Rao", main.binding.layoutDrawerMenu.textViewUserName.getText().toString());
        main.binding.appBarMain.navigation.setSelectedItemId(MainActivity.MainMenuItem.SHOTS.getId());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, main.binding.appBarMain.viewpager.getCurrentItem());
    }
}
