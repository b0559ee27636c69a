package app.throwable

import app.throwable.android.AndroidThrowableSuppressor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun createStrategyDrawsInRange() {
        val draws = List(50) { ThrowableSuppressor().createStrategy().nextInt(10) }
        assertTrue(draws.all { it in 0..9 } && draws.toSet().size > 1)
    }
}
