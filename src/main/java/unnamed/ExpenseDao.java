package unnamed;

/**
 * The expenses' DAO: its queries are query classes the repositories hand to the runner with
 * {@link #db}; its converters are the ones those classes read.
 */
public final class ExpenseDao extends ConverterHolder2 {
    public ExpenseDao(AppDatabase db) {
        super(db);
    }
}
