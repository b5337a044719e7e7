/*
 * Signs a user in and opens the referral screen, then waits until the server-loaded referral code
 * is shown. It then taps share and checks that the chooser wraps a share intent whose text is
 * exactly that code.
 */
package in.co.caltazo.caltazo.user_referral;

import android.content.Intent;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The /user-referral screen: my referral code is shown and "share" sends it out. */
public class ReferralActivityTest extends AppTest {

    @Test
    public void showsAndSharesMyCode() throws Exception {
        User user = signIn("Ishaan Rao", "9876500013");
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        TextView myCode = activity.findViewById(R.id.textView_referralCode);
        // Until this wait passes, the screen may still show its placeholder text instead of the
        // code.
        idleUntil(() -> user.getReferralCode().equals(myCode.getText().toString()));

        activity.findViewById(R.id.textView_shareApp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real share intent under EXTRA_INTENT, and its EXTRA_TEXT must
        // equal the bare code with nothing around it.
        assertEquals(user.getReferralCode(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
