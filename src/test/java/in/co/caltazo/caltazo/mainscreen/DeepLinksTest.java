/*
 * Checks the manifest's intent filters through the package manager. Each shared or hand-built link
 * is resolved as a VIEW intent, must match exactly one activity, and is compared in list order. A
 * second test loads the class of every declared activity in the app's namespace. A manifest entry
 * whose class is missing from the build then throws ClassNotFoundException.
 */
package in.co.caltazo.caltazo.mainscreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.crypto.Base64Utils;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import unnamed.ShareOptionClickListener;

import static org.junit.Assert.assertEquals;

/** The links the app shares (and its other link hosts) reach the screens that read their ids, through the manifest's filters. */
public class DeepLinksTest extends AppTest {

    @Test
    public void sharedLinksResolveToTheirScreens() {
        // Links that no share helper produces are built by hand on this host, so they depend on
        // the filters accepting these exact paths.
        String h = "https://links.share-host.example";
        // Order matters: each link's screen sits at the same index in the expected list below, so
        // adding a link means adding its screen at that index. Both question links, one with a
        // short id and one with an id encoded by Base64Utils, are expected to reach the question
        // details screen.
        String[] links = {DeepLinkUtil.getFeedPostShareLink("p1"), DeepLinkUtil.genCollectionShareLink("k1"),
                h + "/sports-jobs/details?jid=j1", ShareOptionClickListener.eventLink("e1"),
                DeepLinkUtil.genTrainingCourseShareLink("c1"), DeepLinkUtil.genTrainingSeasonShareLink("s1"),
                DeepLinkUtil.genTrainingModuleShareLink("m1"), DeepLinkUtil.genTrainingVideoShareLink("v1"),
                h + "/askme/question/cTE=", h + "/askme/question/" + Base64Utils.INSTANCE.toBase64("65f1c2a9b3e4d5f6a7b8c9d0"),
                h + "/askme/question/create", h + "/settings/change-email",
                "https://app.example/share/post/?pid=p1", "https://short.example/myvalue/home"};
        List<String> opened = new ArrayList<>();
        for (String link : links) {
            // MATCH_DEFAULT_ONLY counts only filters that carry the DEFAULT category, which an
            // implicit VIEW intent needs in order to open a screen.
            List<ResolveInfo> r = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link)), PackageManager.MATCH_DEFAULT_ONLY);
            // A single match is recorded as its class name with the package prefix cut off, so a
            // name ending in .feed.PostDetailsActivity is kept as .feed.PostDetailsActivity. No
            // match or several matches are recorded as a count such as "0 screens", so the list
            // comparison shows which link went wrong and how.
            opened.add(r.size() == 1 ? r.get(0).activityInfo.name.substring("in.co.caltazo.caltazo".length()) : r.size() + " screens");
        }
        assertEquals(Arrays.asList(".feed.PostDetailsActivity", ".post_collection.ui.PostCollectionDetailsActivity",
                ".sports_jobs.DetailedJobActivity", ".sports_events.DetailedEventActivity",
                ".caltazo_training.ui.CourseDetailsActivity", ".caltazo_training.ui.SeasonDetailsActivity",
                ".caltazo_training.ui.ModuleDetailsActivity", ".caltazo_training.ui.VideoDetailsActivity",
                ".askme.ui.AskMeQuestionDetailsActivity", ".askme.ui.AskMeQuestionDetailsActivity",
                ".askme.ui.AskMeActivity", ".settings.SettingsActivity",
                ".feed.PostDetailsActivity", ".myvalue.MyValueActivity"), opened);
    }

    /** The manifest declares only app screens that the build holds (out-of-build.txt's classes stay out of it). */
    @Test
    public void everyDeclaredScreenIsBuilt() throws Exception {
        for (ActivityInfo screen : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Only classes in the app's own namespace are loaded, so library activities merged
            // into the manifest are skipped. No assertion is needed, because a missing class
            // throws and fails the test.
            if (screen.name.startsWith("in.co.caltazo.")) Class.forName(screen.name);
        }
    }
}
