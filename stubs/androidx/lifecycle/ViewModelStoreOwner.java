// Stand-in for androidx.lifecycle.ViewModelStoreOwner (lifecycle-viewmodel AAR, not available here).
package androidx.lifecycle;

/** Something (an activity or fragment) that owns a ViewModelStore. */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
