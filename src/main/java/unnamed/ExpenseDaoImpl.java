package unnamed;

/** The expense DAO: the database the expense queries run on, with their converters. */
public final class ExpenseDaoImpl extends ConverterHolder2 {
    public final AppDatabase db;

    public ExpenseDaoImpl(AppDatabase db) {
        this.db = db;
    }
}
