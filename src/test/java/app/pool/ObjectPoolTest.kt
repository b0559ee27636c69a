/*
 * Checks ObjectPool's slot reuse with a minimal item. The item's taken flag is its whole lock, and
 * its release hands back a stored continuation for the pool to resume.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class ObjectPoolTest {
    private class Item : PoolItem() {
        var taken = false
        var waiter: Continuation<Unit>? = null
        /**
         * Reads the old flag before setting it, so only a free item returns true.
         */
        override fun tryAcquire(owner: ObjectPool) = !taken.also { taken = true }
        override fun release(owner: ObjectPool): Array<Continuation<Unit>?> {
            taken = false
            return arrayOf(waiter)
        }
    }

    private class Pool : ObjectPool() {
        override fun newItem() = Item()
        override fun newArray(size: Int) = arrayOfNulls<PoolItem>(size)
        fun take() = acquire() as Item
        fun free(item: Item) = release(item)
        val slots get() = pool!!
    }

    @Test
    fun growsAndReusesReleasedSlots() {
        val pool = Pool()
        val a = pool.take()
        val b = pool.take()
        val c = pool.take()
        // Three items are held, and the slots have grown to 4.
        assertEquals(4, pool.slots.size)
        var resumed = false
        b.waiter = Continuation(EmptyCoroutineContext) { resumed = true }
        pool.free(b)
        assertTrue(resumed)
        // Although b is free, the next acquire makes a new item. Only the take after that returns
        // b, and the array stays at 4.
        val d = pool.take()
        assertTrue(listOf(a, b, c).none { it === d })
        assertSame(b, pool.take())
        assertEquals(4, pool.slots.size)
    }
}
