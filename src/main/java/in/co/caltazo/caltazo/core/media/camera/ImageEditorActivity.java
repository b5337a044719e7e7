/*
 * Lets the user edit an image and save it. onCreate reads the source and destination Uris from the
 * extras written by getStartIntent, loads the source into a PhotoEditorView, and wires the
 * toolbar, the color slider and a horizontal filter list. Toolbar items toggle text and brush
 * modes, open an emoji picker, undo, or save through PhotoEditor; each menu item's checked state
 * is the only record of whether its mode is on. A successful crop result arriving in
 * onActivityResult replaces the displayed image, and picking a filter applies it and collapses the
 * filter list.
 */
package in.co.caltazo.caltazo.core.media.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.media.camera.adapters.ColorFilterAdapter;
import in.co.caltazo.caltazo.core.media.camera.fragments.DialogEditText;
import in.co.caltazo.caltazo.core.media.camera.fragments.EmojiDialogFragment;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.ArrayList;

import unnamed.EditorActionListener;
import unnamed.EditorClickListener;
import unnamed.SaveCallback;
import unnamed.TextChangedCallback;

public class ImageEditorActivity extends SessionActivity implements ListItemInteractionListener<PhotoFilter>,
        OnPhotoEditorListener, ScreenAnalytics {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList<PhotoFilter> filters;

    public TextView arrowUpView;
    public PhotoEditorView photoEditorView;
    public PhotoEditor photoEditor;
    public RecyclerView filterRecyclerView;

    public ColorSlider colorSlider;

    public MenuItem pencilMenuItem;
    public MenuItem textMenuItem;

    /**
     * Current brush color; it is applied to PhotoEditor each time brush mode is switched on.
     */
    public int brushColor;

    /**
     * Parsed in onCreate from the x-source and x-destination string extras.
     */
    public Uri sourceUri;
    public Uri destinationUri;

    /**
     * Both Uris are stored as strings under x-source and x-destination and parsed back in
     * onCreate.
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull Uri source, @NonNull Uri destination) {
        Intent starter = new Intent(context, ImageEditorActivity.class);

        starter.putExtra("x-source", source.toString());
        starter.putExtra("x-destination", destination.toString());

        return starter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result updates the image; a null output Uri leaves the current
        // image unchanged.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null)
                this.photoEditorView.getSource().setImageURI(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Logs the Throwable that UCrop stores in the result Intent.
            final Throwable cropError = UCrop.getError(data);
            Log.e("ImageEditorActivity", "onActivityResult: Crop error", cropError);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_edit_image);

        // Without an intent there are no Uris to read, so the activity closes.
        if (getIntent() == null) {
            this.finish();
            return;
        }

        this.sourceUri = Uri.parse(this.getIntent().getStringExtra("x-source"));
        this.destinationUri = Uri.parse(this.getIntent().getStringExtra("x-destination"));

        if (sourceUri == null || destinationUri == null) {
            this.finish();
            return;
        }

        filters = new ArrayList<>();
        filters.add(PhotoFilter.NONE);
        filters.add(PhotoFilter.NEGATIVE);
        filters.add(PhotoFilter.NONE);
        filters.add(PhotoFilter.AUTO_FIX);
        filters.add(PhotoFilter.BRIGHTNESS);
        filters.add(PhotoFilter.CONTRAST);
        filters.add(PhotoFilter.DOCUMENTARY);
        filters.add(PhotoFilter.DUE_TONE);
        filters.add(PhotoFilter.FILL_LIGHT);
        filters.add(PhotoFilter.FISH_EYE);
        filters.add(PhotoFilter.GRAIN);
        filters.add(PhotoFilter.GRAY_SCALE);
        filters.add(PhotoFilter.LOMISH);
        filters.add(PhotoFilter.NEGATIVE);
        filters.add(PhotoFilter.POSTERIZE);
        filters.add(PhotoFilter.SATURATE);
        filters.add(PhotoFilter.SEPIA);
        filters.add(PhotoFilter.SHARPEN);
        filters.add(PhotoFilter.TEMPERATURE);
        filters.add(PhotoFilter.TINT);
        filters.add(PhotoFilter.VIGNETTE);
        filters.add(PhotoFilter.CROSS_PROCESS);
        filters.add(PhotoFilter.BLACK_WHITE);

        // Starts as black, which is also the first color of the slider gradient set below.
        brushColor = Color.BLACK;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new EditorClickListener(this, 0));
        toolbar.inflateMenu(R.menu.menu_image_fragment);

        pencilMenuItem = toolbar.getMenu().findItem(R.id.ic_pencil);
        textMenuItem = toolbar.getMenu().findItem(R.id.ic_text);

        toolbar.setOnMenuItemClickListener(new EditorActionListener(this));

        // View objects
        photoEditorView = findViewById(R.id.image_view);
        // Loads the source Uri into the editor's image view before PhotoEditor is built around it.
        photoEditorView.getSource().setImageURI(sourceUri);

        // Pinch gestures can resize added text; this activity receives editor events through
        // setOnPhotoEditorListener.
        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true)
                .build();
        photoEditor.setOnPhotoEditorListener(this);

        colorSlider = findViewById(R.id.color_slider_gradient_array);
        // Hidden until brush mode is switched on in onOptionsItemSelected.
        colorSlider.setVisibility(View.GONE);

        int[] gradientColors = {Color.BLACK, Color.WHITE, Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.YELLOW, Color.RED};
        colorSlider.setGradient(gradientColors, 200);
        colorSlider.setListener(new EditorActionListener(this));

        filterRecyclerView = findViewById(R.id.filterRecycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(mLayoutManager);
        // This activity is passed as both constructor arguments; it implements
        // ListItemInteractionListener<PhotoFilter>, whose onItemClick applies the chosen filter.
        ColorFilterAdapter filterAdapter = new ColorFilterAdapter(this, this);
        filterRecyclerView.setAdapter(filterAdapter);
        arrowUpView = findViewById(R.id.arrow_up);
        arrowUpView.setOnClickListener(new EditorClickListener(this, 1));
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        DialogEditText editTextFragment = new DialogEditText(text,
                new TextChangedCallback(23, this, rootView));
        editTextFragment.show(this.getSupportFragmentManager(), null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item handled here; unknown ids fall through to super.
        int id = item.getItemId();
        if (id == R.id.ic_revert) {
            photoEditor.undo();
        } else if (id == R.id.ic_text) {
            // The checked flag is the on/off state for text mode; switching it on opens an empty
            // text dialog whose callback receives the menu item, while switching it off only
            // resets the icon.
            if (item.isChecked()) {
                // switching text mode off
                item.setChecked(false);
                item.setIcon(R.drawable.ic_text_outlined);
            } else {
                item.setChecked(true);
                item.setIcon(R.drawable.ic_baseline_text_fields_24);
                DialogEditText editTextFragment = new DialogEditText(
                        "", new TextChangedCallback(22, this, item));
                editTextFragment.show(this.getSupportFragmentManager(), null);
            }
        } else if (id == R.id.ic_pencil) {
            Drawable icon = item.getIcon();

            // Switching brush mode off hides the slider and disables drawing; switching it on
            // shows the slider, enables drawing and applies brushColor, so the color chosen
            // earlier carries over.
            if (item.isChecked()) {
                // switching brush drawing off
                icon.setTint(brushColor);
                item.setChecked(false);
                item.setIcon(R.drawable.ic_edit_outlined);
                colorSlider.setVisibility(View.GONE);
                photoEditor.setBrushDrawingMode(false);
            } else {
                icon.setTint(Color.WHITE);
                item.setChecked(true);
                colorSlider.setVisibility(View.VISIBLE);
                item.setIcon(R.drawable.ic_baseline_edit_24);
                photoEditor.setBrushDrawingMode(true);
                photoEditor.setBrushColor(brushColor);
            }
        } else if (id == R.id.ic_emoji) {
            // The emoji dialog gets an EditorActionListener for this activity and is shown with
            // the tag Emoji_Fragment.
            EmojiDialogFragment emojiDialogFragment = new EmojiDialogFragment(new EditorActionListener(this));
            emojiDialogFragment.show(this.getSupportFragmentManager(), "Emoji_Fragment");
        } else if (id == R.id.ic_save) {
            // Saves as JPEG at quality 100 with clear views enabled; the resulting bitmap goes to
            // SaveCallback.
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setCompressQuality(100)
                    .build();

            photoEditor.saveAsBitmap(saveSettings, new SaveCallback(this, 29));
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    /**
     * These PhotoEditor events cause no action here; only taps on text views are handled, in
     * onEditTextChangeListener.
     */
    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onAddViewListener(ViewType viewType, int i) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int i) {
    }

    @Override
    public void onTouchSourceImage(android.view.MotionEvent event) {
    }

    @Override
    public void onItemClick(int position, @NonNull PhotoFilter filter) {
        // Choosing a filter collapses the list: the label is reset, the arrow rotates back to 0
        // over 200 ms, the list is hidden, and then the filter is applied.
        arrowUpView.setText("filters");
        arrowUpView.animate().setDuration(200).rotation(0);
        filterRecyclerView.setVisibility(View.GONE);
        photoEditor.setFilterEffect(filter);
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name and class reported through ScreenAnalytics.
        return "image_editor_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "ImageEditorActivity";
    }
}
