/*
 * Rounds an int up to the next power of two, for example 17 to 32 and 16 to itself.
 */
package app.collect;

public abstract class PowerOfTwo {
    public static int roundUpPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
