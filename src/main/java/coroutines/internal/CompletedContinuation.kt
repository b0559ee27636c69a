package coroutines.internal

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: HomeView? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * Runs cancelHandler before onCancellation; either may be absent.
     */
    fun callHandlers(continuation: CancellableContinuation<*>, cause: Throwable) {
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause) }
    }

    /**
     * True only when a cancellation cause was recorded.
     */
    fun hasCancelCause(): Boolean = cancelCause != null
}
