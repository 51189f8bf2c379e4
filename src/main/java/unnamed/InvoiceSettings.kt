package unnamed

import android.content.Context

/** The document view models' name for the app's settings store. */
typealias InvoiceSettings = PreferenceStore2

fun InvoiceSettings(context: Context): InvoiceSettings = PreferenceStore2.getInstance(context)
