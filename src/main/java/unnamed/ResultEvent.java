package unnamed;

/** One event handed to a ResultListener; it carries nothing the listeners read. */
public final class ResultEvent {
}
