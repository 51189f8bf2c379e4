package unnamed;

/** The expenses' DAO as the expense query classes hold it; {@link ExpenseDao} is the one. */
public abstract class ConverterHolder2 extends ConverterHolder {
    protected ConverterHolder2(AppDatabase db) {
        super(db);
    }
}
