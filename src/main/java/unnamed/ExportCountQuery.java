/*
 * Counts one kind of record for a business with a compiled SQL statement over the database passed
 * to invoke. The kind picks the table and its date column. The date range and currency filters are
 * optional, and delivery notes have no currency filter. Each optional value is bound twice, so a
 * null value turns its whole clause true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * How many records of one kind a business has in an issue-date range (null bounds leave that side
 * open) and, where given, a currency: kind 0 estimates, 1 invoices, 3 delivery notes (no
 * currency), any other kind expenses.
 */
public final class ExportCountQuery implements Function1<Object, Object> {
    public final long businessId;
    public final Long from;
    public final Long to;
    public final String currencyCode;
    public final int kind;

    public ExportCountQuery(long businessId, Long from, Long to, String currencyCode, int kind) {
        this.businessId = businessId;
        this.from = from;
        this.to = to;
        this.currencyCode = currencyCode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object database) {
        String table;
        String dateColumn;
        // Example: kind 1 reads invoices by invoice_issue_date, while kinds 2, 5 or any other
        // unlisted kind read expenses by expense_date.
        switch (kind) {
            case 0:
                table = "estimates";
                dateColumn = "estimate_issue_date";
                break;
            case 1:
                table = "invoices";
                dateColumn = "invoice_issue_date";
                break;
            case 3:
                table = "delivery_notes";
                dateColumn = "delivery_note_issue_date";
                break;
            default:
                table = "expenses";
                dateColumn = "expense_date";
                break;
        }
        // Placeholders: 1 is the business, 2 and 3 are from, 4 and 5 are to, 6 and 7 are the
        // currency. With from null, "? IS NULL" holds and the lower bound is dropped.
        String sql = "SELECT COUNT(*) FROM " + table + " WHERE business_id = ?"
                + " AND (? IS NULL OR " + dateColumn + " >= ?) AND (? IS NULL OR " + dateColumn + " <= ?)"
                + (kind == 3 ? "" : " AND (? IS NULL OR currency_code = ?)");
        // The invoke argument must be a DatabaseStatementSource, or the cast throws.
        SqlStatement statement = ((DatabaseStatementSource) database).compileStatement(sql);
        try {
            statement.bindLong(1, businessId);
            bindNullable(statement, 2, from);
            bindNullable(statement, 3, from);
            bindNullable(statement, 4, to);
            bindNullable(statement, 5, to);
            // The kind 3 statement has only five placeholders, so 6 and 7 exist only for the other
            // kinds.
            if (kind != 3) {
                if (currencyCode == null) {
                    statement.bindNull(6);
                    statement.bindNull(7);
                } else {
                    statement.bindString(6, currencyCode);
                    statement.bindString(7, currencyCode);
                }
            }
            // COUNT(*) yields one row; its long is narrowed to int, and 0 is returned if step
            // gives no row. The finally block closes the statement on every path.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static void bindNullable(SqlStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
