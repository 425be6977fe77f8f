/*
 * Base binding holding a nullable PronunciationItem field itemVm, and passing its constructor
 * arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.PronunciationItem;

public abstract class ItemBinding2 extends ViewDataBinding {
    @Nullable
    public PronunciationItem itemVm;

    public ItemBinding2(@Nullable Object _bindingComponent, @Nullable View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
