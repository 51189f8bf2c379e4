package unnamed

import android.os.SystemClock

/**
 * A menu item's action as the item editor writes it (the editor imports it as ActionCallback):
 * the menu hands the clicked item to [invoke], which runs [onAction].
 */
interface MenuAction : Function1Callback<Any?, Any?> {
    fun onAction()

    override fun invoke(p1: Any?): Any? {
        onAction()
        return Unit
    }

    /** False for a click that comes within [MIN_INTERVAL_MS] of the last one taken. */
    fun isSingleClicked(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < MIN_INTERVAL_MS) return false
        lastClick = now
        return true
    }

    companion object {
        const val MIN_INTERVAL_MS = 1000L
        private var lastClick = -MIN_INTERVAL_MS
    }
}
