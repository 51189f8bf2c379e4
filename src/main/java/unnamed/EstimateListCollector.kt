/*
 * Builds a suspend task that reads the store, runs the pending init tasks on the data, marks
 * initialization complete under a lock, then returns the data with its hash and the store's
 * version, with hash 0 when the data is null.
 */
package unnamed

fun initializeDataTask(store: DataStoreCore, holder: TripleHolder): suspend () -> StoredData = {
    val lock = Locks.newMutex()
    val initializationComplete = BooleanHolder()
    val newData = ValueHolder()
    newData.value = store.readData(true).value
    val api = InitializerScope(lock, initializationComplete, newData, store)

    val tasks = holder.second as List<*>?
    if (tasks != null) {
        // Runs in list order; a null list skips this, and the list is cleared afterwards.
        for (task in tasks) {
            (task as InitTask).run(api)
        }
    }
    holder.second = null

    lock.lock()
    try {
        // Set while holding the lock given to InitializerScope.
        initializationComplete.value = true
    } finally {
        lock.unlock(null)
    }

    val value = newData.value
    val hashCode = value?.hashCode() ?: 0
    val version = store.versionSource().getVersion()
    StoredData(hashCode, version, value)
}
