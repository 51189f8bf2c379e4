/*
 * Answers whether a document number is taken by counting the rows that hold it in one table for
 * one business. The query runs through a statement compiled on the database handle passed to
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Whether a document number is taken in a business: kind 1 delivery notes, 2 estimates,
 * 3 expenses, any other kind invoices. The number generators step on until it answers false.
 */
public final class NumberExistsQuery implements Function1<Object, Object> {
    public final int kind;
    public final String number;
    public final long businessId;

    public NumberExistsQuery(int kind, String number, long businessId) {
        this.kind = kind;
        this.number = number;
        this.businessId = businessId;
    }

    @Override
    public final Object invoke(Object database) {
        String sql;
        // Only the table and column differ between kinds. Any unknown kind, such as 0, falls to
        // the invoices query.
        switch (kind) {
            case 1:
                sql = "SELECT COUNT(*) FROM delivery_notes WHERE delivery_note_number = ? AND business_id = ?";
                break;
            case 2:
                sql = "SELECT COUNT(*) FROM estimates WHERE estimate_number = ? AND business_id = ?";
                break;
            case 3:
                sql = "SELECT COUNT(*) FROM expenses WHERE expense_number = ? AND business_id = ?";
                break;
            default:
                sql = "SELECT COUNT(*) FROM invoices WHERE invoice_number = ? AND business_id = ?";
                break;
        }
        // The number and the business id are bound as parameters 1 and 2 rather than written into
        // the SQL text.
        SqlStatement statement = ((DatabaseStatementSource) database).compileStatement(sql);
        try {
            statement.bindString(1, number);
            statement.bindLong(2, businessId);
            // With no result row the answer is false; a count of 2 answers true. The finally
            // closes the statement even when binding or stepping throws.
            return statement.step() && statement.getLong(0) > 0;
        } finally {
            statement.close();
        }
    }
}
