package app.random

import kotlin.random.Random

/**
 * A [Random] that draws its bits from the java.util.Random that [provideRandom] gives.
 */
abstract class RandomSource : Random() {
    /**
     * Called on every draw, never cached. For nextBits(8) the Int is shifted right by 24. For 0 a
     * shift of 32 acts as 0, so the mask clears it.
     */
    abstract fun provideRandom(): java.util.Random

    // The upper bitCount bits of a random Int; 0 when bitCount is 0.
    override fun nextBits(bitCount: Int): Int =
        provideRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
