package unnamed

/**
 * What runs once the invoice editor's attachments are saved (DispatchLambda kind 9): a plain
 * Kotlin action, such as the editor's InvoiceSavedAction.
 */
typealias InvoiceListRefresh = Function0<Unit>
