package unnamed;

/**
 * The estimates' DAO: its queries are query classes the repositories hand to the runner with
 * {@link #db} (also read as {@link #database}); its converters are the ones those classes read.
 */
public final class EstimateDao extends ConverterHolder {
    public final AppDatabase database;

    public EstimateDao(AppDatabase db) {
        super(db);
        this.database = db;
    }
}
