/*
 * Wraps a Throwable with a flag that can be set once, across threads, to mark it handled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.internal

import kotlinx.coroutines.classSimpleName
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledException(
    @JvmField
    val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled = if (handled) 1 else 0

    val isHandled: Boolean get() = _handled != 0

    /**
     * The compare-and-set from 0 to 1 returns true only for the first caller; later calls, or any
     * call on an instance built as handled, get false.
     */
    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"

    companion object {
        private val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(HandledException::class.java, "_handled")
    }
}
