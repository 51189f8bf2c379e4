package unnamed;

/** Takes an event code with its argument. */
public interface EventProvider {
    void onEvent(int event, Object arg);
}
