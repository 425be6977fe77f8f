// Stand-in for the generated binding of layout widget_layout_search_box_with_camera (no
// data-binding compiler runs here, and the layout is not in DataBinderMapperImpl, so DataBindingUtil
// hands back null for it).
package lib.core.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetLayoutSearchBoxWithCameraBinding extends ViewDataBinding {
    protected WidgetLayoutSearchBoxWithCameraBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
