/*
 * A flow that runs the stored producer block against the collector's ProducerScope and then
 * requires the channel to be closed for sending. The create override lets the ChannelFlow base
 * rebuild it with a new context, capacity or overflow policy while keeping the same producer.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class CallbackChannelFlow<T>(
    val producer: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ) = CallbackChannelFlow(producer, context, capacity, onBufferOverflow)

    /**
     * Runs only after the producer block has returned, so the check sees the channel state the
     * block left behind.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        producer(scope)
        // The producer block must end with awaitClose, which leaves the channel closed
        if (!scope.channel.isClosedForSend) {
            // A block that returns with the channel still open fails collection with an
            // IllegalStateException rather than completing quietly.
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

}
