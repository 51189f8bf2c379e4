package unnamed

/** The document view models' name for the app's settings store. */
typealias InvoiceSettings = PreferenceStore2
