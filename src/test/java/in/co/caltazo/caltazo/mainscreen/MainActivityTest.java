/*
 * Runs the home shell against the stub server along three paths. The first is a splash start for a
 * signed-in user that must hand off to the shell. The second has the drawer entries and the
 * toolbar bell launching their screens. The third routes a search link through the manifest into
 * the shell. Every test marks the first-run language prompt as shown and signs in before any
 * activity is built. Server rows are inserted before the shell exists, so its first loads already
 * see them.
 */
package in.co.caltazo.caltazo.mainscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuBuilder;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.notifications.NotificationActivity;
import in.co.caltazo.caltazo.search.SearchActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.ui.activities.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in start opens the home shell, which shows the wallet chips and the drawer user and switches tabs. */
public class MainActivityTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the toolbar's words take their real widths
    public void signedInStartShowsWalletDrawerAndTabs() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Asha Rao", "+919800000012");
        // The wallet holds 125.0 cash and 40 diamonds, and the chips are expected to read "125"
        // and "40", so whole cash amounts are shown without decimals.
        server.state().insert("wallets", Json.obj("userId", me.getId(), "isActive", true, "cash", 125.0, "diamond", 40,
                "totalCashCredited", 125.0));
        server.state().insert("notifications", Json.obj("forUserId", me.getId(), "titlePlain", "New like"));
        // Only the splash is built; the screen it hands off to is read from the application's
        // queue of started intents and is not launched.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView diamonds = main.binding.appBarMain.textViewDiamondAmount;
        // The wait is on the diamond chip because it fills only after the wallet load. The cash
        // chip and the drawer name are read right after, with no wait of their own.
        idleUntil(() -> "40".contentEquals(diamonds.getText()));

        assertEquals("40", diamonds.getText().toString());
        assertEquals("125", main.binding.appBarMain.textViewCoinAmount.getText().toString());
        assertEquals("Asha Rao", main.binding.layoutDrawerMenu.textViewUserName.getText().toString());
        // Selecting the SHOTS item should move the pager to page index 2. The main looper is idled
        // first so that any posted page change has run before the index is read.
        main.binding.appBarMain.navigation.setSelectedItemId(MainActivity.MainMenuItem.SHOTS.getId());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, main.binding.appBarMain.viewpager.getCurrentItem());

        // The Wallet page shows the same cash balance.
        main.binding.appBarMain.navigation.setSelectedItemId(MainActivity.MainMenuItem.WALLET.getId());
        // The wallet page's view may not exist until its fragment is created, so the wait checks
        // for the view before reading its text.
        idleUntil(() -> main.findViewById(R.id.textView_walletBalance) != null
                && "125".contentEquals(((TextView) main.findViewById(R.id.textView_walletBalance)).getText()));
        assertEquals("125", ((TextView) main.findViewById(R.id.textView_walletBalance)).getText().toString());
        // the unread count sits on the toolbar bell's corner, leaving the bell's middle in view
        android.view.View badge = main.findViewById(R.id.notification_badge);
        // The badge's left edge must lie past half its parent's width; for example, with a
        // 48-pixel parent its left must exceed 24. NATIVE graphics mode gives real measured widths
        // for this.
        assertTrue(badge.getLeft() > ((android.view.View) badge.getParent()).getWidth() / 2);
    }

    /** Each drawer entry opens its screen; the toolbar bell shows the unread count and opens notifications. */
    @Test
    public void drawerEntriesAndBellOpenTheirScreens() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Asha Rao", "+919800000012");
        // Three unread rows are inserted, so the bell badge is expected to read "3".
        for (int i = 0; i < 3; i++) server.state().insert("notifications", Json.obj("forUserId", me.getId(), "titlePlain", "New like"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ListView drawer = main.binding.layoutDrawerMenu.listViewNavigationMenu;
        List<String> opened = new ArrayList<>();
        // Each drawer row is built from the adapter and clicked directly, and the started intent
        // is drained after every click. The list therefore holds one class per row in adapter
        // order. A row that starts nothing would make getNextStartedActivity return null and throw
        // here.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.layout_itemParent).performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".friendship.FriendsActivity", ".payments.PaymentsHistoryActivity",
                ".referral.ReferralActivity", ".settings.SettingsActivity", ".ui.activities.AboutUsActivity"), opened);

        // The options menu is built by hand in a MenuBuilder so the bell's action view can be
        // reached. The badge is polled because the unread count arrives from the server after
        // creation.
        Menu menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        TextView badge = menu.findItem(R.id.ac_notifications).getActionView().findViewById(R.id.notification_badge);
        idleUntil(() -> "3".contentEquals(badge.getText()));
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
        // The click goes to the action view itself, not to the menu item, and that click is what
        // must open the notifications screen.
        menu.findItem(R.id.ac_notifications).getActionView().performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The /explore/search link reaches the home shell through its manifest filter, and the shell opens search. */
    @Test
    public void searchLinkOpensSearch() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        signIn("Asha Rao", "+919800000012");
        // The link is first resolved against the manifest to prove the route. It is then passed as
        // the shell's launching intent, and the shell is expected to start search while going from
        // create to resume.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.share-host.example/explore/search"));
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).create().start().resume().get();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
