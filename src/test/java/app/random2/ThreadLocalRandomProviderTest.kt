package app.random2

import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadLocalRandomProviderTest {
    @Test
    fun drawsInRange() {
        val draws = List(50) { ThreadLocalRandomProvider().nextInt(-5, 5) }
        assertTrue(draws.all { it in -5..4 } && draws.toSet().size > 1)
    }
}
