// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel AAR, not available here).
package androidx.lifecycle;

/** Screen state that outlives a configuration change; kept by a ViewModelStore. */
public abstract class ViewModel {

    /** Called when the owning store is cleared and the model is no longer used. */
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
