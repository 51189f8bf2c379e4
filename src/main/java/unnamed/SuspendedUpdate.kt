/*
 * Stores the awaited retry result in counter, applies update to deployment, then, if showToast,
 * emits a triple through the notifier.
 */
package unnamed

private suspend fun UpdateScope.suspendedUpdate(
    counter: IntHolder,
    context: RetrySource,
    deployment: Any?,
    showToast: Boolean
) {
    counter.value = (context.startRetry().await() as Number).toInt()
    update(deployment)

    if (showToast) context.notifier.emit(
        Triple(deployment.hashCode(), counter.value, deployment)
    )
}
