package unnamed;

/**
 * SUM(total_amount) of a business's invoices in one currency issued within a date range (both
 * ends inclusive): the sales total of the reports. Null when no invoice matches.
 */
public final class ClientRangeQuery extends InvoiceSumQuery {
    public final int kind;

    public ClientRangeQuery(long businessId, long startDate, long endDate, String currencyCode, int kind) {
        super("SELECT SUM(total_amount) FROM invoices WHERE business_id=? AND currency_code=?" + DATE_RANGE, false,
                withRange(startDate, endDate, businessId, currencyCode));
        this.kind = kind;
    }
}
