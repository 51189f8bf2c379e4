package unnamed;

/**
 * The estimates' DAO: its queries are query classes the repositories hand to the runner with
 * {@link #db}; its converters are the ones those classes read.
 */
public final class EstimateDao extends ConverterSet {
    public final AppDatabase db;

    public EstimateDao(AppDatabase db) {
        this.db = db;
    }
}
