package unnamed

/** The estimate and delivery-note screens' name of [Context2]. */
typealias DocumentAction = Context2
