/*
 * Runs one of two suspend loads on a RetrySource, chosen by the constructor's variant: 0 loads an
 * event, any other value loads a resource. A true flag replaces the constructor's attempt count
 * with the source's async retry count; on the event path this happens only after a failed load.
 */
package unnamed

class ReportRetryLambda(
    private val source: RetrySource,
    private val attempts: Int,
    private val variant: Int
) {
    suspend operator fun invoke(param: Boolean): Any = if (variant == 0) invokeVariant0(param) else invokeVariant1(param)

    // A failed load is wrapped as an error event; the result is always paired with the flag.
    private suspend fun invokeVariant0(param: Boolean): RetryEvent.Success {
        val event: RetryEvent = try {
            source.loadEvent(param)
        } catch (ex: Throwable) {
            var attemptCount = attempts
            if (param) {
                attemptCount = source.retryCountAsync().await().toInt()
            }
            RetryEvent.ErrorResult(ex, attemptCount)
        }
        return RetryEvent.Success(event, param)
    }

    private suspend fun invokeVariant1(param: Boolean): ResourceSnapshot {
        val resource = source.loadResource()
        var attemptCount = attempts
        if (param) {
            attemptCount = source.retryCountAsync().await().toInt()
        }
        // A null resource is kept as null, and its hash is recorded as 0.
        return ResourceSnapshot(resource?.hashCode() ?: 0, attemptCount, resource)
    }
}
