package unnamed

/**
 * The name the archive and estimate list screens (menu taps) and the delivery-note dialog use for
 * [CaseDispatcher]: the same kinds, the same target and payload.
 */
class MenuItemAction(kind: Int, target: Any?, payload: Any?) : CaseDispatcher(kind, target, payload)
