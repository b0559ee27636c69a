/*
 * Pairs a result with the callback to run on cancellation.
 */
package coroutines.internal

internal data class CompletedWithCancellation(
        @JvmField val result: Any?, // may be Throwable
        @JvmField val onCancellation: (cause: Throwable) -> Unit
)
