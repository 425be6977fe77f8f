/*
 * Abstract binding base with the same shape as HelpPanelBinding: a nullable DetailPageViewModel
 * named panelData and an abstract setPanelData for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding2 extends ViewDataBinding {
    @Nullable
    public app.zi.detail.items.DetailPageViewModel panelData;

    public PanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPanelData(@Nullable app.zi.detail.items.DetailPageViewModel PanelData);
}
