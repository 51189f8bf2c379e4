package unnamed

import android.widget.EditText
import java.math.BigDecimal

/** Ties a DecimalInputWatcher to its field with a number of decimals and no upper limit. */
object DecimalInputFormatter {
    @JvmStatic
    fun attach(watcher: DecimalInputWatcher, field: EditText, decimals: Int) {
        DecimalInputWatcher.bindWithDigits(watcher, field, decimals)
    }
}

/** Ties the watcher to its field with at most decimals places and at most max (none when null). */
fun DecimalInputWatcher.setLimits(field: EditText, decimals: Int, max: BigDecimal?) {
    bindWithLimit(field, decimals, max)
}
