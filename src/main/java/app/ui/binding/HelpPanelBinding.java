/*
 * Abstract binding base that holds a nullable DetailPageViewModel named panelData and declares
 * setPanelData, which HelpListBinding implements to observe the model and rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HelpPanelBinding extends ViewDataBinding {
    @Nullable
    public app.zi.detail.items.DetailPageViewModel panelData;

    public HelpPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPanelData(@Nullable app.zi.detail.items.DetailPageViewModel PanelData);
}
