/*
 * Full-screen, transparent dialog for editing a piece of text, with a gradient color slider next
 * to the field. onViewCreated fills the field from initialText, focuses it and asks for the soft
 * keyboard; onStart then stretches the window and clears its background. When the dialog is
 * dismissed, the field's current text and cursorPosition are handed to the listener, if one was
 * given. The no-argument constructor leaves both the text and the listener null, so a dialog built
 * that way reports nothing on dismiss.
 */
package in.co.caltazo.caltazo.core.media.camera.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.media.camera.ColorSlider;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.CallbackRouter;
import unnamed.SwitchClickListener;

public class DialogEditText extends DialogFragment implements ScreenAnalytics {
    public static final int DEFAULT_FLAG = 0;
    public final OnTextChangedListener listener;
    public final String initialText;
    public EditText editText;
    public ColorSlider colorSlider;
    /**
     * Reset to -1 each time the view is created; whatever value it holds at dismiss is what the
     * listener receives.
     */
    public int cursorPosition;

    public DialogEditText() {
        this(null, null);
    }

    public DialogEditText(String initialText, OnTextChangedListener listener) {
        this.initialText = initialText;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_editable_canvas_text, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // editText is only assigned in onViewCreated, so this relies on the view having been
        // created before the dialog is dismissed.
        String text = editText.getText().toString();
        if (null != listener) {
            listener.onTextChanged(text, cursorPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ColorDrawable colorDrawable = new ColorDrawable();
            // #00000000 has zero alpha, so only the inflated layout is visible over the screen
            // behind it.
            colorDrawable.setColor(Color.parseColor("#00000000"));
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.edit_text);
        this.cursorPosition = -1;
        editText.setText(initialText);
        editText.setPressed(true);
        editText.requestFocus();
        view.setOnClickListener(new SwitchClickListener(this, 14));

        colorSlider = view.findViewById(
                R.id.color_slider_gradient_array);
        // Gradient stops in order: black, white, blue, cyan, green, magenta, yellow, red, all
        // fully opaque.
        colorSlider.setGradient(new int[]{
                0xFF000000, 0xFFFFFFFF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFF00FF, 0xFFFFFF00, 0xFFFF0000,
        }, 200);
        // Color changes from the slider go through CallbackRouter with this fragment and the
        // constant 11, not through the listener field.
        colorSlider.setListener(new CallbackRouter(this, 11));


        // show the keyboard when the dialog opens
        if (null != getDialog() && null != getDialog().getWindow()) {
            // getDialog() is null when the fragment is shown as an embedded view instead of a
            // dialog, hence the checks.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "DialogEditText";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "write_text_on_picture_dialog";
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text, int position);
    }
}
