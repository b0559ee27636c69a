package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class CollectTest {
    // Equal only to itself, and every instance lands on the same slot.
    static final class Collider {
        @Override
        public int hashCode() {
            // Constant, so every instance probes from the same slot.
            return 7;
        }
    }

    @Test
    public void openHashSetAddsFindsGrowsAndRemoves() {
        OpenHashSet set = new OpenHashSet();
        for (int i = 0; i < 12; i++) {
            assertTrue(set.add(i));
        }
        assertEquals(32, set.getTable().length);
        for (int i = 0; i < 12; i++) {
            // Re-adding an element already present returns false.
            assertFalse(set.add(i));
        }

        OpenHashSet chain = new OpenHashSet(5, 0.75f);
        // A requested capacity of 5 gives an 8-slot table.
        assertEquals(8, chain.getTable().length);
        Collider a = new Collider(), b = new Collider(), c = new Collider();
        // All three share hash 7, so b and c are placed by probing past a.
        chain.add(a);
        chain.add(b);
        chain.add(c);
        assertTrue(chain.remove(a));
        // A second remove of the same element finds nothing.
        assertFalse(chain.remove(a));
        // b and c were shifted back over a's slot, so they are still found
        assertFalse(chain.add(b));
        assertTrue(chain.remove(c));
        // Only b is left.
        assertEquals(1, chain.getSize());
    }

    @Test
    public void countingListSizeFollowsChanges() {
        CountingList list = new CountingList();
        list.add("a");
        list.add(0, "b");
        assertEquals(2, list.size());
        assertEquals("b", list.get(0));
        list.remove("a");
        assertEquals(1, list.size());
        list.clear();
        assertTrue(list.isEmpty());

        // Changes through an iterator, a list iterator, a sub list or removeIf are counted too.
        list.addAll(List.of("a", "b", "c", "d", "e"));
        Iterator it = list.iterator();
        it.next();
        it.remove();
        ListIterator li = list.listIterator();
        li.add("f");
        list.subList(0, 2).clear();
        list.removeIf("e"::equals);
        // 5 added, minus 1 by the iterator, plus 1 by the list iterator, minus 2 by the sub list,
        // minus 1 by removeIf, leaves 2.
        assertEquals(list.toString(), 2, list.size());
    }
}
