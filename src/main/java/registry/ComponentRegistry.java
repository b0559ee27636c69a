package registry;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: events posted here reach every current observer.
 */
public class ComponentRegistry {
    private static final ComponentRegistry instance = new ComponentRegistry();
    /**
     * PublishSubject keeps no events, so an observer gets only what is posted after it subscribes.
     * toSerialized lets post be called from any thread.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static ComponentRegistry getInstance() {
        return instance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> toObservable() {
        // Nothing here ever completes the subject, so subscribers must dispose of their own
        // subscriptions.
        return subject;
    }
}
