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

// 不经调度器，在当前线程立即启动 block；执行期间切换到 completion 的线程上下文
internal fun <T> startCoroutine(block: suspend () -> T, completion: Continuation<T>) {
    // The probe wraps completion for debug tooling; resuming through actualCompletion keeps that
    // wrapper notified of the result.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The thread context is restored in finally so that a synchronous throw from block still
        // leaves the thread as it was.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is passed to the continuation as a failed result rather than
        // escaping to the caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // When block suspended, it resumes completion itself later, so only a synchronously returned
    // value is delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(value as T)
    }
}

// 同上，block 带接收者参数
internal fun <T, R> startCoroutineWithArg(block: suspend T.() -> R, arg: T, completion: Continuation<R>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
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

// 在 scope 中直接执行 block：挂起或仍在等待子协程时返回 COROUTINE_SUSPENDED，否则返回结果或抛出异常
internal fun <T, R> runWithChannel(scope: ScopeCoroutine<T>, arg: R, block: suspend R.() -> T): Any? {
    val result = try {
        // No thread context is switched here, unlike startCoroutine; block runs directly with
        // scope as its continuation.
        block.startCoroutineUninterceptedOrReturn(arg, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce may return COMPLETING_WAITING_CHILDREN while child coroutines are still
    // running; the scope then completes later, so the caller sees a suspension.
    val state = scope.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
