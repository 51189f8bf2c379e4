package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedFileLock {
	public static final ExportUtils monitor = new ExportUtils(2);
	public static final LinkedHashMap<String, ReentrantLock> locksByName = new LinkedHashMap<>();

	/** The object level lock associated with this name. */
	public final ReentrantLock lock;
	/** Holder of the lock file name, or null when no file lock was requested. */
	public final LockFileHolder lockFile;

	/**
	 * @param name Name of the lock; instances with the same name share one ReentrantLock.
	 * @param withFileLock Whether a lock file holder is created as well.
	 */
	public NamedFileLock(String name, boolean withFileLock) {
		ReentrantLock cachedLock;
		// Lookup and insert share one monitor, so two threads creating the same new name get the
		// same ReentrantLock.
		synchronized (monitor) {
			cachedLock = locksByName.get(name); // are we re-locking an old object?
			if (cachedLock == null) {
				cachedLock = new ReentrantLock();
				locksByName.put(name, cachedLock);
			}
		}
		lock = cachedLock;
		LockFileHolder holder;
		if (withFileLock) {
			holder = new LockFileHolder();
			// Example: the name "db" gives the file name "db.lck".
			holder.fileName = name.concat(".lck");
		} else {
			holder = null;
		}
		lockFile = holder;
	}
}
