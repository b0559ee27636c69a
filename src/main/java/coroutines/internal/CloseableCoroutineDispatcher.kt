/*
 * Base for coroutine dispatchers that can also be closed.
 */
package coroutines.internal

import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class CloseableCoroutineDispatcher : CoroutineDispatcher(), Closeable {
    /**
     * Polymorphic key under CoroutineDispatcher.Key: the safe cast returns the dispatcher only
     * when it is closeable, otherwise null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, CloseableCoroutineDispatcher>(
        CoroutineDispatcher.Key,
        { it as? CloseableCoroutineDispatcher }
    )
}
