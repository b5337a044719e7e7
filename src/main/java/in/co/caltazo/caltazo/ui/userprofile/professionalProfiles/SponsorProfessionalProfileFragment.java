/*
 * Shows a sponsor's professional profile: on view creation it parses the fragment arguments, binds
 * the views, shows the progress bar and requests the profile as a SponsorProfileModel through a
 * ProfessionalProfileFetchListener. updateUI takes a loaded model, stores it and refills the needs
 * list, the highlighted-product carousel, the social-media icons and the contact fields, each with
 * a not-available fallback. The carousel's HighlightedProductAdapter reads the same list object
 * that updateUI clears and refills, so the two share that state. Tapping edit opens
 * SponsorEditProfessionalDialog with the last stored profile, and a screen-view event is logged on
 * every resume.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ScreenAnalyticsLogger;
import unnamed.ProfessionalProfileEditListener;
import unnamed.ProfessionalProfileFetchListener;
import unnamed.FacebookLinkClickListener;
import unnamed.WhatsAppLinkClickListener;
import unnamed.ContentLinkClickListener;
import unnamed.SuggestionItemClickListener;
import unnamed.InstagramLinkClickListener;

public class SponsorProfessionalProfileFragment extends AbstractUserProfessionalProfileFragment<SponsorProfileModel> implements ScreenAnalytics {

    /**
     * Zero margin value, used for the left, top and right margins of each need row.
     */
    public static final int NONE = 0;
    public LinearLayout needsLayout;
    public RecyclerView highlightedProductsView;
    public TextView needsLabel, highlightedProductLabel, socialMediaLabel;
    public ArrayList<String> needsFromAthlete;
    /**
     * The same list instance is handed to highlightedProductAdapter in bindUI, so it must be
     * changed in place (cleared and refilled), never replaced, or the adapter would keep showing
     * the old list.
     */
    public ArrayList<SponsorProfileModel.HighlightedProduct> highlightedProducts;
    public HighlightedProductAdapter highlightedProductAdapter;
    public ImageView whatsAppIcon, facebookIcon, instagramIcon;
    public LinearLayout socialMediaLayout;
    public ProgressBar progressBar;
    public SocialTextView emailText, websiteText, mobileNumberText;
    /**
     * Last model passed to updateUI. It stays null until the first updateUI call and is passed as
     * is to the edit dialog.
     */
    public SponsorProfileModel profile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_professional_sponsor_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // If the arguments can't be parsed, the method returns before bindUI, so every view field
        // stays null and no fetch is started.
        try {
            parseIncomingFragmentArguments();
        } catch (InsufficientDataException e) {
            e.printStackTrace();
            return;
        }
        bindUI(view);
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is made visible just before the request starts.
        fetchProfessionalProfileData(new ProfessionalProfileFetchListener(this, 1), SponsorProfileModel.class);
    }

    @Override
    public void bindUI(@NonNull View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        // Horizontal, non-reversed layout, so highlighted products scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        highlightedProductsView = view.findViewById(R.id.recycler_highlighted_product);
        highlightedProductsView.setLayoutManager(layoutManager);
        // Created before the adapter so the adapter can hold this exact list object.
        highlightedProducts = new ArrayList<>();
        highlightedProductAdapter = new HighlightedProductAdapter(getContext(), highlightedProducts);
        highlightedProductsView.setAdapter(highlightedProductAdapter);
        needsLayout = view.findViewById(R.id.linear_layout_needs);
        needsFromAthlete = new ArrayList<>();
        instagramIcon = view.findViewById(R.id.image_view_instagram);
        facebookIcon = view.findViewById(R.id.image_view_facebook);
        whatsAppIcon = view.findViewById(R.id.image_view_whatsApp);
        TextView mobileNumberLabel = view.findViewById(R.id.label_mobile_number);
        mobileNumberText = view.findViewById(R.id.textView_mobile_number);
        View view8 = view.findViewById(R.id.separator8);
        emailText = view.findViewById(R.id.textView_emailID);
        websiteText = view.findViewById(R.id.textView_website);
        float density = getResources().getDisplayMetrics().density;

        needsLabel = view.findViewById(R.id.label_needs);

        highlightedProductLabel = view.findViewById(R.id.label_highlighted_product);

        socialMediaLayout = view.findViewById(R.id.layout_social_media_profiles);

        socialMediaLabel = view.findViewById(R.id.label_social_media_profiles);

    }

    @Override
    public void updateUI(SponsorProfileModel response) {

        // Returns when the fragment is detached, because getString and getContext need an attached
        // fragment. In that case profile is left unchanged too.
        if (!isAdded()) {
            return;
        }

        profile = response;

        // Clearing the lists and removing the old rows first makes repeated calls replace the
        // content instead of appending duplicate rows.
        needsFromAthlete.clear();
        highlightedProducts.clear();
        needsLayout.removeAllViews();

        // A null or empty needs list hides the layout and swaps the label to the not-available
        // text. The row loop below then runs zero times.
        if (response.getNeedsFromAthleteList() != null && response.getNeedsFromAthleteList().size() > 0) {
            needsFromAthlete.addAll(response.getNeedsFromAthleteList());
            needsLayout.setVisibility(View.VISIBLE);
        } else {
            needsLayout.setVisibility(View.GONE);
            needsLabel.setText(R.string.user_profile_activity_professional_profile_fragment_label_need_from_athlete_not_avaialable);
        }

        LinearLayout.LayoutParams needsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // setMargins takes pixels, so each row gets a 4-pixel bottom gap whatever the screen
        // density.
        needsParams.setMargins(NONE, NONE, NONE, 4);

        // Rows are numbered from 1 in list order. For example, ["Jerseys", "Shoes"] becomes "1.
        // Jerseys" and "2. Shoes", with the number formatted in the app locale from
        // CaltaZo.getLocale().
        for (int i = 0; i < needsFromAthlete.size(); i++) {
            SocialTextView need = new SocialTextView(getContext());
            need.setLayoutParams(needsParams);
            need.setText(String.format(CaltaZo.getLocale(), "%d. %s", (i + 1), needsFromAthlete.get(i)));
            need.setTextSize(14f);
            needsLayout.addView(need);
        }

        // The adapter is notified only after the shared list has been refilled, so it binds the
        // new items. In the empty case the carousel is hidden instead.
        if (response.getHighlightedProductList() != null && response.getHighlightedProductList().size() > 0) {
            highlightedProducts.addAll(response.getHighlightedProductList());
            highlightedProductAdapter.notifyDataSetChanged();
            highlightedProductsView.setVisibility(View.VISIBLE);
            highlightedProductLabel.setText(R.string.user_profile_activity_professional_profile_fragment_label_highlighted_product);
        } else {
            highlightedProductsView.setVisibility(View.GONE);
            highlightedProductLabel.setText(R.string.user_profile_activity_professional_profile_fragment_label_highlighted_product_not_available);
        }
        // The whole social section is hidden only when all three links are null or empty.
        // Otherwise each icon is shown or hidden on its own. For example, with only an Instagram
        // link the section is visible, the Instagram icon is shown, and the Facebook and WhatsApp
        // icons are gone.
        if ((response.getFacebookAccountLink() == null || response.getFacebookAccountLink().isEmpty()) &&
                (response.getInstagramAccountLink() == null || response.getInstagramAccountLink().isEmpty()) &&
                (response.getWhatsAppAccountLink() == null || response.getWhatsAppAccountLink().isEmpty())) {
            socialMediaLayout.setVisibility(View.GONE);
            socialMediaLabel.setText(R.string.user_profile_activity_professional_profile_fragment_label_social_media_not_available);
        } else {
            socialMediaLabel.setText(R.string.user_profile_activity_professional_profile_fragment_label_social_media);
            socialMediaLayout.setVisibility(View.VISIBLE);
            if (response.getFacebookAccountLink() != null && !response.getFacebookAccountLink().isEmpty()) {
                facebookIcon.setVisibility(View.VISIBLE);
                // Each click listener receives the full response, so it uses the model from this
                // update rather than reading the profile field later.
                facebookIcon.setOnClickListener(new FacebookLinkClickListener(4, this, response));
            } else {
                facebookIcon.setVisibility(View.GONE);
            }

            if (response.getInstagramAccountLink() != null && !response.getInstagramAccountLink().isEmpty()) {
                instagramIcon.setVisibility(View.VISIBLE);
                instagramIcon.setOnClickListener(new InstagramLinkClickListener(5, this, response));
            } else {
                instagramIcon.setVisibility(View.GONE);
            }

            if (response.getWhatsAppAccountLink() != null && !response.getWhatsAppAccountLink().isEmpty()) {
                whatsAppIcon.setVisibility(View.VISIBLE);
                whatsAppIcon.setOnClickListener(new WhatsAppLinkClickListener(3, this, response));
            } else {
                whatsAppIcon.setVisibility(View.GONE);
            }
        }

        // Website, email and phone each fall back to the same not-available string when the value
        // is null or empty.
        websiteText.setText(response.getWebsiteLink() != null && !response.getWebsiteLink().isEmpty() ? response.getWebsiteLink() : getString(R.string.user_profile_activity_professional_details_fragment_label_not_available));
        emailText.setText(response.getContactEmail() != null && !response.getContactEmail().isEmpty() ? response.getContactEmail() : getString(R.string.user_profile_activity_professional_details_fragment_label_not_available));
        mobileNumberText.setText(response.getContactPhone() != null && !response.getContactPhone().isEmpty() ? response.getContactPhone() : getString(R.string.user_profile_activity_professional_details_fragment_label_not_available));

    }

    @Override
    public void onEditProfessionalProfileClick() {
        // The edit event is logged with the sponsor category code before the dialog is built.
        Analytics.INSTANCE.userProfileEditProfessionalProfile(UserCategory.SPONSOR.getCategoryNumericCode());
        SponsorEditProfessionalDialog sponsorEditProfessionalDialog = new SponsorEditProfessionalDialog(profile, new ProfessionalProfileEditListener(this));
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle. The class name is used as its tag.
        sponsorEditProfessionalDialog.show(getChildFragmentManager(), "SponsorProfessionalProfileFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on creation, so coming back to this screen records
        // another view.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sponsor_professional_profile_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "SponsorProfessionalProfileFragment";
    }

    /**
     * Declared final so subclasses can't change how the screen view is reported. It hands this
     * fragment to ScreenAnalyticsLogger.
     */
    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }

    /**
     * Extends the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and
     * must be cast in onBindViewHolder.
     */
    public static final class HighlightedProductAdapter extends RecyclerView.Adapter {

        public final Context mContext;
        /**
         * Holds the list reference it was given without copying it. Changes the fragment makes
         * show up after the adapter is notified.
         */
        public final List<SponsorProfileModel.HighlightedProduct> products;

        public HighlightedProductAdapter(@NonNull Context context, @NonNull List<SponsorProfileModel.HighlightedProduct> products) {
            this.mContext = context;
            this.products = products;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HighlightedProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_highlighted_product_item, parent, false), mContext);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates
            // HighlightedProductViewHolder.
            HighlightedProductViewHolder viewHolder = (HighlightedProductViewHolder) holder;
            SponsorProfileModel.HighlightedProduct product = products.get(position);
            viewHolder.titleView.setText(product.getContentTitle());
            viewHolder.descriptionView.setText(product.getDescription());
            viewHolder.linkButton.setOnClickListener(new ContentLinkClickListener(viewHolder, product));
            // For content type "video" Glide loads the thumbnail URL; for any other type it loads
            // the content URL itself as the image. The fallback drawable is shown while loading.
            Glide.with(viewHolder.context).load(product.getContentType().equals("video") ? product.getThumbnailUrl() : product.getContentUrl()).placeholder(R.drawable.image_fallback).into(viewHolder.thumbnailView);
            if (product.getContentType().equals("video")) {
                viewHolder.thumbnailView.setOnClickListener(new SuggestionItemClickListener(viewHolder, product, 1));
            } else {
                // Holders are recycled, so the listener is cleared for non-video items. Otherwise
                // a holder that earlier showed a video would keep that video's click handler.
                viewHolder.thumbnailView.setOnClickListener(null);
            }
        }

        @Override
        public final int getItemCount() {
            return products.size();
        }

        public static final class HighlightedProductViewHolder extends RecyclerView.ViewHolder {

            public final Context context;
            public ImageView thumbnailView;
            public TextView titleView;
            public ResizableDrawableTextView descriptionView;
            public MaterialButton linkButton;

            public HighlightedProductViewHolder(@NonNull View itemView, @NonNull Context context) {
                super(itemView);
                this.context = context;
                thumbnailView = itemView.findViewById(R.id.content_thumbnail);
                titleView = itemView.findViewById(R.id.content_title);
                descriptionView = itemView.findViewById(R.id.content_description);
                linkButton = itemView.findViewById(R.id.button_click_link);
                // The shared item layout has a delete button that this list hides. It is hidden
                // once here because binding never shows it again.
                itemView.findViewById(R.id.delete_button).setVisibility(View.GONE);
            }

        }
    }
}
