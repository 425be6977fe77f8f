/*
 * Holds the six views of a card layout, two images and four text views, as final fields assigned
 * once in the constructor, plus a SearchItem variable for a subclass to bind; the binding
 * component, root and slot count go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.result.SearchItem;

/**
 * 主要是给 viewdatabinding 生成的类继承使用的类
 */
public abstract class CardBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final ImageView actionIcon;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Not final and not touched here, so a subclass can replace it at any time.
     */
    public SearchItem tagViewModel;

    public CardBinding(Object bindingComponent,
                       View root,
                       int localFieldCount,
                       TextView titleText,
                       ImageView iconImage,
                       TextView subtitleText,
                       ImageView actionIcon,
                       TextView primaryText,
                       TextView secondaryText) {
        // localFieldCount is the number of observable slots the subclass registers through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
