/*
 * One object implements five unrelated callback interfaces, so a single class can serve a
 * text-colour slider, an emoji grid, a report toolbar, a language preference and a document-picker
 * result. Each callback first checks type and does nothing, or returns false, for any other value.
 * It then casts target to the one screen that type belongs to. A type and target that don't match
 * throw ClassCastException at that cast.
 */
package unnamed

import android.net.Uri
import android.view.MenuItem
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.media.camera.ColorSlider
import `in`.co.caltazo.caltazo.core.media.camera.adapters.EmojiAdapter
import `in`.co.caltazo.caltazo.core.media.camera.fragments.DialogEditText
import `in`.co.caltazo.caltazo.core.media.camera.fragments.EmojiDialogFragment
import `in`.co.caltazo.caltazo.settings.SettingsActivity
import `in`.co.caltazo.caltazo.ui.ugcreport.ReportContentDialog
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.LocaleUtils
import `in`.co.caltazo.caltazo.wallet.bank.AddOrEditBankAccountDialogFragment

/**
 * Callback shared by several screens; [type] names the caller: 11 colours the text being typed on
 * a picture, 12 hands a picked emoji on and closes the grid, 15 changes the app language, 19 submits a content report, 22 keeps
 * the bank account proof picked for the bank account dialog.
 */
class CallbackRouter(private val target: Any, private val type: Int) :
    ColorSlider.OnColorSelectedListener,
    EmojiAdapter.EmojiListener,
    Toolbar.OnMenuItemClickListener,
    Preference.OnPreferenceChangeListener,
    ActivityResultCallback<Uri?> {

    override fun onColorChanged(position: Int, color: Int) {
        // The colour goes straight onto the text field, so the typed text changes as the slider
        // moves.
        if (type == 11) (target as DialogEditText).editText.setTextColor(color)
    }

    override fun onEmojiClick(emojiUnicode: String) {
        if (type == 12) {
            val fragment = target as EmojiDialogFragment
            // The listener is optional: with none set, the pick is dropped but the grid still
            // closes.
            fragment.listener?.onEmojiClick(emojiUnicode)
            fragment.dismiss()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false for other items or types leaves the click unhandled for the toolbar's
        // other handlers.
        if (type != 19 || item.itemId != R.id.ac_submit) return false
        val dialog = target as ReportContentDialog
        // The !! throws if the dialog's view has no report radio group.
        val categories = dialog.requireView().findViewById<RadioGroup>(R.id.radioGroup_reportContent)!!
        // RadioGroup gives -1 when no button is checked; the dialog then stays open and shows a
        // hint to pick a reason.
        if (categories.checkedRadioButtonId == -1) {
            Toast.makeText(dialog.requireContext(), R.string.report_content_select_a_reason, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(dialog.requireContext(), R.string.report_content_submitted, Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
        // Every submit click is reported as handled, including the one that keeps the dialog open.
        return true
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Returning false keeps the preference from storing the new value; returning true for type
        // 15 lets it be stored as well.
        if (type != 15) return false
        // The settings screen's language list: the choice is stored and applied, and the app starts again in it.
        val fragment = target as SettingsActivity.MyPreferenceFragment
        // newValue must be a String, as a list preference supplies; the cast throws otherwise.
        AppPreferenceManager.INSTANCE.setLanguagePreference(newValue as String)
        LocaleUtils.applyLocalizedChanges(fragment.requireContext())
        fragment.startActivity(IntentUtils.getRestartAppIntent(fragment.requireContext()))
        return true
    }

    override fun onActivityResult(result: Uri?) {
        // Results reaching any other type are dropped.
        if (type != 22) return
        val dialog = target as AddOrEditBankAccountDialogFragment
        // A null Uri means the picker returned nothing; the dialog keeps its earlier choice and
        // shows a toast.
        if (result != null) {
            // The Uri is set directly, while the MIME type goes through postValue and is delivered
            // later on the main thread; getType may give null for an unknown type.
            dialog.uiState.selectedFileUri = result
            (dialog.uiState.selectedFileDetails as MutableLiveData<String?>).postValue(dialog.requireContext().contentResolver.getType(result))
        } else {
            Toast.makeText(dialog.requireContext(), R.string.message_cannot_select_document, Toast.LENGTH_SHORT).show()
        }
    }
}
