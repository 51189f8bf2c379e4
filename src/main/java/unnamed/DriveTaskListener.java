/*
 * Callback a Drive task uses to check for activity, report messages and dispatch sync events.
 */
package unnamed;

public interface DriveTaskListener {
	boolean isActive();

	void onMessage(String message);

	void dispatch(SyncEvent... events);
}
