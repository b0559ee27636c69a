/*
 * Fold step that ignores each element, so a fold returns its start value.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext

internal object ConstantBooleanFold : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean = result
}
