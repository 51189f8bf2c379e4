package unnamed;

/**
 * A business's documents in one currency and a date range: kind 3 counts its expenses (an
 * Integer), the dashboard's expense count; the other kinds (2 and 8, the repository's) give the
 * invoices' sales total, SUM(total_amount), null when no invoice matches. BusinessSumQuery is its
 * name in the summary request.
 */
public final class DashboardSumQuery extends InvoiceSumQuery {
    public final int kind;

    public DashboardSumQuery(long businessId, String currencyCode, Long startDate, Long endDate, int kind) {
        super("SELECT " + (kind == 3 ? "COUNT(*) FROM expenses" : "SUM(total_amount) FROM invoices") + " WHERE business_id=? AND currency_code=?"
                + (kind == 3 ? EXPENSE_RANGE : DATE_RANGE), kind == 3,
                withRange(startDate, endDate, businessId, currencyCode));
        this.kind = kind;
    }
}
