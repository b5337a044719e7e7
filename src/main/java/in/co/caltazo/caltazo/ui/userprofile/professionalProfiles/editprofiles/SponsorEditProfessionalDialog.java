/*
 * Full-screen dialog that lets a sponsor edit contact links, a list of needs and a highlighted
 * product, starting from the SponsorProfileModel given at construction. Android calls onCreate to
 * set the full-screen theme and onCreateView to inflate the layout. It then calls onViewCreated to
 * bind views, fill the inputs and copy the model's lists, onStart to stretch the window, and
 * onResume to log a screen view. Views and working lists are kept in public fields that addNeedRow
 * and showHighlightedProduct rely on, so both may run only after onViewCreated has bound them.
 * Button clicks are wired to listener objects constructed with this dialog.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.ButtonClickListener;
import unnamed.FaqClickListener;
import unnamed.FollowButtonClickListener;
import unnamed.NeedCheckedChangeListener;
import unnamed.BillingActionListener;
import unnamed.SubmitButtonClickListener;
import unnamed.SupportClickListener;
import unnamed.ScreenAnalyticsLogger;

/**
 * Implements ScreenAnalytics by supplying a fixed screen name and class, and logs a view each time
 * the dialog resumes.
 */
public class SponsorEditProfessionalDialog
        extends DialogFragment implements ScreenAnalytics {

    /**
     * Passed to setStyle as the style argument; 0 equals DialogFragment.STYLE_NORMAL, so the
     * standard dialog style is kept while the theme argument applies.
     */
    public static final int defaultStyle = 0;
    /**
     * Bound in onViewCreated and pre-filled from profileModel, with each null field shown as empty
     * text.
     */
    public TextInputEditText emailInput, mobileNumberInput, websiteInput,
            instagramInput, facebookInput, whatsAppInput;
    public LinearLayout needsLayout;
    /**
     * A copy of the model's needs list made in onViewCreated, so edits here leave the model's own
     * list untouched; it is empty when the model has none.
     */
    public ArrayList<String> needsFromAthlete;
    /**
     * Starts with the same entries as needsFromAthlete, one entry added for each pre-filled row in
     * onViewCreated.
     */
    public ArrayList<String> addedNeeds;
    public ConstraintLayout highlightedProductLayout;
    /**
     * Raw list holding the SponsorProfileModel.HighlightedProduct items copied from the model, so
     * elements must be cast when read, as onViewCreated does for the first one.
     */
    public ArrayList highlightedProducts;
    public ImageView thumbnailView, deleteButton;
    public TextView contentTitleView, contentDescriptionView;
    /**
     * Set back to false each time showHighlightedProduct displays a product and after the first
     * product is shown in onViewCreated.
     */
    public boolean productEdited = false;
    /**
     * Never null, because the constructor replaces a null argument with an empty model.
     */
    @NonNull
    public final SponsorProfileModel profileModel;
    /**
     * May be null, and always is when the no-arg constructor is used.
     */
    @Nullable
    public final OnEditCompleteListener<SponsorProfileModel> editListener;

    /**
     * Android recreates fragments through a public no-arg constructor; an instance built this way
     * starts from an empty model and has no edit listener.
     */
    public SponsorEditProfessionalDialog() {
        this(null, null);
    }

    public SponsorEditProfessionalDialog(@Nullable SponsorProfileModel profileModel,
                                         @Nullable OnEditCompleteListener<SponsorProfileModel> editListener) {
        this.profileModel = profileModel == null ? new SponsorProfileModel() : profileModel;
        this.editListener = editListener;
    }

    /**
     * Adds one editable need row to needsLayout, using only the first argument: addNeedRow() gives
     * an empty unchecked row, and addNeedRow("Shoes") gives a checked row holding that text.
     * needsLayout must already be bound by onViewCreated.
     */
    public final void addNeedRow(@NonNull String... needText) {
        View view = getLayoutInflater().inflate(R.layout.val_add_terms_item, null);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        EditText editText = view.findViewById(R.id.edittext);
        editText.setHint(R.string.dialog_edit_sponsor_professional_profile_editText_hint_Need);
        if (needText.length > 0) {
            editText.setText(needText[0]);
            checkBox.setChecked(true);
        }
        // Attached after setChecked(true), so pre-filling a row does not fire the listener.
        checkBox.setOnCheckedChangeListener(new NeedCheckedChangeListener(this, editText, checkBox));
        needsLayout.addView(view);
    }

    /**
     * Shows the product card, loads contentUrl into thumbnailView with a fallback image while
     * loading, and fills in the title and description; the views must be bound first.
     */
    public final void showHighlightedProduct(SponsorProfileModel.HighlightedProduct highlightedProduct) {
        highlightedProductLayout.setVisibility(View.VISIBLE);
        Glide
                .with(getContext())
                .load(highlightedProduct.getContentUrl())
                .placeholder(R.drawable.image_fallback)
                .into(thumbnailView);
        contentTitleView.setText(highlightedProduct.getContentTitle());
        contentDescriptionView.setText(highlightedProduct.getDescription());
        // A product that has just been displayed counts as unedited, so the flag resets here.
        productEdited = false;
        deleteButton.setOnClickListener(new BillingActionListener(this, 11));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is built, for the style and theme to take
        // effect.
        setStyle(defaultStyle, R.style.AppTheme_FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the DialogFragment places the returned view itself.
        View view = inflater.inflate(R.layout.dialog_edit_sponsor_professional_profile, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen logs another view.
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, and the window exists
        // only once the dialog is built, so both are checked before use.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // MATCH_PARENT in both directions makes the window fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 6));
        toolbar.setTitle(getResources().getString(R.string.dialog_edit_academy_professional_profile_toolbar_title));
        highlightedProductLayout = view.findViewById(R.id.layout_highlighted_product);
        deleteButton = view.findViewById(R.id.delete_button);
        emailInput = view.findViewById(R.id.edit_text_email);
        mobileNumberInput = view.findViewById(R.id.edit_text_mobile_number);
        websiteInput = view.findViewById(R.id.edit_text_websiteLink);
        instagramInput = view.findViewById(R.id.edit_text_instagram_url);
        facebookInput = view.findViewById(R.id.edit_text_facebook_url);
        whatsAppInput = view.findViewById(R.id.edit_text_whatsapp_number);
        needsLayout = view.findViewById(R.id.layout_needs);
        MaterialButton addTermsButton = view.findViewById(R.id.button_addNeeds);
        addTermsButton.setOnClickListener(new FollowButtonClickListener(this, 6));
        thumbnailView = view.findViewById(R.id.content_thumbnail);
        contentTitleView = view.findViewById(R.id.content_title);
        contentDescriptionView = view.findViewById(R.id.content_description);
        MaterialButton linkClickButton = view.findViewById(R.id.button_click_link);
        linkClickButton.setOnClickListener(new SubmitButtonClickListener(this, 7));
        MaterialButton addProductsButton = view.findViewById(R.id.button_addProduct);
        addProductsButton.setOnClickListener(new SupportClickListener(this, 5));
        MaterialButton submitButton = view.findViewById(R.id.submit);
        submitButton.setOnClickListener(new FaqClickListener(this, 10));

        // Each null model field is shown as empty text.
        emailInput.setText(profileModel.getContactEmail() == null ? "" : profileModel.getContactEmail());
        mobileNumberInput.setText(profileModel.getContactPhone() == null ? "" : profileModel.getContactPhone());
        websiteInput.setText(profileModel.getWebsiteLink() == null ? "" : profileModel.getWebsiteLink());
        instagramInput.setText(profileModel.getInstagramAccountLink() == null ? "" : profileModel.getInstagramAccountLink());
        facebookInput.setText(profileModel.getFacebookAccountLink() == null ? "" : profileModel.getFacebookAccountLink());
        whatsAppInput.setText(profileModel.getWhatsAppAccountLink() == null ? "" : profileModel.getWhatsAppAccountLink());

        // Copies the model's lists rather than sharing them, so changes made while editing stay
        // inside this dialog.
        needsFromAthlete = profileModel.getNeedsFromAthleteList() == null ?
                new ArrayList<>() :
                new ArrayList<>(profileModel.getNeedsFromAthleteList());
        highlightedProducts = profileModel.getHighlightedProductList() == null ?
                new ArrayList<>() :
                new ArrayList<>(profileModel.getHighlightedProductList());
        // Only the first highlighted product is displayed, and the card stays hidden when the list
        // is empty.
        if (!highlightedProducts.isEmpty()) {
            highlightedProductLayout.setVisibility(View.VISIBLE);
            showHighlightedProduct((SponsorProfileModel.HighlightedProduct) highlightedProducts.get(0));
            productEdited = false;
        } else {
            highlightedProductLayout.setVisibility(View.GONE);
        }

        addedNeeds = new ArrayList<>();
        // Reads the size once; for each stored need it adds a checked row and copies the text into
        // addedNeeds, so two needs give two rows and an addedNeeds of size 2.
        for (int index = 0, size = needsFromAthlete.size(); index < size; ++index) {
            addNeedRow(needsFromAthlete.get(index));
            addedNeeds.add(needsFromAthlete.get(index));
        }
    }

    @Override
    @NonNull
    public String getScreenName() {
        // Fixed name this class supplies for screen analytics.
        return "sponsor_profile_update_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "SponsorEditProfessionalDialog";
    }

    @Override
    public final void logScreenViewEvent() {
        // Passes this dialog, with its ScreenAnalytics names, to the logger.
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
