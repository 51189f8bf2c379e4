/*
 * Fetches from the source and pairs the result with true; on any throwable it awaits the fallback
 * and returns an ErrorResult carrying both.
 */
package unnamed

class ResultWrapperContinuation(private val source: RetrySource) {

    suspend operator fun invoke(): DataPair<FetchResult?, Boolean> {
        return try {
            val result = source.fetch(true)
            DataPair(result, true)
        } catch (throwable: Throwable) {
            val fallbackInt = source.fallbackDeferred().await()
            DataPair(ErrorResult(throwable, fallbackInt), true)
        }
    }
}
