// Stand-in for androidx.lifecycle.ViewModelStore (lifecycle-viewmodel AAR, not available here).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Keeps the ViewModels of one owner by key. */
public class ViewModelStore {

    private final Map<String, ViewModel> mMap = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = mMap.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.clear();
        }
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    /** Clears every model and forgets them. */
    public final void clear() {
        for (ViewModel vm : mMap.values()) {
            vm.clear();
        }
        mMap.clear();
    }
}
