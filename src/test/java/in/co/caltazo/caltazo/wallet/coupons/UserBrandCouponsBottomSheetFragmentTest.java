package in.co.caltazo.caltazo.wallet.coupons;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.wallet.WalletActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coin wallet's offers stub lists the user's brand coupons; a coupon's details show its code, which a tap copies, and its claim button opens the brand's link. */
public class UserBrandCouponsBottomSheetFragmentTest extends AppTest {

    @Test
    public void listsCouponAndClaimsIt() throws Exception {
        User user = signIn("Nisha Rao", "9876500058");
        // The brand is seeded as an ordinary user; its server _id becomes the brand id the coupon
        // is filed under.
        String brandId = server.state().addUser("Stride Shoes", "9876500059").get("_id").getAsString();
        JsonObject coupon = Seed.brandCoupon(server.state(), user.getId(), brandId, "10% off shoes", "STRIDE10");
        // The redeemAction supplies the claim button's text and the URI that the last assertion
        // expects in the started intent.
        coupon.add("redeemAction", Json.obj("text", "Claim now", "onClickUri", "https://stride.example/shop"));

        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.container_offer_cta) != null);
        activity.findViewById(R.id.container_offer_cta).performClick();
        // The wait needs both the sheet and at least one laid-out row, because getChildAt(0) on an
        // empty RecyclerView returns null and the title check would then throw.
        idleUntil(() -> find(activity.getSupportFragmentManager(), UserBrandCouponsBottomSheetFragment.class) != null
                && ((RecyclerView) find(activity.getSupportFragmentManager(), UserBrandCouponsBottomSheetFragment.class)
                        .requireView().findViewById(R.id.recyclerView_brandCoupons)).getChildCount() > 0);
        RecyclerView list = find(activity.getSupportFragmentManager(), UserBrandCouponsBottomSheetFragment.class)
                .requireView().findViewById(R.id.recyclerView_brandCoupons);
        assertEquals("10% off shoes", ((TextView) list.getChildAt(0).findViewById(R.id.textView_couponTitle)).getText().toString());

        list.getChildAt(0).findViewById(R.id.card_view_parent_layout).performClick();
        // Waiting for the code text itself, and not only for the sheet, makes sure the tap below
        // lands on a filled-in code view.
        idleUntil(() -> find(activity.getSupportFragmentManager(), UserBrandCouponDetailsBottomSheet.class) != null
                && "STRIDE10".equals(((TextView) find(activity.getSupportFragmentManager(), UserBrandCouponDetailsBottomSheet.class)
                        .requireView().findViewById(R.id.textView_couponCode)).getText().toString()));
        find(activity.getSupportFragmentManager(), UserBrandCouponDetailsBottomSheet.class).requireView().findViewById(R.id.textView_couponCode).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STRIDE10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Robolectric's package manager has no activity for a VIEW of the claim URI, so this fake
        // browser entry gives that intent a match before the button is tapped.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://stride.example/shop")), browser);
        find(activity.getSupportFragmentManager(), UserBrandCouponDetailsBottomSheet.class).requireView().findViewById(R.id.button_claimNow).performClick();
        // The start is recorded on the application's shadow, and getNextStartedActivity hands back
        // that recorded intent with the claim URI as its data.
        assertEquals("https://stride.example/shop", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    /** With more coupons than a page, scrolling to the end of the list brings in the rest. */
    @Test
    public void scrollingLoadsNextPage() throws Exception {
        User user = signIn("Kavya Iyer", "9876500258");
        String brandId = server.state().addUser("Peak Gear", "9876500259").get("_id").getAsString();
        // There are 21 coupons, one more than the 20 the first wait treats as a full first page,
        // so only a second fetch can bring in the last one.
        for (int i = 0; i < 21; i++) Seed.brandCoupon(server.state(), user.getId(), brandId, "Offer " + i, "PEAK" + i);

        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.container_offer_cta) != null);
        activity.findViewById(R.id.container_offer_cta).performClick();
        idleUntil(() -> coupons(activity) != null && coupons(activity).getAdapter().getItemCount() >= 20);
        // Position 19 is the last row of a 20-row page, so scrolling to it puts the end of the
        // list in view.
        coupons(activity).scrollToPosition(19);
        // The count must be exactly 21, so a second page that repeated rows would push the count
        // past 21 and never satisfy the wait.
        idleUntil(() -> coupons(activity).getAdapter().getItemCount() == 21);

        assertEquals(21, coupons(activity).getAdapter().getItemCount());
    }

    /**
     * Returns null while the sheet is absent or its view is not yet created, so polled conditions
     * can test for null instead of letting requireView throw.
     */
    private static RecyclerView coupons(WalletActivity activity) {
        UserBrandCouponsBottomSheetFragment sheet = find(activity.getSupportFragmentManager(), UserBrandCouponsBottomSheetFragment.class);
        return sheet == null || sheet.getView() == null ? null : sheet.requireView().findViewById(R.id.recyclerView_brandCoupons);
    }

    /**
     * The search is depth first: each fragment is tested, then its child fragments, before the
     * next sibling. The first match wins, and null means no fragment of that type is attached
     * anywhere under fm.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
