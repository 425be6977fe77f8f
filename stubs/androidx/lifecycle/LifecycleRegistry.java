// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime is an AAR that cannot be had here).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Lifecycle whose state the owner moves; observers are brought step by step to the current state.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner provider) {
        this.owner = provider;
    }

    private static final class ObserverWithState {
        final LifecycleEventObserver observer;
        State state;

        ObserverWithState(LifecycleObserver o, State initial) {
            observer = Lifecycling.lifecycleEventObserver(o);
            state = initial;
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverWithState ows = new ObserverWithState(observer,
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, ows);
        sync(ows);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No thread is checked and every observer is moved in adding order; the real registry throws
     * when called off the main thread and, when the state goes down, moves observers in reverse
     * adding order.
     */
    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("a lifecycle that never started cannot be destroyed");
        }
        state = next;
        for (ObserverWithState ows : new ArrayList<>(observers.values())) {
            if (observers.containsValue(ows)) {
                sync(ows);
            }
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    private void sync(ObserverWithState ows) {
        while (ows.state.compareTo(state) < 0) {
            Event up = Event.upFrom(ows.state);
            if (up == null) break;
            ows.state = up.getTargetState();
            ows.observer.onStateChanged(owner, up);
        }
        while (ows.state.compareTo(state) > 0) {
            Event down = Event.downFrom(ows.state);
            if (down == null) break;
            ows.state = down.getTargetState();
            ows.observer.onStateChanged(owner, down);
        }
    }
}
