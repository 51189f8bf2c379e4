package unnamed

import android.view.View
import android.widget.EditText

/**
 * Focus listener of the expense item form's number fields: when the field gains focus, its text is
 * put through formatValue (the display formatting taken off for editing) and handed to textSetter,
 * which sets it with the field's watcher held off.
 */
class FieldFocusListener(
    private val fieldName: () -> EditText,
    private val formatValue: (String) -> String,
    private val textSetter: (String) -> Unit
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        val text = fieldName().text?.toString().orEmpty()
        if (text.isEmpty()) return
        textSetter(formatValue(text))
    }
}
