/*
 * Holds a shared page size of twenty in a final class.
 */
package config;

public final class Constants {
    public static final int PAGE_SIZE = 20;
}
