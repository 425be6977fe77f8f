/*
 * Abstract binding that holds one ToggleItem view model and leaves it to subclasses to store it
 * through setViewState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.ToggleItem;

public abstract class ZiDetailBinding3 extends ViewDataBinding {

    public ToggleItem viewModel;

    public static final int sCount = 0;

    public ZiDetailBinding3(Object obj, View rootView, int binderIndex) {
        super(obj, rootView, binderIndex);
    }

    public abstract void setViewState(@Nullable ToggleItem toggleItem);

}
