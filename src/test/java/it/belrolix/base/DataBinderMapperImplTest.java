/*
 * Checks how DataBinderMapperImpl treats a view's tag for a data-bound layout: a tag from another
 * layout throws IllegalArgumentException and a null tag throws a RuntimeException. A layout id the
 * mapper does not bind returns null.
 */
package it.belrolix.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.papayaweb.lapulce.R;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void viewsWithoutTheLayoutsOwnTagAreRejected() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/fragment_cart_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        // Layouts that are not data-bound are left to the other mappers.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
    }
}
