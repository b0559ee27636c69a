package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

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
 * Checks frames from the caller of the start frame upward. Returns null at a ContinuationImpl or
 * at the end of the chain.
 */
fun findStackFrame(resumingFrame: CoroutineStackFrame): UndispatchedCoroutine<*>? {
    var caller = resumingFrame
    while (true) {
        if (caller is ContinuationImpl) return null
        caller = caller.callerFrame ?: return null
        if (caller is UndispatchedCoroutine<*>) return caller
    }
}

/**
 * Saves context and oldState only when the context carries UndispatchedMarker and an
 * UndispatchedCoroutine is found up the stack. Returns that coroutine, or null.
 */
fun updateThreadContextFor(continuation: Continuation<*>, context: CoroutineContext, oldState: Any?): UndispatchedCoroutine<*>? {
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    if (context[UndispatchedMarker] == null) {
        return null
    }
    val uCoroutine = findStackFrame(continuation)
    if (uCoroutine != null) {
        uCoroutine.saveThreadContext(context, oldState)
    }
    return uCoroutine
}
