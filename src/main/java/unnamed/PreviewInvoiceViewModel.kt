package unnamed

/**
 * The delivery note detail screen formats the amounts of its export with the shared amount
 * formatter view model (the one other screens reach as AmountFormatter); this is its name there.
 */
typealias PreviewInvoiceViewModel = AmountFormatter
