/*
 * Runs a full-width dialog for entering or editing one highlighted product: a title, a
 * description, a click link and an image. The text fields start from the product passed in, or
 * from a new empty one. An image picked through FileUtilsV2 comes back in onActivityResult and is
 * kept in imageUri. On submit the inputs are copied into that same product object, the picked
 * image URI replaces its content URL, and the product is checked. Only a complete product is
 * handed to the listener, after which the dialog closes. Because the product is edited in place, a
 * caller that keeps the object it passed in sees the new values even when the check fails.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.co.caltazo.fancytoast.FancyToast;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import static android.app.Activity.RESULT_OK;

public class AddHighLightedProductDialog extends DialogFragment implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = STYLE_NORMAL;


    //Views
    public TextInputEditText titleInput, descriptionInput, linkInput;
    public TextView imageLinkView;

    //Components
    public final OnCompleteListener<SponsorProfileModel.HighlightedProduct> listener;
    public final SponsorProfileModel.HighlightedProduct product;
    /**
     * Content URI of the image picked in this dialog session. It stays null until a pick succeeds,
     * and while it is null submit keeps whatever content URL the product already had.
     */
    public Uri imageUri = null;


    /**
     * No-argument constructor used when the fragment is recreated. It starts from an empty product
     * and no listener, so submitting a recreated dialog only dismisses it.
     */
    public AddHighLightedProductDialog() {
        this(null, null);
    }

    public AddHighLightedProductDialog(@Nullable SponsorProfileModel.HighlightedProduct product,
                                       @Nullable OnCompleteListener<SponsorProfileModel.HighlightedProduct> listener) {
        // A null product is replaced by an empty one, so every later method can use product
        // without a null check.
        this.product = product != null ? product : new SponsorProfileModel.HighlightedProduct();
        this.listener = listener;
    }


    /**
     * Copies the three text inputs into the product and sets its content type to the image type
     * string. onViewCreated must have located the inputs before this runs. It overwrites the
     * product's earlier values even when isValidProduct later rejects them.
     */
    public final void readFieldsIntoProduct() {
        product.setContentTitle(titleInput.getText().toString());
        product.setDescription(descriptionInput.getText().toString());
        product.setClickLink(linkInput.getText().toString());
        product.setContentType(getString(R.string.add_highlighted_product_dialog_prepare_data_object_content_type_img));
    }

    /**
     * Returns true only when the title, description, content URL and click link are all non-null
     * and non-empty. Otherwise it shows a single error toast covering all of them and returns
     * false. Whitespace counts as content, so a title of "  " passes.
     */
    public final boolean isValidProduct(SponsorProfileModel.HighlightedProduct obj) {
        if (obj.getContentTitle() == null || obj.getContentTitle().equals("")
                || obj.getDescription() == null || obj.getDescription().equals("")
                || obj.getContentUrl() == null || obj.getContentUrl().equals("")
                || obj.getClickLink() == null || obj.getClickLink().equals("")) {
            FancyToast.createColorToast(getActivity(), getString(R.string.add_highlighted_product_dialog_toast_title_field_empty),
                    getString(R.string.add_highlighted_product_dialog_toast_msg_field_empty), FancyToast.Style.TOAST_ERROR, Gravity.CENTER);
            return false;
        }
        return true;
    }

    @SuppressWarnings({"unused", "ConstantConditions"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //691: image picker request
        if (requestCode == 691 && resultCode == RESULT_OK && data != null) {
            // The URI is kept for submit. The label shows the file name when FileUtilsV2 can read
            // it, and otherwise a fixed string resource.
            imageUri = data.getData();
            FileUtilsV2.BasicFileDetails fileDetails = FileUtilsV2.getBasicFileDetails(getContext(), imageUri);
            if (fileDetails != null && fileDetails.fileName != null)
                imageLinkView.setText(fileDetails.fileName);
            else imageLinkView.setText(R.string.add_highlighted_product_dialog_post_image_pick_img_link_txt_file_selected);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, or the full-screen theme is not
        // applied.
        setStyle(DEFAULT_STYLE, R.style.AppTheme_FullScreenDialog);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_edit_hightlighted_product, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        //noinspection ConstantConditions
        Dialog dialog = getDialog();
        // The dialog or its window can be absent, so both are checked before resizing. Width fills
        // the screen and height wraps the form.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }

        // Runs on every onStart, so returning to the dialog logs the screen view again.
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //Locate Views
        titleInput = view.findViewById(R.id.editText_title);
        descriptionInput = view.findViewById(R.id.editText_description);
        linkInput = view.findViewById(R.id.editText_product_link);
        MaterialButton imagePickerButton = view.findViewById(R.id.button_addProductImage);
        imageLinkView = view.findViewById(R.id.image_link);
        MaterialButton submitButton = view.findViewById(R.id.button_submit);

        //Setup onClickListeners
        imagePickerButton.setOnClickListener(__ -> FileUtilsV2.launchImageActivity(this));
        submitButton.setOnClickListener(__ -> {
            readFieldsIntoProduct();
            //A newly picked image takes the place of the content url
            if (imageUri != null) product.setContentUrl(imageUri.toString());
            // On failure the dialog stays open for correction, but readFieldsIntoProduct has
            // already written the inputs into product.
            if (isValidProduct(product)) {
                if (listener != null) listener.onComplete(product);
                dismiss();
            }
        });
        
        //Initialize values
        titleInput.setText(product.getContentTitle() == null ? "" : product.getContentTitle());
        descriptionInput.setText(product.getDescription() == null ? "" : product.getDescription());
        linkInput.setText(product.getClickLink() == null ? "" : product.getClickLink());
        // The label shows the existing content URL until a new pick replaces it with a file name.
        imageLinkView.setText(product.getContentUrl() == null ? "" : product.getContentUrl());
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "AddHighlightedProductDialog";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "add_highlighted_product_screen";
    }
}
