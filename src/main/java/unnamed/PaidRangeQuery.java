package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;

/**
 * What a business's invoices of one status brought in over an issue-date range and one currency:
 * kind 0 SUM(total_amount) (paid invoices), 1 SUM(total_advance_amount) (advances on unpaid
 * ones), 2 SUM(partially_paid_amount) (partly paid ones). Null when no invoice matches.
 */
public final class PaidRangeQuery extends InvoiceSumQuery {
    public final int kind;

    public PaidRangeQuery(long businessId, InvoiceDaoImpl dao, Invoice.InvoiceStatus status, long startDate, long endDate, String currencyCode, int kind) {
        super("SELECT SUM(" + (kind == 0 ? "total_amount" : kind == 1 ? "total_advance_amount" : "partially_paid_amount")
                + ") FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=?" + DATE_RANGE, false,
                withRange(startDate, endDate, businessId, status, currencyCode));
        this.kind = kind;
    }
}
