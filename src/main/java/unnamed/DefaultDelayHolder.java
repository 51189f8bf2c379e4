/*
 * Picks, once when the class loads, the DelaySource published as MAIN_DISPATCHER.
 */
package unnamed;

public abstract class DefaultDelayHolder {

  // picks the main dispatcher only when "kotlinx.coroutines.main.delay" is set to true
  static {
    DelaySource dispatcher;
    int systemProp = SystemPropsHolder.value;
    String value = null;
    try {
      value = System.getProperty("kotlinx.coroutines.main.delay");
    } catch (SecurityException ignored) {
    }
    // Only a case-insensitive "true" makes this false; an unset value or any other value keeps the
    // default executor.
    boolean fastServiceLoad = value != null ? !Boolean.parseBoolean(value) : true;
    if (fastServiceLoad) {
        dispatcher = DefaultDelayExecutor.INSTANCE;
    } else {
        SharedPoolDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        MainDispatcher dispatch = MainDispatcherHolder.dispatcher;
        dispatcher = dispatch;
        MainDispatcher immediate = dispatch != null ? dispatch.immediate : null;
        // When no main dispatcher is installed, it falls back to the default executor.
        if (dispatcher == null) {
            dispatcher = DefaultDelayExecutor.INSTANCE;
        }
    }
    MAIN_DISPATCHER = dispatcher;
  }

  public static final DelaySource MAIN_DISPATCHER;
}
