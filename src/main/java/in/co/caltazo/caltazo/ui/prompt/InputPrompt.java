package in.co.caltazo.caltazo.ui.prompt;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

import unnamed.PositiveButtonListener;

/**
 * Generic prompt to get input from user
 */
public class InputPrompt {

    /**
     * Applied to the entered text. Implementations may use DataInvalidException to carry a message
     * for the user.
     */
    public interface Validator {
        /**
         * Validates the value
         *
         * @param input text to test in validator
         * @return {@code true} if the value is valid, {@code false} otherwise
         */
        boolean isValid(@NonNull String input);

        /**
         * Exception thrown if the data is not valid
         * to display a prompt for user.
         */
        class DataInvalidException extends Exception {

            public DataInvalidException() {
            }

            public DataInvalidException(String message) {
                super(message);
            }

            public DataInvalidException(String message, Throwable cause) {
                super(message, cause);
            }

            public DataInvalidException(Throwable cause) {
                super(cause);
            }
        }
    }

    public interface Formatter {
        /**
         * Formats the string value
         *
         * @param input input string to format
         * @return formatted input string
         */
        @NonNull
        String formatValue(@NonNull String input);
    }

    /**
     * show() reads these fields when it runs, so setters called after show() do not change a
     * dialog already on screen.
     */
    public final Context context;

    public String title;
    public String subTitle;
    /**
     * Validator, formatter and listener stay null until set. Their setters take non-null values,
     * so null only means "not set".
     */
    public InputPrompt.Validator validator;
    public InputPrompt.Formatter formatter;
    /**
     * Raw type. The setter accepts only OnCompleteListener<String>.
     */
    public OnCompleteListener onCompleteListener;
    public boolean closePromptOnInvalidData;
    public int inputType;
    public int inputTextSize;
    public int inputTextColor;
    public int inputTextMaxLength;

    public InputPrompt(Context context) {
        this.context = context;
        // The default title and subtitle come from resources, so the context must already be able
        // to resolve strings.
        this.title = context.getString(R.string.input_prompt_title_prompt);
        this.subTitle = context.getString(R.string.input_prompt_subtitle_prompt);
        this.validator = null;
        this.formatter = null;
        this.onCompleteListener = null;
        this.closePromptOnInvalidData = false;
        this.inputType = InputType.TYPE_CLASS_TEXT;
        // Interpreted as sp by show().
        this.inputTextSize = 16;
        this.inputTextColor = Color.BLACK;
        // -1 means no length limit. show() adds a length filter only for values above 0.
        this.inputTextMaxLength = -1;
    }

    /**
     * Creates a new instance of input prompt
     *
     * @param context context
     */
    public static InputPrompt createNewPrompt(@NonNull Context context) {
        // Same as calling the constructor. It exists so the fluent setters can be chained from one
        // expression.
        return new InputPrompt(context);
    }

    /**
     * Display the prompt to user
     */
    public void show() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no root, because the dialog sets the view's layout when it is attached.
        View promptView = inflater.inflate(R.layout.layout_prompt, null, false);

        TextInputLayout textInputLayout = (TextInputLayout) promptView.findViewById(R.id.inputLayout);
        // The view with id editText in layout_prompt must be a TextInputEditText, or this cast
        // throws.
        TextView editText = (TextInputEditText) promptView.findViewById(R.id.editText);
        editText.setInputType(this.inputType);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.inputTextSize);
        editText.setTextColor(this.inputTextColor);
        if (inputTextMaxLength > 0) {
            // setFilters replaces any filters declared in the layout rather than adding to them.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.inputTextMaxLength)});
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(subTitle);
        alertDialogBuilder.setView(promptView);
        // The listener gets this prompt, so the validator, formatter and listener set on it are
        // available when DONE is pressed.
        alertDialogBuilder.setPositiveButton("DONE", new PositiveButtonListener(editText, 1, InputPrompt.this));

        // Each call to show() inflates new views and builds a new dialog, so repeated calls stack
        // separate dialogs.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Set the title for prompt
     *
     * @param mTitle title
     * @return this instance
     */
    public InputPrompt setTitle(@NonNull String mTitle) {
        this.title = mTitle;
        return this;
    }

    /**
     * Set the subtitle for prompt
     *
     * @param mSubTitle subtitle
     * @return this instance
     */
    public InputPrompt setSubTitle(@NonNull String mSubTitle) {
        this.subTitle = mSubTitle;
        return this;
    }

    /**
     * Validates the value entered by user. This is useful as
     * showing some validator message with original message and
     * correcting it will help user to find out why their input
     * was not validated
     *
     * @param validator validator
     * @return this instance
     */
    public InputPrompt setValidator(@NonNull Validator validator) {
        this.validator = validator;
        return this;
    }

    /**
     * For formatting the value entered by user. This may be
     * needed in cases when you want to format the entered input
     * for e.g. X to Xx, removing all extra whitespaces, etc.
     *
     * @param formatter formatter
     * @return this instance
     */
    public InputPrompt setFormatter(@NonNull Formatter formatter) {
        this.formatter = formatter;
        return this;
    }

    /**
     * Set the listener for callback after showing prompt
     *
     * @param onCompleteListener on complete listener;
     * @return this instance
     */
    public InputPrompt setOnCompleteListener(@NonNull OnCompleteListener<String> onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
        return this;
    }

    /**
     * Close the prompt on user clicking the validation button,
     * irrespective of the value being valid or not.
     *
     * @param closeOnInvalidData true to close the prompt
     * @return this instance
     */
    public InputPrompt setClosePromptOnInvalidData(boolean closeOnInvalidData) {
        this.closePromptOnInvalidData = closeOnInvalidData;
        return this;
    }

    /**
     * Set the input type of input prompt's edit text
     *
     * @param inputType input_type for e.g., {@link InputType#TYPE_CLASS_PHONE}
     * @return this instance
     */
    public InputPrompt setInputTextType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * Set the input edit text size in Sp
     *
     * @param textSize text size
     * @return this instance
     */
    public InputPrompt setInputTextSize(@IntRange(from = 12) int textSize) {
        // @IntRange is only a lint check. Smaller values are still stored and used.
        this.inputTextSize = textSize;
        return this;
    }

    /**
     * Set the input edit text color
     *
     * @param textColor text color
     * @return this instance
     */
    public InputPrompt setInputTextColor(int textColor) {
        this.inputTextColor = textColor;
        return this;
    }

    /**
     * Set the input edit text max length
     *
     * @param maxLength max length of text
     * @return this instance
     */
    public InputPrompt setInputTextMaxLength(@IntRange(from = 1) int maxLength) {
        // @IntRange is only a lint check. Values of 0 or below are stored, and show() treats them
        // as no limit.
        this.inputTextMaxLength = maxLength;
        return this;
    }

}
