/*
 * Checks that wrapping a Single in SingleAsCompletable drops the success value and completes,
 * passes an error through unchanged, and that disposing the observer unsubscribes from the source,
 * seen as the subject losing its observers.
 */
package app.rxadapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.SingleSubject;
import org.junit.Test;

public class SingleAsCompletableTest {
    @Test
    public void completesOnSuccessAndPassesErrorAndDispose() {
        new SingleAsCompletable(Single.just(1)).test().assertResult();
        new SingleAsCompletable(Single.error(new IllegalStateException())).test()
                .assertFailure(IllegalStateException.class);

        SingleSubject<Integer> subject = SingleSubject.create();
        TestObserver<Void> observer = new SingleAsCompletable(subject).test();
        assertTrue(subject.hasObservers());
        observer.dispose();
        assertFalse(subject.hasObservers());
    }
}
