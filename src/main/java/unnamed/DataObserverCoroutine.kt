/*
 * Reads the loader's data store flow. Mode 0 copies every emitted value into the shared reference
 * for as long as the flow runs, then returns Unit; any other mode returns only the first value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class DataObserverCoroutine(
    private val importState: InvoiceLoader,
    private val mode: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val data = importState.dataStore.data
        return when (mode) {
            0 -> {
                // keeps every emitted value in the shared reference
                data.collect(AtomicReferenceCollector(importState.reference))
                Unit
            }

            else -> data.first()
        }
    }
}
