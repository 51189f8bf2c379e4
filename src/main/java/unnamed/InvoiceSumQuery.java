package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One SELECT over the invoices table that gives a single value: a SUM, read as a Double (null when
 * no row matches, as SQL SUM is NULL over no rows), or a COUNT, read as an Integer. The arguments
 * are bound in order: a Long or Integer as a long, a String as text, an invoice status in the
 * converters' text form, null as NULL. The dashboard and report queries (DashboardSumQuery,
 * ClientSqlQuery, PaidRangeQuery, ClientRangeQuery, AdvanceClientQuery) are built on it.
 */
public class InvoiceSumQuery implements Function1<Object, Object> {
    public final String sql;
    public final boolean count;
    public final List<Object> args;

    public InvoiceSumQuery(String sql, boolean count, Object... args) {
        this.sql = sql;
        this.count = count;
        this.args = new ArrayList<>();
        Collections.addAll(this.args, args);
    }

    /** The issue-date range as the query code writes it: each bound twice, so a null bound drops that side. */
    static final String DATE_RANGE = " AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";

    /** The same range over the expenses' expense_date. */
    static final String EXPENSE_RANGE = " AND (? IS NULL OR expense_date >= ?) AND (? IS NULL OR expense_date <= ?)";

    static Object[] withRange(Long start, Long end, Object... args) {
        Object[] all = new Object[args.length + 4];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = start;
        all[args.length + 1] = start;
        all[args.length + 2] = end;
        all[args.length + 3] = end;
        return all;
    }

    @Override
    public Object invoke(Object connection) {
        SqlStatement statement = ((DatabaseConnection) connection).compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                Object arg = args.get(i);
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof Number) {
                    statement.bindLong(i + 1, ((Number) arg).longValue());
                } else if (arg instanceof Invoice.InvoiceStatus) {
                    statement.bindText(i + 1, InvoiceStatusConverter.fromStatus((Invoice.InvoiceStatus) arg));
                } else {
                    statement.bindText(i + 1, arg.toString());
                }
            }
            if (count) {
                return statement.step() ? (int) statement.getLong(0) : 0;
            }
            return statement.step() && !statement.isNull(0) ? Double.valueOf(statement.getDouble(0)) : null;
        } finally {
            statement.close();
        }
    }
}
