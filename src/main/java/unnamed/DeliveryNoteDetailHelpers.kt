package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Small helpers of the delivery note detail screen under the names it calls them by; each hands
 * on to the shared helper (CommonUtils, RtlHelper).
 */

/** The parcelable extra [name] of [intent] (also one handed over in a file), as [clazz]; null when absent. */
fun <T : Parcelable> getParcelableFromIntent(intent: Intent, name: String, clazz: Class<T>): T? =
    clazz.cast(CommonUtils.getParcelableFromIntent(intent, name, clazz))

/** True when the document the screen was opened with is missing, so the screen is not set up. */
fun validate(context: Context, value: Any?): Boolean = value == null

/** Mirrors the frame for a right-to-left document language. */
fun FrameLayout.setRtlFrame(rtl: Boolean) = RtlHelper.setRtl(this, rtl)

/** Mirrors the image for a right-to-left document language. */
fun ImageView.setRtlImage(rtl: Boolean) = RtlHelper.setRtlImage(this, rtl)
