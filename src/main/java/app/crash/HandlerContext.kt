/*
 * A coroutine dispatcher that runs blocks by posting them to an Android Handler, with an immediate
 * variant that skips the post when already on that handler's looper.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches on [handler]; with [invokeImmediately] a block already on the handler's looper runs in
 * place.
 */
internal class HandlerContext(
    private val handler: Handler,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcher() {

    override val immediate: HandlerDispatcher =
        if (invokeImmediately) this else HandlerContext(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // The delay is capped at Long.MAX_VALUE / 2 before posting; the block resumes the
        // continuation without another dispatch.
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        // Cancelling the continuation removes the pending block from the handler.
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }
}
