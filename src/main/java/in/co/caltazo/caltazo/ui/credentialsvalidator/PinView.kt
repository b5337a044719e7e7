/*
 * A numeric text field whose length is capped by a length filter, four characters unless
 * setItemCount changes it.
 */
package `in`.co.caltazo.caltazo.ui.credentialsvalidator

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field for a one-time code of a fixed number of digits.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        setItemCount(4)
    }

    /**
     * The number of digits the code has; longer input is cut off.
     */
    fun setItemCount(count: Int) {
        // This replaces every input filter on the field, including any set before, with a single
        // length cap.
        filters = arrayOf(InputFilter.LengthFilter(count))
    }
}
