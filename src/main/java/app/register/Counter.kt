package app.register

/**
 * Single shared counter; reset() sets it back to zero.
 */
class Counter private constructor() {
    var count = 0

    fun reset() {
        count = 0
    }

    companion object {

        /**
         * The holder object is created only on first getInstance().
         */
        private val lazyInstance = lazy { SingletonHolder.getInstance() }

        fun getInstance(): Counter {
            return lazyInstance.value
        }
    }

    private object SingletonHolder {
        private val instance = Counter()

        fun getInstance(): Counter { return instance }
    }
}
