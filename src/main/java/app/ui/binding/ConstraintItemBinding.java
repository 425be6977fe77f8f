/*
 * Abstract binding base for a suggestion row that keeps the ConstraintLayout root and a
 * SuggestItemViewModel in mItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.SuggestItemViewModel;

public abstract class ConstraintItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public SuggestItemViewModel mItem;

    public ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView resultTag, ConstraintLayout rootLayout, ImageView buttonCopy, TextView redText, ImageView buttonFav, TextView resultText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    /**
     * Subclasses decide how a new SuggestItemViewModel is stored and how the rebind is requested.
     */
    public abstract void setItem(SuggestItemViewModel item);
}
