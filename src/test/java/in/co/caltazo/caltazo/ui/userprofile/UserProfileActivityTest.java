/*
 * Checks user profile screens against the server store, with me signed in and other added as a
 * second user before each test. openProfile opens other's profile and waits for the name; the
 * follow, block and book tests then act on it through the button or options items and check the
 * follows, blocks and bookings collections. Own-profile tests sign in again, edit basic fields
 * through ProfileUpdateDialog, change the picture through pickImage and crop, or open the post
 * grid. The professional-profile tests open the editor as a child of the tab's fragment,
 * optionally after a rotation through rotateWithProfessionalEditor, and editor() fetches it from
 * the rebuilt activity. shows() searches a view tree for exact text and is also used by other test
 * classes.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AssociationProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.CoachProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.DoctorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddExperienceDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AssociationEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.CoachEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.DoctorEditProfessionalDialog;
import in.co.caltazo.caltazo.util.IntentUtils;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View a user's profile, open one's posts from its grid, follow, block, as the signed-in user; edit one's own basic
 * profile; change one's profile picture (from the profile, and on the image screen) through the picker and crop; edit one's professional profile,
 * also after a rotation with the editor open. */
public class UserProfileActivityTest extends AppTest {
    /**
     * Id of the signed-in user, set in setUp before each test.
     */
    private String me;
    /**
     * Id of the second user, whose profile openProfile shows.
     */
    private String other;

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View view, String text) {
        // contentEquals compares characters, so styled or spannable text still matches; only the
        // whole text counts, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // The search is depth-first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // Reached by views that are not TextViews or groups, and by groups where no child matches.
        return false;
    }

    @Before
    public void setUp() throws Exception {
        // Signing in first makes me the viewer of every profile opened in the test.
        me = signIn("Meera", "9800000001").getId();
        // addUser returns the stored user; only its "_id" is kept.
        other = server.state().addUser("Ravi Kumar", "9800000002").get("_id").getAsString();
    }

    private UserProfileActivity openProfile() {
        // The intent is built for other's id, so the screen shows someone else's profile.
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), other)).setup().get();
        TextView name = activity.findViewById(R.id.textView_profileName);
        // The wait ends once other's name is shown, which means the profile has loaded.
        idleUntil(() -> "Ravi Kumar".contentEquals(name.getText()));
        return activity;
    }

    @Test
    public void opensAnotherUsersProfile() {
        UserProfileActivity activity = openProfile();
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.textView_profileName)).getText().toString());
        // "Follow" shows because me does not follow other yet.
        assertEquals("Follow", ((TextView) activity.findViewById(R.id.button_follow)).getText().toString());
    }

    /** A profile at 1080x1920: the tabs' pager gets the space under the profile header, so the posts grid lays out its posts. */
    @Test
    public void postsGridIsOnScreen() {
        // One post for other, so the grid should lay out exactly one item.
        Seed.post(server.state(), other, "Morning run", "image");
        UserProfileActivity activity = openProfile();
        View root = activity.getWindow().getDecorView();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        RecyclerView[] grid = new RecyclerView[1];
        // The grid lives in a page of the ViewPager2 that is created after loading, so the lookup
        // is retried together with the item count.
        idleUntil(() -> (grid[0] = pager.findViewById(R.id.recyclerView_gridGallery)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == 1);
        // Measure and layout run by hand with exact specs of 1080 by 1920, so the heights checked
        // below come from those sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        // A pager height above zero shows it got space under the profile header.
        assertTrue(pager.getHeight() > 0);
        // One child means the grid laid out its single post, not just holding it in the adapter.
        assertEquals(1, grid[0].getChildCount());
    }

    @Test
    public void followButtonFollowsTheUser() {
        TextView follow = openProfile().findViewById(R.id.button_follow);
        follow.performClick();
        // The label becomes "Following" only after the follow request succeeds.
        idleUntil(() -> "Following".contentEquals(follow.getText()));
        assertEquals("Following", follow.getText().toString());
        // The predicate matches this exact follower and followee, so any other follow record does
        // not count.
        assertEquals(1, server.state().count("follows",
                f -> me.equals(f.get("follower").getAsString()) && other.equals(f.get("followee").getAsString())));
    }

    @Test
    public void blockMenuBlocksTheUser() {
        UserProfileActivity activity = openProfile();
        // Passing a RoboMenuItem straight to onOptionsItemSelected triggers the item without
        // inflating or opening the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ac_block_user));
        // The latest dialog is the block confirmation; its positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is on the store, since the block only lands after the request.
        idleUntil(() -> server.state().count("blocks", b -> other.equals(b.get("blocked").getAsString())) > 0);
        assertEquals(1, server.state().count("blocks",
                b -> me.equals(b.get("blocker").getAsString()) && other.equals(b.get("blocked").getAsString())));
    }

    /** The "book" action books the shown user. */
    @Test
    public void bookMenuBooksTheUser() {
        UserProfileActivity activity = openProfile();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ac_book_user));
        // The toast is the sign the booking request finished, so the wait ends on it.
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // A booking records me as author and other as bookingOf.
        assertEquals(1, server.state().count("bookings",
                b -> me.equals(b.get("author").getAsString()) && other.equals(b.get("bookingOf").getAsString())));
        assertEquals("Booking sent", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsOwnBasicProfile() throws Exception {
        // The extra JSON gives this user a stored address, which the profile and the form should
        // both show.
        String id = signIn("Nisha Rao", "9800000011", Json.obj("address", Json.obj("city", "Pune", "state", "Maharashtra", "country", "India"))).getId();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        TextView name = activity.findViewById(R.id.textView_profileName);
        idleUntil(() -> "Nisha Rao".contentEquals(name.getText()));
        // The address is shown as city, state and country joined by ", ".
        assertEquals("Pune, Maharashtra, India", ((TextView) activity.findViewById(R.id.textView_address)).getText().toString());
        assertFalse(activity.findViewById(R.id.button_follow).isShown()); // no Follow on one's own profile

        // On one's own profile the same edit item opens ProfileUpdateDialog.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ac_edit_profile));
        // Idling the main looper runs the pending fragment transaction, so the dialog can be found
        // by its TAG.
        shadowOf(Looper.getMainLooper()).idle();
        View form = ((ProfileUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag(ProfileUpdateDialog.TAG)).requireView();
        // The form's city field is checked against the same joined address text.
        assertEquals("Pune, Maharashtra, India", ((EditText) form.findViewById(R.id.editText_city)).getText().toString());
        ((EditText) form.findViewById(R.id.editText_fullName)).setText("Nisha R. Rao");
        ((EditText) form.findViewById(R.id.editText_bio)).setText("Sprinter");
        ((TextInputLayout) form.findViewById(R.id.inputLayout_gender)).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // Tapping the gender field's end icon opens a list; item 1 is the one the later assertion
        // expects to be saved as "F".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ((TextInputLayout) form.findViewById(R.id.inputLayout_dob)).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May; the Calendar check below counts the same
        // way.
        dob.updateDate(2001, 4, 10);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picked date reach the form before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // Submitting reloads the header, so the wait is on the new name.
        idleUntil(() -> "Nisha R. Rao".contentEquals(name.getText()));

        assertEquals("Nisha R. Rao", name.getText().toString());
        JsonObject saved = server.state().user(id);
        assertEquals("F", Json.str(saved, "gender"));
        // The city is unchanged, showing the save kept the address the form was filled with.
        assertEquals("Pune", Json.str(saved.getAsJsonObject("address"), "city"));
        Calendar born = Calendar.getInstance();
        // dateOfBirth is stored as epoch milliseconds and read back in the default time zone.
        born.setTimeInMillis(saved.get("dateOfBirth").getAsLong());
        assertEquals(2001, born.get(Calendar.YEAR));
        assertEquals(4, born.get(Calendar.MONTH));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop crops real pixels
    public void changesOwnProfilePicture() throws Exception {
        String id = signIn("Nisha Rao", "9800000012").getId();
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        idleUntil(() -> "Nisha Rao".contentEquals(((TextView) activity.findViewById(R.id.textView_profileName)).getText()));

        // Tapping the profile picture starts the picker, which pickImage answers.
        activity.findViewById(R.id.imageView_profilePic).performClick();
        pickImage(activity);
        // The toast is shown only once the upload and the profile update have finished.
        idleUntil(() -> "Image updated".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Image updated", ShadowToast.getTextOfLatestToast());
        // The helper checks the stored upload as well, not just the message.
        assertSquarePictureSaved(id);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop crops real pixels
    public void changesProfilePictureOnTheImageScreen() throws Exception {
        String id = signIn("Nisha Rao", "9800000012").getId();
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        ChangeImageActivity activity = Robolectric.buildActivity(ChangeImageActivity.class, ChangeImageActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), "Nisha Rao", id, null, ChangeImageActivity.ImageType.PROFILE)).setup().get();

        // The edit item on the image screen opens a list whose first entry, as commented, chooses
        // from the gallery.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // Choose from gallery
        pickImage(activity);
        // The wait ends when profilePic turns into a JSON object, which the saved-upload helper
        // then reads.
        idleUntil(() -> server.state().user(id).get("profilePic") instanceof JsonObject);

        assertSquarePictureSaved(id);
    }

    /** The user's saved profile picture is an uploaded object, cropped square. */
    private static void assertSquarePictureSaved(String id) {
        // originalKey links the profile to its upload in the s3_objects collection.
        String key = Json.str(server.state().user(id).getAsJsonObject("profilePic"), "originalKey");
        // The upload's bytes are stored Base64-encoded and decoded before reading them as an
        // image.
        byte[] saved = Base64.getDecoder().decode(Json.str(server.state().first("s3_objects", o -> key.equals(Json.str(o, "key"))), "data"));
        Bitmap picture = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // Equal width and height shows the crop made the picture square.
        assertEquals(picture.getWidth(), picture.getHeight());
    }

    /** A tap on one's newest post opens the fixed post list with all three posts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void ownPostOpensTheListOfAllPosts() throws Exception {
        String id = signIn("Nisha Rao", "9800000014").getId();
        // Three posts make the grid hold three cells and let the opened list carry all three.
        for (String caption : new String[]{"Heats", "Semis", "Final"}) Seed.post(server.state(), id, caption, "image");
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        RecyclerView[] grid = new RecyclerView[1];
        // The wait is on laid-out children, which the xxhdpi 360-by-640 dp configuration makes
        // room for.
        idleUntil(() -> (grid[0] = activity.findViewById(R.id.recyclerView_gridGallery)) != null && grid[0].getChildCount() == 3);

        // The first cell is clicked on its container, which is the view that starts the post list.
        grid[0].getChildAt(0).findViewById(R.id.frameLayout_gridItemContainer).performClick();
        // The post list is started for a result, so it is read from that queue rather than from
        // plain started activities.
        Intent fixed = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FixedFeedDataActivity.class.getName(), fixed.getComponent().getClassName());
        // All three posts are passed as a parcelable list, not just the tapped one.
        assertEquals(3, fixed.getParcelableArrayListExtra(FixedFeedDataActivity.KEY_FIXED_POSTS).size());
    }

    /** On a coach's own profile, the edit action on the professional tab opens its editor; an added experience is saved. */
    @Test
    public void editActionOnProfessionalTabSavesCoachExperience() throws Exception {
        String id = signIn("Vikram Coach", "9800000015", 751).getId();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        idleUntil(() -> "Vikram Coach".contentEquals(((TextView) activity.findViewById(R.id.textView_profileName)).getText()));
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The experience label appears only once the professional tab has loaded.
        idleUntil(() -> activity.findViewById(R.id.label_state_experience) != null);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ac_edit_profile));
        idleUntil(() -> false);
        // The editor is the first child fragment of the coach's professional fragment, not a
        // fragment of the activity.
        CoachEditProfessionalDialog edit = (CoachEditProfessionalDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoachProfessionalProfileFragment).findFirst().get().getChildFragmentManager().getFragments().get(0);
        edit.requireView().findViewById(R.id.button_addExperience).performClick();
        AddExperienceDialog experience = (AddExperienceDialog) ShadowDialog.getLatestDialog();
        // entityField and typeLayout are fields of AddExperienceDialog used here to fill it
        // directly.
        experience.entityField.setText("Maharashtra Athletics");
        experience.typeLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // Item 2 of the type list is picked so the experience has a type before it is submitted.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        experience.findViewById(R.id.button_submit).performClick();
        // The experience is added to the editor first; only the editor's submit saves it.
        edit.requireView().findViewById(R.id.submit).performClick();
        TextView state = activity.findViewById(R.id.label_state_experience);
        // The label's count in parentheses updates after the save, so the wait ends on "(1)".
        idleUntil(() -> state.getText().toString().endsWith("(1)"));

        assertTrue(state.getText().toString().endsWith("(1)"));
        // The stored profile, keyed by the user's id, holds the experience under "withEntity".
        assertEquals("Maharashtra Athletics", Json.str(server.state().get("professional_profiles", id)
                .getAsJsonArray("experiences").get(0).getAsJsonObject(), "withEntity"));
    }

    /** Opens the signed-in user's professional tab and its editor, rotates, and waits until shows() holds on the tab again. */
    private static ActivityController<UserProfileActivity> rotateWithProfessionalEditor(String id, String name, String shown) {
        // The controller is returned so the caller works with the activity rebuilt by recreate.
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup();
        idleUntil(() -> name.contentEquals(((TextView) controller.get().findViewById(R.id.textView_profileName)).getText()));
        ((ViewPager2) controller.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Waiting for the shown text before opening the editor means the tab has loaded the stored
        // profile.
        idleUntil(() -> shows(controller.get().findViewById(R.id.viewPager), shown));
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.ac_edit_profile));
        idleUntil(() -> false);
        // recreate rebuilds the activity with the editor open, as a rotation does.
        controller.recreate();
        // The wait is repeated on the new activity, since the old one's views are gone.
        idleUntil(() -> shows(controller.get().findViewById(R.id.viewPager), shown));
        return controller;
    }

    /**
     * Finds the first fragment of the given page class and returns its first child fragment, where
     * the editor is placed.
     */
    private static Fragment editor(UserProfileActivity activity, Class<?> page) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get()
                .getChildFragmentManager().getFragments().get(0);
    }

    /** An association's editor recreated by a rotation keeps its facilities, and its submit shows the new coach count. */
    @Test
    public void associationEditorSurvivesRotation() throws Exception {
        String id = signIn("Pune Kabaddi Association", "9800000016", 694).getId();
        // One stored facility makes the tab show "Facilities available (1)", which the rotation
        // helper waits for; three coaches is the value the edit replaces.
        server.state().insert("professional_profiles", Json.obj("_id", id, "numCoaches", 3, "facilities", List.of("canteen")));
        ActivityController<UserProfileActivity> controller = rotateWithProfessionalEditor(id, "Pune Kabaddi Association", "Facilities available (1)");

        AssociationEditProfessionalDialog edit = (AssociationEditProfessionalDialog) editor(controller.get(), AssociationProfessionalProfileFragment.class);
        // coachesInput is the editor's field for the coach count.
        edit.coachesInput.setText("5");
        edit.requireView().findViewById(R.id.submit).performClick();
        TextView coaches = controller.get().findViewById(R.id.text_view_number_of_coaches);
        // The coach count on the tab shows the saved value once the submit goes through.
        idleUntil(() -> "5".contentEquals(coaches.getText()));

        assertEquals("5", coaches.getText().toString());
        // The facilities line still reads "(1)", so submitting the coach count kept the stored
        // facilities.
        assertTrue(shows(controller.get().findViewById(R.id.viewPager), "Facilities available (1)"));
    }

    /** A coach's editor recreated by a rotation keeps the stored experience, and its submit saves the added one beside it. */
    @Test
    public void coachEditorSurvivesRotation() throws Exception {
        String id = signIn("Vikram Coach", "9800000017", 751).getId();
        // One stored experience, which the rotation helper waits to see on the tab by its entity
        // name.
        server.state().insert("professional_profiles", Json.obj("_id", id, "experiences",
                List.of(Map.of("withEntity", "Pune Athletics", "atRole", "Sprinter", "type", "NAT"))));
        ActivityController<UserProfileActivity> controller = rotateWithProfessionalEditor(id, "Vikram Coach", "Pune Athletics");

        CoachEditProfessionalDialog edit = (CoachEditProfessionalDialog) editor(controller.get(), CoachProfessionalProfileFragment.class);
        // The experience is added in the editor that was recreated by the rotation.
        edit.requireView().findViewById(R.id.button_addExperience).performClick();
        AddExperienceDialog experience = (AddExperienceDialog) ShadowDialog.getLatestDialog();
        experience.entityField.setText("Maharashtra Athletics");
        experience.typeLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        experience.findViewById(R.id.button_submit).performClick();
        edit.requireView().findViewById(R.id.submit).performClick();
        TextView state = controller.get().findViewById(R.id.label_state_experience);
        idleUntil(() -> state.getText().toString().endsWith("(1)"));

        assertTrue(state.getText().toString().endsWith("(1)"));
        // Two stored experiences show the new one was saved beside the one that was already there.
        assertEquals(2, server.state().get("professional_profiles", id).getAsJsonArray("experiences").size());
    }

    /** A physiotherapist's editor recreated by a rotation keeps the stored experience, and its submit saves the new email. */
    @Test
    public void doctorEditorSurvivesRotation() throws Exception {
        String id = signIn("Asha Physio", "9800000018", 696).getId();
        // A stored email and one experience; the email is what the rotation helper waits for.
        server.state().insert("professional_profiles", Json.obj("_id", id, "contactEmail", "old@physio.in", "experiences",
                List.of(Map.of("withEntity", "City Hospital", "atRole", "Physiotherapist", "type", "OTH"))));
        // The helper returns once the old email shows again on the rebuilt tab.
        ActivityController<UserProfileActivity> controller = rotateWithProfessionalEditor(id, "Asha Physio", "old@physio.in");

        DoctorEditProfessionalDialog edit = (DoctorEditProfessionalDialog) editor(controller.get(), DoctorProfessionalProfileFragment.class);
        // emailInput is the editor's email field; only the email is changed.
        edit.emailInput.setText("asha@physio.in");
        edit.requireView().findViewById(R.id.submit).performClick();
        TextView email = controller.get().findViewById(R.id.textView_emailID);
        // The tab's email view updates after the save.
        idleUntil(() -> "asha@physio.in".contentEquals(email.getText()));

        assertEquals("asha@physio.in", email.getText().toString());
        JsonObject saved = server.state().get("professional_profiles", id);
        assertEquals("asha@physio.in", Json.str(saved, "contactEmail"));
        // The stored experience is still first in the list, so saving the email kept it.
        assertEquals("City Hospital", Json.str(saved.getAsJsonArray("experiences").get(0).getAsJsonObject(), "withEntity"));
    }
}
