package app.random

/**
 * One java.util.Random per thread (ThreadLocal.withInitial needs API 26, so initialValue is
 * overridden).
 */
class ThreadLocalRandomSource : RandomSource() {
    private val random = object : ThreadLocal<java.util.Random>() {
        override fun initialValue() = java.util.Random()
    }

    override fun provideRandom(): java.util.Random = random.get()!!
}
