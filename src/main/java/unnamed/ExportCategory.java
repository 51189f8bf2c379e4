package unnamed;

/**
 * What the export screen writes to CSV, one per tile (ExportClickListener) and the export dialog's
 * kind (ExportFragment.reportType).
 */
public enum ExportCategory {
    SALES_BY_ITEMS,
    INVOICE,
    ESTIMATE,
    DELIVERY_NOTE,
    CLIENT,
    ITEM,
    EXPENSES,
    SALES_TRENDING,
    SALES_BY_CLIENTS
}
