/*
 * Sealed base type for main-thread coroutine dispatchers that also schedule delays.
 */
package app.crash

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay
