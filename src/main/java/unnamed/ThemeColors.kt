package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Resolves a colour attribute of the current theme (colorTertiary, colorOnBackground...). One shared instance. */
class ThemeColors(val kind: Int) {
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    companion object {
        @JvmField
        var instance: ThemeColors? = null
    }
}
