/*
 * Starts suspend blocks at once on the calling thread, without going through a dispatcher. The
 * first two helpers run a block against a completion continuation and report every outcome to it.
 * A thrown exception goes out as resumeWithException, and an immediate value as resume. If the
 * block suspends, the block itself resumes the completion later. The third runs a block inside a
 * ScopeCoroutine and returns its final value straight to the caller. The file-level Suppress lets
 * this code reach kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Starts block at once on the current thread, without a dispatcher; switches to completion's
// thread context while it runs
internal fun <T> startCoroutine(block: suspend () -> T, completion: Continuation<T>) {
    // The debug-probe hook may wrap completion, so every later resume goes through the returned
    // continuation and not the original one.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the context's thread-local elements for the synchronous part of the block;
        // oldValue is what restoreThreadContext needs to put them back.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            // In finally, so the caller's thread state comes back whether the block returns,
            // suspends or throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to completion instead of the
        // caller; the return keeps the resume below from completing it a second time.
        actualCompletion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the block will resume completion itself later, so resuming here
    // would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(value as T)
    }
}

// Same as above, for a block with a receiver argument
internal fun <T, R> startCoroutineWithArg(block: suspend T.() -> R, arg: T, completion: Continuation<R>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            // arg becomes the block's receiver; everything else matches startCoroutine.
            block.startCoroutineUninterceptedOrReturn(arg, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(value as R)
    }
}

// Runs block directly in scope: returns COROUTINE_SUSPENDED if it suspends or is still waiting
// for children, otherwise returns the result or throws
internal fun <T, R> startUndispatchedOrReturn(scope: ScopeCoroutine<T>, arg: R, block: suspend R.() -> T): Any? {
    val result = try {
        // scope is the completion, so a block that suspends later completes the scope on its own.
        block.startCoroutineUninterceptedOrReturn(arg, scope)
    } catch (e: Throwable) {
        // Wrapping the exception lets it pass through makeCompletingOnce like any other result
        // instead of escaping the scope.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Moves the scope to completing with the block's result; the state returned is the scope's
    // final state or a marker for pending children.
    val state = scope.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    // unboxState strips the internal wrapper that the scope's state may hold around a plain value.
    return state.unboxState()
}
