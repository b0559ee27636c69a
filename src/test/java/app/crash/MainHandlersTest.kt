/*
 * Checks the main-thread coroutine dispatcher and the uncaught-exception delegate under
 * Robolectric. The first test steps the paused main looper by hand to see when dispatched and
 * delayed work runs. The second forces SDK_INT through API levels 25 to 28 and reads a private
 * field of the delegate to see whether a lookup happened.
 */
package app.crash

import android.os.Build
import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MainHandlersTest {
    @Test
    fun mainDispatchesAndDelaysOnTheMainLooper() {
        val main = MainHandlers.main!!
        val seen = mutableListOf<String>()
        // launch only posts to the looper, so nothing runs until the looper is idled.
        GlobalScope.launch(main) { seen += "start"; delay(100); seen += "resumed" }
        assertEquals(emptyList<String>(), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start"), seen)
        // Advances the looper's clock by exactly the delay, which is when the resumed part runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("start", "resumed"), seen)
        // The test already runs on the main thread, so the immediate dispatcher runs the block in
        // place without idling.
        GlobalScope.launch(main.immediate) { seen += "in place" }
        assertEquals("in place", seen.last())
    }

    @Test
    fun delegateLooksForThePreHandlerOnlyOnApi26And27() {
        val sdk = Build.VERSION.SDK_INT
        try {
            for ((api, looked) in listOf(25 to false, 26 to true, 27 to true, 28 to false)) {
                // This changes a static field that other code reads too, which is why the finally
                // block puts the real value back.
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", api)
                val delegate = UncaughtExceptionDelegate()
                // The coroutine fails with the delegate in its context, and join waits for it to
                // finish before the field is read.
                runBlocking { GlobalScope.launch(delegate) { throw IllegalStateException() }.join() }
                // The JVM's Thread has no pre-handler: the lookup leaves null in place of the delegate.
                assertEquals(looked, ReflectionHelpers.getField<Any?>(delegate, "_preHandler") !== delegate)
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
