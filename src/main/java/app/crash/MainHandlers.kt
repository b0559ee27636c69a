/*
 * Builds Android Handlers, optionally asynchronous, and a single dispatcher bound to the main
 * looper. createHandler uses Handler.createAsync through reflection on API 28 and above, the
 * hidden three-argument constructor on older versions, and a plain Handler when async is false or
 * that constructor is missing. main wraps an async main-looper handler in HandlerContext.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    /**
     * Dispatcher bound to the main looper, or `null` when it cannot be created.
     */
    val main: HandlerDispatcher? = try {
        // Evaluated once, when MainHandlers is first accessed; any exception from the reflective
        // calls leaves main null.
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Example: on API 28 with async true, the handler comes from createAsync; on API 26 with
        // async true, it comes from the reflective constructor.
        return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            createHandlerAsync(looper)
        } else if (async) {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The arguments are the looper, no callback, and true for the async flag.
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to a plain Handler.
                Handler(looper)
            }
        } else {
            Handler(looper)
        }
    }

    /**
     * createAsync is static, so invoke gets a null receiver, and the result is cast to Handler.
     */
    private fun createHandlerAsync(looper: Looper) = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler

}
