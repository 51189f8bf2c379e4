package unnamed;

/** The database's type converters under the name part of the query code uses; see {@link Converters}. */
public class CommonConverters extends Converters {
}
