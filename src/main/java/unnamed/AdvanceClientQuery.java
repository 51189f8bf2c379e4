package unnamed;

/**
 * One client's invoices of a business in one currency and issue-date range: kind 2 counts them (an
 * Integer), kind 3 sums their total_amount (a Double, null when none): the client dashboard's
 * "invoiced" figure and its count. Kind 1 counts the client's expenses in that currency and
 * expense-date range instead, the count beside the dashboard's expenses. CurrencyRangeQuery is its
 * name in the dashboard's amount loader.
 */
public final class AdvanceClientQuery extends InvoiceSumQuery {
    public final int kind;

    public AdvanceClientQuery(long businessId, String currencyCode, long clientId, Long startDate, Long endDate, int kind) {
        super("SELECT " + (kind == 3 ? "SUM(total_amount)" : "COUNT(*)")
                + (kind == 1 ? " FROM expenses" : " FROM invoices") + " WHERE business_id=? AND currency_code=? AND client_id=?"
                + (kind == 1 ? EXPENSE_RANGE : DATE_RANGE),
                kind != 3, withRange(startDate, endDate, businessId, currencyCode, clientId));
        this.kind = kind;
    }

    public AdvanceClientQuery(long businessId, long clientId, String currencyCode, Long startDate, Long endDate, int kind) {
        this(businessId, currencyCode, clientId, startDate, endDate, kind);
    }
}
