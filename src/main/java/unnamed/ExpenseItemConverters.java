package unnamed;

/**
 * The DAO of the expense items (expense_items): its queries are query classes (BusinessDataQuery...) the repositories hand to the
 * runner with {@link #db}; its converters are the ones those classes read.
 */
public final class ExpenseItemConverters extends ConverterHolder {
    public final BigDecimalConverter converter = new BigDecimalConverter();

    public ExpenseItemConverters(AppDatabase db) {
        super(db);
    }
}
