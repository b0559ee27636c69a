package app.pool

import kotlin.coroutines.Continuation

/**
 * A slot of an [ObjectPool]; both calls run under the pool's lock.
 */
abstract class PoolItem {
    // True when the item was free and is now taken by owner.
    abstract fun tryAcquire(owner: ObjectPool): Boolean

    // Frees the item; the pool resumes the returned continuations after the lock (nulls skipped).
    abstract fun release(owner: ObjectPool): Array<Continuation<Unit>?>
}
