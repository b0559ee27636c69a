@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(coroutineContext, context, newCoroutine = true)
    // Fall back to the default dispatcher when no interceptor is present
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) combined + Dispatchers.Default else combined
}
fun debugName(context: CoroutineContext): String? = null

/**
 * Right-hand elements replace left-hand ones with the same key, since plus keeps the later
 * element.
 */
private fun mergeContexts(left: CoroutineContext, right: CoroutineContext, newCoroutine: Boolean): CoroutineContext {
    val leftContains = left.checkElementsPresent()
    val rightContains = right.checkElementsPresent()
    if (!leftContains && !rightContains)
        return left + right
    val rawSum = left.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element -> acc + element }
    val plus = if (rightContains) right.fold(EmptyCoroutineContext, ContextCombiner) else right
    return rawSum + plus
}

private fun CoroutineContext.checkElementsPresent() : Boolean = fold(false, ConstantBooleanFold)

fun CoroutineContext.addContext(addedContext: CoroutineContext) =
        if (!addedContext.checkElementsPresent()) {
            this + addedContext
        } else {
            mergeContexts(this, addedContext, newCoroutine = false)
        }

/**
 * Checks frames from the caller of the start frame upward. Returns null at a DispatchedCoroutine or
 * at the end of the chain.
 */
internal fun findStackFrame(resumingFrame: CoroutineStackFrame): UndispatchedCoroutine<*>? {
    var caller = resumingFrame
    while (true) {
        if (caller is DispatchedCoroutine<*>) return null
        caller = caller.callerFrame ?: return null
        if (caller is UndispatchedCoroutine<*>) return caller
    }
}

/**
 * Saves context and oldState only when the context carries UndispatchedMarker and an
 * UndispatchedCoroutine is found up the stack. Returns that coroutine, or null.
 * UndispatchedMarker is private to kotlinx.coroutines, so the library's own internal
 * updateUndispatchedCompletion makes that check and the save.
 */
internal fun updateThreadContextFor(continuation: Continuation<*>, context: CoroutineContext, oldState: Any?): UndispatchedCoroutine<*>? {
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    return continuation.updateUndispatchedCompletion(context, oldState)
}
