package app.pool

import kotlin.coroutines.resume

abstract class ObjectPool {

    protected var pool: Array<PoolItem?>? = null
        private set

    private var size = 0
    private var index = 0

    protected abstract fun newItem(): PoolItem

    protected abstract fun newArray(size: Int): Array<PoolItem?>

    // Grows the array when full, then scans from the last position for an item that accepts this owner.
    protected fun acquire(): PoolItem = synchronized(this) {
        var a = pool
        if (a == null) {
            a = newArray(2)
            pool = a
        } else {
            if (size >= a.size) {
                // Doubling keeps the existing items; new slots are null and filled lazily by
                // newItem. Example: 2, 4, 8.
                a = a.copyOf(a.size * 2)
                pool = a
            }
        }
        // Scanning starts where the last acquire stopped and wraps to 0; growth above guarantees a
        // free slot unless items refuse this owner, in which case the loop keeps spinning.
        var i = index
        var current: PoolItem
        while (true) {
            current = a[i] ?: newItem().also { a[i] = it }
            if (++i >= a.size) i = 0
            if (current.tryAcquire(this)) break
        }
        index = i
        ++size
        current
    }

    // Frees the item and resumes any continuations it hands back, outside the lock.
    protected fun release(item: PoolItem) {
        synchronized(this) {
            --size
            if (size == 0) index = 0
            item.release(this)
        }.forEach { it?.resume(Unit) }
    }

}
