// Stand-in for androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel AAR, not available here).
package androidx.lifecycle;

/** Gives the owner's ViewModel of a class, creating it (no-argument constructor) on first use. */
public class ViewModelProvider {

    private static final String DEFAULT_KEY = "view-model";

    private final ViewModelStore mViewModelStore;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        mViewModelStore = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException(modelClass + " is local or anonymous, so it cannot be made here");
        }
        return get(DEFAULT_KEY + ":" + canonicalName, modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel viewModel = mViewModelStore.get(key);
        if (modelClass.isInstance(viewModel)) {
            return (T) viewModel;
        }
        try {
            // Always the no-argument constructor; the real provider builds models through a
            // Factory, and this one has no constructor taking one.
            viewModel = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot make a " + modelClass, e);
        }
        mViewModelStore.put(key, viewModel);
        return (T) viewModel;
    }
}
