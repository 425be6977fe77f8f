// Stand-in for androidx.databinding.DataBinderMapper (databinding runtime AAR, not available here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps an inflated layout to its generated binding class. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Other mappers that must be asked as well. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
