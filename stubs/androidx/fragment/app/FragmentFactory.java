// Stand-in for androidx.fragment.app.FragmentFactory (the fragment AAR cannot be had here).
package androidx.fragment.app;

/** Creates fragments by class name through their public no-argument constructor. */
public class FragmentFactory {
    public Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            Class<?> cls = Class.forName(className, false, classLoader);
            return (Fragment) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new Fragment.InstantiationException("cannot make a fragment of class " + className, e);
        }
    }
}
