package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.ForgotPasswordFragment;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;
import in.co.caltazo.caltazo.R;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddAchievementDialog: the document field's end icon picks the proof document.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SubmitClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof in.co.caltazo.caltazo.chats.ChatActivity) {
            // ChatActivity: the message field's send icon sends the typed text; an empty field shows an error.
            in.co.caltazo.caltazo.chats.ChatActivity chat = (in.co.caltazo.caltazo.chats.ChatActivity) owner;
            String text = String.valueOf(chat.messageInput.getText()).trim();
            if (text.isEmpty()) chat.messageInputLayout.setError("Type a message");
            else chat.sendMessage(text, "text");
            return;
        }
        if (owner instanceof ForgotPasswordFragment) {
            // The forgot password submit: a valid email is verified by OTP before the new password.
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) owner;
            ((InputCredentialsWidget) fragment.requireView().findViewById(R.id.credentials_validator))
                    .validate(new ForgotPasswordFragment.ValidationSuccessListener(fragment));
            return;
        }
        if (owner instanceof AddAchievementDialog) {
            FileSelectorIconClickListener.pickDocument((AddAchievementDialog) owner, 962);
        }
    }
}
