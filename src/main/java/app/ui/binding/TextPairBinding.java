/*
 * Abstract binding base for a layout with a title and a subtitle TextView that subclasses pass in
 * already found, plus a public item field for the bound view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ci.detail.favorite.EmptyViewModel;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;

    public EmptyViewModel item;

    public TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
