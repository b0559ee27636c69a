/*
 * Keeps an ArrayList and an atomic count of its elements side by side. Every method that changes
 * the list's length writes the new size into the inherited AtomicInteger, and size and isEmpty
 * read that count instead of the list. Read-only queries, set, toArray and toString go straight to
 * the backing list. Iterators, list iterators and sub lists come from an AbstractList view whose
 * structural changes call back into this class, so the count stays in step whichever path changed
 * the list.
 */
package app.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

// The atomic value mirrors the list size so it can be read without touching the list.
public final class CountingList extends AtomicInteger implements List, RandomAccess {
    /**
     * Any length change to this list must be followed by lazySet of its new size, as each mutator
     * here does, or size and isEmpty drift from the real contents.
     */
    final ArrayList items = new ArrayList();
    // Iterators and sub lists work through this view, whose changes go through this list's own
    // methods, so the count follows them too.
    private final List view = new AbstractList() {
        @Override
        public Object get(int index) {
            return CountingList.this.get(index);
        }

        // The view reads the list's real size, not the counter, so its bounds checks follow the
        // list itself.
        @Override
        public int size() {
            return items.size();
        }

        @Override
        public Object set(int index, Object element) {
            return CountingList.this.set(index, element);
        }

        @Override
        public void add(int index, Object element) {
            CountingList.this.add(index, element);
        }

        @Override
        public Object remove(int index) {
            // Iterator.remove and sub-list removals land here. The count is then updated through
            // CountingList.remove(int).
            return CountingList.this.remove(index);
        }
    };

    @Override
    public boolean add(Object object) {
        boolean result;
        result = this.items.add(object);
        // lazySet is an ordered write without a full fence, so a reader on another thread may
        // briefly see the previous count.
        this.lazySet(this.items.size());
        return result;
    }

    @Override
    public boolean addAll(Collection c) {
        boolean result;
        result = this.items.addAll(c);
        // The count is set from the size rather than raised by one per element, so it stays exact
        // in every case. For example, addAll of an empty collection leaves both size and count
        // unchanged.
        this.lazySet(this.items.size());
        return result;
    }

    @Override
    public void clear() {
        this.items.clear();
        // Clearing leaves no elements, so zero is written directly.
        this.lazySet(0);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        // Only elements are compared. Another CountingList is unwrapped to its items, and any
        // other List with equal elements in the same order also compares equal, as
        // ArrayList.equals defines.
        if (o instanceof CountingList) {
            result = this.items.equals(((CountingList) o).items);
        } else {
            result = this.items.equals(o);
        }
        return result;
    }

    @Override
    public ListIterator listIterator() {
        return this.view.listIterator();
    }

    @Override
    public boolean remove(Object object) {
        boolean result;
        result = this.items.remove(object);
        this.lazySet(this.items.size());
        return result;
    }

    @Override
    public boolean removeAll(Collection c) {
        boolean result;
        result = this.items.removeAll(c);
        this.lazySet(this.items.size());
        return result;
    }

    @Override
    public boolean retainAll(Collection c) {
        boolean result;
        result = this.items.retainAll(c);
        this.lazySet(this.items.size());
        return result;
    }

    @Override
    public Object[] toArray() {
        return this.items.toArray();
    }

    @Override
    public ListIterator listIterator(int index) {
        return this.view.listIterator(index);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        this.lazySet(this.items.size());
    }

    @Override
    public boolean addAll(int index, Collection c) {
        boolean result;
        result = this.items.addAll(index, c);
        this.lazySet(this.items.size());
        return result;
    }

    @Override
    public Object remove(int index) {
        Object obj;
        obj = this.items.remove(index);
        this.lazySet(this.items.size());
        return obj;
    }

    @Override
    public boolean contains(Object object) {
        return this.items.contains(object);
    }

    @Override
    public boolean containsAll(Collection c) {
        return this.items.containsAll(c);
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int hashCode() {
        // Hash and equality come from the elements rather than from Object's identity-based
        // versions inherited through AtomicInteger, so equal lists hash alike.
        return this.items.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return this.items.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is judged from the counter, matching size().
        return this.get() == 0;
    }

    @Override
    public Iterator iterator() {
        return this.view.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return this.items.lastIndexOf(object);
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing an element keeps the length, so no count update is needed.
        return this.items.set(index, element);
    }

    @Override
    public int size() {
        return this.get();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Sub lists wrap the view, so their add and remove pass through this class's counted
        // methods.
        return this.view.subList(fromIndex, toIndex);
    }

    @Override
    public String toString() {
        return this.items.toString();
    }
}
