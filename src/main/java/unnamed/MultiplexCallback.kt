/*
 * Bundles four unrelated one-argument callbacks in one class, and `type` picks which handler
 * receives the value. `obj1` and `obj2` are cast to whatever that handler needs. Type 0 settles a
 * future completer from an optional error. Type 1 copies animated zoom and pan values into a
 * gesture wrapper. Type 2 signals a file-change channel when a file name matches. Any other type
 * records an error, closes a channel and fails every pending holder still queued in it.
 */
package unnamed

import android.animation.ValueAnimator

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

/**
 * Passing a value or `obj` of the wrong type for the chosen `type` throws a `ClassCastException`
 * at the cast.
 */
class MultiplexCallback(val type: Int, val obj1: Any?, val obj2: Any?) :
    FunctionBase(1), Function1Callback<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> invokeFuture(value as Throwable?)
            1 -> invokeAnimation(value as GestureWrapper)
            2 -> invokeFile(value as String?)
            else -> invokeData(value as Throwable?)
        }
    }

    /**
     * A null error means success, so the completer is completed with the deferred's value.
     */
    private fun invokeFuture(error: Throwable?): Any {
        val completer = obj1 as FutureCompleter
        if (error != null) {
            if (error is CancellationException) {
                completer.cancelled = true
                val future = completer.future
                // References are cleared only when `cancel(true)` reports that it cancelled the
                // future. If the cancel does not succeed, `cancelled` is still set but the
                // references remain.
                if (future != null && future.delegate.cancel(true)) {
                    completer.key = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            } else {
                completer.fail(error)
            }
        } else {
            completer.complete((obj2 as DeferredValue).completedValue())
        }
        return Unit
    }

    private fun invokeFile(value: String?): Any {
        val holder = obj1 as File
        // Other file names are ignored. A null value never equals the name, so it does nothing.
        if (value == holder.name) {
            val producer = obj2 as FileChangeProducer
            // Tries a non-suspending send first.
            val sendResult = producer.channel.offerValue(Unit)
            // The value was not taken at once, so send it while blocking
            if (sendResult is ChannelFailure) {
                // Falls back to a suspending send run inside `runBlocking`, which blocks the
                // calling thread until that send finishes.
                runBlocking(EmptyCoroutineContext, ChannelSendTask(producer, null, 3))
            }
        }
        return Unit
    }

    private fun invokeData(error: Throwable?): Any {
        val holder = obj1 as ErrorHolder
        holder.invoke(error)
        val container = obj2 as ErrorContainer
        val helper = container.channel as CacheHelper
        // The channel is closed with the error first, and then the items already queued are
        // drained.
        helper.closeWithError(error, false)
        // The loop stops once `pollNext` returns a failure or null, because `result` is then null.
        do {
            var next = helper.pollNext()
            if (next is ChannelFailure) {
                next = null
            }
            val storageHelper = next as Holder?
            val result = storageHelper?.let {
                // Each drained holder fails with the given error. When the error is null, it fails
                // with a new `CancellationException` instead.
                it.completion.completeWith(
                    ErrorState(
                        error ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
                        false
                    )
                )

                Unit
            }
        } while (result != null)
        return Unit
    }

    private fun invokeAnimation(wrapper: GestureWrapper): Any {
        val end = obj2 as ValueAnimator
        val initial = obj1 as AnimationValues
        val panFlag = initial.panFlag
        // Zoom is applied only when a final zoom was set, which is marked by a value that is not
        // NaN.
        if (!initial.finalZoom.isNaN()) {
            val animatedZoom = end.getAnimatedValue("zoom") as Float
            wrapper.zoom = animatedZoom
            wrapper.zoomFlag = initial.zoomFlag
        }
        // An absolute pan end takes priority and clears the scaled pan. A scroll threshold sets a
        // scaled pan and clears the absolute one. With neither, the wrapper's pan fields are left
        // as they were.
        if (initial.finalPanEnd != null) {
            val panX = end.getAnimatedValue("panX") as Float
            val panY = end.getAnimatedValue("panY") as Float
            val panHolder = PanPoint(panX, panY)
            wrapper.scaledPan = null
            wrapper.pan = panHolder
            wrapper.relativePan = false
            wrapper.panFlag = panFlag
        } else if (initial.mTotalScrollXThreshold != null) {
            val panX = end.getAnimatedValue("panX") as Float
            val panY = end.getAnimatedValue("panY") as Float
            wrapper.scaledPan = ScaledPanPoint(panX, panY)
            wrapper.pan = null
            wrapper.relativePan = false
            wrapper.panFlag = panFlag
        }
        // The finish point and pointer-down state are copied in every case.
        wrapper.finishX = initial.finishX
        wrapper.finishY = initial.finishY
        wrapper.wasPointerDown = initial.mWasPointerDown
        return Unit
    }
}
