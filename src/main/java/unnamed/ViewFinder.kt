package unnamed

import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * View lookup for the hand-written bindings, and the date helpers the screens share. The other
 * names the code uses for these (ViewUtils, ViewLookup, UiUtils, UiHelpers, w81) hand on to it.
 */
object ViewFinder {
    /** The view with [id] among the direct children of [rootView] or below them, else null. */
    @JvmStatic
    fun findChildViewById(rootView: View?, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            val view = rootView.getChildAt(index).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun find(rootView: View?, id: Int): View? = findChildViewById(rootView, id)

    /** Sets the time of day of [calendar] to midnight. */
    @JvmStatic
    fun clearTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** The current time as a file-name stamp, e.g. 20240131_154500. */
    @JvmStatic
    fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    @JvmStatic
    fun formatDate(pattern: String, millis: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatTime(pattern: String, millis: Long): String = formatDate(pattern, millis)

    @JvmStatic
    fun formatDateRange(start: Long, end: Long, pattern: String): String =
        formatDate(pattern, start) + " - " + formatDate(pattern, end)

    @JvmStatic
    fun currentCalendar(): Calendar = Calendar.getInstance()

    /** Whole days from the day of [now] to the day of [dateMillis]; negative once it has passed. */
    @JvmStatic
    fun daysUntil(now: Calendar, dateMillis: Long): Long {
        val today = now.clone() as Calendar
        clearTime(today)
        val day = Calendar.getInstance()
        day.timeInMillis = dateMillis
        clearTime(day)
        return Math.round((day.timeInMillis - today.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble())
    }
}
