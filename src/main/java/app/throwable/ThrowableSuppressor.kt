/*
 * Marks one throwable as suppressed by another, using addSuppressed found by reflection on first
 * use, and supplies a default Random.
 */
package app.throwable

import kotlin.random.Random
import app.random2.ThreadLocalRandomProvider
import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun suppress(
        cause: Throwable,
        exception: Throwable
    ) {
        // When no matching method was found, the reference is null and the exception is silently
        // not attached.
        SuppressMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultPlatformRandom(): Random {
        return ThreadLocalRandomProvider()
    }

    private object SuppressMethods {
        val addSuppressedMethod: Method? = run {
            Throwable::class.java.methods.firstOrNull {
                it.name == "addSuppressed" &&
                        it.parameterTypes.single() == Throwable::class.java
            }
        }
        val getSuppressedMethod: Method? = run {
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
