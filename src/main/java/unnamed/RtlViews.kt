package unnamed

import android.widget.FrameLayout
import android.widget.ImageView

/** Mirrors the detail screens' icon row and icons for right-to-left business languages. */
fun FrameLayout.setFrameRtl(rtl: Boolean) = RtlHelper.setRtl(this, rtl)

fun ImageView.setImageRtl(rtl: Boolean) = RtlHelper.setRtlImage(this, rtl)
