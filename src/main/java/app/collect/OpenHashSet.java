/*
 * A hash set of non-null objects using open addressing with linear probing in a power-of-two
 * array. Slots are found by mixing hashCode with hash and masking, and collisions move to the next
 * slot with wraparound. add doubles the table once size reaches threshold. remove closes the gap
 * it leaves by shifting later probe-chain entries back, so lookups can stop at the first empty
 * slot.
 */
package app.collect;

public final class OpenHashSet {
    Object[] table;
    int size;
    int mask;
    int threshold;
    final float loadFactor;

    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity is rounded up so that mask can replace modulo. With the defaults, 16 slots and
        // a load factor of 0.75 give a threshold of 12.
        int tableSize = PowerOfTwo.roundUpPowerOfTwo(capacity);
        this.mask = tableSize - 1;
        this.threshold = (int) (tableSize * loadFactor);
        this.table = new Object[tableSize];
    }

    public OpenHashSet() {
        this(16, 0.75f);
    }

    // Spreads the hash bits with a golden-ratio multiplier.
    static int hash(int value) {
        int h = value * (-1640531527);
        return h ^ (h >>> 16);
    }

    public boolean add(Object value) {
        Object[] items = this.table;
        int m = this.mask;
        // A null value throws NullPointerException here, and null also marks an empty slot in the
        // table.
        int pos = hash(value.hashCode()) & m;
        Object current = items[pos];
        if (current != null) {
            if (current.equals(value)) {
                return false;
            }
            Object next;
            do {
                // Probing wraps through the mask. It ends either at an empty slot, where the value
                // is inserted, or at an equal element, where add reports false.
                pos = (pos + 1) & m;
                next = items[pos];
                if (next == null) {
                    items[pos] = value;
                    this.size++;
                    // Growth follows the insert, so the 12th add into a 16-slot table triggers a
                    // resize to 32 slots with threshold 24.
                    if (this.size >= this.threshold) {
                        resize();
                    }
                    return true;
                }
            } while (!next.equals(value));
            return false;
        }
        items[pos] = value;
        this.size++;
        if (this.size >= this.threshold) {
            resize();
        }
        return true;
    }

    void resize() {
        Object[] items = this.table;
        int index = items.length;
        int newCapacity = index << 1;
        int newMask = newCapacity - 1;
        Object[] newItems = new Object[newCapacity];
        // Exactly size entries are moved, scanning the old array from the end and skipping empty
        // slots. The entries are already distinct, so only a free slot is sought and no equals
        // check is made.
        int remaining = this.size;
        while (true) {
            int nextRemaining = remaining - 1;
            if (remaining != 0) {
                Object item;
                do {
                    index--;
                    item = items[index];
                } while (item == null);
                int pos = hash(item.hashCode()) & newMask;
                if (newItems[pos] != null) {
                    do {
                        pos = (pos + 1) & newMask;
                    } while (newItems[pos] != null);
                }
                newItems[pos] = items[index];
                remaining = nextRemaining;
            } else {
                this.mask = newMask;
                this.threshold = (int) (this.loadFactor * newCapacity);
                this.table = newItems;
                return;
            }
        }
    }

    public boolean remove(Object value) {
        Object[] items = this.table;
        int m = this.mask;
        int pos = hash(value.hashCode()) & m;
        Object current = items[pos];
        // An empty home slot proves the value is absent, because removals never leave holes inside
        // a probe chain.
        if (current == null) {
            return false;
        }
        if (current.equals(value)) {
            return removeAt(pos, items, m);
        }
        Object next;
        do {
            pos = (pos + 1) & m;
            next = items[pos];
            if (next == null) {
                return false;
            }
        } while (!next.equals(value));
        return removeAt(pos, items, m);
    }

    // Clears the slot and shifts following entries of the probe chain back into the gap.
    boolean removeAt(int pos, Object[] items, int m) {
        this.size--;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= m;
                Object item = items[next];
                if (item == null) {
                    items[pos] = null;
                    return true;
                }
                int slot = hash(item.hashCode()) & m;
                // The entry at next moves into the gap only if its home slot does not lie
                // cyclically in (pos, next]; otherwise it would sit before its home and drop out
                // of its probe chain. Example with mask 7 and the gap at 3: an entry at 4 with
                // home 3 moves to 3 and the gap becomes 4. An entry at 4 with home 4 stays, and
                // the scan goes on to 5.
                if (pos <= next ? (pos >= slot || slot > next) : (pos >= slot && slot > next)) {
                    items[pos] = item;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }

    /**
     * Returns the array itself, with null for empty slots, until the next resize replaces it.
     */
    public Object[] getTable() {
        return this.table;
    }

    public int getSize() {
        return this.size;
    }
}
