package unnamed;

/** The delivery notes' DAO as the repositories hold it; {@link DatabaseProviderImpl} is the one. */
public interface DatabaseProvider {
}
