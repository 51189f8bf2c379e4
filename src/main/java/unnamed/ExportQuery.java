package unnamed;

/**
 * SUM(total_amount) of a business's expenses for one client (kind 0) or one vendor (any other
 * kind), in one currency and an expense-date range (each bound twice, so a null bound drops that
 * side). Null when no expense matches.
 */
public final class ExportQuery extends InvoiceSumQuery {
    public final int kind;

    public ExportQuery(long businessId, long partyId, String currencyCode, Long startDate, Long endDate, int kind) {
        super("SELECT SUM(total_amount) FROM expenses WHERE business_id=? AND " + (kind == 0 ? "client_id" : "vendor_id")
                + "=? AND currency_code=? AND (? IS NULL OR expense_date >= ?) AND (? IS NULL OR expense_date <= ?)", false,
                businessId, partyId, currencyCode, startDate, startDate, endDate, endDate);
        this.kind = kind;
    }
}
