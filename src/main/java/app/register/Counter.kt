package app.register

/**
 * The HTTP status of the last sign-up response, from which the sign-up screen picks its error
 * message; reset() sets it back to zero.
 */
class Counter private constructor() {
    var statusCode = 0

    fun reset() {
        statusCode = 0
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
