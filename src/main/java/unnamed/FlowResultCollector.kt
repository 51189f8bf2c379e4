/*
 * A flow collector whose kind selects how each emitted value is handled. Kind 0 unwraps store
 * states into a downstream collector. Kind 1 refreshes a retry source. Any other kind stores
 * session data on a delivery note DAO and dispatches its snapshot.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowResultCollector(private val kind: Int, private val value: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val downstream = this.value as FlowCollector<Any?>
                // Only a loaded state is passed downstream. A read failure rethrows its error, and
                // the unknown and initial states raise an error.
                when (val state = value as StoreState) {
                    is ReadFailedState -> throw state.error
                    is LoadedState -> downstream.emit(state.value)
                    is UnknownMark, is InitialState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            1 -> {
                val store = this.value as RetrySource
                if (store.cache.currentState() !is UnknownMark) {
                    store.refresh(true)
                }
            }
            else -> {
                val session = value as SessionData
                val target = this.value as DeliveryNoteDao
                target.sessionData = session
                if (target.needsReset) {
                    target.needsReset = false
                    target.reset()
                }
                target.dispatch(session.snapshot.value, UpdateKind.GENERAL)
            }
        }
    }
}
