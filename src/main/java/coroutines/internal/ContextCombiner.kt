/*
 * Fold step that adds each element to the accumulated context, rebuilding it one element at a
 * time.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext

internal object ContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(result: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = result + element
}
