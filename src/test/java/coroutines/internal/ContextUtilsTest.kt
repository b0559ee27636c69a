/*
 * Checks internal coroutine context helpers, reached through the same visibility suppression. The
 * default dispatcher is added only when no interceptor is present, and addContext lets the added
 * element win. The stack-frame search finds an undispatched coroutine only when the dispatcher is
 * unchanged, and a handled mark succeeds only once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.internal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContextUtilsTest {
    @Test
    fun newCoroutineContextAddsDefaultOnlyWithoutInterceptor() {
        val plain = CoroutineScope(CoroutineName("a")).newCoroutineContext(EmptyCoroutineContext)
        assertSame(Dispatchers.Default, plain[ContinuationInterceptor])
        assertEquals("a", plain[CoroutineName]!!.name)
        val io = CoroutineScope(Dispatchers.IO).newCoroutineContext(CoroutineName("b"))
        assertSame(Dispatchers.IO, io[ContinuationInterceptor])
        assertEquals("c", CoroutineName("b").addContext(CoroutineName("c"))[CoroutineName]!!.name)
    }

    /**
     * Casts the current continuation to a stack frame and returns what findStackFrame finds from
     * it, without suspending.
     */
    private suspend fun frame() = suspendCoroutineUninterceptedOrReturn<Any?> { findStackFrame(it as CoroutineStackFrame) }

    @Test
    fun findStackFrameFindsUndispatchedCoroutineOnly() = runBlocking {
        // A name-only withContext keeps runBlocking's dispatcher and so runs undispatched;
        // switching to Default dispatches, and no frame is found.
        assertTrue(withContext(CoroutineName("same dispatcher")) { frame() } is UndispatchedCoroutine<*>)
        assertNull(withContext(Dispatchers.Default) { frame() })
    }

    @Test
    fun handledExceptionIsMarkedOnce() {
        val state = HandledException(IllegalStateException())
        // The first call returns true and the second false.
        assertTrue(state.markHandled())
        assertFalse(state.markHandled())
    }
}
