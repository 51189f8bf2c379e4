package unnamed

/** The estimate and delivery-note screens' name of [Context2]. */
typealias DocumentAction = Context2

/** The statement export's name of [Context2]. */
typealias ExportOptions = Context2
