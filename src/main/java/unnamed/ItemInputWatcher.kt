package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity
import java.math.BigDecimal

/**
 * A figure field of the item editor ([kind] 0 discount, 1 price, 2 quantity, 3 tax): each change
 * is handed to the editor, and [setLimit] caps the decimals and the value that can be typed.
 */
class ItemInputWatcher(private val activity: CreateOrEditItemActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.onFieldChanged(kind)
    }

    /** At most [decimals] digits after the separator and, with [max], no value above it. */
    fun setLimit(editText: EditText, decimals: Int, max: BigDecimal?) {
        editText.filters = arrayOf<InputFilter>(DecimalLimitFilter(decimals, max))
    }
}

/** Keeps the typed figure within its decimals and maximum; grouping, currency and percent signs pass. */
class DecimalLimitFilter(private val decimals: Int, private val max: BigDecimal?) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val plain = result.filter { it.isDigit() || it == '.' || it == ',' }
        val separator = plain.lastIndexOfAny(charArrayOf('.', ','))
        if (separator >= 0 && plain.length - separator - 1 > decimals && plain.substring(separator + 1).all { it.isDigit() }) {
            val afterSeparator = plain.substring(separator + 1)
            if (afterSeparator.length > decimals && (plain.count { it == '.' || it == ',' } == 1 || decimals == 0)) return ""
        }
        if (max != null) {
            val value = plain.replace(",", ".").let { text -> text.toBigDecimalOrNull() }
            if (value != null && value > max) return ""
        }
        return null
    }
}

/** Sets a figure field's decimal limit (no maximum) through its watcher. */
object DecimalTextWatcher {
    @JvmStatic
    fun attach(watcher: ItemInputWatcher, editText: EditText, decimals: Int) = watcher.setLimit(editText, decimals, null)
}
