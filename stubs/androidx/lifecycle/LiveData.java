// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core AAR, not available here).
package androidx.lifecycle;

import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value holder whose observers get each new value on the main thread while their lifecycle
 * owner is at least STARTED; an observer is dropped when its owner is destroyed.
 */
public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();

    private volatile Object mData;

    private int mVersion;

    public LiveData() {
        mData = NOT_SET;
        mVersion = -1;
    }

    /** Observes while owner is at least STARTED; the latest value is delivered when it becomes active. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (mObservers.containsKey(observer)) {
            return;
        }
        final ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        mObservers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
        wrapper.deliverLatest();
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper removed = mObservers.remove(observer);
        if (removed != null) {
            removed.owner.getLifecycle().removeObserver(removed);
        }
    }

    /** Sets the value from the main thread and delivers it to the active observers. */
    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("setValue belongs on the main thread; use postValue elsewhere");
        }
        mVersion++;
        mData = value;
        for (ObserverWrapper wrapper : new java.util.ArrayList<>(mObservers.values())) {
            wrapper.deliverLatest();
        }
    }

    private final class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean isActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            deliverLatest();
        }

        @SuppressWarnings("unchecked")
        void deliverLatest() {
            if (!isActive() || mVersion < 0 || lastVersion >= mVersion) {
                return;
            }
            lastVersion = mVersion;
            observer.onChanged((T) mData);
        }
    }
}
