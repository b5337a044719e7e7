/*
 * Shows a string as a row of boxed cells, one per character, after a leading currency cell. Every
 * constructor adds the currency cell. Each setText call removes all cells and rebuilds the row
 * from the new text. The two background drawables are built once per widget and assigned to the
 * cells as they are created.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.graphics.TypefaceCompat
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class MyValueWidget : LinearLayout {
    /**
     * Property initializers run after the superclass constructor and before each secondary
     * constructor body. So both backgrounds exist by the time addCurrencyTextView runs from a
     * constructor.
     */
    private val currencySuffixBackground = UIUtils.getRoundedBackground(
        Color.TRANSPARENT,
        UIUtils.dpToPx(context, 2f),
        Color.parseColor("#ffffff"),
        UIUtils.dpToPx(context, 1f).roundToInt()
    )
    private val textBackground = UIUtils.getRoundedBackground(
        Color.TRANSPARENT,
        UIUtils.dpToPx(context, 2f),
        Color.parseColor("#FFD700"),
        UIUtils.dpToPx(context, 1f).roundToInt()
    )
    enum class CellType {
        CURRENCY_SUFFIX,TEXT
    }
    constructor(context: Context) : super(context) {
        addCurrencyTextView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addCurrencyTextView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int)
            : super(context, attrs, defStyleAttr){
        addCurrencyTextView()
    }

    /**
     * Each cell is white, 16 sp, bold, with 6 dp padding on every side. Only the background and
     * layout params depend on cellType.
     */
    private fun createTextView(cellType: CellType) : TextView {
        val textCell = TextView(context)
        textCell.setTextColor(Color.parseColor("#FFFFFF"))
        textCell.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
        val cellPadding = UIUtils.dpToPx(context,6f).roundToInt()
        textCell.setPadding(cellPadding,cellPadding,cellPadding,cellPadding)
        textCell.setTypeface(TypefaceCompat.create(context,textCell.getTypeface(),Typeface.BOLD))
        when(cellType) {
            CellType.CURRENCY_SUFFIX -> {
                textCell.background = currencySuffixBackground
                // Inside this LinearLayout subclass, LayoutParams refers to
                // LinearLayout.LayoutParams.
                textCell.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            CellType.TEXT -> {
                textCell.background = textBackground
                // Character cells get a 4 dp left margin and no other margins, which separates
                // each box from the cell before it.
                textCell.layoutParams = ViewGroup.MarginLayoutParams(LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    setMargins(
                        UIUtils.dpToPx(context,4f).roundToInt(),0,0,0
                    )
                }
            }
        }
        return textCell
    }

    /**
     * This only appends a cell. Calling it outside setText adds a second currency cell to the row.
     */
    fun addCurrencyTextView() {
        val currencyTextView = createTextView(CellType.CURRENCY_SUFFIX)
        currencyTextView.text = context.getString(R.string.string_my_value_text_widget_currency_IND)
        addView(currencyTextView)
    }

    /**
     * Each Char of the text becomes its own cell. For example, "12.5" gives the currency cell plus
     * four cells: "1", "2", ".", "5". An empty string leaves only the currency cell.
     */
    fun setText(text: String){
        removeAllViews()
        addCurrencyTextView()
        text.forEach {
            val cellTextView = createTextView(CellType.TEXT)
            cellTextView.text = "$it"
            addView(cellTextView)
        }
    }

    /**
     * The resource is resolved with the widget's context, then rebuilt through the String
     * overload.
     */
    fun setText(@StringRes stringRes: Int){
        setText(context.getString(stringRes))
    }
}
