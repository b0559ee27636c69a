/*
 * Runs one check on both suppressor types: suppressing a new exception into another leaves it as
 * the cause's only suppressed throwable.
 */
package app.throwable

import app.throwable.android.AndroidThrowableSuppressor
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ThrowableSuppressorTest {
    @Test
    fun suppressAttachesTheException() {
        for (suppressor in listOf(ThrowableSuppressor(), AndroidThrowableSuppressor())) {
            val cause = Exception()
            val exception = Exception()
            suppressor.suppress(cause, exception)
            assertArrayEquals(arrayOf(exception), cause.suppressed)
        }
    }
}
