/*
 * Shows the create-content sheet on a bare AppCompat host, waits for its dialog to inflate the
 * type list and bind three rows, then taps the second row. The test expects a view intent whose
 * data is the deep link that DeepLinkUtil builds for the video post mode.
 */
package in.co.caltazo.caltazo.ui.bottomsheet.createcontent;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.feed.create_post.CreatePostActivity;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The create sheet offers campaign, shot and image post; picking shots opens the video post deep link. */
public class CreateContentBottomSheetTest extends AppTest {

    @Test
    public void pickingShotsOpensVideoPostLink() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The host gets the app theme so the sheet's dialog inflates with the app's attributes.
        host.setTheme(R.style.AppTheme);
        CreateContentBottomSheet sheet = new CreateContentBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "create");
        // The dialog exists only after the fragment transaction runs, so the wait checks both the
        // dialog and the list inside it.
        idleUntil(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.content_type_recycler_view) != null);
        RecyclerView types = sheet.getDialog().findViewById(R.id.content_type_recycler_view);
        idleUntil(() -> types.getChildCount() == 3);

        assertEquals(3, types.getChildCount());
        types.getChildAt(1).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(DeepLinkUtil.INSTANCE.getCreatePostActivity(CreatePostActivity.ActivityMode.VIDEO), open.getDataString());
    }
}
