// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core AAR, not available here).
package androidx.lifecycle;

/** A LiveData whose value anyone may set. */
public class MutableLiveData<T> extends LiveData<T> {

    public MutableLiveData() {
        super();
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
