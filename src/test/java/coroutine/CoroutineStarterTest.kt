/*
 * Tests the coroutine start helpers with Capture, a continuation that only records the result it
 * is resumed with; the file-level suppression gives access to internal kotlinx.coroutines members.
 * The starts cover a value returned at once, a thrown exception delivered as a failure, and a
 * block that suspends, whose result stays null until its stored continuation is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoroutineStarterTest {
    private class Capture<T> : Continuation<T> {
        var result: Result<T>? = null
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) { this.result = result }
    }

    @Test
    fun startHelpersResumeWithResultFailureOrAfterSuspension() {
        val done = Capture<Int>()
        startCoroutine({ 42 }, done)
        assertEquals(42, done.result!!.getOrThrow())

        val boom = IllegalStateException()
        val failed = Capture<Int>()
        startCoroutineWithArg<String, Int>({ throw boom }, "a", failed)
        assertSame(boom, failed.result!!.exceptionOrNull())

        var waiting: Continuation<Int>? = null
        val later = Capture<String>()
        // The receiver v joined with the resumed 1 gives v1.
        startCoroutineWithArg<String, String>({ this + suspendCoroutine<Int> { waiting = it } }, "v", later)
        assertNull(later.result)
        waiting!!.resume(1)
        assertEquals("v1", later.result!!.getOrThrow())
    }

    /**
     * Hands the caller's continuation to a ScopeCoroutine; the helper either returns the block's
     * value directly or suspends, and the scope later resumes the caller with the result.
     */
    private suspend fun <T> inScope(block: suspend String.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { uCont -> startUndispatchedOrReturn(ScopeCoroutine(uCont.context, uCont), "a", block) }

    @Test
    fun startUndispatchedOrReturnReturnsSuspendsOrThrows() = runBlocking {
        assertEquals("ab", inScope { this + "b" })
        // yield makes the block really suspend, so this result comes back through the scope's
        // later resume rather than a direct return.
        assertEquals("ac", inScope { yield(); this + "c" })
        val boom = IllegalStateException()
        assertSame(boom, runCatching { inScope<Int> { throw boom } }.exceptionOrNull())
    }
}
