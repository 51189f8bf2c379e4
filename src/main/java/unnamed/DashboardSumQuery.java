package unnamed;

/**
 * A business's invoices in one currency and an issue-date range: kind 3 counts them (an Integer);
 * the other kinds (2 and 8, the repository's) give the sales total, SUM(total_amount), null when
 * no invoice matches. BusinessSumQuery is its name in the summary request.
 */
public final class DashboardSumQuery extends InvoiceSumQuery {
    public final int kind;

    public DashboardSumQuery(long businessId, String currencyCode, Long startDate, Long endDate, int kind) {
        super("SELECT " + (kind == 3 ? "COUNT(*)" : "SUM(total_amount)") + " FROM invoices WHERE business_id=? AND currency_code=?" + DATE_RANGE, kind == 3,
                withRange(startDate, endDate, businessId, currencyCode));
        this.kind = kind;
    }
}
