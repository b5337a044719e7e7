/*
 * Reads, formats, validates and delivers the text of an InputPrompt when its positive button is
 * pressed, using the prompt's formatter, validator, listener and closePromptOnInvalidData flag.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import in.co.caltazo.caltazo.ui.prompt.InputPrompt;

/**
 * DONE on InputPrompt's dialog: formats the entered text, validates it and hands it to the
 * prompt's listener. Invalid text opens the prompt again, unless the prompt closes on invalid
 * data; then the listener gets a DataInvalidException instead. Kind 1 is InputPrompt's text entry.
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final TextView editText;
    public final int kind;
    public final InputPrompt prompt;

    public PositiveButtonListener(TextView editText, int kind, InputPrompt prompt) {
        this.editText = editText;
        this.kind = kind;
        this.prompt = prompt;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        // Null text becomes the empty string, so the formatter and the validator never receive
        // null.
        String input = editText.getText() == null ? "" : editText.getText().toString();
        if (prompt.formatter != null) {
            // Formatting comes first, so the validator and the listener see the formatted text
            // rather than what was typed.
            input = prompt.formatter.formatValue(input);
        }

        // With no validator, every input is accepted, the empty string included; a missing
        // listener drops the result.
        if (prompt.validator == null || prompt.validator.isValid(input)) {
            if (prompt.onCompleteListener != null) {
                prompt.onCompleteListener.onComplete(input, null);
            }
        } else if (prompt.closePromptOnInvalidData) {
            if (prompt.onCompleteListener != null) {
                // The message includes the rejected input in its formatted form.
                prompt.onCompleteListener.onComplete(null,
                        new InputPrompt.Validator.DataInvalidException("Invalid input: " + input));
            }
        } else {
            // The button press has already closed the dialog, so the prompt is shown again for
            // another try; the listener hears nothing until the text is valid.
            prompt.show();
        }
    }
}
