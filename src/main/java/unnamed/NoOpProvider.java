/*
 * A single Provider3 instance, created in the static initializer and exposed as INSTANCE, whose
 * only override is a fixed toString label.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoOpProvider extends Provider3 {
	
	public static final NoOpProvider INSTANCE;

	static {
		NoOpProvider provider = new NoOpProvider();
		new AtomicBoolean();
		INSTANCE = provider;
	}
	
	@Override
	public final String toString() {
		return "No-op Provider";
	}
}
