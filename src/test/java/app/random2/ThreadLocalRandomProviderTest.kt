package app.random2

import org.junit.Assert.assertEquals
import org.junit.Test

class ThreadLocalRandomProviderTest {
    @Test
    fun nextBitsCoversThePowerOfTwoRange() {
        // nextInt(8) takes its value straight from nextBits(3).
        val draws = List(200) { ThreadLocalRandomProvider().nextInt(8) }.toSet()
        // Each value is missed with chance (7/8)^200, about 3e-12.
        assertEquals((0..7).toSet(), draws)
    }
}
