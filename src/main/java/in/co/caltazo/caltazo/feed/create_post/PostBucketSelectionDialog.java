/*
 * Builds a fixed list of post buckets from the active session user's category and shows it in a
 * full-screen dialog that cannot be cancelled and closes once a bucket is picked. onAttach takes
 * the host activity as the completion listener. onCreate restores the instance type and fills the
 * bucket list, onStart sizes the window, and onViewCreated hands the list to the adapter with this
 * dialog as the click listener. A row click reaches onItemClick, which forwards the chosen bucket
 * to the host and dismisses. The instance type only changes the header text, for campaign posts.
 */
package in.co.caltazo.caltazo.feed.create_post;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.feed.create_post.post_mood.PostBucketListAdadpter;
import in.co.caltazo.caltazo.feed.create_post.post_mood.PostBucketModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

// Full-screen dialog listing the post buckets available for the active user's category.
// Clicking a bucket passes it to the host activity's OnCompleteListener and dismisses the dialog.
public class PostBucketSelectionDialog extends DialogFragment implements ListItemInteractionListener<PostBucketModel>, ScreenAnalytics {
    /**
     * Filled in onCreate, which runs before onViewCreated gives it to the adapter. It stays empty
     * when there is no active user or the category matches no case, and the list then shows no
     * rows.
     */
    public final ArrayList<PostBucketModel> buckets = new ArrayList<>();

    // the host activity, set in onAttach
    public OnCompleteListener<PostBucketModel> completeListener;
    /**
     * Decides the header text in onViewCreated. It is kept across recreation under the
     * instanceType key in the saved state.
     */
    public CreatePostActivity.CreatePostActivityInstanceType instanceType;

    /**
     * Used when the framework recreates the dialog, which leaves instanceType null until onCreate
     * reads it from saved state.
     */
    public PostBucketSelectionDialog() {
    }

    /**
     * Sets the type directly for a fresh show; a recreated instance does not come through here.
     */
    public PostBucketSelectionDialog(CreatePostActivity.CreatePostActivityInstanceType instanceType) {
        this.instanceType = instanceType;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enum is Serializable, so it fits in the Bundle; onCreate reads the same key back.
        outState.putSerializable("instanceType", instanceType);
    }

    // a strict check to check if the calling activity implements the OnCompleteListener

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast is unchecked on the generic type, so it fails only when the activity does
            // not implement OnCompleteListener at all. The ClassCastException is then caught, the
            // listener stays null and the dialog closes itself, which is why onItemClick checks
            // for null.
            completeListener = (OnCompleteListener<PostBucketModel>) requireActivity();
        } catch (Exception e) {
            Log.e(PostBucketSelectionDialog.class.getSimpleName(), "onAttach: exception", e);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pre_post_create, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, where the constructor already set the type; on
        // recreation the saved value replaces the null left by the no-argument constructor.
        if (savedInstanceState != null) {
            instanceType = (CreatePostActivity.CreatePostActivityInstanceType) savedInstanceState.getSerializable("instanceType");
        }

        // Scoped to the activity, so this reads the SessionViewModel the host also uses. getValue
        // takes a snapshot, so later changes to the active user do not rebuild the list.
        SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        User user = sessionViewModel.getActiveUser().getValue();
        if(user != null){
            // Each case appends its buckets in display order, and a category without a case leaves
            // the list empty.
            switch (user.getCategory()){
                // athlete
                case 826: {
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_training), "training", "https://cdn.example/app/post-mood/image_athlete_training%26practice.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_achievement), "achievement", "https://cdn.example/app/post-mood/image_athlete_awards%26achievements.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_diet), "diet", "https://cdn.example/app/post-mood/image_athlete_diet%26nutrition.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_motivation), "motivation", "https://cdn.example/app/post-mood/image_athlete_motivation.webp"));
                    break;
                }
                // For nutritionist, providing the option to enter experience in the feed
                case 492: {
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_information), "information", "https://cdn.example/app/post-mood/image_nutri_information.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_motivation), "motivation", "https://cdn.example/app/post-mood/image_nutri_motivation.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_nutrition), "nutrition", "https://cdn.example/app/post-mood/image_nutri_balancediet.webp"));
                    // Reuses the nutrition key of the entry above, so the host receives the same
                    // key for both titles and can tell them apart only by title or image.
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_advance_diet), "nutrition", "https://cdn.example/app/post-mood/image_nutri_advancediet.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.dialog_edit_athlete_profile_textView_labelExperience_txt), "experience", "https://cdn.example/app/post-mood/image_physio_experience.webp"));
                    break;
                }
                // coach
                case 751: {
                    // Keyed as training, the same key as the athlete's training bucket, although
                    // the title differs.
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_techniques_and_exercises), "training", "https://cdn.example/app/post-mood/image_coach_technique%26exercise.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_motivation), "motivation", "https://cdn.example/app/post-mood/image_coach_motivation%26achievements.webp"));
                    // Shares its image with the motivation entry above but carries its own key.
                    buckets.add(new PostBucketModel(getString(R.string.activity_valuation_athlete_data_representation_achievChip_chipTxt), "achievement", "https://cdn.example/app/post-mood/image_coach_motivation%26achievements.webp"));
                    break;
                }
                // physiotherapist
                case 696: {
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_injuryPrevention), "injuryPrevention", "https://cdn.example/app/post-mood/image_physio_prevention.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_postInjury), "postInjury", "https://cdn.example/app/post-mood/image_physio_postinjury.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_information), "information", "https://cdn.example/app/post-mood/image_physio_information.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_motivation), "motivation", "https://cdn.example/app/post-mood/image_physio_motivation%26achievements.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.activity_valuation_athlete_data_representation_achievChip_chipTxt), "achievement", "https://cdn.example/app/post-mood/image_physio_motivation%26achievements.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.dialog_edit_athlete_profile_textView_labelExperience_txt), "experience", "https://cdn.example/app/post-mood/image_physio_experience.webp"));
                    break;
                }
                // sponsor
                case 691: {
                     // information,promotion,productLaunches
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_productLaunch), "productLaunch", "https://cdn.example/app/post-mood/image_sponsor_newlaunch.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_promotion), "promotion", "https://cdn.example/app/post-mood/image_sponsor_discounts%26promotions.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_information), "information", "https://cdn.example/app/post-mood/image_sponsor_information.webp"));
                    break;
                }
                // club or academy
                case 694:
                // Both categories fall through to the same four buckets.
                case 695: {
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_facilities), "facilities", "https://cdn.example/app/post-mood/image_academy_facilities.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_motivation), "motivation", "https://cdn.example/app/post-mood/image_academy_motivation.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_technique), "training", "https://cdn.example/app/post-mood/image_academy_technique.webp"));
                    buckets.add(new PostBucketModel(getString(R.string.post_bucket_selection_dialog_bucket_title_event), "event", "https://cdn.example/app/post-mood/image_academy_tournaments.webp"));
                    break;
                }
            }
        }

        // Back press and outside touches do not dismiss, so the dialog closes only through the
        // dismissAllowingStateLoss calls in this class.
        setCancelable(false);
        // Has to run in onCreate, before the Dialog is built, or the full-screen theme would not
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog_NoTint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this dialog logs the screen view again.
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog is shown, so sizing happens here. MATCH_PARENT in
        // both directions fills the screen, and the slide style applies to the window's enter and
        // exit.
        if(dialog != null && dialog.getWindow() != null){
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleTextview = view.findViewById(R.id.textView_moodOfPostTitle);
        TextView subTitleTextview = view.findViewById(R.id.textView_moodOfPostSubtitle);
        RecyclerView moodPostsRecyclerView = view.findViewById(R.id.moodPostsRecyclerView);
        // Only the campaign type swaps in hard-coded header text; other types keep the layout's
        // own title and subtitle.
        if (instanceType == CreatePostActivity.CreatePostActivityInstanceType.CAMPAIGN){
            titleTextview.setText("Kya aap hai India k next Sporting Star?");
            subTitleTextview.setText("Show the community your talent with the best video");
        }
        // Item changes do not resize the RecyclerView itself, which lets it skip a full relayout
        // when adapter contents change.
        moodPostsRecyclerView.setHasFixedSize(true);
        // Passing this as the listener routes row clicks to onItemClick below.
        PostBucketListAdadpter adapter = new PostBucketListAdadpter(requireContext(), buckets, this);
        moodPostsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        moodPostsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, @NonNull PostBucketModel bean) {
        if(completeListener != null){
            // The second argument is always null here; only the chosen bucket carries data back to
            // the host.
            completeListener.onComplete(bean, null);
        }
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state. It runs whether or not a listener was found, so a click always closes the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onItemLongClick(int position, @NonNull PostBucketModel bean, @NonNull View view) {
    }

    @NonNull
    @Override
    public String getScreenClass() {
        // Uses the runtime class name, so a subclass would report its own name.
        return this.getClass().getSimpleName();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Fixed analytics name, the same for every category and instance type.
        return "pick_post_bucket_screen";
    }
}
