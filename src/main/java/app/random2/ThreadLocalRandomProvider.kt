/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomSource.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun provideRandom(): Random
    {
        return ThreadLocalRandom.current()
    }
}
