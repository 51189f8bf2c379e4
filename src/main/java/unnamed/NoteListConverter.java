package unnamed;

/** The database's type converters under the name part of the query code uses; see {@link Converters}. */
public class NoteListConverter extends Converters {

    /** The expense item list of an expense row (ArchivedExpenseQuery). */
    public static java.util.List<com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem> parse(String json) {
        return parseExpenseItems(json);
    }
}
