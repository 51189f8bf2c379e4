package unnamed

import android.view.View
import android.widget.EditText
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity

/**
 * Focus of a figure field of an item editor. The item editor's form hands each change to the
 * editor ([kind] 0 discount, 1 price, 2 tax, 3 quantity); the expense item editor's form, when the
 * field gets focus, puts the field's text through [formatValue][FieldFocusListener] and sets it back.
 */
class FieldFocusListener private constructor(private val onFocus: (Boolean) -> Unit) : View.OnFocusChangeListener {
    constructor(activity: CreateOrEditItemActivity, kind: Int) : this({ hasFocus -> activity.onFieldFocus(kind, hasFocus) })

    constructor(fieldName: () -> EditText, formatValue: (String) -> String, textSetter: (String) -> Unit) :
        this({ hasFocus -> if (hasFocus) textSetter(formatValue(fieldName().text?.toString().orEmpty())) })

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onFocus(hasFocus)
    }
}
