package unnamed;

/** A database connection under the name part of the query code uses; see {@link Database}. */
public interface ConnectionSource extends Database {
}
